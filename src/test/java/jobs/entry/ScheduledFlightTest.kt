/*
 * Exercises the Scheduled Flights list and its Enter path against the fake server in AppLauncher.
 * Tests open BookingsActivity from the main screen, read its rows as booking ids, switch the time
 * span and organisation spinners, and make chosen requests fail through app.rest.failing to check
 * status text, toasts and dialogs. Afterwards the store shows whether the flight got the drone and
 * was marked ready or stayed unavailable. The stored organisation id is removed after each test so
 * one test's choice does not carry into the next.
 */
package jobs.entry

import activity.NEMainActivity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.activity.BookingsActivity
import dji.sampleV5.aircraft.activity.FlightActivity
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import launcher.AppLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.Location
import server.Org
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class ScheduledFlightTest {
    @After
    fun forgetOrganisation() = NESharedPreferencesUtil.remove(NEMainActivity.ORGANIZATION_ID_KEY)

    /**
     * Reads only the rows laid out as children and keeps each name's text up to " |", so "F1 |
     * Morning patrol" becomes "F1", which the tests compare with flight ids.
     */
    private fun BookingsActivity.rows() = findViewById<RecyclerView>(R.id.recyclerview_bookings).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.booking_name).text.toString().substringBefore(" |") }
    }

    private fun AppLauncher.choose(spinner: Spinner, position: Int) {
        // A down event goes to the spinner before the selection changes, as with a user's touch,
        // and idle then runs what the change queued.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        spinner.setSelection(position)
        idle()
    }

    @Test
    fun enterOnABookingEntersThatFlight() {
        AppLauncher().use { app ->
            app.start()
            app.signIn()
            // After entering, the started intent must carry the single booked flight's ids, and
            // the store must show it ready with the single registered drone.
            val flight = app.enterFlight()
            val booked = app.store.flights.single()
            assertEquals(booked.id, flight.intent.getStringExtra(NEMainActivity.SELECTED_PUB_ID_KEY))
            assertEquals(booked.flightId, flight.intent.getStringExtra(NEMainActivity.SELECTED_FLIGHT_ID_KEY))
            assertEquals("ready", booked.status)
            assertEquals(app.store.drones.single().id, booked.droneId)
        }
    }

    @Test
    fun aBookingListTheServerRefusesShowsItsError() {
        AppLauncher().use { app ->
            app.start()
            app.signIn()
            // The bookings request fails with 500 from the first load, so the status line must
            // move from "Loading..." to a text starting "Fetch booking failed".
            app.rest.failing[Regex("/admin/flights/?")] = 500
            app.activity.findViewById<View>(R.id.bookings_button).performClick()
            val bookings = app.open(BookingsActivity::class.java).get()
            val status = bookings.findViewById<TextView>(R.id.auth_status_text)
            app.await { status.text.toString() != "Loading..." }
            assertTrue(status.text.toString(), status.text.startsWith("Fetch booking failed"))

            // a refused reload for another time span shows its error too, not an empty list
            app.choose(bookings.findViewById(R.id.booking_time_spinner), 1)
            // The idle lets the reload start, so the wait below does not pass on the text left by
            // the first failure and the exact new message is read.
            app.idle(400)
            app.await { status.text.toString() != "Loading..." }
            assertEquals("Fetch booking failed 1 :500", status.text.toString())
        }
    }

    @Test
    fun timeSpanOrganisationAndPullToRefreshReloadTheList() {
        // Organisation admin permission plus a second organisation with its own location make the
        // organisation row visible; flights then sit now, three hours ahead at L1, and one hour
        // ahead in O2.
        val store = AppLauncher.demoStore().apply {
            user = user.copy(permissions = user.permissions + "CanAdminOrganizations")
            organizations.add(Org("O2", "Harbour Org"))
            addLocation(Location("L2", "Harbour", "47.0", "8.0", organizationId = "O2"))
        }
        val current = store.flights[0]
        val upcoming = store.addFlight("L1", "Evening patrol", Instant.now().plusSeconds(3 * 3600))
        val otherOrgs = store.addFlight("L2", "Harbour upcoming", Instant.now().plusSeconds(3600), organizationId = "O2")
        AppLauncher(store).use { app ->
            app.start()
            app.signIn()
            app.activity.findViewById<View>(R.id.bookings_button).performClick()
            val bookings = app.open(BookingsActivity::class.java).get()
            app.await { bookings.rows() == listOf(current.id) }

            app.choose(bookings.findViewById(R.id.booking_time_spinner), 1)
            // After 280 ms the list still shows the current flight, so a span change does not
            // reload at once; the wait then expects only the flight three hours ahead.
            app.idle(280)
            assertEquals(listOf(current.id), bookings.rows())
            app.await { bookings.rows() == listOf(upcoming.id) }

            val orgs = bookings.findViewById<Spinner>(R.id.spinner_orgs)
            assertEquals(View.VISIBLE, bookings.findViewById<View>(R.id.linear_orgs).visibility)
            // Choosing the second organisation lists only its flight an hour ahead.
            app.choose(orgs, 1)
            app.await { bookings.rows() == listOf(otherOrgs.id) }

            val added = store.addFlight("L2", "Harbour later", Instant.now().plusSeconds(7200), organizationId = "O2")
            // The refresh listener is private in SwipeRefreshLayout, so reflection calls it as a
            // pull would; the new flight two hours out must follow the one an hour out.
            val swipe = bookings.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            app.await { bookings.rows() == listOf(otherOrgs.id, added.id) }
        }
    }

    @Test
    fun withoutPermissionARowIsOnlySelected() {
        // With only CanLogIntoRC the pick shows a Permission error dialog and leaves the flight
        // unavailable with no drone, yet tapping the row still stores its id and toasts the
        // booking name with "Selected!".
        val store = AppLauncher.demoStore().apply { user = user.copy(permissions = listOf("CanLogIntoRC")) }
        AppLauncher(store).use { app ->
            app.start()
            app.signIn()
            val bookings = app.pickBooking()
            app.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            assertEquals("Permission error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
            assertEquals("unavailable", store.flights[0].status)
            assertNull(store.flights[0].droneId)

            bookings.findViewById<RecyclerView>(R.id.recyclerview_bookings).getChildAt(0).performClick()
            assertEquals(store.flights[0].id, NESharedPreferencesUtil.getString(NEMainActivity.SELECTED_PUB_ID_KEY, ""))
            app.await { ShadowToast.getTextOfLatestToast() == "Morning patrol\nSelected!" }
        }
    }

    @Test
    fun anAssignmentTheServerRefusesStopsTheEntry() {
        AppLauncher().use { app ->
            app.start()
            app.signIn()
            // a refused status check leaves Enter usable for another try
            app.rest.failing[Regex("/api/flights/.+/ops")] = 500
            // The first pick fails at the status check with its toast; the failure then moves to
            // the drone assignment, so once Enter is enabled again its click must show "HTTP
            // Error: 500", leave the flight unavailable and keep the list open after three
            // seconds.
            val bookings = app.pickBooking()
            app.await { ShadowToast.getTextOfLatestToast() == "Unable to start the flight" }
            app.rest.failing.clear()
            app.rest.failing[Regex("/admin/flights/.+/drone")] = 500
            val enter = bookings.findViewById<RecyclerView>(R.id.recyclerview_bookings).getChildAt(0).findViewById<View>(R.id.booking_enter)
            app.await { enter.isEnabled }
            enter.performClick()
            app.await { ShadowToast.getTextOfLatestToast() == "HTTP Error: 500" }
            app.idle(3000)
            assertEquals("unavailable", app.store.flights[0].status)
            assertEquals(false, bookings.isFinishing)
        }
    }

    @Test
    fun anotherDronesFlightIsRefusedNamingThatDrone() {
        val store = AppLauncher.demoStore()
        // The flight already belongs to another drone, so the pick must show a dialog naming it,
        // keep that drone on the flight and leave the list open.
        val other = store.registerDrone("SN-OTHER", "M30_SERIES")!!
        store.flights[0].droneId = other.id
        AppLauncher(store).use { app ->
            app.start()
            app.signIn()
            val bookings = app.pickBooking()
            app.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            assertEquals("M30_SERIES SN-OTHER is already connected to this flight.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
            assertEquals(other.id, store.flights[0].droneId)
            app.idle(3000)
            assertEquals(false, bookings.isFinishing)
        }
    }
}
