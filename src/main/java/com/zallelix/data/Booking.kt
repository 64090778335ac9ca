package com.zallelix.data

import data.UserInfo
import dji.sampleV5.aircraft.data.FlightOptions

/**
 * user and options have no default and cannot be null, so every Booking must be given them.
 * location and flightControlUrl may be null and need checks before use.
 */
data class Booking(
    val id: String = "",  // Booking id
    val flightId: String = "",  // Flight id
    val userId: String = "",  // User id
    val name: String = "",  // Booking name
    val user: UserInfo,  // User info
    val status: String = "",  // Reservation status
    val reservationTime: String = "",  // Reservation time
    val endTime: String = "",  // End time
    val locationId: String = "",  // Location ID
    val location: LocationInfo?,  // Location information
    val agoraAccessArea: String = "",  // Agora access area
    val options: FlightOptions,  // Flight options
    val flightControlUrl: String?  // URL to control the flight
)
