package dji.sampleV5.aircraft.data

/**
 * The server's answer to a flight's "ops" request: its current state.
 */
data class FlightOps(
    val status: FlightStatus? = null
)

/**
 * A flight's state name and the drone bound to it, if any.
 */
data class FlightStatus(
    val name: String? = null,
    val droneSn: String? = null,
    val droneName: String? = null
)

/**
 * A booking's flight options, as the server sends them.
 */
class FlightOptions

/**
 * Posted on the EventBus when a flight has been created and made ready for this drone.
 */
data class FlightCreation(
    val flightId: String,
    val pubId: String,
    val userId: String,
    val geofence: GeoFence?,
    val noFlyZones: List<NoFlyZone>?,
    val flightWS: String?
)
