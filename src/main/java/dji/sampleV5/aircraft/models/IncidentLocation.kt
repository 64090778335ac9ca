/*
 * Coordinate pair that names longitude lon, not lng, with an id defaulting to null.
 */
package dji.sampleV5.aircraft.models

data class IncidentLocation(
    val id: String? = null,
    val lat: Double,
    val lon: Double
)
