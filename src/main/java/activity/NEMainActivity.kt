package activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zallelix.data.Booking
import com.zallelix.data.Drone
import com.zallelix.data.NEDefaultResponse
import com.zallelix.data.TokenResponse
import dji.sampleV5.aircraft.activity.FlightActivity
import dji.sampleV5.aircraft.client.network.ApiServiceManager
import dji.sampleV5.aircraft.data.event.IncidentsDataEvent
import dji.sampleV5.aircraft.manager.SessionManager
import dji.sampleV5.aircraft.manager.VideoStreamingManager
import dji.sampleV5.aircraft.models.IncidentEvent
import dji.sampleV5.aircraft.util.AwsS3ClientManager
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import dji.sampleV5.aircraft.util.ToastUtils
import dji.sampleV5.aircraft.util.extension.setAllTextTo
import dji.v5.manager.aircraft.flysafe.FlyZoneManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.parceler.Parcels
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NEMainActivity : AppCompatActivity() {

    class IdentityPoolIdCallback : Callback<ResponseBody> {
        override fun onResponse(
            call: Call<ResponseBody>, response: Response<ResponseBody>
        ) {
            if (response.body() != null) {
                // The body is read once into a string, since a ResponseBody stream cannot be read
                // twice.
                val jsResponse = response.body()?.string()?.let {
                    JSONObject(it)
                }
                if (jsResponse != null && jsResponse.has("PoolId")) {
                    val poolId = jsResponse.getString("PoolId")
                    // The pool id is prefixed with its region, e.g. "<region>:<id>"
                    val region = poolId.split(":")[0]
                    // A pool id without ":" gives the whole id as the region.
                    AwsS3ClientManager.init(region, poolId)
                }
            }

        }

        /**
         * On failure the S3 client is not initialised here.
         */
        override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {

        }
    }

    class DroneIdCallback(private val droneSN: String) : Callback<List<Drone>> {
        override fun onResponse(call: Call<List<Drone>>, response: Response<List<Drone>>) {
            // The first drone whose serial number matches is stored; if none matches, the
            // previously stored drone id is left unchanged.
            if (response.body() != null && response.body()!!.size > 0) {
                for (eachDrone in response.body()!!) {
                    if (eachDrone.serialNumber == droneSN) {
                        Log.e("http", "Got droneId:${eachDrone.id}")
                        NESharedPreferencesUtil.putString(DRONE_ID_KEY, eachDrone.id)
                        return
                    }
                }
            }
        }

        override fun onFailure(call: Call<List<Drone>>, throwable: Throwable) {

        }
    }

    class IncidentsCollector(
        private val viewCount: LinearLayout,
        private val textCount: TextView
    ) : FlowCollector<IncidentEvent> {
        override suspend fun emit(value: IncidentEvent) {
            if (value.data.isNotEmpty()) {
                viewCount.visibility = View.VISIBLE
                textCount.text = value.data.size.toString()
            } else {
                viewCount.visibility = View.GONE
            }
            // The event is posted even for an empty list, so subscribers see incidents cleared as
            // well as added.
            EventBus.getDefault().post(IncidentsDataEvent(value.data))
        }
    }

    inner class EnterFlightTimer(
        remainingTime: Long,
        private val btnEnterFlight: TextView,
        private val btnBookings: TextView
    ) : CountDownTimer(remainingTime, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so the +1 keeps the count from showing 0 before
            // onFinish; 4,999 ms shows 5 and 500 ms shows 1.
            val seconds = (millisUntilFinished / 1000).toInt() + 1
            val waitText = "Please wait...($seconds)"
            arrayOf(btnEnterFlight, btnBookings).setAllTextTo(waitText)
        }

        /**
         * Stops the timer first, then restores the normal main-action view in place of the
         * countdown text.
         */
        override fun onFinish() {
            stopEnterFlightTimer()
            updateViewMainAction()
        }
    }

    inner class TokenCallback(
        private val selectedPubId: String,
        private val queryParameters: Map<String, String>
    ) : Callback<TokenResponse> {
        override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
            if (response.body() != null) {
                // Token and uid are stored before the init-video call, so they are already set
                // when FlightActivity is started from InitVideoCallback.
                VideoStreamingManager.getInstance().agoraToken = response.body()!!.token
                VideoStreamingManager.getInstance().agoraUserId = response.body()!!.uid
                ApiServiceManager.service
                    .postInitVideo("api/media/init/video/$selectedPubId", queryParameters)
                    .enqueue(InitVideoCallback(selectedPubId))
            } else {
                ToastUtils.showToastForced("Failed to get Token")
            }
        }

        override fun onFailure(p0: Call<TokenResponse>, p1: Throwable) {
            ToastUtils.showToastForced("Failed to get Token" + p1.message)
        }
    }

    inner class InitVideoCallback(private val selectedPubId: String) : Callback<NEDefaultResponse> {
        override fun onResponse(call: Call<NEDefaultResponse>, response: Response<NEDefaultResponse>) {
            if (response.body() != null && response.body()!!.isSuccessful) {
                val extras = Bundle()
                extras.putString(SELECTED_PUB_ID_KEY, selectedPubId)
                extras.putString(SELECTED_FLIGHT_ID_KEY, selectedFlightId)
                extras.putParcelable(GEOFENCE_KEY, Parcels.wrap(geoFence))
                extras.putString(SELECT_FLIGHT_WS, flightWSCustom)
                // The no-fly-zone list is added only when present, so FlightActivity gets no
                // NO_FLY_ZONES_KEY entry rather than an empty list.
                noFlyZones?.let { zones ->
                    extras.putParcelableArrayList(NO_FLY_ZONES_KEY, ArrayList(zones.map { Parcels.wrap(it) }))
                }
                val intent = Intent(applicationContext, FlightActivity::class.java)
                intent.putExtras(extras)
                FlyZoneManager.getInstance().clearAllFlySafeDatabaseListener()
                FlyZoneManager.getInstance().clearAllFlySafeNotificationListener()
                startActivity(intent)
                return
            }
            Log.e(TAG, "Failed to init Video")
            ToastUtils.showToastForced("Failed to init Video")
        }

        override fun onFailure(call: Call<NEDefaultResponse>, throwable: Throwable) {
            ToastUtils.showToastForced("Failed to init Video" + throwable.message)
        }
    }

    inner class EnterFlightBookingsCallback : Callback<List<Booking>> {
        override fun onResponse(call: Call<List<Booking>>, response: Response<List<Booking>>) {
            if (response.body() != null) {
                // Only the booking whose flightId equals selectedFlightId is used; with no match,
                // geoFence, noFlyZones and the stored location id keep their earlier values.
                val currentBooking = response.body()?.find { it.flightId == selectedFlightId }
                if (currentBooking != null) {
                    geoFence = currentBooking.location?.geofence
                    noFlyZones = currentBooking.location?.noFlyZones
                    NESharedPreferencesUtil.putString(LOCATION_ID_KEY, currentBooking.locationId)
                }
            }
            // This runs whether or not a matching booking was found, so entering flight never
            // waits on booking data; selectedPubId and userId must be non-null by now or the !!
            // throws.
            downloadMissionAndinitVideoAndGo(selectedPubId!!, userId!!)
        }

        override fun onFailure(call: Call<List<Booking>>, t: Throwable) {
            // A failed booking request still proceeds, with whatever geoFence and noFlyZones were
            // already set.
            downloadMissionAndinitVideoAndGo(selectedPubId!!, userId!!)
        }
    }

    class IncidentEventListener(
        private val gson: Gson,
        private val scope: ProducerScope<IncidentEvent>
    ) : EventSourceListener() {
        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            try {
                val event = gson.fromJson(data, IncidentEvent::class.java)
                // A null parse result makes the !! throw, and the catch drops that event; a false
                // result from trySend is ignored, so that event is lost too.
                scope.trySend(event!!)
            } catch (e: Exception) {
                println("Parse error: " + e.message)
            }
        }
    }

    // Streams incidents from the server-sent events endpoint until the collector stops
    fun observeSSE(): Flow<IncidentEvent> = callbackFlow {
        val gson = Gson()
        val client = OkHttpClient()
        val baseURL = ApiServiceManager.baseUrl
        val request = Request.Builder().url(baseURL + "incident-web/all-incidents")
            .addHeader("Accept", "text/event-stream")
            .addHeader("Cookie", SessionManager.sessionId)
            .build()
        val listener = IncidentEventListener(gson, this)
        val eventSource = EventSources.createFactory(client).newEventSource(request, listener)
        // Keeps the flow open until the collector is cancelled, then cancels the SSE connection so
        // the stream stops with it.
        awaitClose { eventSource.cancel() }
    }

}
