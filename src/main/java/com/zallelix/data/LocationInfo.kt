/*
 * Holds one location record, keeping coordinates and altitude limits as strings, with optional
 * missions and geofence and a required boundary.
 */
package com.zallelix.data

import dji.sampleV5.aircraft.data.GeoFence
import dji.sampleV5.aircraft.data.NoFlyZone

/**
 * Construction must supply missions, geofence and boundary, which have no defaults.
 */
data class LocationInfo(
    val locationId: String = "",
    val name: String = "",
    val description: String = "",
    val startLatitude: String = "",
    val startLongitude: String = "",
    val ceilingMeters: String = "",
    val floorMeters: String = "",
    val mapS3key: String = "",
    val missions: List<Any>?,
    val calendarId: String = "",
    val geofence: GeoFence?,
    val noFlyBoundary: Boolean = false,
    val boundary: Boundary,
    val noFlyZones: List<NoFlyZone> = emptyList()
)
