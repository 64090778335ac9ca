/*
 * Follows the flight screen from its start. The first test checks that the screen gets a control
 * token for the flight, joins a video channel named after it, pushes decoded frames and lists the
 * store's mission, all without replacing the process crash handler. The second opens the screen
 * twice with one intent and drives it through socket messages and aircraft keys. The third refuses
 * the token and expects a toast, a closing screen and no socket client.
 */
package jobs.flight

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.activity.FlightActivity
import dji.sampleV5.aircraft.manager.DroneFlightManager
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.flightcontroller.FlightMode
import dji.sdk.keyvalue.value.flightcontroller.RemoteControllerFlightMode
import dji.v5.common.video.channel.VideoChannelType
import dji.v5.common.video.decoder.VideoDecoder
import dji.v5.manager.KeyManager
import io.agora.rtc2.RtcEngine
import launcher.AppLauncher
import launcher.aircraft
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.LatLng

@RunWith(RobolectricTestRunner::class)
class FlightStartTest {
    @Test
    fun startConnectsWithTheControlTokenStreamsVideoAndLoadsMissions() {
        val store = AppLauncher.demoStore()
        store.addMissionAt("Survey", LatLng(47.3978, 8.5457))
        // The handler in place is saved and a do-nothing one installed; the finally block puts the
        // saved one back so later tests see the same state.
        val before = Thread.getDefaultUncaughtExceptionHandler()
        val crashReporter = Thread.UncaughtExceptionHandler { _, _ -> }
        Thread.setDefaultUncaughtExceptionHandler(crashReporter)
        try {
            AppLauncher(store).use { app ->
                val screen = app.flightScreen()
                val pubId = store.flights.first().id
                app.await { app.socket.connectedClients == 1 }
                // The store must hold exactly one control token, issued for this flight's pubId.
                assertEquals(pubId, store.controlTokens.values.single())
                val engine = RtcEngine.getCurrent()
                assertEquals("flight-$pubId", engine.channel)
                // a decoder may give a 1080-line stream 1088 lines; the app streams its top 1080
                listOf(1080, 1088).forEach { VideoDecoder.feed(VideoChannelType.PRIMARY_STREAM_CHANNEL, ByteArray(1920 * it * 3 / 2)) }
                assertEquals(2, engine.framesPushed)
                assertEquals(1, screen.findViewById<RecyclerView>(R.id.rc_mission).adapter!!.itemCount)
            }
            // closing the flight screen leaves the process's crash handler in place
            assertSame(crashReporter, Thread.getDefaultUncaughtExceptionHandler())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    @Test
    fun aFlightScreenOpenedAgainZoomsOnFrom1xAndStillStopsAMissionThePilotTakesOver() {
        val store = AppLauncher.demoStore()
        val id = store.addMissionAt("Survey", LatLng(47.3978, 8.5457)).missionId
        AppLauncher(store).use { app ->
            fun zoomRatio() = KeyManager.getInstance().getValue(KeyTools.createCameraKey(CameraKey.KeyCameraZoomRatios,
                ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM))
            // Sends a drone-control message whose camera part carries the given zoom command.
            fun zoom(command: String) = app.socket.send("drone-control", """{"drone":{},"camera":{"pitch":0,$command},"micro":false}""")
            app.start()
            app.signIn()
            app.returnResult(app.pickBooking())
            val intent = app.started(FlightActivity::class.java)
            val first = Robolectric.buildActivity(FlightActivity::class.java, intent).setup()
            app.awaitSocket()
            // The first screen zooms to 4x and is then destroyed, and the received replies are
            // cleared so later checks see only the second screen's.
            zoom(""""instantZoom":4""")
            app.await { zoomRatio() == 4.0 }
            first.pause().stop().destroy()
            app.socket.received.clear()

            val second = Robolectric.buildActivity(FlightActivity::class.java, intent).setup()
            try {
                val screen = second.get()
                app.awaitSocket()
                // the camera is back at 1x, and the next step is 2x
                app.await { zoomRatio() == 1.0 }
                // The wait for any change comes before the exact 2.0 check, so the assertion does
                // not read the ratio before the step lands.
                zoom(""""zoom":-1""")
                app.await { zoomRatio() != 1.0 }
                assertEquals(2.0, zoomRatio())

                app.await { screen.findViewById<RecyclerView>(R.id.rc_mission).adapter?.itemCount == 1 }
                // With the controller in P mode and virtual stick on, the mission started over the
                // socket gets a reply; flight mode WAYPOINT followed by GO_HOME must then produce
                // a cancel reply carrying the same mission id.
                aircraft(FlightControllerKey.KeyRemoteControllerFlightMode, RemoteControllerFlightMode.P)
                screen.findViewById<SwitchCompat>(R.id.switch_virtual_stick).isChecked = true
                app.await { DroneFlightManager.getInstance().isVirtualStickEnabled() == true }
                app.socket.send("start-mission", id)
                app.await { app.socket.received["reply_start_mission"] != null }
                aircraft(FlightControllerKey.KeyFlightMode, FlightMode.WAYPOINT)
                aircraft(FlightControllerKey.KeyFlightMode, FlightMode.GO_HOME)
                app.await { app.socket.received["reply_cancel_mission"] == listOf(id) }
            } finally {
                // The second screen is destroyed even when a wait or assertion fails.
                second.pause().stop().destroy()
            }
        }
    }

    @Test
    fun aRefusedControlTokenShowsItsMessageAndClosesTheScreen() {
        AppLauncher().use { app ->
            app.rest.failing[Regex("/api/flights/.*/control-token/?")] = 403
            val screen = app.flightScreen()
            app.await { screen.isFinishing }
            assertTrue(ShadowToast.showedToast("Failed to get WS token"))
            assertEquals(0, app.socket.connectedClients)
        }
    }
}
