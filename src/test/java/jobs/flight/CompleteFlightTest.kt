/*
 * Covers leaving a flight through Complete Flight. Each test opens the flight screen with
 * flightScreen, then either clicks the complete view and confirms the dialog, or has the
 * operator's socket send complete-flight. A completion the server accepts marks the store's flight
 * completed, stores a non-zero leave time for the main screen and finishes the screen. A refused
 * one shows a toast, keeps the screen open and leaves the time unset.
 */
package jobs.flight

import activity.NEMainActivity
import android.view.View
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CompleteFlightTest {
    /**
     * Clicks btn_next on the latest dialog, so it must run only after the confirm dialog is
     * showing.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_next).performClick()

    @Test
    fun completeFlightCompletesItStoresTheLeaveTimeForTheMainScreenAndCloses() {
        AppLauncher().use { app ->
            NESharedPreferencesUtil.remove(NEMainActivity.LEAVE_FLIGHT_TIME_KEY)
            val screen = app.flightScreen()
            screen.findViewById<View>(R.id.view_complete_flight).performClick()
            confirm()
            app.await { screen.isFinishing }
            assertEquals("completed", app.store.flights.first().status)
            assertTrue(NESharedPreferencesUtil.getLong(NEMainActivity.LEAVE_FLIGHT_TIME_KEY, 0) > 0)
        }
    }

    @Test
    fun aCompletionTheServerRefusesKeepsTheScreenOpenWithoutALeaveTime() {
        AppLauncher().use { app ->
            NESharedPreferencesUtil.remove(NEMainActivity.LEAVE_FLIGHT_TIME_KEY)
            val screen = app.flightScreen()
            // Only the complete request fails, with 500, so entering the flight still works and
            // the refusal comes at confirmation.
            app.rest.failing[Regex("/admin/flights/[^/]+/complete/?")] = 500
            screen.findViewById<View>(R.id.view_complete_flight).performClick()
            confirm()
            app.await { ShadowToast.getTextOfLatestToast()?.startsWith("Failed to complete flight") == true }
            assertFalse(screen.isFinishing)
            assertEquals(0L, NESharedPreferencesUtil.getLong(NEMainActivity.LEAVE_FLIGHT_TIME_KEY, 0))
        }
    }

    @Test
    fun theOperatorsCompleteFlightMessageClosesTheScreenWithoutCompletingAgain() {
        AppLauncher().use { app ->
            val screen = app.flightScreen()
            // The message is sent only once the screen's socket client is connected, so it has a
            // receiver.
            app.await { app.socket.connectedClients == 1 }
            // The status is read beforehand so the test can show that closing on the operator's
            // message does not complete the flight again on the server.
            val status = app.store.flights.first().status
            app.socket.send("message", "complete-flight")
            app.await { ShadowDialog.getLatestDialog()?.isShowing == true }
            confirm()
            assertTrue(screen.isFinishing)
            assertEquals(status, app.store.flights.first().status)
        }
    }
}
