package dji.sampleV5.aircraft.util

import androidx.datastore.preferences.core.MutablePreferences

/**
 * The edit that adds a photo index: the index maps to its flight, the flight's set gains the
 * index and the server's set gains the flight.
 */
fun addIndexEdit(index: Int, flightId: String, server: String): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[PhotoIndexUtil.getKeyByIndex(index)] = flightId
    val flightIdKey = PhotoIndexUtil.getKeyByFlightId(flightId)
    preferences[flightIdKey] = (preferences[flightIdKey] ?: setOf()) + index.toString()
    val serverKey = PhotoIndexUtil.getKeyByServer(server)
    preferences[serverKey] = (preferences[serverKey] ?: setOf()) + flightId
}
