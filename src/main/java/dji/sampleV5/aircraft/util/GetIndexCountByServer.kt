/*
 * Totals photo indexes across all flights listed under a server by reading each flight's index set
 * from one snapshot.
 */
package dji.sampleV5.aircraft.util

import kotlin.jvm.internal.Ref

import dji.sampleV5.aircraft.DJIAircraftApplication

import kotlinx.coroutines.flow.first

suspend fun getIndexCountByServer(server: String, size: Ref.IntRef) {
    val preferences = with(PhotoIndexUtil) { DJIAircraftApplication.appInstance.photoIndexStore }.data.first()
    val serverKey = PhotoIndexUtil.getKeyByServer(server)
    val flightIdSet = preferences[serverKey] ?: setOf<String>()
    for (flightId in flightIdSet) {
        val flightIdKey = PhotoIndexUtil.getKeyByFlightId(flightId)
        val indexSet = preferences[flightIdKey] ?: setOf<String>()
        // The count is added to, not reset, so the caller should start at 0; flights with 3 and 2
        // indexes add 5.
        size.element += indexSet.size
    }
}
