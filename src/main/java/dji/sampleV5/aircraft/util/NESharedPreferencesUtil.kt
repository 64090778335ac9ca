/*
 * Stores and reads app settings of six primitive types, plus JSON-encoded lists, in one
 * preferences store reached through the application instance. Each getter takes the first snapshot
 * from the store's data flow and falls back to the caller's default only when the prefixed key is
 * absent. Each setter commits through edit and replaces a null argument with the type's zero
 * value. The get*Key helpers build the prefixed names that the getters, setters and remove share,
 * so changing a prefix leaves values saved under the old name unreachable.
 */
package dji.sampleV5.aircraft.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dji.sampleV5.aircraft.DJIAircraftApplication
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

/**
 * Blocking wrapper over one DataStore file. Each type gets its own name prefix, so getInt("x")
 * reads "zallelix_int_x" and never sees a string stored under "x". Every call blocks its thread
 * until the read or write finishes.
 */
object NESharedPreferencesUtil {

    // Extensión para acceder a DataStore en el Context
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "ne_store")

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = runBlocking {
        // first() takes one snapshot and stops collecting, so the call returns at once instead of
        // waiting for later changes. A key written by putString(key, null) holds "", so this
        // returns "" rather than defaultValue.
        DJIAircraftApplication.appInstance.dataStore.data.first()[getStringKey(key)] ?: defaultValue
    }

    @JvmStatic
    fun putString(key: String, value: String?) {
        runBlocking {
            // edit applies the change as one atomic transaction, and runBlocking returns only
            // after edit has completed.
            DJIAircraftApplication.appInstance.dataStore.edit { preferences ->
                preferences[getStringKey(key)] = value ?: ""
            }
        }
    }

    /**
     * For example, getStringKey("name") names the entry "zallelix_string_name", and remove looks
     * for exactly this name.
     */
    fun getStringKey(key: String): Preferences.Key<String> = stringPreferencesKey("zallelix_string_$key")

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = runBlocking {
        DJIAircraftApplication.appInstance.dataStore.data.first()[getBooleanKey(key)] ?: defaultValue
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean?) {
        runBlocking {
            // A null value is stored as false, so a later getBoolean(key, true) returns false, not
            // true.
            DJIAircraftApplication.appInstance.dataStore.edit { preferences ->
                preferences[getBooleanKey(key)] = value ?: false
            }
        }
    }

    fun getBooleanKey(key: String): Preferences.Key<Boolean> = booleanPreferencesKey("zallelix_boolean_$key")

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = runBlocking {
        DJIAircraftApplication.appInstance.dataStore.data.first()[getIntKey(key)] ?: defaultValue
    }

    @JvmStatic
    fun putInt(key: String, value: Int?) {
        runBlocking {
            // putInt(key, null) stores 0, so getInt(key, 5) then returns 0 rather than 5.
            DJIAircraftApplication.appInstance.dataStore.edit { preferences ->
                preferences[getIntKey(key)] = value ?: 0
            }
        }
    }

    fun getIntKey(key: String): Preferences.Key<Int> = intPreferencesKey("zallelix_int_$key")

    // Lista: se serializa como JSON (String)
    @Throws(InterruptedException::class)
    fun <T> putList(key: String, list: ArrayList<T>) {
        // Lists are stored as JSON strings under "zallelix_list_", kept apart from putString's
        // "zallelix_string_" names.
        val gson = Gson()
        // Gson serialises the elements by reflection; an empty list becomes "[]", which getList
        // decodes back into an empty list.
        val json = gson.toJson(list)
        runBlocking {
            DJIAircraftApplication.appInstance.dataStore.edit { preferences ->
                preferences[stringPreferencesKey("zallelix_list_$key")] = json
            }
        }
    }

    @Throws(InterruptedException::class)
    inline fun <reified T> getList(key: String): ArrayList<T> = runBlocking {
        val json = DJIAircraftApplication.appInstance.dataStore.data.first()[stringPreferencesKey("zallelix_list_$key")]
        // A missing key or an empty string returns a new empty list without calling Gson.
        if (json.isNullOrEmpty()) {
            return@runBlocking arrayListOf()
        }
        // Because the function is inline and T is reified, the anonymous TypeToken records the
        // concrete element type at each call site, so Gson can build elements of T.
        val type = object : TypeToken<ArrayList<T>>() {}.type
        return@runBlocking Gson().fromJson<ArrayList<T>>(json, type)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = runBlocking {
        DJIAircraftApplication.appInstance.dataStore.data.first()[getLongKey(key)] ?: defaultValue
    }

    @JvmStatic
    fun putLong(key: String, value: Long?) {
        runBlocking {
            // A null value is stored as 0L.
            DJIAircraftApplication.appInstance.dataStore.edit { preferences ->
                preferences[getLongKey(key)] = value ?: 0L
            }
        }
    }

    fun getLongKey(key: String): Preferences.Key<Long> = longPreferencesKey("zallelix_long_$key")

    @JvmStatic
    @Throws(InterruptedException::class)
    fun getFloat(key: String, defaultValue: Float): Float = runBlocking {
        DJIAircraftApplication.appInstance.dataStore.data.first()[getFloatKey(key)] ?: defaultValue
    }

    @JvmStatic
    fun putFloat(key: String, value: Float?) {
        runBlocking {
            // A null value is stored as 0f.
            DJIAircraftApplication.appInstance.dataStore.edit { preferences ->
                preferences[getFloatKey(key)] = value ?: 0f
            }
        }
    }

    fun getFloatKey(key: String): Preferences.Key<Float> = floatPreferencesKey("zallelix_float_$key")

    @JvmStatic
    @Throws(InterruptedException::class)
    fun getDouble(key: String, defaultValue: Double): Double = runBlocking {
        DJIAircraftApplication.appInstance.dataStore.data.first()[getDoubleKey(key)] ?: defaultValue
    }

    @JvmStatic
    fun putDouble(key: String, value: Double?) {
        runBlocking {
            // A null value is stored as 0.0.
            DJIAircraftApplication.appInstance.dataStore.edit { preferences ->
                preferences[getDoubleKey(key)] = value ?: 0.0
            }
        }
    }

    fun getDoubleKey(key: String): Preferences.Key<Double> = doublePreferencesKey("zallelix_double_$key")

    // Remove: elimina la clave del primer tipo en el que exista
    @JvmStatic
    fun remove(key: String) {
        runBlocking {
            // The existence check uses a separate snapshot from data.first(), and the branches run
            // in a fixed order: string, boolean, int, long, float, double. Only the first type
            // that holds the key loses it, so if "x" exists as both a string and an int, one call
            // removes only the string. Entries under "zallelix_list_" are never checked here.
            DJIAircraftApplication.appInstance.dataStore.edit { preferences ->
                // Verificar en cada tipo
                val currentPrefs = DJIAircraftApplication.appInstance.dataStore.data.first()
                if (currentPrefs.contains(getStringKey(key))) {
                    preferences.remove(getStringKey(key))
                } else if (currentPrefs.contains(getBooleanKey(key))) {
                    preferences.remove(getBooleanKey(key))
                } else if (currentPrefs.contains(getIntKey(key))) {
                    preferences.remove(getIntKey(key))
                } else if (currentPrefs.contains(getLongKey(key))) {
                    preferences.remove(getLongKey(key))
                } else if (currentPrefs.contains(getFloatKey(key))) {
                    preferences.remove(getFloatKey(key))
                } else if (currentPrefs.contains(getDoubleKey(key))) {
                    preferences.remove(getDoubleKey(key))
                }
            }
        }
    }

    // Para prefijos: Lee todas las keys y filtra
    fun clearWithPrefixKey(prefix: String) {
        runBlocking {
            // Matching names come from a snapshot taken inside the edit, and are then removed from
            // the mutable preferences that edit commits as one change.
            DJIAircraftApplication.appInstance.dataStore.edit { preferences ->
                val currentPrefs = DJIAircraftApplication.appInstance.dataStore.data.first()
                // The prefix is compared against the full stored name, so it must include the type
                // prefix. For example, "zallelix_int_fl" clears only int keys starting with "fl".
                val keysToRemove = currentPrefs.asMap().keys.filter { it.name.startsWith(prefix) }
                // Keys of any type match, list entries included; for example, the prefix
                // "zallelix_list_" clears every stored list.
                keysToRemove.forEach { preferences.remove(it) }
            }
        }
    }
}
