/*
 * Checks the max altitude item against the height limit key held by KeyManager. attachedWidget
 * puts the widget into a started activity and drains the main looper so that the work done on
 * attach runs. Each test then either changes the key and idles again to see the item follow it, or
 * types a value and presses Done to see it written back to the key.
 */
package dji.sampleV5.aircraft.widget.panel.items

import android.app.Activity
import android.graphics.Typeface
import android.os.Looper
import android.view.inputmethod.EditorInfo
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.manager.KeyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The status panel's max altitude item shows the aircraft's height limit and sets a typed one. */
@RunWith(RobolectricTestRunner::class)
class CustomMaxAltitudeWidgetTest {
    private val heightLimit = KeyTools.createKey(FlightControllerKey.KeyHeightLimit)

    private fun attachedWidget(): CustomMaxAltitudeWidget {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val widget = CustomMaxAltitudeWidget(activity)
        activity.setContentView(widget)
        shadowOf(Looper.getMainLooper()).idle()
        return widget
    }

    @Test
    fun followsTheAircraftHeightLimit() {
        // The cast to a nullable key lets null be stored, so the widget attaches with no limit and
        // keeps the default typeface; the 120 set afterwards changes both the text and the
        // typeface.
        @Suppress("UNCHECKED_CAST")
        KeyManager.getInstance().setValue(heightLimit as dji.sdk.keyvalue.key.DJIKey<Int?>, null, null)
        val widget = attachedWidget()
        assertEquals(Typeface.DEFAULT, widget.listItemEditTextView.typeface)

        KeyManager.getInstance().setValue(heightLimit, 120, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("120", widget.listItemEditTextView.text.toString())
        assertNotEquals(Typeface.DEFAULT, widget.listItemEditTextView.typeface)
    }

    @Test
    fun setsTheTypedHeightLimitOnTheAircraft() {
        KeyManager.getInstance().setValue(heightLimit, 120, null)
        val widget = attachedWidget()

        widget.listItemEditTextView.setText("250")
        // The Done action is what sends the typed value; once the looper drains, the key reads 250
        // and the field still shows it.
        widget.listItemEditTextView.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(250, KeyManager.getInstance().getValue(heightLimit))
        assertEquals("250", widget.listItemEditTextView.text.toString())
    }
}
