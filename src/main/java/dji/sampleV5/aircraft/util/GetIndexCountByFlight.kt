/*
 * Counts the photo indexes stored in the set under a flight ID's key and writes the count into the
 * caller's IntRef.
 */
package dji.sampleV5.aircraft.util

import kotlin.jvm.internal.Ref

import dji.sampleV5.aircraft.DJIAircraftApplication

import kotlinx.coroutines.flow.first

suspend fun getIndexCountByFlight(flightId: String, count: Ref.IntRef) {
    val preferences = with(PhotoIndexUtil) { DJIAircraftApplication.appInstance.photoIndexStore }.data.first()
    val flightIdKey = PhotoIndexUtil.getKeyByFlightId(flightId)
    val indexSet = preferences[flightIdKey] ?: setOf<String>()
    // A flight with no stored set gives a count of 0.
    count.element = indexSet.size
}
