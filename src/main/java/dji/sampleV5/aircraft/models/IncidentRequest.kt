/*
 * Groups a lat/lng position, an update time, a mission id and a flight id.
 */
package dji.sampleV5.aircraft.models

data class IncidentRequest(
    val location: Location,
    val updatedAt: String,
    val missionId: String,
    val flightId: String,
) {
    data class Location(
        val lat: Double,
        val lng: Double
    )
}
