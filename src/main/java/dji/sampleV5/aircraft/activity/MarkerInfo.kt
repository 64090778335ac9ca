/*
 * Pairs a map marker with a title string in one immutable value.
 */
package dji.sampleV5.aircraft.activity

import dji.v5.ux.mapkit.core.models.annotations.DJIMarker

data class MarkerInfo(
    val marker: DJIMarker,
    val title: String
)
