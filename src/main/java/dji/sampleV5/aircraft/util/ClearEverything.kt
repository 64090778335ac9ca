/*
 * Deletes every key in the photo index preferences store in one DataStore edit.
 */
package dji.sampleV5.aircraft.util

import androidx.datastore.preferences.core.edit

import dji.sampleV5.aircraft.DJIAircraftApplication

suspend fun clearEverything() {
    with(PhotoIndexUtil) { DJIAircraftApplication.appInstance.photoIndexStore }.edit { preferences ->
        preferences.clear()
    }
}
