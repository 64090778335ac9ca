// Stand-in for the flight operations server (a server that commands the aircraft, not rebuilt):
// the flight screen's Socket.IO endpoint, on netty-socketio. It admits a client whose `token` query
// is a control token the REST stand-in handed out, keeps what the aircraft sends per event, and
// sends the operator's commands that a run gives it.
package server

import com.corundumstudio.socketio.AuthorizationResult
import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class SocketServer(private val store: ServerStore, val port: Int = 9003) {
    /** Each event's payloads as the aircraft sent them, oldest first (JSON objects as maps). */
    val received = ConcurrentHashMap<String, MutableList<Any?>>()
    private val server = SocketIOServer(Configuration().apply {
        hostname = "127.0.0.1"
        port = this@SocketServer.port
        socketConfig.isReuseAddress = true
        // The client finishes its move to websocket when its open poll returns. This server answers polls once (a noop)
        // as the move starts, so a poll opened after that noop hangs, and it drops a client not moved within 10 s: a ping
        // each second answers that poll.
        pingInterval = 1000
        authorizationListener = com.corundumstudio.socketio.AuthorizationListener {
            if (store.controlTokens.containsKey(it.getSingleUrlParam("token"))) AuthorizationResult.SUCCESSFUL_AUTHORIZATION
            else AuthorizationResult.FAILED_AUTHORIZATION
        }
    })

    init {
        for (event in AIRCRAFT_EVENTS) {
            server.addEventListener(event, Any::class.java) { _, data, _ ->
                received.getOrPut(event) { CopyOnWriteArrayList() }.add(data)
            }
        }
    }

    val connectedClients get() = server.allClients.size

    /** Sends an operator command to every connected flight screen; maps and lists go as JSON. */
    fun send(event: String, vararg args: Any) = server.broadcastOperations.sendEvent(event, *args)

    fun start() = apply { server.start() }

    fun stop() = server.stop()

    companion object {
        /** The events the app's flight screen sends (FlightOperation and the managers). */
        val AIRCRAFT_EVENTS = listOf(
            "adsb_in_data", "altitude", "are_motors_on", "battery_status", "battery_to_go_home", "battery_to_land",
            "camera-mode", "confirm-landing", "droneStatus", "drone_status", "fly-to", "gimbal_heading", "heading",
            "ir-filter", "ir-metering-point", "is_virtual_stick_enabled", "landing-completed", "laser-information",
            "laser-range-finder", "position", "rc_status", "reply_camera_status", "reply_cancel_mission",
            "reply_click_to_center", "reply_click_to_focus", "reply_pause_mission", "reply_refresh_mission",
            "reply_resume_mission", "reply_start_mission", "reply_take_photo", "reply_zoom_to_take_photo",
            "start-landing-reply", "stop-landing-reply", "take_photo", "telemetry", "waypoint_achieved", "zoom-link-change"
        )
    }
}
