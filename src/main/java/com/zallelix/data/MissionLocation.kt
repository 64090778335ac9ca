/*
 * Holds a point as latitude, longitude and a float altitude.
 */
package com.zallelix.data

data class MissionLocation (
    val lat: Double,
    val lng: Double,
    val altitude: Float
)
