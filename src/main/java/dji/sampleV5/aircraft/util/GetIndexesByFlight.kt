/*
 * Reads the set of photo indexes stored under a flight ID's key and returns it through an
 * ObjectRef.
 */
package dji.sampleV5.aircraft.util

import kotlin.jvm.internal.Ref

import dji.sampleV5.aircraft.DJIAircraftApplication

import kotlinx.coroutines.flow.first

suspend fun getIndexesByFlight(flightId: String, result: Ref.ObjectRef<Set<String>>) {
    val preferences = with(PhotoIndexUtil) { DJIAircraftApplication.appInstance.photoIndexStore }.data.first()
    val flightIdKey = PhotoIndexUtil.getKeyByFlightId(flightId)
    // A missing key gives an empty set, never null.
    result.element = preferences[flightIdKey] ?: setOf<String>()
}
