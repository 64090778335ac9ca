package com.zallelix.data

/**
 * bookings has no default, so an empty result needs an explicit empty list.
 */
data class BookingsResponse(
    val bookings: List<Booking>  // List of bookings.
)
