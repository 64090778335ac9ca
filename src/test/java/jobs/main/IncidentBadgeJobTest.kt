/*
 * Checks the incident stream end to end: changes in the server store reach the main screen's
 * incident badge and are posted on the default EventBus as IncidentsDataEvent. The subscriber is
 * registered before the app starts so it sees the first event, and it is unregistered in finally
 * so later tests get nothing. The test expects the demo store's one incident, Smoke seen, at
 * start. Adding one raises the count to 2, and clearing the store hides the badge and posts an
 * empty list.
 */
package jobs.main

import android.view.View
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.data.event.IncidentsDataEvent
import dji.sampleV5.aircraft.models.IncidentItem
import launcher.AppLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LatLng
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class IncidentBadgeJobTest {
    /** Stands where the flight screen listens for incidents. */
    class Subscriber {
        /**
         * Null until the first event arrives; each event replaces both fields with the whole list
         * it carries.
         */
        var names: List<String>? = null
        var items: List<IncidentItem> = emptyList()
        @Subscribe fun on(event: IncidentsDataEvent) { names = event.data.map { it.data.displayName }; items = event.data }
    }

    @Test
    fun theIncidentStreamUpdatesTheBadgeAndPostsTheIncidents() {
        val subscriber = Subscriber()
        EventBus.getDefault().register(subscriber)
        try {
            freshApp().use { app ->
                val badge = { app.activity.findViewById<View>(R.id.linear_incident_count) }
                app.start()
                app.signIn()
                app.await { badge().visibility == View.VISIBLE && app.textOf(R.id.tv_count_incident) == "1" }
                assertEquals(listOf("Smoke seen"), subscriber.names)
                // an incident goes into an intent or bundle extra as a Serializable, its data and location with it
                ObjectOutputStream(ByteArrayOutputStream()).use { it.writeObject(subscriber.items.single()) }

                app.store.addIncident("L1", "Fire", LatLng(47.39, 8.54))
                app.await { app.textOf(R.id.tv_count_incident) == "2" }
                assertEquals(listOf("Smoke seen", "Fire"), subscriber.names)

                app.store.incidents.clear()
                // The list is cleared directly, then incidentsChanged is called so the change is
                // sent to the app.
                app.store.incidentsChanged()
                app.await { badge().visibility == View.GONE }
                assertEquals(emptyList<String>(), subscriber.names)
            }
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
    }
}
