package jobs.flight

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dji.sampleV5.aircraft.activity.FlightActivity
import launcher.AppLauncher
import server.LatLng
import server.Mission
import server.ServerStore

/** Starts the app, signs in and enters the store's flight from the main screen. */
fun AppLauncher.flightScreen(): FlightActivity {
    start()
    signIn()
    return enterFlight().also { idle(2000) }
}

/** A mission of the store's first location, with its one waypoint, and so its map icon, at [at]. */
fun ServerStore.addMissionAt(name: String, at: LatLng): Mission = addMission("L1", name, "kmz".toByteArray(), listOf(at))

/** Lays the list out in a 600 px square, so its rows exist, and returns the first. */
fun RecyclerView.firstRow(): View {
    val size = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
    measure(size, size)
    layout(0, 0, 600, 600)
    return getChildAt(0)
}
