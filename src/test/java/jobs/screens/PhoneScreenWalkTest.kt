/*
 * Walks a phone-sized screen by real touch events from the main screen through its dialogs, the
 * incidents and bookings screens and the flight screen, waiting after each touch for what it
 * should cause. The order is needed: connectAircraft must come before Fly Now is enabled, the
 * first tap on login_button signs out before the second opens the re-login dialog, and the
 * bookings result must reach the main screen before it starts the flight screen. tap() checks with
 * assertShown that the control is visible, non-empty and inside its window, touches its centre
 * through the root view, then polls the app's looper for the expected effect.
 */
package jobs.screens

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.activity.BookingsActivity
import dji.sampleV5.aircraft.activity.FlightActivity
import dji.sampleV5.aircraft.activity.IncidentsActivity
import dji.sampleV5.aircraft.pages.CreateFlightFragment
import dji.sampleV5.aircraft.pages.SystemSettingsFragment
import launcher.AppLauncher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Follows the ways in from the first screen by touch on a phone of 360 by 740 dp: sign-in, the main
 * screen's dialogs and screens, Scheduled Flights and the flight screen. The host's WebView measures
 * no size, so the sign-in page is only checked to show.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-mdpi")
class PhoneScreenWalkTest {
    @Test
    fun eachControlOnTheWayIsOnTheScreenAndTakesATouch() = AppLauncher().use { app ->
        val main = app.start()
        assertTrue(app.webView()!!.isShown)
        app.signIn()

        // The server dialog is seen only through ShadowDialog's latest dialog, so this waits for
        // that dialog to exist and show.
        app.tap(main.findViewById(R.id.change_env_button)) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val servers = ShadowDialog.getLatestDialog()
        // The dialog is held in servers before the tap so the check watches this instance, not
        // whatever dialog is latest later.
        app.tap(servers.findViewById(R.id.tv_left)) { !servers.isShowing }

        app.connectAircraft()
        // Fly Now stays disabled until the reported serial number and product type have been read,
        // so this polls the looper for it.
        app.await { main.findViewById<View>(R.id.fly_now_button).isEnabled }
        app.tap(main.findViewById(R.id.fly_now_button)) { main.supportFragmentManager.fragments.any { it is CreateFlightFragment } }
        // CreateFlightFragment draws in its own dialog window, so its cancel button is found
        // through create.dialog and not through main.
        val create = main.supportFragmentManager.fragments.first { it is CreateFlightFragment } as DialogFragment
        app.tap(create.dialog!!.findViewById(R.id.create_flight_btn_cancel)) { create.dialog?.isShowing != true }

        // peekNextStartedActivity leaves the intent queued, so app.open can still take it to build
        // the incidents screen.
        app.tap(main.findViewById(R.id.constraint_incidents)) { shadowOf(main).peekNextStartedActivity() != null }
        val incidents = app.open(IncidentsActivity::class.java).get()
        app.idle(500)
        app.tap(incidents.findViewById(R.id.linear_close)) { incidents.isFinishing }

        // The first tap signs out, seen as the label turning to "Log In"; the second tap then
        // opens the re-login dialog.
        app.tap(main.findViewById(R.id.login_button)) { main.findViewById<TextView>(R.id.login_button).text == "Log In" }
        app.idle(500)
        app.tap(main.findViewById(R.id.login_button)) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val relogin = ShadowDialog.getLatestDialog()
        assertShown(relogin.findViewById(R.id.btn_another_account))
        app.tap(relogin.findViewById(R.id.btn_continue)) { !relogin.isShowing }
        // Continue sends the app back to its login page, so the sign-in is played again.
        app.signIn()

        app.tap(main.findViewById(R.id.bookings_button)) { shadowOf(main).peekNextStartedActivity() != null }
        val bookings = app.open(BookingsActivity::class.java).get()
        val list = bookings.findViewById<RecyclerView>(R.id.recyclerview_bookings)
        app.await { list.childCount > 0 && list.getChildAt(0).findViewById<View>(R.id.booking_enter).isEnabled }
        // Enter on the first booking finishes the bookings screen, and returnResult then hands its
        // result to the main screen, which starts FlightActivity.
        app.tap(list.getChildAt(0).findViewById(R.id.booking_enter)) { bookings.isFinishing }
        app.returnResult(bookings)
        val flight = app.open(FlightActivity::class.java).get()
        app.idle(2000)

        app.tap(flight.findViewById(R.id.btn_floating_menu)) { flight.findViewById<View>(R.id.btn_floating_menu).isSelected }
        app.idle(500)
        app.tap(flight.findViewById(R.id.btn_floating_setting)) { flight.supportFragmentManager.fragments.any { it is SystemSettingsFragment } }
        (flight.supportFragmentManager.fragments.first { it is SystemSettingsFragment } as DialogFragment).dismiss()
        app.idle(500)
        // The incidents panel counts as open when its translationX is 0 and as closed when it is
        // moved right, above 0.
        app.tap(flight.findViewById(R.id.constraint_incidents)) { flight.findViewById<View>(R.id.incidents_view).translationX == 0f }
        app.tap(flight.findViewById(R.id.linear_close)) { flight.findViewById<View>(R.id.incidents_view).translationX > 0f }
        app.tap(flight.findViewById(R.id.view_complete_flight)) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val complete = ShadowDialog.getLatestDialog()
        // Next in the complete-flight dialog must finish the flight screen.
        app.tap(complete.findViewById(R.id.btn_next)) { flight.isFinishing }
    }

    /**
     * Every view checked needs a resource id, since getResourceEntryName throws for a view without
     * one before any assertion runs.
     */
    private fun assertShown(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val name = view.resources.getResourceEntryName(view.id)
        assertTrue("$name is 0 px", view.isShown && view.width > 0 && view.height > 0)
        // Example: in the 360-px-wide root at mdpi, a 100-px button at x 300 would end at 400 and
        // fail here.
        assertTrue("$name is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= view.rootView.width && at[1] + view.height <= view.rootView.height)
    }

    /** Touches the middle of [view] through its window, as a finger does, and waits for what the touch does. */
    private fun AppLauncher.tap(view: View, done: () -> Boolean) {
        assertShown(view)
        val at = IntArray(2).also(view::getLocationInWindow)
        // Example: a 120 by 48 px button at window position (20, 600) is touched at (80, 624).
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Dispatching from the root view lets parents intercept and lets an overlapping view
            // take the touch, so a covered control fails the wait as it would for a finger.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
        }
        // Waits 5 s instead of await's 60 s default, and turns a timeout into a message naming the
        // control.
        try { await(5000, done) } catch (e: AssertionError) {
            throw AssertionError("the touch on ${view.resources.getResourceEntryName(view.id)} did not reach it")
        }
    }
}
