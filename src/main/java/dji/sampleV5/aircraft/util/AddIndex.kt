/*
 * Records a photo index against a flight ID and server by running the edit transform from
 * addIndexEdit on the photo index DataStore.
 */
package dji.sampleV5.aircraft.util

import androidx.datastore.preferences.core.edit

import dji.sampleV5.aircraft.DJIAircraftApplication

suspend fun addIndex(index:Int, flightId: String, server:String) {
    with(PhotoIndexUtil) { DJIAircraftApplication.appInstance.photoIndexStore }.edit(
        addIndexEdit(index, flightId, server)
    )
}
