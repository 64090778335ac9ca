// Stand-in for the flight operations server (a server that commands the aircraft, not rebuilt):
// its REST API, the sign-in page that sets the session cookie, the server-sent incident stream,
// and the app's config, version list and APK downloads, answered from a ServerStore.
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class RestServer(val store: ServerStore, val port: Int = 9002, host: String = "127.0.0.1") {
    val baseUrl = "http://$host:$port/"
    private val gson = Gson()
    private val executor = Executors.newCachedThreadPool()
    private val server = HttpServer.create(InetSocketAddress(host, port), 0)
    private val routes = mutableListOf<Route>()
    /** Paths a failing server answers with this status; 0 drops the connection unanswered. */
    val failing = java.util.concurrent.ConcurrentHashMap<Regex, Int>()

    private class Route(val method: String, val path: Regex, val public: Boolean, val handle: Call.(List<String>) -> Unit)

    inner class Call(val exchange: HttpExchange) {
        val query: Map<String, String> = parseForm(exchange.requestURI.rawQuery)
        val body: ByteArray = exchange.requestBody.readBytes()
        val form: Map<String, String> by lazy { parseForm(String(body)) }
        fun json(): Map<*, *> = gson.fromJson(String(body), Map::class.java)
        fun send(code: Int, value: Any?) = sendBytes(code, gson.toJson(value).toByteArray(), "application/json")
        fun sendBytes(code: Int, bytes: ByteArray, type: String) {
            exchange.responseHeaders.set("Content-Type", type)
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        fun notFound(what: String) = send(404, mapOf("ok" to false, "error" to "$what not found"))
        /** The organisation a request is scoped to: the chosen one, else the user's own. */
        val organizationId get() = if (query["scope"] == "organization") query["ref"] else store.user.organization.organizationId
    }

    private fun route(method: String, path: String, public: Boolean = false, handle: Call.(List<String>) -> Unit) =
        routes.add(Route(method, Regex(path.replace("{id}", "([^/]+)") + "/?"), public, handle))

    init {
        // Any GET of this path opens a new session; no user name or password is asked for or
        // checked.
        route("GET", "/login", public = true) {
            val session = UUID.randomUUID().toString()
            store.sessions.add(session)
            exchange.responseHeaders.add("Set-Cookie", "$SESSION_COOKIE=$session; Path=/; HttpOnly")
            exchange.responseHeaders.set("Location", "http://localhost:$port/")
            sendBytes(302, ByteArray(0), "text/html")
        }
        route("GET", "/", public = true) { sendBytes(200, "<html><body>Signed in</body></html>".toByteArray(), "text/html") }
        route("GET", "/downloads/config-(ne|ce)\\.json", public = true) { send(200, mapOf("environments" to store.environments)) }
        route("GET", "/downloads/versions-(ne|ce)\\.json", public = true) {
            send(200, store.appVersions.map {
                mapOf("version" to it.version, "description" to it.description, "location" to apkName(it),
                    "downloadUrl" to baseUrl + "downloads/" + apkName(it))
            })
        }
        route("GET", "/downloads/([^/]+\\.apk)", public = true) { (name) ->
            val version = store.appVersions.firstOrNull { apkName(it) == name } ?: return@route notFound("APK")
            sendBytes(200, version.apk, "application/vnd.android.package-archive")
        }

        route("GET", "/api/self") { send(200, store.user) }
        route("GET", "/admin/organizations") { send(200, store.organizations) }
        route("GET", "/admin/locations") {
            send(200, store.locations.filter { it.organizationId.isEmpty() || it.organizationId == organizationId })
        }
        route("GET", "/admin/drones") { send(200, store.drones) }
        route("POST", "/admin/drones") {
            val sn = form["serialNumber"].orEmpty()
            if (sn.isEmpty()) return@route send(400, mapOf("message" to "serialNumber is required"))
            val drone = store.registerDrone(sn, form["type"].orEmpty())
                ?: return@route send(409, mapOf("message" to "Drone with serial number $sn already existed"))
            send(201, mapOf("id" to drone.id, "serialNumber" to drone.serialNumber, "name" to drone.name))
        }

        route("GET", "/admin/flights") {
            val now = Instant.now()
            send(200, store.flights.filter { it.organizationId == organizationId }.filter {
                val start = parseTime(it.reservationTime)
                val ended = it.status == "completed" || !parseTime(it.endTime).isAfter(now)
                when (query["timespan"]) {
                    "upcoming" -> !ended && start.isAfter(now)
                    "past" -> ended
                    else -> !ended && !start.isAfter(now)
                }
            }.map { booking(it) })
        }
        route("POST", "/admin/flights") {
            val location = store.location(form["locationId"]) ?: return@route send(400, mapOf("message" to "Location not found"))
            val drone = store.drones.firstOrNull { it.id == form["tmpDroneId"] }
            val flight = store.addFlight(location.locationId, location.name,
                form["reservationStartTime"]?.let { parseTime(it) } ?: Instant.now(),
                status = if (drone != null) "ready" else "unavailable", droneId = drone?.id,
                userId = form["userId"].takeUnless { it.isNullOrEmpty() } ?: store.user.id,
                organizationId = organizationId ?: store.user.organization.organizationId,
                options = nested(form.filterKeys { it.startsWith("options[") })["options"] as? Map<String, Any?> ?: emptyMap())
            form["incidentId"]?.let { id ->
                val i = store.incidents.indexOfFirst { it.incidentId == id }
                if (i >= 0) {
                    store.incidents[i] = store.incidents[i].let { it.copy(flightId = flight.flightId, data = it.data.copy(flightId = flight.flightId)) }
                    store.incidentsChanged()
                }
            }
            send(201, booking(flight))
        }
        route("GET", "/api/flights/{id}/ops") { (id) ->
            val flight = store.flight(id) ?: return@route notFound("Flight")
            val drone = store.drones.firstOrNull { it.id == flight.droneId }
            send(200, mapOf("status" to mapOf("name" to flight.status, "droneSn" to drone?.serialNumber, "droneName" to drone?.name)))
        }
        route("POST", "/admin/flights/{id}/drone") { (id) ->
            val flight = store.flight(id) ?: return@route notFound("Flight")
            val drone = store.drones.firstOrNull { it.id == form["tmpDroneId"] } ?: return@route notFound("Drone")
            flight.droneId = drone.id
            send(200, mapOf("ok" to true))
        }
        route("PUT", "/admin/flights/{id}/ready") { (id) ->
            val flight = store.flight(id) ?: return@route notFound("Flight")
            if (flight.status == "unavailable") flight.status = "ready"
            send(200, mapOf("ok" to true))
        }
        route("PUT", "/admin/flights/{id}/complete") { (id) ->
            val flight = store.flight(id) ?: return@route notFound("Flight")
            flight.status = "completed"
            send(200, mapOf("ok" to true))
        }
        route("GET", "/admin/flights/{id}/agora-token") { (id) ->
            store.flight(id) ?: return@route notFound("Flight")
            send(200, mapOf("token" to UUID.randomUUID().toString(), "appId" to "stand-in",
                "uid" to ServerStore.newId("").toLong(), "channel" to "flight-$id"))
        }
        route("POST", "/api/media/init/video/{id}") { (id) ->
            store.flight(id) ?: return@route notFound("Flight")
            send(200, mapOf("ok" to true))
        }
        route("GET", "/api/flights/{id}/control-token") { (id) ->
            store.flight(id) ?: return@route notFound("Flight")
            val token = UUID.randomUUID().toString()
            store.controlTokens[token] = id
            sendBytes(200, token.toByteArray(), "text/plain")
        }
        route("POST", "/admin/anonymous-magiclink") {
            val flight = store.flights.firstOrNull { it.flightId == form["flightId"] || it.id == form["flightId"] }
                ?: return@route notFound("Flight")
            val link = "${baseUrl}invite/${flight.id}?ttl=${form["ttl"]}&token=${UUID.randomUUID()}"
            store.magicLinks.add(link)
            sendBytes(200, link.toByteArray(), "text/plain")
        }

        route("GET", "/admin/missions") {
            send(200, store.missions.filter {
                it.locationId == query["locationId"] && (it.flightId == null || it.flightId == query["flightId"])
            })
        }
        route("GET", "/admin/missions/{id}/download") { (id) ->
            val mission = store.missions.firstOrNull { it.missionId == id } ?: return@route notFound("Mission")
            sendBytes(200, mission.kmz, "application/vnd.google-earth.kmz")
        }

        route("POST", "/incident-web") {
            val dto = json()
            val location = dto["location"] as Map<*, *>
            val flightId = dto["flightId"] as String?
            val flight = store.flights.firstOrNull { it.flightId == flightId || it.id == flightId }
            val incident = store.addIncident(flight?.locationId.orEmpty(), dto["displayName"] as String? ?: "",
                LatLng(location["lat"] as Double, location["lon"] as Double), flightId, dto["userId"] as String?,
                dto["urgent"] == true, dto["description"] as String?, dto["image"] as String?, dto["dispatcher"] as String?,
                dto["occurredAt"] as String? ?: ServerStore.time(Instant.now()), dto["altitude"] as Double?, dto["externalId"] as String?)
            send(201, incident)
        }
        route("PUT", "/incident-web/{id}") { (id) ->
            val i = store.incidents.indexOfFirst { it.incidentId == id }
            if (i < 0) return@route notFound("Incident")
            val request = json()
            val location = request["location"] as Map<*, *>
            val flightId = request["flightId"] as String?
            val edited = store.incidents[i].let {
                it.copy(flightId = flightId ?: it.flightId, data = it.data.copy(flightId = flightId ?: it.data.flightId,
                    location = it.data.location + mapOf("lat" to location["lat"], "lng" to location["lng"])))
            }
            store.incidents[i] = edited
            store.incidentsChanged()
            send(200, edited)
        }
        route("DELETE", "/incident-web/{id}") { (id) ->
            if (!store.incidents.removeIf { it.incidentId == id }) return@route notFound("Incident")
            store.incidentsChanged()
            send(200, mapOf("ok" to true))
        }
        route("GET", "/incident-web/all-incidents") { streamIncidents(exchange) }

        route("GET", "/admin/identity-pool") { send(200, mapOf("PoolId" to store.identityPoolId)) }
        route("GET", "/admin/firebase-key") { store.firebaseKey?.let { send(200, it) } ?: notFound("Firebase key") }

        server.executor = executor
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                runCatching { exchange.sendResponseHeaders(500, -1) }
            } finally {
                exchange.close()
            }
        }
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val matches = routes.mapNotNull { r -> r.path.matchEntire(path)?.let { r to it.groupValues.drop(1) } }
        val (route, params) = matches.firstOrNull { it.first.method == exchange.requestMethod }
            ?: return Call(exchange).send(if (matches.isEmpty()) 404 else 405, mapOf("message" to "Not Found"))
        if (!route.public && sessionOf(exchange)?.let { it in store.sessions } != true) {
            return Call(exchange).send(401, mapOf("statusCode" to 401, "message" to "Unauthorized"))
        }
        failing.entries.firstOrNull { it.key.matches(path) }?.let { (_, code) ->
            return if (code > 0) Call(exchange).send(code, mapOf("message" to "Server error")) else Unit
        }
        route.handle(Call(exchange), params)
    }

    private fun sessionOf(exchange: HttpExchange): String? = exchange.requestHeaders["Cookie"].orEmpty()
        .flatMap { it.split(";") }.map { it.trim().split("=", limit = 2) }
        .firstOrNull { it.size == 2 && it[0] == SESSION_COOKIE }?.get(1)

    /**
     * Sends the current incidents at once, again on every change and every 5 s (under the app's
     * 10 s read timeout), until the client goes away.
     */
    private fun streamIncidents(exchange: HttpExchange) {
        val changes = LinkedBlockingQueue<Unit>()
        val listener = { changes.offer(Unit); Unit }
        store.onIncidentsChanged(listener)
        exchange.responseHeaders.set("Content-Type", "text/event-stream")
        exchange.responseHeaders.set("Cache-Control", "no-cache")
        exchange.sendResponseHeaders(200, 0)
        try {
            val out = exchange.responseBody
            while (true) {
                out.write(incidentsEvent().toByteArray())
                out.flush()
                changes.poll(5, TimeUnit.SECONDS)
                changes.clear()
            }
        } catch (e: Exception) {
            // The client closed the stream, or the server is stopping.
        } finally {
            store.removeIncidentsListener(listener)
        }
    }

    private fun incidentsEvent() = "data: " + gson.toJson(mapOf("status" to "ok", "data" to store.incidents.toList())) + "\n\n"

    private fun booking(f: Flight) = mapOf(
        "id" to f.id, "flightId" to f.flightId, "userId" to f.userId, "name" to f.name, "user" to store.user,
        "status" to f.status, "reservationTime" to f.reservationTime, "endTime" to f.endTime, "locationId" to f.locationId,
        "location" to store.location(f.locationId), "agoraAccessArea" to f.agoraAccessArea, "options" to f.options,
        "flightControlUrl" to f.flightControlUrl
    )

    private fun apkName(v: AppVersion) = "app-${v.version}.apk"

    fun start() = apply { server.start() }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    companion object {
        const val SESSION_COOKIE = "sid"

        fun parseForm(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

        fun parseTime(text: String): Instant = runCatching { Instant.parse(text) }.getOrElse { OffsetDateTime.parse(text).toInstant() }

        /** Form keys such as options[objective][text] as nested maps. */
        fun nested(form: Map<String, String>): Map<String, Any?> {
            val root = mutableMapOf<String, Any?>()
            for ((key, value) in form) {
                val parts = key.replace("]", "").split("[")
                var node = root
                for (part in parts.dropLast(1)) node = node.getOrPut(part) { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
                node[parts.last()] = value
            }
            return root
        }
    }
}
