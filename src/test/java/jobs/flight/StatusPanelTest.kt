/*
 * Checks the system status panel on the flight screen: opening and closing it, and reading and
 * writing the height limit through its max-altitude item. It also checks the complete-flight
 * dialog and the settings fragment opened from the floating menu. The height-limit key is set
 * before the panel is read and cleared at the end.
 */
package jobs.flight

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.widget.panel.items.CustomCompleteFlightWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomMaxAltitudeWidget
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.manager.KeyManager
import dji.v5.ux.core.panel.topbar.TopBarPanelWidgetV2
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StatusPanelTest {
    @Test
    fun thePanelShowsAndSetsTheAircraftsValuesCompletesTheFlightAndSettingsOpen() {
        AppLauncher().use { app ->
            val screen = app.flightScreen()
            val heightLimit = KeyTools.createKey(FlightControllerKey.KeyHeightLimit)
            KeyManager.getInstance().setValue(heightLimit, 120, null)
            val status = screen.findViewById<TopBarPanelWidgetV2>(R.id.panel_top_bar).systemStatusWidget!!
            val panel = screen.findViewById<View>(R.id.widget_panel_system_status_list)
            // Collected once while the panel is hidden and reused after it reopens, so the same
            // item views must stay in place.
            val items = AppLauncher.views(panel)
            assertFalse(panel.isShown)
            status.performClick()
            assertTrue(panel.isShown)
            items.filterIsInstance<Button>().single { it.text == "Close" }.performClick()
            app.idle()
            assertFalse(panel.isShown)
            status.performClick()
            assertTrue(panel.isShown)
            val maxAltitude = items.filterIsInstance<CustomMaxAltitudeWidget>().single()
            assertEquals("120", maxAltitude.listItemEditTextView.text.toString())
            // Typing 250 and sending the done action must write 250 to the key, replacing the 120
            // shown at first.
            maxAltitude.listItemEditTextView.setText("250")
            maxAltitude.listItemEditTextView.onEditorAction(EditorInfo.IME_ACTION_DONE)
            app.idle()
            assertEquals(250, KeyManager.getInstance().getValue(heightLimit))

            items.filterIsInstance<CustomCompleteFlightWidget>().single().performClick()
            app.idle()
            assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_next))
            ShadowDialog.getLatestDialog().dismiss()

            screen.findViewById<View>(R.id.btn_floating_menu).performClick()
            screen.findViewById<View>(R.id.btn_floating_setting).performClick()
            app.idle()
            assertNotNull(screen.supportFragmentManager.findFragmentByTag("SystemSettingsFragment"))
            // The cast to a nullable key lets null be set. This clears the height limit so the
            // KeyManager instance does not carry 120 or 250 into later tests.
            @Suppress("UNCHECKED_CAST")
            KeyManager.getInstance().setValue(heightLimit as dji.sdk.keyvalue.key.DJIKey<Int?>, null, null)
        }
    }
}
