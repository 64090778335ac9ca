/*
 * Checks the main screen's Enter Flight button against a fake server store. select signs in and
 * returns a picked booking as the Scheduled Flights result, and pressEnterFlight clicks the
 * button. One test traces what the started flight screen receives: booking and flight ids, socket
 * url, geofence, no-fly zones and a downloaded mission file. The other makes one request fail at a
 * time through app.rest.failing and expects that failure's toast and no started activity.
 */
package jobs.entry

import activity.NEMainActivity
import android.os.Parcelable
import android.view.View
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.activity.FlightActivity
import dji.sampleV5.aircraft.data.GeoFence
import dji.sampleV5.aircraft.data.NoFlyZone
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.polygon
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EnterFlightTest {
    /** Selects the store's flight in Scheduled Flights; the main screen enters it on that result. */
    private fun AppLauncher.select() {
        start()
        signIn()
        returnResult(pickBooking())
        started(FlightActivity::class.java)
    }

    private fun AppLauncher.pressEnterFlight() {
        val button = activity.findViewById<View>(R.id.enter_flight_button)
        // The loop below presses the button once per failure, so each failed attempt must leave it
        // enabled for the next pass.
        assertTrue(button.isEnabled)
        button.performClick()
    }

    @Test
    fun enterFlightStartsTheFlightScreenWithTheBookingsZonesMissionsAndSocket() {
        val store = AppLauncher.demoStore().apply {
            // A three-point polygon zone and a fixed socket url give the extras known values to
            // compare: one Polygon zone and that exact url.
            locations[0] = locations[0].copy(noFlyZones = listOf(polygon(8.544 to 47.395, 8.546 to 47.395, 8.546 to 47.397)))
            flights[0] = flights[0].copy(flightControlUrl = "ws://127.0.0.1:9003/")
            addMission("L1", "Sweep", "kmz bytes".toByteArray())
        }
        AppLauncher(store).use { app ->
            app.select()
            // The file is named after the mission's pubId with a .kmz suffix and deleted first, so
            // its later existence shows this entry downloaded it.
            val kmz = File(app.activity.getExternalFilesDir(null), store.missions[0].pubId + ".kmz").apply { delete() }
            app.pressEnterFlight()
            val extras = app.started(FlightActivity::class.java).extras!!
            assertEquals(store.flights[0].id, extras.getString(NEMainActivity.SELECTED_PUB_ID_KEY))
            assertEquals(store.flights[0].flightId, extras.getString(NEMainActivity.SELECTED_FLIGHT_ID_KEY))
            assertEquals("ws://127.0.0.1:9003/", extras.getString(NEMainActivity.SELECT_FLIGHT_WS))
            assertEquals("Polygon", Parcels.unwrap<GeoFence>(extras.getParcelable(NEMainActivity.GEOFENCE_KEY)).geometry.type)
            val zones = extras.getParcelableArrayList<Parcelable>(NEMainActivity.NO_FLY_ZONES_KEY)!!.map { Parcels.unwrap<NoFlyZone>(it) }
            assertEquals(listOf("Polygon"), zones.map { it.geometry?.type })
            // The download finishes asynchronously, so the test waits for the file before
            // comparing its text with the bytes given to addMission.
            app.await { kmz.exists() }
            assertEquals("kmz bytes", kmz.readText())
        }
    }

    @Test
    fun eachFailureShowsItsMessageAndStartsNoFlight() {
        AppLauncher().use { app ->
            app.select()
            // Each entry pairs a request pattern and the status it receives with the start of the
            // toast that failure must show.
            val failures = listOf(
                Regex("/api/flights/.+/ops") to 500 to "Unable to start the flight",
                Regex("/admin/missions") to 0 to "Couldn't download Missions!",
                Regex("/admin/flights/.+/agora-token") to 500 to "Failed to get Token",
                Regex("/api/media/init/video/.+") to 0 to "Failed to init Video",
            )
            for ((failure, message) in failures) {
                // Clearing first makes only one request fail per pass; the 500 ms idle gives a
                // late start time to show up before asserting none happened.
                app.rest.failing.clear()
                app.rest.failing[failure.first] = failure.second
                app.pressEnterFlight()
                app.await { ShadowToast.getTextOfLatestToast()?.startsWith(message) == true }
                app.idle(500)
                assertNull(message, shadowOf(app.activity).nextStartedActivity)
            }
            app.rest.failing.clear()

            // With the failures cleared, tying the flight to another registered drone must stop
            // the entry with a dialog naming that drone's type and serial.
            val other = app.store.registerDrone("SN-OTHER", "M30_SERIES")!!
            app.store.flights[0].droneId = other.id
            app.pressEnterFlight()
            app.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            assertEquals("M30_SERIES SN-OTHER is already connected to this flight.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
            app.idle(500)
            assertNull(shadowOf(app.activity).nextStartedActivity)
        }
    }
}
