/*
 * Starts, refreshes, pauses, resumes and stops missions on the flight screen, both from its list
 * and bar and from socket orders. It checks the replies the app sends back over the socket. The
 * received map is read once and then polled, because each event name keeps a growing list of every
 * payload sent so far.
 */
package jobs.flight

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.activity.FlightActivity
import dji.sampleV5.aircraft.manager.DroneFlightManager
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.flightcontroller.RemoteControllerFlightMode
import dji.v5.manager.KeyManager
import dji.v5.manager.aircraft.waypoint3.WaypointMissionManager
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LatLng
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MissionControlTest {
    /**
     * Presses the go button in the list's first row. Callers first wait for the list to hold the
     * expected count.
     */
    private fun goOnFirstMission(activity: FlightActivity) {
        activity.findViewById<RecyclerView>(R.id.rc_mission).firstRow().findViewById<View>(R.id.btn_go).performClick()
    }

    @Test
    fun afterARefreshTheListStartsTheMissionsItNowHolds() {
        val store = AppLauncher.demoStore()
        val old = store.addMissionAt("Old", LatLng(47.3975, 8.545))
        val kept = store.addMissionAt("Kept", LatLng(47.3985, 8.546))
        AppLauncher(store).use { app ->
            val screen = app.flightScreen()
            val sent = app.socket.received
            app.awaitSocket()
            val list = screen.findViewById<RecyclerView>(R.id.rc_mission)
            assertEquals(2, list.adapter!!.itemCount)
            // Removing the mission from the store changes nothing on screen until the socket's
            // refresh order makes the list reload down to one row.
            store.missions.remove(old)
            app.socket.send("refresh-mission")
            app.await { list.adapter!!.itemCount == 1 }
            goOnFirstMission(screen)
            app.await { sent["reply_start_mission"] != null }
            // The start reply must name only the kept mission, which shows that go acts on the
            // reloaded list.
            assertEquals(listOf(kept.missionId), sent["reply_start_mission"])
            app.idle(100)
        }
    }

    @Test
    fun theOperatorStartsAndClearsAMissionAndTheBarPausesResumesAndStopsIt() {
        val store = AppLauncher.demoStore()
        val id = store.addMissionAt("Survey", LatLng(47.3975, 8.545)).missionId
        AppLauncher(store).use { app ->
            val screen = app.flightScreen()
            val sent = app.socket.received
            app.awaitSocket()
            app.await { screen.findViewById<RecyclerView>(R.id.rc_mission).adapter?.itemCount == 1 }
            // Mode P is set before the switch, because the pilot-controls tests show the virtual
            // stick refusing to turn on in any other mode.
            KeyManager.getInstance().setValue(KeyTools.createKey(FlightControllerKey.KeyRemoteControllerFlightMode), RemoteControllerFlightMode.P, null)
            screen.findViewById<SwitchCompat>(R.id.switch_virtual_stick).isChecked = true
            app.await { DroneFlightManager.getInstance().isVirtualStickEnabled() == true }

            // a mission whose file is gone is refused, and no start is reported
            val kmz = File(screen.getExternalFilesDir(null), store.missions.single { it.missionId == id }.pubId + ".kmz")
            val bytes = kmz.readBytes()
            kmz.delete()
            app.socket.send("start-mission", id)
            app.await { sent["drone_status"].orEmpty().any { it.toString().contains("Failed to start Mission: Mission file does not exist") } }
            kmz.writeBytes(bytes)

            app.socket.send("start-mission", id)
            app.await { sent["reply_start_mission"] != null }
            WaypointMissionManager.getInstance().reachWaypoint(1)
            // After reaching waypoint 1, the reports must read 0 then 1. A clear order must then
            // produce one cancel reply for this mission.
            app.await { sent["waypoint_achieved"] == listOf(0, 1) }
            app.socket.send("message", "clear-way-point")
            app.await { sent["reply_cancel_mission"] == listOf(id) }

            val bar = screen.findViewById<View>(R.id.mission_control_layout)
            val pauseResume = screen.findViewById<View>(R.id.btn_mission_resume_pause)
            app.socket.send("start-mission", id)
            // the reply leaves from the socket's thread; the screen shows the bar in a post to the main thread
            app.await { sent["reply_start_mission"] == listOf(id, id) && bar.visibility == View.VISIBLE }
            // The pause reply goes out once and the button's tag turns to RESUME, so the second
            // click resumes. Stop then adds a second cancel and hides the bar.
            pauseResume.performClick()
            app.idle(1000)
            assertEquals(listOf(id), sent["reply_pause_mission"])
            assertEquals("RESUME", pauseResume.tag)
            pauseResume.performClick()
            app.idle(1000)
            assertEquals(listOf(id), sent["reply_resume_mission"])
            screen.findViewById<View>(R.id.btn_mission_stop).performClick()
            app.await { sent["reply_cancel_mission"] == listOf(id, id) && bar.visibility == View.GONE }
        }
    }
}
