/*
 * Removes one photo index from the preferences store in a single edit. It also drops that index
 * from its flight's index set, and once that set is empty it deletes the set and removes the
 * flight id from the current server's set.
 */
package dji.sampleV5.aircraft.util

import androidx.datastore.preferences.core.edit
import dji.sampleV5.aircraft.DJIAircraftApplication

internal suspend fun removeIndexFromStore(index: Int) {
    with(PhotoIndexUtil) { DJIAircraftApplication.appInstance.photoIndexStore }.edit { preferences ->
        val indexKey = PhotoIndexUtil.getKeyByIndex(index)
        val flightId = preferences[indexKey] ?: ""

        if (flightId.isNotEmpty()) {
            val flightIdKey = PhotoIndexUtil.getKeyByFlightId(flightId)
            val indexSet = preferences[flightIdKey] ?: hashSetOf()
            if (indexSet.isNotEmpty()) {
                // Indexes are kept as strings in the flight's set, so the Int is converted to text
                // before it is subtracted.
                val newIndexSet = indexSet - "$index"
                if (newIndexSet.isEmpty()) {
                    preferences.remove(flightIdKey)
                    val stgForCurrentServerKey = PhotoIndexUtil.getKeyByServer(PhotoIndexUtil.getCurrentServerString())
                    val stgForCurrentServer = preferences[stgForCurrentServerKey] ?: hashSetOf()
                    if (stgForCurrentServer.contains(flightId)) {
                        val newStgForCurrentServer = stgForCurrentServer - flightId
                        preferences[stgForCurrentServerKey] = newStgForCurrentServer
                    }
                } else {
                    preferences[flightIdKey] = newIndexSet
                }
            }
        }

        // The index entry is removed even when no flight id was mapped to it.
        preferences.remove(indexKey)
    }
}
