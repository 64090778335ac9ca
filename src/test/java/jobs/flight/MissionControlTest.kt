package jobs.flight

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.activity.FlightActivity
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LatLng

@RunWith(RobolectricTestRunner::class)
class MissionControlTest {
    private fun goOnFirstMission(activity: FlightActivity) {
        val list = activity.findViewById<RecyclerView>(R.id.rc_mission)
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 600)
        list.getChildAt(0).findViewById<View>(R.id.btn_go).performClick()
    }

    @Test
    fun afterARefreshTheListStartsTheMissionsItNowHolds() {
        val store = AppLauncher.demoStore()
        val old = store.addMissionAt("Old", LatLng(47.3975, 8.545))
        val kept = store.addMissionAt("Kept", LatLng(47.3985, 8.546))
        AppLauncher(store).use { app ->
            val screen = app.flightScreen()
            val sent = app.socket.received
            app.await { app.socket.connectedClients == 1 }
            val list = screen.findViewById<RecyclerView>(R.id.rc_mission)
            assertEquals(2, list.adapter!!.itemCount)
            store.missions.remove(old)
            app.socket.send("refresh-mission")
            app.await { list.adapter!!.itemCount == 1 }
            goOnFirstMission(screen)
            app.await { sent["reply_start_mission"] != null }
            assertEquals(listOf(kept.missionId), sent["reply_start_mission"])
            app.idle(100)
        }
    }
}
