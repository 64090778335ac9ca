/*
 * Works the flight screen's pilot controls and reads the results back from KeyManager values. It
 * covers the floating menu, the action spinner, camera mode, the virtual stick, band selection,
 * debug zoom, laser, lens and infrared zoom, and also draws the focus ring on its own. Inputs such
 * as the aircraft location or the remote-controller mode are set before the control that uses them
 * is pressed.
 */
package jobs.flight

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.widget.manualfocus.ManualFocusRingView
import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.airlink.FrequencyBand
import dji.sdk.keyvalue.value.camera.CameraExposureCompensation
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.LaserWorkMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.flightcontroller.RemoteControllerFlightMode
import dji.v5.manager.KeyManager
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PilotControlsTest {
    /**
     * Read through a getter, so each use fetches the current instance.
     */
    private val keys get() = KeyManager.getInstance()
    private val vsEnabled = KeyTools.createKey(FlightControllerKey.KeyVirtualStickEnabled)
    private val rcMode = KeyTools.createKey(FlightControllerKey.KeyRemoteControllerFlightMode)

    @Test
    fun theMenuActionsCameraModeVirtualStickAndBandActOnTheAircraft() {
        AppLauncher().use { app ->
            val screen = app.flightScreen()
            keys.setValue(KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource, ComponentIndexType.LEFT_OR_MAIN), CameraVideoStreamSourceType.WIDE_CAMERA, null)
            val actions = screen.findViewById<View>(R.id.layout_aircraft_action)
            val menu = screen.findViewById<View>(R.id.btn_floating_menu)
            // The menu toggles the action layout between visible and invisible. The test idles
            // after each click before checking.
            menu.performClick()
            app.idle()
            assertEquals(View.VISIBLE, actions.visibility)
            menu.performClick()
            app.idle()
            assertEquals(View.INVISIBLE, actions.visibility)

            val ev = KeyTools.createCameraKey(CameraKey.KeyExposureCompensation, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_WIDE)
            // The action at spinner position 2 must raise exposure compensation one step, from the
            // value for 16 to the value for 17. Position 0 must open a map view for the aircraft
            // location set here, 47.3978, 8.5457, labelled as the last location.
            keys.setValue(ev, CameraExposureCompensation.find(16), null)
            keys.setValue(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation), LocationCoordinate2D(47.3978, 8.5457), null)
            val spinner = screen.findViewById<Spinner>(R.id.action_spinner)
            val go = screen.findViewById<View>(R.id.button_action_go)
            spinner.setSelection(2)
            app.idle()
            go.performClick()
            assertEquals(CameraExposureCompensation.find(17), keys.getValue(ev))
            spinner.setSelection(0)
            app.idle()
            go.performClick()
            assertEquals("http://maps.google.com/maps?q=loc:47.3978,8.5457 (Last Location)", shadowOf(screen).nextStartedActivity.data.toString())

            val mode = KeyTools.createKey(CameraKey.KeyCameraMode)
            val before = keys.getValue(mode)
            screen.findViewById<View>(R.id.image_camera_mode).performClick()
            // The mode button must change the camera mode, and the new mode must be either normal
            // photo or normal video.
            assertTrue(keys.getValue(mode) != before && keys.getValue(mode) in listOf(CameraMode.PHOTO_NORMAL, CameraMode.VIDEO_NORMAL))

            // In mode P the switch turns the virtual-stick key on and off. The next test shows the
            // switch springing back off in another mode.
            keys.setValue(rcMode, RemoteControllerFlightMode.P, null)
            val stick = screen.findViewById<SwitchCompat>(R.id.switch_virtual_stick)
            stick.isChecked = true
            assertEquals(true, keys.getValue(vsEnabled))
            stick.isChecked = false
            assertEquals(false, keys.getValue(vsEnabled))

            // Idles two seconds before the band spinner is used. Position 2 must then set the 5.8
            // GHz band.
            app.idle(2000)
            screen.findViewById<Spinner>(R.id.rc_frequency_spinner).setSelection(2)
            app.idle()
            assertEquals(FrequencyBand.BAND_5_DOT_8G, keys.getValue(KeyTools.createKey(AirLinkKey.KeyFrequencyBand)))
        }
    }

    @Test
    fun virtualStickStaysOffOutsideModeP() {
        AppLauncher().use { app ->
            val screen = app.flightScreen()
            // UNKNOWN is set after the screen opens, so the switch meets a non-P mode when
            // checked. It must uncheck itself and leave the key false.
            keys.setValue(rcMode, RemoteControllerFlightMode.UNKNOWN, null)
            val stick = screen.findViewById<SwitchCompat>(R.id.switch_virtual_stick)
            stick.isChecked = true
            assertFalse(stick.isChecked)
            assertEquals(false, keys.getValue(vsEnabled))
        }
    }

    @Test
    fun debugSwitchLaserLensAndInfraredZoomWidgetsActOnTheCamera() {
        // Set before the app starts. The laser toggle is then expected in the floating menu, and
        // pressing it must enable laser measuring.
        keys.setValue(KeyTools.createKey(CameraKey.KeyLaserWorkMode), LaserWorkMode.OPEN_ON_DEMAND, null)
        AppLauncher().use { app ->
            val screen = app.flightScreen()
            // in debug mode a zoom-and-take-photo order zooms back out when it is done
            val zoom = KeyTools.createCameraKey(CameraKey.KeyCameraZoomRatios, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM)
            val order = """{"zooms":[{"deltaX":0,"deltaY":0,"instantZoom":5}],"userId":"U1"}"""
            app.awaitSocket()
            app.socket.send("zoom-and-take-photo", order)
            app.await { keys.getValue(zoom) == 5.0 }
            // Outside debug mode the zoom ratio is still 5.0 after three seconds. Once the debug
            // switch is on, the same order must end at ratio 1.0.
            app.idle(3000)
            assertEquals(5.0, keys.getValue(zoom))
            screen.findViewById<SwitchCompat>(R.id.switch_debug).isChecked = true
            app.socket.send("zoom-and-take-photo", order)
            app.await { keys.getValue(zoom) == 1.0 }

            screen.findViewById<View>(R.id.btn_floating_menu).performClick()
            val laser = screen.findViewById<View>(R.id.laser_toggle)
            app.await { laser.visibility == View.VISIBLE }
            laser.performClick()
            assertEquals(true, keys.getValue(KeyTools.createKey(CameraKey.KeyLaserMeasureEnabled)))

            // Pressing the lens widget's child at index 2 must reveal the infrared zoom row. That
            // row's button must then set the thermal zoom ratio to 4.0.
            screen.findViewById<ViewGroup>(R.id.widget_lens_control).getChildAt(2).performClick()
            val irZoom = screen.findViewById<View>(R.id.linear_focal_zoom_ir)
            app.await { irZoom.visibility == View.VISIBLE }
            screen.findViewById<View>(R.id.btn_focal_zoom_ir).performClick()
            val thermalZoom = KeyTools.createCameraKey(CameraKey.KeyThermalZoomRatios, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL)
            assertEquals(4.0, keys.getValue(thermalZoom))
        }
    }

    @Test
    fun theFocusRingsStartingValueGivesWayToAZeroTheUserPicks() {
        // A bare view with maximum 100 and starting value 40, laid out on a 20 by 220 canvas that
        // matches its bounds.
        val ring = ManualFocusRingView(RuntimeEnvironment.getApplication()).apply { maxValue = 100; currentValueTmp = 40 }
        val canvas = Canvas(Bitmap.createBitmap(20, 220, Bitmap.Config.ARGB_8888))
        ring.layout(0, 0, 20, 220)
        ring.draw(canvas)
        assertEquals(40, ring.currentValue)
        // After the first draw the value reads 40. A user's 0 must survive the next draw instead
        // of being replaced by the starting value.
        ring.currentValue = 0
        ring.draw(canvas)
        assertEquals(0, ring.currentValue)
    }
}
