/*
 * Checks that remote-controller buttons run their bound actions: a binding chosen in the flight
 * screen's settings, bindings stored through RcButtonBindingManager and reloaded, and a button
 * left unbound. Button presses are simulated by writing the custom-button keys true then false in
 * the KeyManager. Results are read back from the camera keys for the newest media file and
 * recording. The second test binds every action in turn to one button and checks that each
 * survives a reload.
 */
package jobs.rcbuttons

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.data.PhysicalButton
import dji.sampleV5.aircraft.data.PressType
import dji.sampleV5.aircraft.data.RcBindingAction
import dji.sampleV5.aircraft.data.RcBindingButton
import dji.sampleV5.aircraft.manager.RcButtonBindingManager
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.remotecontroller.RemoteControllerType
import dji.v5.manager.KeyManager
import jobs.flight.firstRow
import jobs.flight.flightScreen
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowListPopupWindow

/** The remote controller's physical buttons run the actions bound to them. */
@RunWith(RobolectricTestRunner::class)
class RcButtonsTest {
    private val keys = KeyManager.getInstance()
    /**
     * Writes the remote controller type into the KeyManager; the first test does this before
     * opening the flight screen.
     */
    private fun rcType(type: RemoteControllerType) =
        keys.setValue(KeyTools.createKey(RemoteControllerKey.KeyRemoteControllerType), type, null)
    /**
     * Index of the newest media file, or 0 if none has been generated; a null recording value
     * counts as not recording.
     */
    private fun photoIndex() = keys.getValue(KeyTools.createKey(CameraKey.KeyNewlyGeneratedMediaFile))?.index ?: 0
    private fun recording() = keys.getValue(KeyTools.createKey(CameraKey.KeyIsRecording)) == true
    /** Reads the stored bindings as the manager does when the app starts. */
    private val reload = RcButtonBindingManager::class.java.getDeclaredMethod("initBindingsIfNeeded").apply { isAccessible = true }

    @Test
    fun aButtonBoundInTheFlightSettingsRunsItsActionAfterARestartAndUnboundOnesDoNothing() = AppLauncher().use { app ->
        rcType(RemoteControllerType.DJI_RC_PLUS)
        val flight = app.flightScreen()
        // Waits until the flight screen has a client on the socket before opening the settings.
        app.await { app.socket.connectedClients > 0 }
        flight.findViewById<View>(R.id.btn_floating_menu).performClick()
        flight.findViewById<View>(R.id.btn_floating_setting).performClick()
        app.idle()
        val settings = flight.supportFragmentManager.findFragmentByTag("SystemSettingsFragment") as DialogFragment
        // The first row of the RC binding list is expected to be C1 with a single press.
        val row = settings.requireDialog().findViewById<RecyclerView>(R.id.listRCBindingButton).firstRow()
        assertEquals("C1 - Single Press", row.findViewById<TextView>(R.id.tv_button).text.toString())
        row.performClick()
        val popup = ShadowListPopupWindow.getLatestListPopupWindow()
        val actions = popup.listView!!.adapter
        // Picks Take Photo by its text in the popup adapter, not by its position.
        popup.performItemClick((0 until actions.count).first { actions.getItem(it) == "Take Photo" })
        // C2 single press is set to NONE and L1 press to StartStopRecording, then reload reads the
        // stored bindings back as at start-up.
        RcButtonBindingManager.bindAction(RcBindingButton(PhysicalButton.C2, PressType.SINGLE), RcBindingAction.NONE)
        RcButtonBindingManager.bindAction(RcBindingButton(PhysicalButton.L1, PressType.PRESS), RcBindingAction.StartStopRecording)
        reload.invoke(RcButtonBindingManager)

        val before = photoIndex()
        val c2 = KeyTools.createKey(RemoteControllerKey.KeyCustomButton2Down)
        // A down write followed by an up write is one press; with C2 unbound, the photo index is
        // unchanged after a second.
        keys.setValue(c2, true, null); keys.setValue(c2, false, null)
        app.idle(1000)
        assertEquals(before, photoIndex())

        val c1 = KeyTools.createKey(RemoteControllerKey.KeyCustomButton1Down)
        keys.setValue(c1, true, null); keys.setValue(c1, false, null)
        app.await { photoIndex() == before + 1 }

        // A raw key-down with code 131 is sent to the flight screen; the test expects it to start
        // recording, the action bound to L1 above.
        flight.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, 131))
        app.await { recording() }
    }

    @Test
    fun everyOfferedActionComesBackAfterReload() = AppLauncher().use { app ->
        app.start()
        val button = RcBindingButton(PhysicalButton.C3, PressType.DOUBLE)
        for (action in RcBindingAction.values()) {
            RcButtonBindingManager.bindAction(button, action)
            reload.invoke(RcButtonBindingManager)
            // Compared by displayName after each reload, so any action whose name does not survive
            // storing fails.
            assertEquals(action.displayName, RcButtonBindingManager.getBindingMap()[button]?.displayName)
        }
    }
}
