/*
 * Drives the flight screen through commands sent on the app's socket. It checks their effects in
 * the KeyManager, VirtualStickManager and other managers, and checks the replies the app sends
 * back. Each test runs inside withFlight, which builds a launcher, seeds aircraft keys, opens the
 * flight screen, waits for the socket and clears earlier replies before running the body; the
 * launcher is closed when the body ends. Replies are matched as text, so awaitReply waits until
 * any reply to an event contains a given fragment. The tests cover flight, camera and gimbal,
 * smart features, the thermal filter and malformed input.
 */
package jobs.remote

import android.view.View
import android.widget.CompoundButton
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.activity.FlightActivity
import dji.sampleV5.aircraft.manager.DroneFlightManager
import dji.sampleV5.aircraft.manager.DroneSmartFeatureManager
import dji.sampleV5.aircraft.manager.VideoStreamingManager
import dji.sampleV5.aircraft.util.PhotoIndexUtil
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.DateTime
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType.*
import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.sdk.keyvalue.value.camera.DCFCameraType
import dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo
import dji.sdk.keyvalue.value.camera.ThermalGainMode
import dji.sdk.keyvalue.value.common.DoublePoint2D
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.flightcontroller.GoHomeState
import dji.sdk.keyvalue.value.flightcontroller.RemoteControllerFlightMode
import dji.v5.manager.KeyManager
import dji.v5.manager.aircraft.virtualstick.VirtualStickManager
import jobs.flight.flightScreen
import launcher.AppLauncher
import launcher.aircraft
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ServerStore
import java.time.LocalDateTime
import java.time.LocalTime

/** The operator's commands from the server's socket reach the aircraft stand-in, and replies come back. */
@RunWith(RobolectricTestRunner::class)
class RemoteCommandsTest {
    /**
     * One KeyManager instance is shared by all helpers: key builds a default key for an info, and
     * value reads that key's current value.
     */
    private val keys = KeyManager.getInstance()
    private fun <T> key(info: DJIKeyInfo<T>) = KeyTools.createKey(info)
    private fun <T> value(info: DJIKeyInfo<T>) = keys.getValue(key(info))
    /**
     * Camera keys for a given lens on the main camera position, used for the zoom and thermal
     * settings.
     */
    private fun <T> lensKey(info: DJIKeyInfo<T>, lens: CameraLensType) =
        KeyTools.createCameraKey(info, ComponentIndexType.LEFT_OR_MAIN, lens)

    /**
     * Set by withFlight for each test, so the helpers work only inside its body.
     */
    private lateinit var app: AppLauncher
    private lateinit var flight: FlightActivity

    /**
     * The seeded keys give three stream sources and an aircraft on the ground that is not going
     * home and not recording; they are set before the flight screen opens. Clearing received after
     * awaitSocket drops anything sent during start-up, so reply lists hold only this test's
     * replies.
     */
    private fun <T> withFlight(store: ServerStore = AppLauncher.demoStore(), run: () -> T) = AppLauncher(store).use {
        app = it
        aircraft(CameraKey.KeyCameraVideoStreamSourceRange, listOf(WIDE_CAMERA, ZOOM_CAMERA, INFRARED_CAMERA))
        aircraft(FlightControllerKey.KeyAreMotorsOn, false)
        aircraft(FlightControllerKey.KeyGoHomeStatus, GoHomeState.IDLE)
        aircraft(CameraKey.KeyIsRecording, false)
        flight = app.flightScreen()
        app.awaitSocket()
        app.socket.received.clear()
        run()
    }

    /**
     * Each payload of an event as text, or an empty list when none came.
     */
    private fun replies(event: String) = app.socket.received[event].orEmpty().map { it.toString() }

    private fun awaitReply(event: String, part: String) =
        app.await { replies(event).any { it.contains(part) } }

    /** The camera switches at once; the flight screen takes the new lens up to 500 ms later (its infrared panel shows for thermal only). */
    private fun switchLens(lens: String, source: CameraVideoStreamSourceType) {
        app.socket.send("switch-lens", lens)
        // Only the infrared source shows the infrared panel; the other lenses leave it INVISIBLE,
        // not GONE.
        val panel = if (source == INFRARED_CAMERA) View.VISIBLE else View.INVISIBLE
        app.await { value(CameraKey.KeyCameraVideoStreamSource) == source && flight.findViewById<View>(R.id.panel_infrared_camera).visibility == panel }
    }

    /** What the pilot's virtual-stick switch runs (the switch itself is the flight screen's job). */
    private fun virtualStickOn() {
        DroneFlightManager.getInstance().enableVirtualStickIfNeeded()
        // Compared with true, so a null answer counts as off.
        app.await { DroneFlightManager.getInstance().isVirtualStickEnabled() == true }
    }

    @Test
    fun flightCommandsTakeOffStickReturnHomeAndLand() = withFlight {
        virtualStickOn()
        aircraft(FlightControllerKey.KeyIsHomeLocationSet, true)
        aircraft(FlightControllerKey.KeyHomeLocation, LocationCoordinate2D(47.3977, 8.5456))
        // Take-off to 20 m at a max speed of 3; the climb shows as a vertical throttle of 3.0.
        app.socket.send("take-off", """{"takeoff_alt": 20, "max_speed": 3}""")
        app.await { value(FlightControllerKey.KeyAreMotorsOn) == true }
        // climbing under virtual stick at the given speed until the aircraft reports the altitude
        app.await { VirtualStickManager.getInstance().advancedParam?.verticalThrottle == 3.0 }
        // Reporting 21 m, above the 20 m target, ends the climb; the status reply then carries the
        // home location set above.
        aircraft(FlightControllerKey.KeyAltitude, 21.0)
        awaitReply("drone_status", "latitude: 47.3977. longitude: 8.5456")

        // the operator's console sends a held stick again and again: the app applies a stick value under 350 ms old only
        fun near(value: Double?, expected: Double) = value != null && Math.abs(value - expected) < 1e-6
        // The command is sent inside the await, so each poll sends it again. The test expects x
        // 0.5, y 0.4 and z 0.3 to come out as pitch 0.7, roll 0.66 and vertical throttle -0.3,
        // compared within 1e-6 to allow for floating-point error.
        app.await {
            app.socket.send("drone-control", """{"drone":{"x":0.5,"y":0.4,"yaw":0,"z":0.3},"camera":{},"micro":false}""")
            VirtualStickManager.getInstance().advancedParam?.let { near(it.pitch, 0.7) && near(it.roll, 0.66) && near(it.verticalThrottle, -0.3) } == true
        }

        app.socket.send("message", "return-home")
        // Virtual stick is on here; the next test sends the same command without it and expects a
        // refusal.
        app.await { value(FlightControllerKey.KeyGoHomeStatus) == GoHomeState.RETURNING_TO_HOME }

        app.socket.send("start-landing")
        awaitReply("start-landing-reply", "isSuccessful=true")
        // The aircraft key is set to ask for confirmation, and confirm-landing must clear it.
        aircraft(FlightControllerKey.KeyIsLandingConfirmationNeeded, true)
        app.socket.send("confirm-landing")
        app.await { value(FlightControllerKey.KeyIsLandingConfirmationNeeded) == false }
        // each stop-landing command is answered; "pause" is answered a second time (reason "") for the landing it ends
        app.socket.send("pause")
        awaitReply("stop-landing-reply", "isSuccessful=true, reason=Stop landing")
        app.socket.send("cancel-confirm-landing")
        app.await { replies("stop-landing-reply").count { it.contains("isSuccessful=true, reason=Stop landing") } == 2 &&
            value(FlightControllerKey.KeyIsInLandingMode) == false }
    }

    @Test
    fun withoutVirtualStickMissionAndReturnHomeAreRefused() = withFlight {
        // Motors are on, but virtual stick was never enabled.
        aircraft(FlightControllerKey.KeyAreMotorsOn, true)
        app.socket.send("message", "return-home")
        app.socket.send("start-mission", "M1")
        awaitReply("drone_status", "Failed to start Mission: VS is OFF")
        // Go-home status stays IDLE, so return-home was refused as well as the mission.
        assertEquals(GoHomeState.IDLE, value(FlightControllerKey.KeyGoHomeStatus))
    }

    @Test
    fun cameraAndGimbalCommands() = withFlight {
        app.socket.send("take-photo", "media-7")
        awaitReply("reply_take_photo", "mediaId=media-7")
        awaitReply("droneStatus", "photoCount=1")
        // The first photo's file index, which must be recorded under the single flight the store
        // holds.
        val index = value(CameraKey.KeyNewlyGeneratedMediaFile)!!.index
        val pubId = app.store.flights.single().id
        app.await { PhotoIndexUtil.getIndexesByFlight(pubId).contains(index.toString()) }
        // while the thermal stream shows, the photo waits for a thermal file; the drone dates it in the phone's previous minute
        val streaming = VideoStreamingManager.getInstance()
        val shown = streaming.currentCameraType
        streaming.currentCameraType = INFRARED_CAMERA
        // Within the last two seconds of a minute, waits 3 s so the minute does not change between
        // sending the command and computing earlier below.
        if (LocalTime.now().second >= 58) Thread.sleep(3000)
        app.socket.send("take-photo", "media-8")
        app.await { value(CameraKey.KeyNewlyGeneratedMediaFile)!!.index == index + 1 }
        // The new visible file is index + 1. The infrared file is then injected as index + 2,
        // dated at second 59 of the previous minute.
        val earlier = LocalDateTime.now().withSecond(59).minusMinutes(1)
        aircraft(CameraKey.KeyNewlyGeneratedMediaFile, GeneratedMediaFileInfo(index + 2,
            DateTime(earlier.year, earlier.monthValue, earlier.dayOfMonth, earlier.hour, earlier.minute, earlier.second), DCFCameraType.INFRARED))
        awaitReply("reply_take_photo", "mediaId=media-8")
        awaitReply("droneStatus", "photoCount=2")
        // Restores the camera type shown before, so the later steps are unaffected.
        streaming.currentCameraType = shown

        app.socket.send("start-video")
        app.await { value(CameraKey.KeyIsRecording) == true }
        app.socket.send("stop-video")
        app.await { value(CameraKey.KeyIsRecording) == false }

        // on the wide lens a 1x zoom has no lens to switch to, and the pitch sent with it still applies
        app.socket.send("drone-control", """{"drone":{},"camera":{"pitch":0,"instantZoom":1},"instantPitch":-30,"micro":false}""")
        // The gimbal pitch is read from the attitude key: -30 here, then 0 after the next command.
        app.await { keys.getValue(KeyTools.createKey(GimbalKey.KeyGimbalAttitude))?.pitch == -30.0 }
        app.socket.send("drone-control", """{"drone":{},"camera":{"pitch":0},"instantPitch":0,"micro":false}""")
        app.await { keys.getValue(KeyTools.createKey(GimbalKey.KeyGimbalAttitude))?.pitch == 0.0 }

        // Switches through infrared to zoom, waiting each time for the flight screen to take the
        // lens.
        switchLens("ir", INFRARED_CAMERA)
        switchLens("zoom", ZOOM_CAMERA)
        fun zoomRatio() = keys.getValue(lensKey(CameraKey.KeyCameraZoomRatios, CameraLensType.CAMERA_LENS_ZOOM))
        app.socket.send("drone-control", """{"drone":{},"camera":{"pitch":0,"zoom":-1},"micro":false}""")
        app.await { zoomRatio() == 2.0 } // an M30 zooms in steps: 1x to 2x
        // instantZoom sets the ratio directly, to 4 here.
        app.socket.send("drone-control", """{"drone":{},"camera":{"pitch":0,"instantZoom":4},"micro":false}""")
        app.await { zoomRatio() == 4.0 }
        Thread.sleep(150) // a zoom within 100 ms of the last one is dropped
        app.socket.send("relative_zoom", 2)
        // about 2x: scaled by the focal length the app holds, and set again by the focal zoom widget
        app.await { zoomRatio()!! in 1.8..2.0 }
        app.socket.send("switch-lens", "sbs")
        awaitReply("droneStatus", "SBS")

        // The focus point and the user id go as three arguments, and success is read from the
        // reply_click_to_focus text.
        app.socket.send("click-to-focus", 0.3, 0.4, "U1")
        awaitReply("reply_click_to_focus", "isSuccessful=true")

        app.socket.send("drone-control", """{"drone":{},"camera":{"pitch":-1},"micro":false}""")
        // A camera pitch of -1 must move the gimbal to a positive pitch; reset-gimbal then brings
        // it back to 0.
        app.await { (keys.getValue(KeyTools.createKey(GimbalKey.KeyGimbalAttitude))?.pitch ?: 0.0) > 0 }
        app.socket.send("reset-gimbal")
        app.await { keys.getValue(KeyTools.createKey(GimbalKey.KeyGimbalAttitude))?.pitch == 0.0 }

        app.socket.send("switch-camera")
        // switch-camera is answered on camera-mode with the mode reached, photo here.
        awaitReply("camera-mode", "cameraMode=photo")
        app.idle(1000)
    }

    @Test
    fun smartFeatures() = withFlight {
        // Three center requests with users U1, U2 and U3: plain, with velocity and with a
        // location; each gets its own reply.
        app.socket.send("center-gimbal", 0.6, 0.5, "U1")
        awaitReply("reply_click_to_center", "isSuccessful=true")
        app.socket.send("center-gimbal-with-velocity", 0.6, 0.5, 30, 30, "U2")
        awaitReply("reply_click_to_center", "userId=U2")
        app.socket.send("center-gimbal-with-location", 0.6, 0.5, """{"latitude":47.398,"longitude":8.546}""", "U3")
        awaitReply("reply_click_to_center", "userId=U3")
        // the tap zoom runs as is; the slow method needs virtual stick (C2C05)
        assertEquals(listOf("{isSuccessful=true, message=, userId=U1}", "{isSuccessful=false, message=C2C05, userId=U2}",
            "{isSuccessful=false, message=C2C05, userId=U3}"), replies("reply_click_to_center"))

        virtualStickOn()
        // The aircraft is at 47.3977, 8.5456 and the target at 47.3979, about 22 m due north,
        // since a degree of latitude spans about 111 km.
        aircraft(FlightControllerKey.KeyAircraftLocation, LocationCoordinate2D(47.3977, 8.5456))
        app.socket.send("object-orbit", """{"latitude":47.3979,"longitude":8.5456,"speed":2,"minDistance":5}""")
        app.socket.send("drone-control", """{"drone":{"x":0,"y":0.5,"yaw":0,"z":0},"camera":{"pitch":0},"micro":false}""")
        // during an orbit the stick sets the orbit speed, which the aircraft gets as pitch and a yaw rate round the target
        app.await { VirtualStickManager.getInstance().advancedParam?.let { it.pitch == 0.2 && it.yaw!! < 0 } == true }
        // clear-c2c-track-id is the message that ends the orbit.
        app.socket.send("message", "clear-c2c-track-id")
        app.await { !DroneSmartFeatureManager.getInstance().isOrbitActive() }

        // One zoom step of 3x with a photo for user U4. The ratio is checked after the
        // zoom-and-photo reply, and the last center reply carries U4.
        app.socket.send("zoom-and-take-photo", """{"zooms":[{"deltaX":0,"deltaY":0,"instantZoom":3}],"shouldTakePhoto":true,"userId":"U4"}""")
        awaitReply("reply_zoom_to_take_photo", "isSuccessful=true")
        assertEquals(3.0, keys.getValue(lensKey(CameraKey.KeyCameraZoomRatios, CameraLensType.CAMERA_LENS_ZOOM)))
        assertTrue(replies("reply_click_to_center").last().contains("userId=U4"))
    }

    @Test
    fun thermalFilterSetsIsothermAndGain() = withFlight {
        // Reads a setting of the thermal lens.
        fun <T> thermal(info: DJIKeyInfo<T>) = keys.getValue(lensKey(info, CameraLensType.CAMERA_LENS_THERMAL))
        switchLens("ir", INFRARED_CAMERA)
        app.socket.send("ir-filter", """{"currentMode":"WHITE_HOT","isIsoEnabled":true,"currentGainMode":"HIGH","currentIsoTempMin":10,"currentIsoTempMax":40,"isZoomSynced":true}""")
        // Waits for the upper isotherm bound, then checks the palette, isotherm flag, lower bound
        // and gain directly, so these must already be applied by then.
        app.await { thermal(CameraKey.KeyThermalIsothermUpperValue) == 40 }
        assertEquals(CameraThermalPalette.WHITE_HOT, thermal(CameraKey.KeyThermalPalette))
        assertEquals(true, thermal(CameraKey.KeyThermalIsothermEnabled))
        assertEquals(10, thermal(CameraKey.KeyThermalIsothermLowerValue))
        assertEquals(ThermalGainMode.HIGH, thermal(CameraKey.KeyThermalGainMode))
        // the zoom link is answered by the flight screen's widget
        awaitReply("ir-filter", "isZoomSynced=true")

        app.socket.send("ir-metering-point", 0.25, 0.75)
        // The metering point is stored as sent; writing a temperature to the thermal lens key then
        // sends it back in an ir-metering-point reply.
        app.await { thermal(CameraKey.KeyThermalSpotMetersurePoint) == DoublePoint2D(0.25, 0.75) }
        keys.setValue(lensKey(CameraKey.KeyThermalSpotMetersureTemperature, CameraLensType.CAMERA_LENS_THERMAL), 36.5, null)
        awaitReply("ir-metering-point", "temperature=36.5")
    }

    @Test
    fun malformedCommandsAreDroppedAndTheSocketKeepsWorking() = withFlight {
        // Bad JSON for take-off, a non-number for center-gimbal and an unknown event all come
        // before a valid take-photo.
        app.socket.send("take-off", "not json")
        app.socket.send("center-gimbal", "x")
        app.socket.send("unknown-command", 1)
        app.socket.send("take-photo", "after")
        // The valid command still gets its reply, which shows the socket kept working after the
        // bad ones.
        awaitReply("reply_take_photo", "mediaId=after")
        // Null or false both pass; only motors switched on by the bad take-off would fail the
        // check.
        assertNotEquals(true, value(FlightControllerKey.KeyAreMotorsOn))
    }
}
