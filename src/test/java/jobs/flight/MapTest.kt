/*
 * Drives the flight screen's map against a demo store and reads back what the map widget holds:
 * fence, no-fly zone and path shapes, incident and mission markers with their popups, and the
 * map-to-camera swap. Each store is edited before the launcher gets it, so the app starts with
 * those zones, missions and paths. Checks wait through await or idle, because the drawing and the
 * socket traffic land after the calls that cause them.
 */
package jobs.flight

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallelix.data.NEMission
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.activity.FlightActivity
import dji.sampleV5.aircraft.manager.DroneSmartFeatureManager
import dji.sampleV5.aircraft.util.FlightPathStorage
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.manager.KeyManager
import dji.v5.ux.map.MapWidget
import dji.v5.ux.mapkit.core.maps.DJIMap
import dji.v5.ux.mapkit.core.models.DJILatLng
import dji.v5.ux.mapkit.core.models.annotations.DJIPolygon
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.LatLng
import server.polygon

@RunWith(RobolectricTestRunner::class)
class MapTest {
    private val motorsOn get() = KeyManager.getInstance().getValue(KeyTools.createKey(FlightControllerKey.KeyAreMotorsOn))
    /**
     * Turning points into sets of (longitude, latitude) pairs lets rings compare whatever their
     * point order. The test's coordinate lists are written longitude first to match.
     */
    private fun ring(p: DJIPolygon) = p.options.points.map { it.longitude to it.latitude }.toSet()
    /**
     * Finds the marker whose tag is a mission with the given name, and fails if there are none or
     * several. It then clicks that marker and presses a button in the most recent popup window.
     */
    private fun popup(map: DJIMap, marker: String, button: Int) {
        map.performMarkerClick(map.markers.single { (it.tag as? NEMission)?.name == marker })
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(button).performClick()
    }

    @Test
    fun theFenceZonesAndSavedPathAreDrawnAndALongPressedPinCreatesAnIncidentWithItsMission() {
        val store = AppLauncher.demoStore()
        val zone = listOf(8.542 to 47.392, 8.544 to 47.392, 8.543 to 47.394)
        store.locations[0] = store.locations[0].copy(noFlyZones = listOf(polygon(*zone.toTypedArray())))
        AppLauncher(store).use { app ->
            app.start()
            app.signIn()
            // DJILatLng takes latitude first, so 47.397 and 47.398 are the latitudes the single
            // white polyline must show, in stored order.
            FlightPathStorage.saveFlightPath(store.flights[0].id, listOf(DJILatLng(47.397, 8.545), DJILatLng(47.398, 8.546)))
            val screen = app.enterFlight()
            app.idle(2500)
            val map = screen.findViewById<MapWidget>(R.id.widget_map).map!!
            val fence = setOf(8.54 to 47.39, 8.55 to 47.39, 8.55 to 47.40, 8.54 to 47.40)
            // The fence must appear as a transparent polygon with exactly these corners, and again
            // inside a polygon starting at latitude 85.0. The no-fly triangle must keep its three
            // corners under a fill with alpha 100.
            assertTrue(map.polygons.any { it.options.fillColor == Color.TRANSPARENT && ring(it) == fence })
            assertTrue(map.polygons.any { it.options.points[0].latitude == 85.0 && ring(it).containsAll(fence) })
            assertTrue(map.polylines.any { it.options.color == Color.parseColor("#6295E3") })
            assertTrue(map.polygons.any { it.options.fillColor == Color.argb(100, 178, 34, 34) && ring(it) == zone.toSet() })
            assertTrue(map.polylines.any { it.options.color == Color.RED })
            assertEquals(listOf(47.397, 47.398), map.polylines.single { it.options.color == Color.WHITE }.options.points.map { it.latitude })

            // A long press drops a pin at 47.3972. Clicking the pin and naming it in the dialog
            // must yield both a stored incident at that latitude and a draggable mission marker of
            // the same name.
            map.performMapLongClick(DJILatLng(47.3972, 8.5431))
            map.performMarkerClick(map.markers.single { it.position.latitude == 47.3972 })
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.edt_mission_name).setText("Gate open")
            dialog.findViewById<View>(R.id.btn_next).performClick()
            app.await { store.incidents.any { it.data.displayName == "Gate open" && it.data.location["lat"] == 47.3972 } }
            app.await { map.markers.any { (it.tag as? NEMission)?.name == "Gate open" && it.options.isDraggable } }
        }
    }

    @Test
    fun incidentsFromTheStreamAreListedDraggedFlownToAndResolved() {
        val store = AppLauncher.demoStore()
        val incident = store.incidents.first()
        val mission = store.addMissionAt("Smoke seen", LatLng(47.398, 8.546))
        // Ties the mission to the first flight and the first incident, so that incident's row can
        // fly to it.
        store.missions[store.missions.indexOf(mission)] = mission.copy(flightId = store.flights.first().flightId, incidentId = incident.incidentId)
        AppLauncher(store).use { app ->
            val screen = app.flightScreen()
            val map = screen.findViewById<MapWidget>(R.id.widget_map).map!!
            app.await { screen.findViewById<TextView>(R.id.tv_count_incident).text == "1" }
            store.addIncident("L1", "Fence down", LatLng(47.399, 8.548))
            app.await { screen.findViewById<TextView>(R.id.tv_count_incident).text == "2" }

            app.idle(5000)
            // Exactly one marker is draggable here, and dropping it at 47.3985 must move the first
            // incident's stored latitude.
            map.performMarkerDrag(map.markers.single { it.options.isDraggable }, DJILatLng(47.3985, 8.5465))
            app.await { store.incidents.first().data.location["lat"] == 47.3985 }

            val list = screen.findViewById<RecyclerView>(R.id.rv_incidents)
            screen.findViewById<View>(R.id.constraint_incidents).performClick()
            // Reopens the first row before each choice, since every option is picked in a new
            // dialog.
            fun option(id: Int) {
                list.firstRow().performClick()
                ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
            }
            option(R.id.tv_fly_to)
            app.await { app.socket.received["reply_start_mission"] != null }
            assertEquals(listOf(mission.missionId), app.socket.received["reply_start_mission"])
            assertEquals(true, motorsOn)
            // The green line has a single point: the mission at latitude 47.398.
            assertTrue(map.polylines.any { it.options.color == Color.GREEN && it.options.points.single().latitude == 47.398 })
            option(R.id.tv_resolve)
            app.await { store.incidents.none { it.incidentId == incident.incidentId } }
            app.idle(100)
        }
    }

    @Test
    fun aMissionMarkerOrbitsAndFliesToItsMissionAndTheMapSwapsWithTheFpv() {
        val store = AppLauncher.demoStore()
        val mission = store.addMissionAt("Patrol", LatLng(47.3975, 8.545)).copy(flightId = store.flights.first().flightId)
        store.missions[store.missions.size - 1] = mission
        AppLauncher(store).use { app ->
            val screen = app.flightScreen()
            val widget = screen.findViewById<MapWidget>(R.id.widget_map)
            val map = widget.map!!
            app.await { map.markers.any { (it.tag as? NEMission)?.name == "Patrol" } }
            popup(map, "Patrol", R.id.tv_orbit)
            app.await { DroneSmartFeatureManager.getInstance().isOrbitActive }
            assertEquals(true, motorsOn)
            popup(map, "Patrol", R.id.tv_fly_to)
            app.await { app.socket.received["reply_start_mission"] != null }
            assertEquals(listOf(mission.missionId), app.socket.received["reply_start_mission"])

            // Tapping the mini map swaps it with the camera view. The map then fills its parent,
            // and the camera holder shrinks to the mini-map width.
            screen.findViewById<View>(R.id.layout_map_tmp).performClick()
            app.idle(1000)
            val mini = screen.resources.getDimension(R.dimen.mini_map_width).toInt()
            assertTrue((widget.parent as View).width > mini)
            assertEquals((widget.parent as View).width, widget.width)
            assertEquals(mini, screen.findViewById<View>(R.id.fpv_holder).width)
        }
    }

    @Test
    fun leavingTheFlightScreenBeforeItsMapDrawingIsDueDrawsNothingOnTheClosedScreen() {
        AppLauncher().use { app ->
            app.start()
            app.signIn()
            app.returnResult(app.pickBooking())
            // The screen is built from the intent the booking pick started, then paused, stopped
            // and destroyed at once. The 2500 ms idle lets pending map work run after that. With
            // no assertion, the test fails only if that work throws.
            Robolectric.buildActivity(FlightActivity::class.java, app.started(FlightActivity::class.java)).setup().pause().stop().destroy()
            app.idle(2500)
        }
    }
}
