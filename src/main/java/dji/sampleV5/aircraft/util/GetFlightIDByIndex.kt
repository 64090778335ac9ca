/*
 * Looks up the flight ID stored under a photo index key and passes it back through a Ref holder.
 */
package dji.sampleV5.aircraft.util

import kotlin.jvm.internal.Ref

import dji.sampleV5.aircraft.DJIAircraftApplication

import kotlinx.coroutines.flow.first

suspend fun getFlightIDByIndex(index: Int, result:Ref.ObjectRef<String>) {
    // first() reads one current snapshot of the store and does not keep observing later changes.
    val preferences = with(PhotoIndexUtil) { DJIAircraftApplication.appInstance.photoIndexStore }.data.first()
    val indexKey = PhotoIndexUtil.getKeyByIndex(index)
    // An index with no stored flight yields an empty string, not null.
    result.element = preferences[indexKey] ?: ""
}
