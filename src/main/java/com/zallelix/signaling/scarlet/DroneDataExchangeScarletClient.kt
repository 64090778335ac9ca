/*
 * Connects to a Socket.IO server at the given URL as soon as it is constructed and turns incoming
 * events into calls on the supplied DroneCommandInterface. The constructor creates the socket,
 * registers listeners and then connects. The connect and disconnect listeners keep isOpen in step,
 * and a catch-all incoming listener hands each event to handleMessage. handleMessage switches on
 * the event name and casts or JSON-parses the positional arguments that follow it, scaling
 * drone-control axes before forwarding them. send and destroy are the outward path, and both
 * tolerate a socket that was never created.
 */
package com.zallelix.signaling.scarlet

import android.util.Log
import com.fasterxml.jackson.databind.ObjectMapper
import dji.sampleV5.aircraft.data.C2CLocation
import dji.sampleV5.aircraft.data.ObjectOrbit
import dji.sampleV5.aircraft.data.WSCameraControl
import dji.sampleV5.aircraft.data.WSDroneControl
import dji.sampleV5.aircraft.data.WSTakeoffControl
import dji.sampleV5.aircraft.data.ZoomAndTakePhoto
import dji.sampleV5.aircraft.manager.DroneFlightManager
import dji.sampleV5.aircraft.signaling.DroneCommandInterface
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException

/**
 * url must be a valid Socket.IO URI; if it is not, the socket is left uninitialized and the client
 * only logs the error.
 */
class DroneDataExchangeScarletClient(
    val url: String,
    val commandInterface: DroneCommandInterface
) {
    /**
     * True between the connect and disconnect events and false before the first connect; send does
     * not read it and checks the socket's own connected state instead.
     */
    var isOpen: Boolean = false

    private val TAG: String = "DroneDataExchangeScarletClient"

    /**
     * Jackson mapper reused for drone-control payloads; the other branches build their own mapper
     * per event.
     */
    private val objectMapper = ObjectMapper()

    /**
     * Stays uninitialized if IO.socket throws, which is why send and destroy check isInitialized
     * before touching it.
     */
    private lateinit var socket: Socket

    init {
        try {
            Log.d(TAG, "socket url: $url")
            socket = IO.socket(url)
            // Listeners are registered before connect so that the connect event and early messages
            // already have handlers.
            setupListeners()
            socket.connect()
        } catch (e: URISyntaxException) {
            // Only a malformed URL is caught here; the client then never connects and isOpen stays
            // false.
            Log.e(TAG, "Socket URI error: $e")
        }
    }

    private fun setupListeners() {
        socket.on(Socket.EVENT_CONNECT) {
            Log.d(TAG, "Connected")
            isOpen = true
        }
        socket.on(Socket.EVENT_DISCONNECT) {
            Log.d(TAG, "Disconnected")
            isOpen = false
        }
        // Receives the event name as args[0], followed by that event's payload items.
        socket.onAnyIncoming { args ->
            handleMessage(args)
        }
        socket.on(Socket.EVENT_CONNECT_ERROR) { args ->
            Log.e(TAG, "Connection Error: ${args.getOrNull(0)}")
        }
    }

    /**
     * Payload items are positional, so each branch indexes data directly and relies on the outer
     * catch for missing or mistyped items.
     */
    private fun handleMessage(args: Array<out Any?>) {
        // Evaluated outside the try below; args[0] is expected to be the event name as a String.
        val event = args[0] as String
        // Drops the event name, so for args [name, a, b] data becomes [a, b].
        val data = args.sliceArray(1 until args.size)
        try {
            when (event) {
                "start-mission" -> {
                    commandInterface.onStartWaypoint(data[0] as String)
                    Log.d(TAG, "start" + data)
                }

                "drone-control" -> {
                    try {
                        // data[0].toString() must yield the JSON text of the control object; parse
                        // or mapping failures land in the inner catch and are only logged.
                        val droneControl: WSDroneControl = objectMapper.readValue(data[0].toString(), WSDroneControl::class.java)
                        val isShifting = droneControl.micro

                        var controlSignalY = droneControl.drone.y
                        var controlSignalX = droneControl.drone.x
                        var controlSignalYaw = droneControl.drone.yaw
                        var controlSignalHeight = droneControl.drone.z

                        // Per-axis scaling: y is multiplied by 1.75 in both directions, so 0.4
                        // becomes 0.7, and zero stays zero.
                        if (controlSignalY > 0) {
                            controlSignalY *= 1.75f
                        } else if (controlSignalY < 0) {
                            controlSignalY *= 1.75f
                        }
                        // x is scaled asymmetrically: 1 becomes 1.32 while -1 becomes -1.75.
                        if (controlSignalX > 0) {
                            controlSignalX *= 1.32f
                        } else if (controlSignalX < 0) {
                            controlSignalX *= 1.75f
                        }
                        // Yaw is multiplied by 140 in both directions, so 0.5 becomes 70.
                        if (controlSignalYaw > 0) {
                            controlSignalYaw *= 140f
                        } else if (controlSignalYaw < 0) {
                            controlSignalYaw *= 140f
                        }
                        // Height is negated whatever its sign, so z = 0.3 is sent as -0.3.
                        if (controlSignalHeight < 0) {
                            controlSignalHeight *= -1f
                        } else if (controlSignalHeight > 0) {
                            controlSignalHeight *= -1f
                        }

                        // A position command goes out only if at least one axis is non-zero; an
                        // all-zero stick frame forwards nothing.
                        if (controlSignalY != 0f || controlSignalX != 0f || controlSignalHeight != 0f || controlSignalYaw != 0f) {
                            commandInterface.onPositionCommand(controlSignalY, controlSignalX, controlSignalYaw, controlSignalHeight, isShifting)
                        }

                        // Forward camera control
                        if (droneControl.camera.pitch < 0) {
                            // Negative pitch maps to "up" and positive to "down"; zero sends no
                            // gimbal command.
                            commandInterface.onGimbalCommand("up", isShifting)
                        } else if (droneControl.camera.pitch > 0) {
                            commandInterface.onGimbalCommand("down", isShifting)
                        }

                        // Negative zoom means "in", positive means "out" and zero sends nothing;
                        // the micro flag is passed along in each case.
                        if (droneControl.camera.zoom < 0) {
                            commandInterface.onZoomControl("in", isShifting)
                        } else if (droneControl.camera.zoom > 0) {
                            commandInterface.onZoomControl("out", isShifting)
                        }

                        // isThermalZoom defaults to false when it is absent.
                        if (droneControl.camera.instantZoom != 0.0) {
                            commandInterface.onInstantZoomControlWithControl(droneControl.camera.instantZoom, droneControl.camera.isThermalZoom ?: false)
                        }

                        // Top-level gimbalYaw wins; camera.yaw is used only when gimbalYaw is 0.
                        if (droneControl.gimbalYaw != 0) {
                            commandInterface.onGimbalYaw(droneControl.gimbalYaw)
                        } else if (droneControl.camera.yaw != 0) {
                            commandInterface.onGimbalYaw(droneControl.camera.yaw)
                        }

                        // A non-null top-level instantPitch takes precedence even when it is 0;
                        // otherwise camera.instantPitch is sent only when non-zero.
                        if (droneControl.instantPitch != null) {
                            commandInterface.onInstantPitchControl(droneControl.instantPitch)
                        } else if (droneControl.camera.instantPitch != 0) {
                            commandInterface.onInstantPitchControl(droneControl.camera.instantPitch)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Crashed:$e")
                    }
                }

                "message" -> {
                    // For "message" events the first payload item is a sub-command; strings not
                    // listed below are ignored without logging.
                    val msg = data[0] as String
                    when (msg) {
                        "return-home" -> {
                            Log.d(TAG, "return-home")
                            commandInterface.onReturnHome()
                        }
                        "clear-c2c-track-id" -> commandInterface.onStopOrbit()
                        "clear-way-point" -> {
                            Log.d(TAG, "clear-way-point")
                            commandInterface.onStopWaypoint()
                        }
                        "complete-flight" -> commandInterface.onCompleteFlight()
                    }
                }

                "cancel-confirm-landing" -> commandInterface.onStopLanding()
                "refresh-mission" -> commandInterface.onRefreshMission()
                "start-landing" -> commandInterface.onStartLanding()
                "reset-gimbal" -> {
                    Log.d(TAG, "reset-gimbal")
                    commandInterface.onResetGimbal()
                }
                "confirm-landing" -> commandInterface.onConfirmLanding()
                "pause" -> commandInterface.onStopLanding()
                "switch-camera" -> commandInterface.onSwitchCameraMode()
                "center-gimbal" -> {
                    // Coordinates may arrive as any Number and are widened to Double. The user ID
                    // is an optional third item, and the virtual-stick state is read from
                    // DroneFlightManager at dispatch time.
                    val x = (data[0] as Number).toDouble()
                    val y = (data[1] as Number).toDouble()
                    if (data.size > 2) {
                        val userID = data[2] as String
                        commandInterface.onClickToCenter(x, y, userID, DroneFlightManager.getInstance().isVirtualStickEnabled())
                    } else {
                        commandInterface.onClickToCenter(x, y, null, DroneFlightManager.getInstance().isVirtualStickEnabled())
                    }
                }
                "center-gimbal-with-location" -> {
                    val x = (data[0] as Number).toDouble()
                    val y = (data[1] as Number).toDouble()
                    // Expects four items: x, y, a JSON location and a user ID; fewer items raise
                    // an exception that the outer catch logs.
                    val location = ObjectMapper().readValue(data[2].toString(), C2CLocation::class.java)
                    val userID = data[3] as String
                    commandInterface.onClickToCenterWithLocation(x, y, location, userID)
                }
                "start-video" -> {
                    Log.d(TAG, "onStartVideo")
                    commandInterface.onStartVideo()
                }
                "stop-video" -> {
                    Log.d(TAG, "onStopVideo")
                    commandInterface.onStopVideo()
                }
                "ir-metering-point" -> {
                    val x = (data[0] as Number).toDouble()
                    val y = (data[1] as Number).toDouble()
                    commandInterface.onMeteringPoint(x, y)
                }
                "ir-filter" -> {
                    val cameraControlWebsocketEntry = ObjectMapper().readValue(data[0].toString(), WSCameraControl::class.java)
                    // IR mode is forwarded only when present and non-empty. ISO enablement and
                    // zoom sync are forwarded on each event, while gain and temperature bounds go
                    // out only when non-null.
                    if (!cameraControlWebsocketEntry.currentMode.isNullOrEmpty()) {
                        commandInterface.onSwitchModeIR(cameraControlWebsocketEntry.currentMode)
                    }
                    commandInterface.onIsoEnabled(cameraControlWebsocketEntry.isIsoEnabled)

                    cameraControlWebsocketEntry.currentGainMode?.let { commandInterface.onGainMode(it) }
                    cameraControlWebsocketEntry.currentIsoTempMin?.let { commandInterface.onCurrentIsoTempMin(it) }
                    cameraControlWebsocketEntry.currentIsoTempMax?.let { commandInterface.onCurrentIsoTempMax(it) }
                    commandInterface.onZoomLinkControl(cameraControlWebsocketEntry.isZoomSynced)
                }
                "click-to-focus" -> {
                    val x = (data[0] as Number).toDouble()
                    val y = (data[1] as Number).toDouble()
                    val userID = data[2] as String
                    commandInterface.onClickToFocus(x, y, userID)
                }
                "take-off" -> {
                    val wsTakeoffControlEntry = ObjectMapper().readValue(data[0].toString(), WSTakeoffControl::class.java)
                    // Falls back to an altitude of 30 when takeoff_alt is missing; max_speed is
                    // passed as parsed.
                    if (wsTakeoffControlEntry.takeoff_alt != null) {
                        commandInterface.onTakeOff(wsTakeoffControlEntry.takeoff_alt, wsTakeoffControlEntry.max_speed)
                    } else {
                        commandInterface.onTakeOff(30f, wsTakeoffControlEntry.max_speed)
                    }
                }

                "zoom-and-take-photo" -> {
                    val zoomAndTakePhotoEntry = ObjectMapper().readValue(data[0].toString(), ZoomAndTakePhoto::class.java)
                    commandInterface.onZoomAndTakePhoto(zoomAndTakePhotoEntry)
                }

                "relative_zoom" -> {
                    val value = (data[0] as Number).toFloat()
                    commandInterface.onRelativeZoom(value)
                }

                "center-gimbal-with-velocity" -> {
                    val x = (data[0] as Number).toDouble()
                    val y = (data[1] as Number).toDouble()
                    // Rate and max angular speed default to 20 and are replaced only when items 2
                    // and 3 both exist, so a three-item payload keeps the defaults. Those items
                    // must be boxed Ints, otherwise the cast throws.
                    var rate = 20
                    var maxAngularSpeed = 20

                    if (data.size > 3) {
                        rate = data[2] as Int
                        maxAngularSpeed = data[3] as Int
                    }

                    // The user ID is the fifth item; without it an empty string is passed rather
                    // than null.
                    if (data.size > 4) {
                        val userID = data[4] as String
                        commandInterface.onClickToCenterWithSpeed(x, y, rate, maxAngularSpeed, userID)
                    } else {
                        commandInterface.onClickToCenterWithSpeed(x, y, rate, maxAngularSpeed, "")
                    }
                }

                "object-orbit" -> {
                    val objectOrbitEntry = ObjectMapper().readValue(data[0].toString(), ObjectOrbit::class.java)
                    commandInterface.onStartOrbit(objectOrbitEntry)
                }

                "take-photo" -> commandInterface.onTakePhoto(data[0] as String)

                "switch-lens" -> {
                    // Only wide, zoom, ir and sbs pass through; any other string or an empty
                    // payload selects null.
                    if (data.isNotEmpty()) {
                        when (data[0] as String) {
                            "wide" -> commandInterface.onSwitchLens("wide")
                            "zoom" -> commandInterface.onSwitchLens("zoom")
                            "ir" -> commandInterface.onSwitchLens("ir")
                            "sbs" -> commandInterface.onSwitchLens("sbs")
                            else -> commandInterface.onSwitchLens(null)
                        }
                    } else {
                        commandInterface.onSwitchLens(null)
                    }
                }


                else -> Log.w(TAG, "Unhandled event: $event")
            }
        } catch (e: Exception) {
            // Catches cast, index and parse errors from the branches, so one malformed event is
            // logged instead of leaving the listener.
            Log.e(TAG, "handleMessage error: $e\n$args")
        }
    }

    fun send(event: String, data: Any) {
        // Emits only while the socket is connected; otherwise the data is dropped without notice.
        if (::socket.isInitialized && socket.connected()) {
            socket.emit(event, data)
        }
    }

    fun destroy() {
        if (::socket.isInitialized) {
            // Disconnects first, then off() with no arguments removes all registered listeners.
            socket.disconnect()
            socket.off()
        }
    }
}
