/*
 * Stores per-flight lists of map coordinates under keys made of a fixed prefix plus the flight id.
 * Saving and clearing go through NESharedPreferencesUtil. Reading goes straight to the
 * application's DataStore and parses the stored JSON with Gson.
 */
package dji.sampleV5.aircraft.util

import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import dji.sampleV5.aircraft.DJIAircraftApplication
import dji.v5.ux.mapkit.core.models.DJILatLng
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object FlightPathStorage {
    private const val PREFIX = "flight_path_"

    fun saveFlightPath(flightId: String, paths: List<DJILatLng>) {
        NESharedPreferencesUtil.putList(PREFIX + flightId, ArrayList(paths))
    }

    fun getFlightPath(flightId: String): List<DJILatLng> {
        val key = PREFIX + flightId

        var list: List<DJILatLng> = arrayListOf()

        // Blocks the calling thread until the first preferences snapshot is emitted.
        runBlocking {
            // The key read is "zallelix_list_" + PREFIX + flightId and must match the key putList
            // writes.
            val json = with(NESharedPreferencesUtil) { DJIAircraftApplication.appInstance.dataStore }
                .data.first()[stringPreferencesKey("zallelix_list_" + key)]
            // A missing or empty value leaves the empty list in place.
            if (!json.isNullOrEmpty()) {
                // The subclass keeps the generic element type, so Gson builds DJILatLng items.
                val type = FlightPathListTypeToken().type
                list = Gson().fromJson(json, type)
            }
        }

        return list
    }

    fun clearFlightPath(flightId: String) {
        NESharedPreferencesUtil.remove(PREFIX + flightId)
    }

    fun clearAllFlightPath() {
        // Each saved path key starts with PREFIX, so this clears them all.
        NESharedPreferencesUtil.clearWithPrefixKey(PREFIX)
    }
}
