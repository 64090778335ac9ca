package dji.sampleV5.aircraft.activity

import activity.NEMainActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zallelix.data.Booking
import com.zallelix.data.LocationInfo
import dji.sampleV5.aircraft.adapter.IncidentsAdapter
import dji.sampleV5.aircraft.client.network.ApiServiceManager
import dji.sampleV5.aircraft.databinding.ActivityIncidentsBinding
import dji.sampleV5.aircraft.manager.SessionManager
import dji.sampleV5.aircraft.models.IncidentEvent
import dji.sampleV5.aircraft.models.IncidentItem
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import dji.sampleV5.aircraft.util.ToastUtils
import java.time.Instant
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSources
import org.parceler.Parcels
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the open incidents as the server streams them. Choosing one creates a flight to it and
 * returns that flight with the same result extras as BookingsActivity.
 */
class IncidentsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityIncidentsBinding
    private val adapter = IncidentsAdapter { flyToIncident(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIncidentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvIncidents.layoutManager = LinearLayoutManager(this)
        binding.rvIncidents.adapter = adapter
        binding.linearClose.setOnClickListener { finish() }
        ApiServiceManager.service.locations(organizationScope()).enqueue(object : Callback<List<LocationInfo>> {
            override fun onResponse(call: Call<List<LocationInfo>>, response: Response<List<LocationInfo>>) {
                response.body()?.let { adapter.updateLocationData(it) }
            }

            override fun onFailure(call: Call<List<LocationInfo>>, t: Throwable) {}
        })
        lifecycleScope.launch {
            incidents().collect { adapter.updateData(it.data) }
        }
    }

    private fun incidents() = callbackFlow<IncidentEvent> {
        val request = Request.Builder().url(ApiServiceManager.baseUrl + "incident-web/all-incidents")
            .addHeader("Accept", "text/event-stream")
            .addHeader("Cookie", SessionManager.sessionId)
            .build()
        val listener = NEMainActivity.IncidentEventListener(Gson(), this)
        val eventSource = EventSources.createFactory(OkHttpClient()).newEventSource(request, listener)
        awaitClose { eventSource.cancel() }
    }

    private fun flyToIncident(incident: IncidentItem) {
        ToastUtils.showShortToast("Creating a flight to the incident...")
        val location = incident.data.location
        ApiServiceManager.service.createFlightTo(
            incident.locationId,
            Instant.now().toString(),
            NESharedPreferencesUtil.getString(NEMainActivity.DRONE_ID_KEY, ""),
            SessionManager.userId,
            null,
            NESharedPreferencesUtil.getString(NEMainActivity.USER_ORGANIZATION_GEOFENCE_MODE, ""),
            incident.data.displayName,
            incident.incidentId,
            location.lat.toString(),
            location.lng.toString(),
            organizationScope()
        ).enqueue(object : Callback<Booking> {
            override fun onResponse(call: Call<Booking>, response: Response<Booking>) {
                val booking = response.body()
                if (booking == null) {
                    adapter.resetPosition()
                    ToastUtils.showToastForced("Couldn't create the flight: HTTP ${response.code()}")
                    return
                }
                NESharedPreferencesUtil.putString(NEMainActivity.LOCATION_ID_KEY, booking.locationId)
                val result = Intent()
                result.putExtra(NEMainActivity.SELECTED_PUB_ID_KEY, booking.id)
                result.putExtra(NEMainActivity.SELECTED_FLIGHT_ID_KEY, booking.flightId)
                result.putExtra(NEMainActivity.USER_ID_KEY, booking.userId)
                result.putExtra(NEMainActivity.GEOFENCE_KEY, Parcels.wrap(booking.location?.geofence))
                result.putExtra(NEMainActivity.SELECT_FLIGHT_WS, booking.flightControlUrl)
                val noFlyZones = booking.location?.noFlyZones
                if (!noFlyZones.isNullOrEmpty()) {
                    result.putExtra(NEMainActivity.NO_FLY_ZONES_KEY, Parcels.wrap(noFlyZones))
                }
                setResult(Activity.RESULT_OK, result)
                finish()
            }

            override fun onFailure(call: Call<Booking>, t: Throwable) {
                adapter.resetPosition()
                ToastUtils.showToastForced("Couldn't create the flight: ${t.message}")
            }
        })
    }

    private fun organizationScope(): Map<String, String> {
        val organizationId = NESharedPreferencesUtil.getString(NEMainActivity.ORGANIZATION_ID_KEY, "")
        return if (organizationId.isEmpty()) emptyMap() else mapOf("scope" to "organization", "ref" to organizationId)
    }
}
