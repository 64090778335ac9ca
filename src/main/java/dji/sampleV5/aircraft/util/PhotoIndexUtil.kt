/*
 * Keeps a persistent map between photo indexes, flight IDs and servers in one preferences
 * DataStore with three key kinds: "index_<n>" holds the flight ID for photo n, "flight_<id>" holds
 * that flight's index strings, and "server_<name>" holds the flight IDs for that server. Every
 * read blocks the caller with runBlocking on the store's current snapshot. Every write is launched
 * on Dispatchers.IO and returns at once, so a read made right after addIndex or removeIndex may
 * not see that edit yet. Most public calls take the server from getCurrentServerString(), so its
 * flags choose which flights and counts are visible.
 */
package dji.sampleV5.aircraft.util

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dji.sampleV5.aircraft.DJIAircraftApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

object PhotoIndexUtil {

    /**
     * The delegate ties the store to the file name "photo_index"; each method here reaches it
     * through the application context, so all of them share the same store.
     */
    val Context.photoIndexStore: DataStore<Preferences> by preferencesDataStore(name = "photo_index")

    fun getIndexesForCurrentServer() : Set<String> {
        // Collects indexes only through the server's flight set, so an index whose flight is not
        // listed under the current server is left out.
        return getIndexesByServer(getCurrentServerString())
    }
    fun getFlightsForCurrentServer() : List<String> {
        // The list is filled from a set, so it has no duplicate flight IDs and its order follows
        // the set's iteration order.
        return getFlightsByServer(getCurrentServerString())
    }
    /**
     * Looks up "index_<index>" directly, so the answer does not depend on the current server;
     * returns null when that key was never written or has been removed.
     */
    fun getFlightIDByIndex(index: Int): String? {
        var result: String? = null
        runBlocking {
            val preferences: Preferences = DJIAircraftApplication.appInstance.getContext().photoIndexStore.data.first()
            result = preferences[getKeyByIndex(index)]
        }
        return result
    }
    /**
     * Returns the stored index strings for the flight, or an empty set when the flight key is
     * missing.
     */
    fun getIndexesByFlight(flightId: String) : Set<String> {
        var result: Set<String> = HashSet()
        runBlocking {
            val preferences: Preferences = DJIAircraftApplication.appInstance.getContext().photoIndexStore.data.first()
            result = preferences[getKeyByFlightId(flightId)] ?: HashSet()
        }
        return result
    }
    /**
     * Sums each listed flight's set size for the current server; see getIndexCountByServer for how
     * an index under two flights is counted.
     */
    fun getIndexCountForCurrentServer() : Int {
        return getIndexCountByServer(getCurrentServerString())
    }
    fun getIndexCountByFlight(flightId: String) : Int {
        Log.e("PhotoIndexUtil", "getIndexCountByFlight of " + flightId + " to " + getCurrentServerString())
        var result = 0 // case of null
        runBlocking {
            val preferences: Preferences = DJIAircraftApplication.appInstance.getContext().photoIndexStore.data.first()
            // count() of the stored set; a missing flight key gives 0.
            result = preferences[getKeyByFlightId(flightId)]?.count() ?: 0
        }
        return result
    }
    /**
     * Tags the flight with whatever server the environment flags name at call time.
     */
    fun addIndex(index: Int, flightId: String) {
        Log.e("PhotoIndexUtil", "Adding index " + index + " of " + flightId + " to " + getCurrentServerString())
        addIndex(flightId, getCurrentServerString(), index)
    }
    fun removeIndex(index: Int) {
        // Runs off the calling thread; the lookup below reads the stored flight ID before the edit
        // transaction starts.
        CoroutineScope(Dispatchers.IO).launch {
            // An index with no "index_" entry makes the whole removal a no-op, including for the
            // flight and server sets.
            val flightId = getFlightIDByIndex(index) ?: return@launch // flightId
            val setKey = getKeyByFlightId(flightId)
            // The flight is removed from the current server's set, not from a server recorded with
            // the index.
            val server = getCurrentServerString()

            // The index key is always dropped and the index leaves the flight set. The flight key
            // and the flight's place in the server set are dropped when the set is then empty or
            // was already missing.
            DJIAircraftApplication.appInstance.getContext().photoIndexStore.edit {
                prefs ->
                val tempSet = prefs[setKey]?.toMutableSet()
                prefs.remove(getKeyByIndex(index))
                tempSet?.remove(index.toString())
                // isNullOrEmpty folds two cases together: the flight key was missing, so tempSet
                // is null, or removing this index emptied the set.
                if (!tempSet.isNullOrEmpty()) {
                    prefs[setKey] = tempSet
                } else {
                    prefs.remove(setKey)
                    // remove flight ID from the server list of flight IDs
                    val newServerList = prefs[getKeyByServer(server.toString())]?.toMutableSet()
                    if (!newServerList.isNullOrEmpty()) {
                        newServerList.remove(flightId)
                        // The set is written back even when removing the flight leaves it empty,
                        // so an empty "server_" entry can remain after the last flight is removed.
                        prefs[getKeyByServer(server.toString())] = newServerList
                    }
                }
            }
        }
    }


    /**
     * Reads the first emitted snapshot and returns every key in it; the empty-set fallback applies
     * only if the flow ends without emitting.
     */
    suspend fun Context.readAllKeys(): Set<Preferences.Key<*>> {
        return photoIndexStore.data.map { preferences ->
            preferences.asMap().keys
        }.firstOrNull() ?: HashSet()
    }
    /**
     * Returns the raw stored value for any key type, or null when the key is absent, so callers
     * must cast it themselves.
     */
    suspend fun Context.getValueByKey(key: Preferences.Key<*>) : Any? {
        return photoIndexStore.data.map { preferences ->
            preferences[key]
        }.firstOrNull()
    }

    /**
     * Adds up per-flight set sizes instead of merging them, so an index string listed under two
     * flights of the server counts twice here but only once in getIndexesByServer. Example:
     * flights C {"1","2"} and A {"3"} give 2 + 1 = 3.
     */
    private fun getIndexCountByServer(server: String) : Int {
        var size = 0
        runBlocking {
            val preferences = DJIAircraftApplication.appInstance.getContext().photoIndexStore.data.first()
            // A missing server key gives an empty set, so an unknown server returns 0.
            val flights = preferences[getKeyByServer(server)] ?: HashSet()
            for (flightId in flights) {
                size += preferences[getKeyByFlightId(flightId)]?.size ?: 0
            }
        }
        return size
    }
    private fun getFlightsByServer(server: String) : List<String> {
        val result = ArrayList<String>()
        runBlocking {
            val preferences: Preferences = DJIAircraftApplication.appInstance.getContext().photoIndexStore.data.first()
            // Copies the set into a new list, so the caller gets its own list.
            result.addAll(preferences[getKeyByServer(server)] ?: HashSet())
        }
        return result
    }
    /**
     * Builds the union of index strings over all flights of the server; duplicates across flights
     * collapse because the result is a set.
     */
    private fun getIndexesByServer(server: String) : Set<String> {
        var result: Set<String> = HashSet()
        runBlocking {
            val preferences: Preferences = DJIAircraftApplication.appInstance.getContext().photoIndexStore.data.first()
            val s = preferences[getKeyByServer(server)] ?: HashSet()
            for (flightId in s) {
                val s2 = preferences[getKeyByFlightId(flightId)] ?: HashSet()
                for (index in s2) {
                    // += on a read-only Set builds a new set each time and reassigns result.
                    result += index
                }
            }
        }
        return result
    }
    // Function to add index to set for a specific flight ID
    private fun addIndex(flightId: String, server: String, index: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            DJIAircraftApplication.appInstance.getContext().photoIndexStore.edit { preferences ->
                // Add photo index Key
                val indexKey = getKeyByIndex(index)
                // Overwrites any earlier flight ID for this index; the index string is not removed
                // from the old flight's set.
                preferences[indexKey] = flightId // add photo index
                // Add FlightId key
                val flightIdKey = getKeyByFlightId(flightId)
                val indexSet = preferences[flightIdKey] ?: HashSet()
                // Set union, so adding an index the flight already has leaves the set unchanged.
                // Example: {"12341"} + 12342 gives {"12341", "12342"}.
                val newIndexSet = indexSet + index.toString()
                preferences[flightIdKey] = newIndexSet // add flightID
                // Add server key
                val serverKey = getKeyByServer(server)
                val flightSet = preferences[serverKey] ?: HashSet()
                // Adding a flight already listed for the server leaves the server set unchanged.
                val newFlightSet = flightSet + flightId
                preferences[serverKey] = newFlightSet // add server
            }
        }
    }

    // Builds the server key from the app's environment flags

    fun getCurrentServerString() : String {
        // IS_STAGE is checked before IS_DEV, so with both set this returns "ce_stg". Outside this
        // branch IS_STAGE is ignored, and any non-dev case becomes "ne_stg".
        if (DJIAircraftApplication.appInstance.IS_CENTINUS) {
            if (DJIAircraftApplication.appInstance.IS_STAGE) {
                return "ce_stg"
            } else if (DJIAircraftApplication.appInstance.IS_DEV) {
                return "ce_dev"
            } else {
                return "ce_prod"
            }
        } else {
            if (DJIAircraftApplication.appInstance.IS_DEV) {
                return "ne_dev"
            } else {
                return "ne_stg"
            }
        }
    }


    /**
     * Wipes every key in the store, including those of other servers; like the other writes it
     * only launches the edit and returns.
     */
    private fun clearEverything() {
        CoroutineScope(Dispatchers.IO).launch {
            DJIAircraftApplication.appInstance.getContext().photoIndexStore.edit { prefs ->
                prefs.clear()
            }
        }
    }

    /**
     * The key text is "flight_" followed by the ID exactly as given; no trimming or escaping is
     * done.
     */
    fun getKeyByFlightId(flightId: String) : Preferences.Key<Set<String>> {
        return stringSetPreferencesKey("flight_" + flightId)
    }
    fun getKeyByServer(server: String) : Preferences.Key<Set<String>> {
        return stringSetPreferencesKey("server_" + server)
    }
    /**
     * Uses the decimal form of the Int, matching the index.toString() strings kept in the flight
     * sets. Example: 12341 gives "index_12341".
     */
    fun getKeyByIndex(index: Int) : Preferences.Key<String> {
        return stringPreferencesKey("index_" + index)
    }

    /**
     * Writes flights under the fixed servers "stg" and "dev" and logs expected counts beside the
     * actual ones. Each clear, add and remove here only launches its edit, while the counts are
     * blocking reads, so each logged value reflects whichever edits have finished by then.
     */
    fun runTests() {
        clearEverything()
        addIndex("Tr5h5MrC", "stg", 12341)
        addIndex("Tr5h5MrC", "stg", 12342)
        addIndex("Tr5h5MrC", "stg", 12343)
        addIndex("Tr5h5MrC", "stg", 12344)
        addIndex("Tr5h5MrC", "stg", 12345)
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByServer("stg"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrC"))

        addIndex("Tr5h5MrA", "stg", 22341)
        addIndex("Tr5h5MrA", "stg", 22342)
        addIndex("Tr5h5MrA", "stg", 22343)
        addIndex("Tr5h5MrA", "stg", 22344)
        addIndex("Tr5h5MrA", "stg", 22345)
        Log.e("PhotoIndexUtil", "Count should be 10: " + getIndexCountByServer("stg"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrC"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrA"))

        addIndex("Tr5h5MrB", "dev", 32341)
        addIndex("Tr5h5MrB", "dev", 32342)
        addIndex("Tr5h5MrB", "dev", 32343)
        addIndex("Tr5h5MrB", "dev", 32344)
        addIndex("Tr5h5MrB", "dev", 32345)
        Log.e("PhotoIndexUtil", "Count should be 10: " + getIndexCountByServer("stg"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrC"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrA"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByServer("dev"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrB"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByServer("prod"))
        Log.e("PhotoIndexUtil", printAll())

        // removeIndex removes the flight from the server set named by getCurrentServerString(),
        // not from "stg", so the "server_stg" entry here is only changed if the current server
        // string is also "stg".
        removeIndex(12341)
        Log.e("PhotoIndexUtil", "Count should be 9: " + getIndexCountByServer("stg"))
        Log.e("PhotoIndexUtil", "Count should be 4: " + getIndexCountByFlight("Tr5h5MrC"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrA"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByServer("dev"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrB"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByServer("prod"))
        Log.e("PhotoIndexUtil", printAll())
        removeIndex(12342)
        Log.e("PhotoIndexUtil", "Count should be 8: " + getIndexCountByServer("stg"))
        Log.e("PhotoIndexUtil", "Count should be 3: " + getIndexCountByFlight("Tr5h5MrC"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrA"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByServer("dev"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrB"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByServer("prod"))
        Log.e("PhotoIndexUtil", printAll())
        removeIndex(12343)
        Log.e("PhotoIndexUtil", "Count should be 7: " + getIndexCountByServer("stg"))
        Log.e("PhotoIndexUtil", "Count should be 2: " + getIndexCountByFlight("Tr5h5MrC"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrA"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByServer("dev"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrB"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByServer("prod"))
        Log.e("PhotoIndexUtil", printAll())
        removeIndex(12344)
        Log.e("PhotoIndexUtil", "Count should be 6: " + getIndexCountByServer("stg"))
        Log.e("PhotoIndexUtil", "Count should be 1: " + getIndexCountByFlight("Tr5h5MrC"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrA"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByServer("dev"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrB"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByServer("prod"))
        Log.e("PhotoIndexUtil", printAll())
        removeIndex(12345)
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByServer("stg"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByFlight("Tr5h5MrC"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrA"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByServer("dev"))
        Log.e("PhotoIndexUtil", "Count should be 5: " + getIndexCountByFlight("Tr5h5MrB"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByServer("prod"))
        Log.e("PhotoIndexUtil", printAll())


        removeIndex(22341)
        removeIndex(32341)
        Log.e("PhotoIndexUtil", "Count should be 4: " + getIndexCountByServer("stg"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByFlight("Tr5h5MrC"))
        Log.e("PhotoIndexUtil", "Count should be 4: " + getIndexCountByFlight("Tr5h5MrA"))
        Log.e("PhotoIndexUtil", "Count should be 4: " + getIndexCountByServer("dev"))
        Log.e("PhotoIndexUtil", "Count should be 4: " + getIndexCountByFlight("Tr5h5MrB"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByServer("prod"))
        Log.e("PhotoIndexUtil", printAll())
        removeIndex(22342)
        removeIndex(32342)
        Log.e("PhotoIndexUtil", "Count should be 3: " + getIndexCountByServer("stg"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByFlight("Tr5h5MrC"))
        Log.e("PhotoIndexUtil", "Count should be 3: " + getIndexCountByFlight("Tr5h5MrA"))
        Log.e("PhotoIndexUtil", "Count should be 3: " + getIndexCountByServer("dev"))
        Log.e("PhotoIndexUtil", "Count should be 3: " + getIndexCountByFlight("Tr5h5MrB"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByServer("prod"))
        Log.e("PhotoIndexUtil", printAll())
        removeIndex(22343)
        removeIndex(32343)
        Log.e("PhotoIndexUtil", "Count should be 2: " + getIndexCountByServer("stg"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByFlight("Tr5h5MrC"))
        Log.e("PhotoIndexUtil", "Count should be 2: " + getIndexCountByFlight("Tr5h5MrA"))
        Log.e("PhotoIndexUtil", "Count should be 2: " + getIndexCountByServer("dev"))
        Log.e("PhotoIndexUtil", "Count should be 2: " + getIndexCountByFlight("Tr5h5MrB"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByServer("prod"))
        Log.e("PhotoIndexUtil", printAll())
        removeIndex(22344)
        removeIndex(32344)
        Log.e("PhotoIndexUtil", "Count should be 1: " + getIndexCountByServer("stg"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByFlight("Tr5h5MrC"))
        Log.e("PhotoIndexUtil", "Count should be 1: " + getIndexCountByFlight("Tr5h5MrA"))
        Log.e("PhotoIndexUtil", "Count should be 1: " + getIndexCountByServer("dev"))
        Log.e("PhotoIndexUtil", "Count should be 1: " + getIndexCountByFlight("Tr5h5MrB"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByServer("prod"))
        Log.e("PhotoIndexUtil", printAll())
        removeIndex(22345)
        removeIndex(32345)
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByServer("stg"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByFlight("Tr5h5MrC"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByFlight("Tr5h5MrA"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByServer("dev"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByFlight("Tr5h5MrB"))
        Log.e("PhotoIndexUtil", "Count should be 0: " + getIndexCountByServer("prod"))
        Log.e("PhotoIndexUtil", printAll())
    }

    /**
     * Dumps every key and value in one snapshot, each entry wrapped in CRLF line breaks as "key -
     * value", so the logged output has blank lines between entries.
     */
    fun printAll(): String {
        var result: java.lang.StringBuilder = java.lang.StringBuilder()
        runBlocking {
            val preferences: Preferences = DJIAircraftApplication.appInstance.getContext().photoIndexStore.data.first()
            for ((key, value) in preferences.asMap()) {
                result.append("\r\n").append(key).append(" - ").append(value).append("\r\n")
            }
        }
        return result.toString()
    }

}
