package jobs.entry

import activity.NEMainActivity
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduledFlightTest {
    @Test
    fun enterOnABookingEntersThatFlight() {
        AppLauncher().use { app ->
            app.start()
            app.signIn()
            val flight = app.enterFlight()
            val booked = app.store.flights.single()
            assertEquals(booked.id, flight.intent.getStringExtra(NEMainActivity.SELECTED_PUB_ID_KEY))
            assertEquals(booked.flightId, flight.intent.getStringExtra(NEMainActivity.SELECTED_FLIGHT_ID_KEY))
            assertEquals("ready", booked.status)
        }
    }
}
