// Stand-in for the flight operations server (a server that commands the aircraft, not rebuilt):
// the in-memory data it serves. A run or test seeds it through these calls; the REST, socket and
// cloud stand-ins read and change it. Field names are those the app's data classes parse.
package server

import java.time.Instant
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

data class Recording(val cloud: String = "yes", val local: String = "no", val audio: String = "no")

data class OrgProfile(
    val disableAudio: String? = null,
    val recording: Recording = Recording(),
    val useDetection: String? = "no",
    val geofenceMode: String? = "strict"
)

data class Org(val organizationId: String, val name: String, val profile: OrgProfile = OrgProfile())

data class User(
    val id: String,
    val email: String,
    val fullName: String,
    val organization: Org,
    val permissions: List<String>,
    val phone: String? = null,
    val pictureUrl: String? = null
)

data class Drone(val id: String, val name: String, val registerAt: String, val model: String, val serialNumber: String)

/** A GeoJSON polygon feature; rings of [lng, lat] pairs. */
data class Geometry(val type: String, val coordinates: List<List<List<Double>>>)
data class Feature(val type: String, val geometry: Geometry)

fun polygon(vararg lngLat: Pair<Double, Double>) =
    Feature("Feature", Geometry("Polygon", listOf((lngLat.toList() + lngLat.first()).map { listOf(it.first, it.second) })))

data class LatLng(val lat: Double, val lng: Double)

data class Location(
    val locationId: String,
    val name: String,
    val startLatitude: String,
    val startLongitude: String,
    val geofence: Feature? = null,
    val noFlyZones: List<Feature> = emptyList(),
    val boundary: Map<String, List<LatLng>> = mapOf("points" to emptyList()),
    val description: String = "",
    val ceilingMeters: String = "120",
    val floorMeters: String = "0",
    val mapS3key: String = "",
    val missions: List<Any> = emptyList(),
    val calendarId: String = "",
    val noFlyBoundary: Boolean = false,
    @Transient val organizationId: String = ""
)

/** A flight (its booking): id is the pub id that the flight paths take; status follows the flight's ops. */
data class Flight(
    val id: String,
    val flightId: String,
    val name: String,
    val userId: String,
    val locationId: String,
    val reservationTime: String,
    val endTime: String,
    val organizationId: String,
    var status: String = "unavailable",
    var droneId: String? = null,
    val flightControlUrl: String? = null,
    val options: Map<String, Any?> = emptyMap(),
    val agoraAccessArea: String = "GLOB"
)

data class MissionLocation(val lat: Double, val lng: Double, val altitude: Float)

data class Mission(
    val missionId: String,
    val pubId: String,
    val name: String,
    val locationId: String,
    @Transient val kmz: ByteArray = ByteArray(0),
    val userId: String = "",
    val autoFlightSpeed: Float = 5f,
    val finishedAction: String = "GO_HOME",
    val headingMode: String = "AUTO",
    val goToFirstWaypointBehavior: String = "SAFELY",
    val shouldExitMissionOnRcSingalLost: Boolean = false,
    val canMissionControlGimbalPitch: Boolean = true,
    val flightPathMode: String = "NORMAL",
    val maxFlightSpeed: Float? = 10f,
    val repeatTimes: Int? = 1,
    val waypoints: List<Map<String, Any?>> = emptyList(),
    val pointOfInterest: MissionLocation? = null,
    val missionFileLocation: String? = null,
    val iconLocation: MissionLocation? = null,
    val flightId: String? = null,
    val incidentId: String? = null
)

data class IncidentData(
    val location: Map<String, Any?>,
    val displayName: String,
    val occurredAt: String,
    val urgent: Boolean,
    val description: String?,
    val image: String?,
    val dispatcher: String?,
    val userId: String?,
    val flightId: String?,
    val altitude: Double?
)

data class Incident(
    val incidentId: String,
    val organizationId: String,
    val flightId: String?,
    val locationId: String,
    val externalId: String?,
    val occurredAt: String,
    val data: IncidentData
)

data class Environment(
    val name: String,
    val minimum: Int,
    val maximum: Int,
    val recommended: List<Int> = emptyList(),
    val apiUrl: String = "",
    val appUrl: String = "",
    val controlUrl: String = ""
)

data class AppVersion(val version: String, val description: String, @Transient val apk: ByteArray)

class ServerStore(var user: User) {
    val organizations = CopyOnWriteArrayList(listOf(user.organization))
    val drones = CopyOnWriteArrayList<Drone>()
    val locations = CopyOnWriteArrayList<Location>()
    val flights = CopyOnWriteArrayList<Flight>()
    val missions = CopyOnWriteArrayList<Mission>()
    val incidents = CopyOnWriteArrayList<Incident>()
    val environments = CopyOnWriteArrayList<Environment>()
    val appVersions = CopyOnWriteArrayList<AppVersion>()
    val sessions: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    /** Control tokens handed out for the flight socket, with the pub id of their flight. */
    val controlTokens = java.util.concurrent.ConcurrentHashMap<String, String>()
    val magicLinks = CopyOnWriteArrayList<String>()
    var identityPoolId = "us-east-1:" + UUID.randomUUID()
    var firebaseKey: Map<String, String>? =
        mapOf("firebaseKey" to "stand-in-key", "applicationId" to "1:0:android:0", "projectId" to "stand-in")
    private val incidentListeners = CopyOnWriteArrayList<() -> Unit>()

    fun onIncidentsChanged(listener: () -> Unit) = incidentListeners.add(listener)
    fun removeIncidentsListener(listener: () -> Unit) = incidentListeners.remove(listener)
    fun incidentsChanged() = incidentListeners.forEach { it() }

    fun addLocation(location: Location) = location.also { locations.add(it) }

    fun addFlight(
        locationId: String,
        name: String = "Flight",
        start: Instant = Instant.now(),
        hours: Long = 2,
        status: String = "unavailable",
        droneId: String? = null,
        userId: String = user.id,
        organizationId: String = user.organization.organizationId,
        flightControlUrl: String? = null,
        options: Map<String, Any?> = emptyMap()
    ) = Flight(newId("P"), newId("F"), name, userId, locationId, time(start), time(start.plusSeconds(hours * 3600)),
        organizationId, status, droneId, flightControlUrl, options).also { flights.add(it) }

    /** The mission's map icon stands at [icon]: its first waypoint, else its location's start. */
    fun addMission(
        locationId: String, name: String, kmz: ByteArray, waypoints: List<LatLng> = emptyList(),
        icon: LatLng = waypoints.firstOrNull() ?: location(locationId)!!.let { LatLng(it.startLatitude.toDouble(), it.startLongitude.toDouble()) }
    ) = Mission(newId("M"), newId("MP"), name, locationId, kmz, user.id,
        waypoints = waypoints.map { mapOf("location" to MissionLocation(it.lat, it.lng, 30f)) },
        iconLocation = MissionLocation(icon.lat, icon.lng, 30f)).also { missions.add(it) }

    fun addIncident(
        locationId: String, displayName: String, at: LatLng, flightId: String? = null, userId: String? = user.id,
        urgent: Boolean = false, description: String? = null, image: String? = null, dispatcher: String? = null,
        occurredAt: String = time(Instant.now()), altitude: Double? = null, externalId: String? = null
    ): Incident {
        val id = newId("I")
        val incident = Incident(id, user.organization.organizationId, flightId, locationId, externalId, Instant.now().toString(),
            IncidentData(mapOf("lat" to at.lat, "lng" to at.lng, "id" to id), displayName, occurredAt, urgent, description,
                image, dispatcher, userId, flightId, altitude))
        incidents.add(incident)
        incidentsChanged()
        return incident
    }

    fun registerDrone(serialNumber: String, model: String): Drone? {
        if (drones.any { it.serialNumber == serialNumber }) return null
        return Drone(newId("D"), "$model $serialNumber", Instant.now().toString(), model, serialNumber).also { drones.add(it) }
    }

    fun flight(pubId: String) = flights.firstOrNull { it.id == pubId }
    fun location(id: String?) = locations.firstOrNull { it.locationId == id }

    companion object {
        private var counter = 0
        @Synchronized fun newId(prefix: String) = prefix + (++counter)
        /** The booking time format the app reads, e.g. 2025-01-02T03:04:05.000+00:00. */
        fun time(at: Instant): String = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx")
            .format(at.atOffset(java.time.ZoneOffset.UTC))
    }
}
