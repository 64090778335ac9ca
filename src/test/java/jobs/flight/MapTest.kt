package jobs.flight

import android.widget.TextView
import dji.sampleV5.aircraft.R
import dji.v5.ux.map.MapWidget
import dji.v5.ux.mapkit.core.models.DJILatLng
import launcher.AppLauncher
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LatLng

@RunWith(RobolectricTestRunner::class)
class MapTest {
    @Test
    fun incidentsFromTheStreamAreCountedAndADraggedMarkerEditsItsIncident() {
        val store = AppLauncher.demoStore()
        val incident = store.incidents.first()
        val mission = store.addMissionAt("Smoke seen", LatLng(47.398, 8.546))
        store.missions[store.missions.indexOf(mission)] = mission.copy(flightId = store.flights.first().flightId, incidentId = incident.incidentId)
        AppLauncher(store).use { app ->
            val screen = app.flightScreen()
            val map = screen.findViewById<MapWidget>(R.id.widget_map).map!!
            store.addIncident("L1", "Fence down", LatLng(47.399, 8.548))
            app.await { screen.findViewById<TextView>(R.id.tv_count_incident).text == "2" }

            app.idle(5000)
            map.performMarkerDrag(map.markers.single { it.options.isDraggable }, DJILatLng(47.3985, 8.5465))
            app.await { store.incidents.first().data.location["lat"] == 47.3985 }

            app.idle(100)
        }
    }
}
