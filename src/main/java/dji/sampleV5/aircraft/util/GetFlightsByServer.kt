/*
 * Appends the flight IDs stored under a server's key to the caller's list, reading one snapshot of
 * the store.
 */
package dji.sampleV5.aircraft.util

import dji.sampleV5.aircraft.DJIAircraftApplication

import kotlinx.coroutines.flow.first

suspend fun getFlightsByServer(server: String, result:ArrayList<String>) {
    val preferences = with(PhotoIndexUtil) { DJIAircraftApplication.appInstance.photoIndexStore }.data.first()
    val serverKey = PhotoIndexUtil.getKeyByServer(server)
    // An unknown server gives an empty set, so nothing is appended.
    val flightSet = preferences[serverKey] ?: setOf<String>()
    // The list is not cleared first, so earlier contents stay ahead of the added IDs.
    for (eachFlightId in flightSet) {
        result.add(eachFlightId)
    }
}
