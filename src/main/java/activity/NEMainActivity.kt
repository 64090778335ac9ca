/*
 * Runs the main screen: it signs the user in through an embedded WebView and keeps the resulting
 * cookie as the session, checks the app version against a server config, registers the connected
 * drone by serial number, and keeps an incident count updated from a server-sent event stream.
 * After sign-in, onResume leads to checkAuth0 or straight to savingCookieAndInitUI, which starts
 * the identity-pool, incidents, version and serial-number requests. Starting a flight is a chain
 * of asynchronous calls: flight ops status, bookings, missions, video token and video init, and
 * only the last step opens FlightActivity. The selected flight is kept both in activity fields and
 * in NESharedPreferencesUtil under the SELECTED_* keys, and several steps re-read it from
 * preferences instead of trusting the fields. Most buttons are enabled or disabled by
 * updateViewMainAction from three inputs: the logged-in flag, the cached email and whether a drone
 * serial number is known.
 */
package activity

import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

import androidx.appcompat.app.AppCompatDialog
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.jakewharton.processphoenix.ProcessPhoenix
import com.zallelix.data.AppVersionInfo
import com.zallelix.data.Booking
import com.zallelix.data.Drone
import com.zallelix.data.DroneRegisterResponse
import com.zallelix.data.Environment
import com.zallelix.data.NEDefaultResponse
import com.zallelix.data.NEMission
import com.zallelix.data.ServerInfo
import com.zallelix.data.TokenResponse

import data.UserInfo

import dji.sampleV5.aircraft.DJIAircraftApplication
import dji.sampleV5.aircraft.DJIMainActivity
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.activity.BookingsActivity
import dji.sampleV5.aircraft.activity.FlightActivity
import dji.sampleV5.aircraft.activity.IncidentsActivity
import dji.sampleV5.aircraft.client.network.ApiServiceManager
import dji.sampleV5.aircraft.data.FlightCreation
import dji.sampleV5.aircraft.data.FlightOps
import dji.sampleV5.aircraft.data.FlightStatus
import dji.sampleV5.aircraft.data.GeoFence
import dji.sampleV5.aircraft.data.NoFlyZone
import dji.sampleV5.aircraft.data.event.DowngradeApkNotifyEvent
import dji.sampleV5.aircraft.data.event.IncidentsDataEvent
import dji.sampleV5.aircraft.manager.DroneMissionManager
import dji.sampleV5.aircraft.manager.SessionManager
import dji.sampleV5.aircraft.manager.VideoStreamingManager
import dji.sampleV5.aircraft.models.IncidentEvent
import dji.sampleV5.aircraft.pages.CreateFlightFragment
import dji.sampleV5.aircraft.util.AwsS3ClientManager
import dji.sampleV5.aircraft.util.DialogUtil
import dji.sampleV5.aircraft.util.DownloadUtils
import dji.sampleV5.aircraft.util.FlightPathStorage
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import dji.sampleV5.aircraft.util.PhotoIndexUtil
import dji.sampleV5.aircraft.util.ToastUtils
import dji.sampleV5.aircraft.util.extension.disableAllViews
import dji.sampleV5.aircraft.util.extension.setAllTextTo
import dji.sampleV5.aircraft.views.dialog.CachedLoginChoiceDialog
import dji.sampleV5.aircraft.views.dialog.ListVersionSheetDialog
import dji.sampleV5.aircraft.views.dialog.NotifyConfirmInstallDialog
import dji.sampleV5.aircraft.views.dialog.NotifyUploadPhotoDialog
import dji.sampleV5.aircraft.views.dialog.VersionNotifyDialog
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraSDCardState
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.common.utils.GeoidManager
import dji.v5.manager.KeyManager
import dji.v5.manager.aircraft.flysafe.FlyZoneManager
import dji.v5.ux.core.communication.DefaultGlobalPreferences
import dji.v5.ux.core.communication.GlobalPreferencesManager
import dji.v5.ux.core.extension.showAlertDialog

import java.util.TimeZone

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.parceler.Parcels

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Overrides the base activity's prepareUxActivity and getSerialNumber hooks; the nested callback
 * classes below read and write this activity's fields, so the activity must outlive the requests
 * they handle.
 */
class NEMainActivity : DJIMainActivity() {

    /**
     * Reads the raw body as JSON and initialises AwsS3ClientManager only when a "PoolId" key is
     * present; a missing body or key leaves S3 uninitialised, which later sends onUploadPhotoClick
     * into its limited dialog.
     */
    class IdentityPoolIdCallback : Callback<ResponseBody> {
        override fun onResponse(
            call: Call<ResponseBody>, response: Response<ResponseBody>
        ) {
            if (response.body() != null) {
                // The body stream can be read only once, so its string is read here and parsed in
                // a single step.
                val jsResponse = response.body()?.string()?.let {
                    JSONObject(it)
                }
                if (jsResponse != null && jsResponse.has("PoolId")) {
                    val poolId = jsResponse.getString("PoolId")
                    // The pool id is prefixed with its region, e.g. "<region>:<id>"
                    val region = poolId.split(":")[0]
                    // If the pool id contains no colon, split returns the whole id, so the full
                    // string is used as the region.
                    AwsS3ClientManager.init(region, poolId)
                }
            }

        }

        override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {

        }
    }

    /**
     * Scans the drone list for the entry whose serial number matches this drone and stores its id
     * under DRONE_ID_KEY; the first match wins, and with no match or an empty list the previously
     * stored id stays as it was.
     */
    class DroneIdCallback(private val droneSN: String) : Callback<List<Drone>> {
        override fun onResponse(call: Call<List<Drone>>, response: Response<List<Drone>>) {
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

    /**
     * Collects incident events on the coroutine started by getIncidents; a non-empty list shows
     * the badge with the list size, an empty one hides it.
     */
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
            // Posted for every event, including empty ones, so EventBus subscribers also learn
            // when the list has been cleared.
            EventBus.getDefault().post(IncidentsDataEvent(value.data))
        }
    }

    /**
     * Post-flight lockout countdown ticking once per second; it writes the wait text to both
     * buttons, and handleComingBackFromFlightScreen disables them before starting it.
     */
    inner class EnterFlightTimer(
        remainingTime: Long,
        private val btnEnterFlight: TextView,
        private val btnBookings: TextView
    ) : CountDownTimer(remainingTime, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Adds one so the label never shows zero while time remains, e.g. 14300 ms left gives
            // 14 + 1 = "Please wait...(15)".
            val seconds = (millisUntilFinished / 1000).toInt() + 1
            val waitText = "Please wait...($seconds)"
            arrayOf(btnEnterFlight, btnBookings).setAllTextTo(waitText)
        }

        override fun onFinish() {
            // Must run before updateViewMainAction, because it sets shouldUpdateFlightButtons back
            // to true; without that the adjust methods would skip the buttons and leave the wait
            // text in place.
            stopEnterFlightTimer()
            updateViewMainAction()
        }
    }

    /**
     * Fifth step of the flight-start chain, enqueued by initVideoAndGo: it stores the token and
     * uid on the VideoStreamingManager singleton, then asks the server to init video for the same
     * pub id, reusing the organization query map.
     */
    inner class TokenCallback(
        private val selectedPubId: String,
        private val queryParameters: Map<String, String>
    ) : Callback<TokenResponse> {
        override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
            // A non-2xx response has a null body and lands in the toast branch, so the chain stops
            // here.
            if (response.body() != null) {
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

    /**
     * Last step of the flight-start chain. On success it packs the current selection into extras
     * and opens FlightActivity; otherwise it only logs and shows a toast.
     */
    inner class InitVideoCallback(private val selectedPubId: String) : Callback<NEDefaultResponse> {
        override fun onResponse(call: Call<NEDefaultResponse>, response: Response<NEDefaultResponse>) {
            if (response.body() != null && response.body()!!.isSuccessful) {
                val extras = Bundle()
                extras.putString(SELECTED_PUB_ID_KEY, selectedPubId)
                // These values are read from the activity fields when the response arrives, not
                // when the request was sent, so any change to the selection in between is what
                // FlightActivity receives.
                extras.putString(SELECTED_FLIGHT_ID_KEY, selectedFlightId)
                extras.putParcelable(GEOFENCE_KEY, Parcels.wrap(geoFence))
                extras.putString(SELECT_FLIGHT_WS, flightWSCustom)
                // When noFlyZones is null the extra is left out entirely; when it is non-null,
                // every zone is wrapped with Parceler.
                noFlyZones?.let { zones ->
                    extras.putParcelableArrayList(NO_FLY_ZONES_KEY, ArrayList(zones.map { Parcels.wrap(it) }))
                }
                val intent = Intent(applicationContext, FlightActivity::class.java)
                intent.putExtras(extras)
                // Both fly-zone listener sets on the singleton are cleared right before the flight
                // screen starts.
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

    /**
     * Third step of the chain: it picks the booking whose flightId equals selectedFlightId and
     * takes its geofence, no-fly zones and location id from it.
     */
    inner class EnterFlightBookingsCallback : Callback<List<Booking>> {
        override fun onResponse(call: Call<List<Booking>>, response: Response<List<Booking>>) {
            if (response.body() != null) {
                // With no matching booking, geoFence, noFlyZones and the stored LOCATION_ID_KEY
                // keep their earlier values.
                val currentBooking = response.body()?.find { it.flightId == selectedFlightId }
                if (currentBooking != null) {
                    geoFence = currentBooking.location?.geofence
                    noFlyZones = currentBooking.location?.noFlyZones
                    NESharedPreferencesUtil.putString(LOCATION_ID_KEY, currentBooking.locationId)
                }
            }
            // The chain continues whether or not a booking matched; onEnterFlightClick checks that
            // selectedPubId is non-empty and userId non-null before this request is sent.
            downloadMissionAndinitVideoAndGo(selectedPubId!!, userId!!)
        }

        override fun onFailure(call: Call<List<Booking>>, t: Throwable) {
            // A failed bookings request still continues the chain, using whatever location id is
            // already stored.
            downloadMissionAndinitVideoAndGo(selectedPubId!!, userId!!)
        }
    }

    /**
     * Connects OkHttp's SSE callbacks, which run on OkHttp's threads, to the callbackFlow channel.
     * trySend is used because these callbacks cannot suspend.
     */
    class IncidentEventListener(
        private val gson: Gson,
        private val scope: ProducerScope<IncidentEvent>
    ) : EventSourceListener() {
        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            try {
                val event = gson.fromJson(data, IncidentEvent::class.java)
                // Gson returns null for an empty data string; the !! then throws inside the try,
                // so such an event is dropped like a parse error and the stream keeps running.
                scope.trySend(event!!)
            } catch (e: Exception) {
                println("Parse error: " + e.message)
            }
        }

        override fun onClosed(eventSource: EventSource) {
            // Closing the channel ends awaitClose in observeSSE, which completes the flow and ends
            // the collecting coroutine normally.
            scope.close()
        }

        override fun onFailure(eventSource: EventSource, t: Throwable?, response: okhttp3.Response?) {
            // A failure closes the channel without an exception, so the collector ends quietly and
            // nothing reconnects until getIncidents is called again.
            scope.close()
        }
    }

    // Streams incidents from the server-sent events endpoint until the collector stops or the stream ends
    fun observeSSE(): Flow<IncidentEvent> = callbackFlow {
        val gson = Gson()
        // Each subscription builds its own client.
        val client = OkHttpClient()
        val baseURL = ApiServiceManager.baseUrl
        // The path is appended directly to the base URL, so the base must end with a slash, as
        // every value from getRemoteUri does.
        val request = Request.Builder().url(baseURL + "incident-web/all-incidents")
            .addHeader("Accept", "text/event-stream")
            .addHeader("Cookie", SessionManager.sessionId)
            .build()
        val listener = IncidentEventListener(gson, this)
        // The factory opens the connection as soon as the event source is created, before
        // awaitClose is reached.
        val eventSource = EventSources.createFactory(client).newEventSource(request, listener)
        // Keeps the flow open until the collector is cancelled or the stream ends, then cancels the
        // SSE connection so the stream stops with it.
        awaitClose { eventSource.cancel() }
    }

    /**
     * Current flight selection, written by onActivityResult, handleDismissDialog and the bookings
     * callback, and read by InitVideoCallback when it builds the FlightActivity extras.
     */
    var userId: String? = null
    var selectedFlightId: String? = null
    var selectedPubId: String? = null
    var flightWSCustom: String? = null
    var geoFence: GeoFence? = null
    var noFlyZones: List<NoFlyZone>? = null

    /**
     * Allows one silent refresh per run of failed self() checks: it becomes true once a refresh
     * has been tried and false again after a successful check.
     */
    private var hasRefreshed = false
    private var loginButton: TextView? = null
    private var webview: WebView? = null
    private var mLocalApkPath: String? = null

    /**
     * Container showing drone information
     */
    lateinit var serialText: TextView
    /**
     * Set from the first non-null serial number reported and never replaced after that; flight and
     * fly-now buttons stay disabled while it is null.
     */
    private var droneSN: String? = null
    /**
     * Guards registerDrone so only one registration request runs; it is set before the request is
     * sent and cleared on any failure, so the next serial-number result tries again.
     */
    var isDroneRegistered: Boolean = false
    /**
     * Makes onResume run the auth check once; savingCookieAndInitUI clears it, so each resume
     * after a successful login checks again.
     */
    private var isDoneCheckingAuth = false
    /**
     * Version check and version-list prefetch run once per activity instance, and only after a
     * session id exists.
     */
    private var isDoneCheckVersion = false
    /**
     * Click listeners are bound only on the first initUI call; later calls only refresh views and
     * the flight selection.
     */
    private var isDoneInitUI = false
    private var viewLoading: View? = null
    var SDCardDialog: Dialog? = null
    private var hostText: TextView? = null
    private var versionNotifyDialog: VersionNotifyDialog? = null
    private var currentEnvironment: Environment? = null
    /**
     * Held false while the post-flight countdown runs, so adjustFlightButtonAndText and
     * adjustScheduledButtonAndText leave the wait text alone.
     */
    private var shouldUpdateFlightButtons = true
    /**
     * Pending photo count for the current server, taken from PhotoIndexUtil in
     * adjustDownloadButton; it drives the upload button's label and enabled state.
     */
    private var totalPhotoCount: Int = 0
    /**
     * At most one countdown at a time: handleComingBackFromFlightScreen cancels the old one before
     * starting another, and stopEnterFlightTimer clears it.
     */
    private var enterFlightCountDownTimer: CountDownTimer? = null
    private var listVersionDialog: ListVersionSheetDialog? = null
    val sdk = Build.VERSION.SDK_INT
    /**
     * Cached version list, sorted newest first by getAppVersionsInfo; when it is non-empty,
     * checkAppVersionsInfo shows it without fetching again.
     */
    private val listAppVersionInfos = arrayListOf<AppVersionInfo>()
    /**
     * Null until initUI runs, so vibrateButtonClick does nothing before then.
     */
    private var vibrator: Vibrator? = null
    private val BUTTON_CLICK_VIBRATION_DURATION = 50L

    /**
     * A single slot shared by the internet, permission and login dialogs; each show dismisses the
     * previous one, so only one is on screen.
     */
    var internetDialog: Dialog? = null
    /**
     * Session cookie as last obtained from the WebView or SessionManager; a null or empty value
     * makes checkAuth0 go straight to the login page and keeps savingCookieAndInitUI from running
     * the version check.
     */
    var sessionId: String? = ""
    private lateinit var connectivityManager: ConnectivityManager
    /**
     * Coroutine collecting the incident stream; it is replaced by getIncidents and cancelled in
     * onDestroy.
     */
    private var sseJob: Job? = null

    /**
     * Registered by checkInternet and unregistered in onDestroy. It updates the shared
     * isNetworkConnected flag that onUploadPhotoClick reads, and because it runs off the main
     * thread, dialogs are opened through runOnUiThread.
     */
    val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // The capability check uses the network passed to the callback.
                val capabilities =
                    connectivityManager.getNetworkCapabilities(network)
                isNetworkConnected =
                    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                if (isNetworkConnected) {
                    Log.d(TAG, "HAS INTERNET")
                    try {
                        // Any exception from dismissing is caught and ignored.
                        internetDialog?.dismiss()
                    } catch (e: Exception) {
                    }
                } else {
                    runOnUiThread { showNoInternetDialog("No access to internet..") }
                    Log.d(TAG, "HAS INTERNET FALSE")
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                Log.d(TAG, "LOST INTERNET")
                isNetworkConnected = false
                runOnUiThread { showNoInternetDialog("Lost access to internet..") }
            }
        }

    /**
     * Base-class hook: global UX preferences and the geoid manager are both initialised with this
     * activity as the context.
     */
    override fun prepareUxActivity() {
        GlobalPreferencesManager.initialize(DefaultGlobalPreferences(this));
        GeoidManager.getInstance().init(this);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun vibrateButtonClick() {
        vibrator?.run {
            if (hasVibrator()) {
                // Amplitude 1 is the lowest non-zero value on the 1 to 255 scale, giving a 50 ms
                // light tap; devices without a vibrator are skipped.
                vibrate(VibrationEffect.createOneShot(BUTTON_CLICK_VIBRATION_DURATION, 1))
            }
        }
    }


    /**
     * Called once from init. Transport types in a request are alternatives, so either Wi-Fi or
     * cellular with internet capability satisfies it. This is also where connectivityManager is
     * assigned, which onDestroy relies on.
     */
    fun checkInternet() {
        connectivityManager = getSystemService(ConnectivityManager::class.java)
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) // Check for internet capability
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI) // Check for WiFi
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) // Check for Cellular
            .build()
        connectivityManager.requestNetwork(networkRequest, networkCallback)
    }

    /**
     * Each call builds a new dialog and replaces the one held in internetDialog.
     */
    fun showNoInternetDialog(msg: String) {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton("Ok") { dialog, which ->
            dialog.dismiss()
        }
        builder.setMessage(msg)
        builder.setTitle("Warning!")
        internetDialog?.dismiss()
        internetDialog = builder.create()
        internetDialog?.show()
    }

    /**
     * Shown when handleSelfResponseAndLogin returns false; both callers then call erase() so the
     * rejected session is not reused.
     */
    fun showNoPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton("Ok") { dialog, which ->
            dialog.dismiss()
        }
        builder.setMessage(
            "This user (${SessionManager.userEmail}) does not have permission to initiate flights on the PlatformTwo platform.  " +
                    "Contact your administrator or support@platform-two.example."
        )
        builder.setTitle("Permission Denied")
        internetDialog?.dismiss()
        internetDialog = builder.create()
        internetDialog?.show()
    }

    fun showLoginDialogDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton("Ok") { dialog, which ->
            dialog.dismiss()
        }
        builder.setMessage("Please login first")
        internetDialog?.dismiss()
        internetDialog = builder.create()
        internetDialog?.show()
    }

    /**
     * Auth decision on resume. With a cached email, the logged-in flag or the one-shot retry flag
     * forces a full checkAuth0, and the retry flag is cleared so it applies only once; a cached
     * email with neither flag reuses the stored session through savingCookieAndInitUI(null)
     * without contacting the server; no cached email always goes to checkAuth0.
     */
    override fun onResume() {
        super.onResume()
        if (!isDoneCheckingAuth) {
            isDoneCheckingAuth = true
            if (hasCachedEmail()) {
                if (shouldLoginAgain()) {
                    NESharedPreferencesUtil.putBoolean(SHOULD_RETRY_LOGIN_KEY, false)
                    checkAuth0()
                } else {
                    savingCookieAndInitUI(null)
                }
            } else {
                checkAuth0()
            }
        }

        // Unsent crash reports are pushed only when a Firebase app exists; savingCookieAndInitUI
        // is where initFirebase is called.
        val apps = FirebaseApp.getApps(this)
        if (apps.isNotEmpty()) {
            // Firebase is initialized, send pending crash reports
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.sendUnsentReports()
        }

        // Runs on every resume, not only the first.
        stopAllInterferingApps()
    }

    /**
     * Locks the flight buttons for up to 15000 ms after returning from the flight screen, using
     * the time stored under LEAVE_FLIGHT_TIME_KEY. Example: 4200 ms since leaving gives DELTA 4200
     * and remainTime 10800, and the first tick shows 11. A missing timestamp reads as 0 and is
     * excluded by the leftTime check.
     */
    private fun handleComingBackFromFlightScreen() {
        val btnEnterFlight = findViewById<TextView>(R.id.enter_flight_button)
        val btnBookings = findViewById<TextView>(R.id.bookings_button)
        enterFlightCountDownTimer?.cancel()
        val currentTime = System.currentTimeMillis()
        val leftTime = NESharedPreferencesUtil.getLong(LEAVE_FLIGHT_TIME_KEY, 0)
        val DELTA = currentTime - leftTime
        val COUNTDOWN = 15000L
        if (DELTA < COUNTDOWN && isUserLoggedIn() && leftTime != 0L && droneSN != null) {
            shouldUpdateFlightButtons = false
            val remainTime = COUNTDOWN - DELTA
            arrayOf<View>(btnEnterFlight, btnBookings).disableAllViews()
            enterFlightCountDownTimer = EnterFlightTimer(
                remainTime,
                btnEnterFlight,
                btnBookings,
            )
                .start()
        }
    }

    /**
     * killBackgroundProcesses only affects processes that are in the background; this app's own
     * package is skipped by comparison in case the list contains it.
     */
    private fun stopAllInterferingApps() {
        val myAppsPackage = applicationContext.packageName
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (eachInterferingApp in INTERFERING_APP_LIST) {
            if (eachInterferingApp != myAppsPackage) {
                am.killBackgroundProcesses(eachInterferingApp)
            }
        }
    }

    /**
     * EventBus subscriber for flight creation, active only between onStart and onStop. An empty
     * flight, pub or user id aborts with a toast posted to a view so it shows on the UI thread.
     */
    @Subscribe
    fun handleDismissDialog(flight: FlightCreation) {
        if (flight.flightId == "" || flight.pubId == "" || flight.userId == "") {
            val btn = findViewById<TextView>(R.id.fly_now_button)
            btn.post {
                ToastUtils.showShortToast("Something went wrong!")
            }
            return
        }
        // Null geofence or zones become empty values, so InitVideoCallback always wraps a non-null
        // geofence and includes the zone list.
        geoFence = flight.geofence ?: GeoFence()
        noFlyZones = flight.noFlyZones ?: emptyList()
        flightWSCustom = flight.flightWS
        // The flight id must be stored before the next call, because
        // downloadMissionAndinitVideoAndGo reads SELECTED_FLIGHT_ID_KEY from preferences to query
        // missions; the selectedFlightId field itself is not updated here.
        NESharedPreferencesUtil.putString(SELECTED_FLIGHT_ID_KEY, flight.flightId)
        NESharedPreferencesUtil.putString(SELECTED_PUB_ID_KEY, flight.pubId)
        NESharedPreferencesUtil.putString(SELECT_FLIGHT_WS, flight.flightWS)
        downloadMissionAndinitVideoAndGo(flight.pubId, flight.userId)
    }

    /**
     * Shows a notify dialog with the manual-downgrade text whenever a DowngradeApkNotifyEvent is
     * posted while the activity is registered.
     */
    @Subscribe
    fun handleDowngradeApkNotifyEvent(event: DowngradeApkNotifyEvent) {
        DialogUtil.showDialogNotify(this,
            getString(R.string.manual_downgrade),
            getString(R.string.msg_downgrade_notify),
            getString(R.string.close_text))
    }

    override fun onStart() {
        super.onStart()
        // Events posted while the activity is stopped, such as a FlightCreation, are not delivered
        // to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the bookings and incidents screens are handled the same way, and only when
        // they are RESULT_OK with data.
        if (requestCode == BOOKING_REQUEST_CODE && data != null && resultCode == RESULT_OK ||
            requestCode == INCIDENTS_REQUEST_CODE && data != null && resultCode == RESULT_OK
        ) {
            selectedPubId = data.getStringExtra(SELECTED_PUB_ID_KEY)
            selectedFlightId = data.getStringExtra(SELECTED_FLIGHT_ID_KEY)
            userId = data.getStringExtra(USER_ID_KEY)
            geoFence = Parcels.unwrap(data.getParcelableExtra(GEOFENCE_KEY))
            noFlyZones = Parcels.unwrap(data.getParcelableExtra(NO_FLY_ZONES_KEY))
            flightWSCustom = data.getStringExtra(SELECT_FLIGHT_WS)
            // Null extras are stored as empty strings, which later readers treat as no selection.
            NESharedPreferencesUtil.putString(SELECTED_FLIGHT_ID_KEY, selectedFlightId ?: "")
            NESharedPreferencesUtil.putString(SELECTED_PUB_ID_KEY, selectedPubId ?: "")
            NESharedPreferencesUtil.putString(SELECT_FLIGHT_WS, flightWSCustom ?: "")
            SessionManager.saveUserId(userId)
            // Buttons are refreshed before the chain starts so the label shows the new pub id at
            // once.
            adjustFlightButtonAndText()
            adjustDownloadButton()
            Log.d(TAG, "selectedFlightId" + selectedFlightId)
            val pubId = selectedPubId
            // Either missing value stops the chain, and both toasts are shown when both are
            // missing.
            if (!pubId.isNullOrEmpty() && userId != null) {
                downloadMissionAndinitVideoAndGo(pubId, userId!!)
            } else {
                if (pubId.isNullOrEmpty()) {
                    ToastUtils.showShortToast("FlightID is NULL")
                }
                if (userId == null) {
                    ToastUtils.showShortToast("userID is NULL")
                }
            }
            return
        }
    }

    /**
     * initUI must come first, because it looks up the views; checkInternet then assigns
     * connectivityManager, which onDestroy needs.
     */
    private fun init() {
        initUI()
        checkInternet()
    }

    /**
     * Fetches the server config and takes the environment named "production", "dev" (when IS_DEV)
     * or "stage" (for CE stage builds), then compares this build's version code with it. Example
     * with versionCode 188: minimum 190 gives the red upgrade message; maximum 185 gives the red
     * downgrade message; range 180 to 200 with recommended [190] gives the plain recommendation;
     * recommended [188] shows nothing.
     */
    private fun checkVersion(isShowNotifyDialog: Boolean = true) {
        // Version code of this build, compared with the server's allowed range
        val versionCode = 188
        val uri =
            if (DJIAircraftApplication.appInstance.IS_CENTINUS) {
                "https://static.platform-one.example/downloads/config-ce.json"
            } else {
                "https://static.platform-one.example/downloads/config-ne.json"
            }
        ApiServiceManager.service.getAppConfig(uri).enqueue(object : Callback<ServerInfo> {
            override fun onResponse(
                call: Call<ServerInfo>,
                response: Response<ServerInfo>
            ) {
                viewLoading?.visibility = View.GONE
                if (response.body() != null) {
                    var testingEnviron = "production"
                    if (DJIAircraftApplication.appInstance.IS_DEV) {
                        testingEnviron = "dev"
                    }

                    // Stage overrides dev only on CE builds; IS_STAGE alone leaves the name at
                    // "production" or "dev".
                    if (DJIAircraftApplication.appInstance.IS_CE_BUILD && DJIAircraftApplication.appInstance.IS_STAGE) {
                        testingEnviron = "stage"
                    }
                    val environments = response.body() as ServerInfo
                    // If no environment matches the name, currentEnvironment stays null and
                    // nothing is shown.
                    for (eachEnv in environments.environments) {
                        if (eachEnv.name == testingEnviron) {
                            // Kept for showDialogAppVersionsInfo, which requires it to be
                            // non-null.
                            currentEnvironment = eachEnv
                            val minVersion = eachEnv.minimum
                            val maxVersion = eachEnv.maximum
                            val recVersion = eachEnv.recommended
                            if (
                                versionCode < minVersion
                            ) {
                                var message = getString(R.string.app_version_not_compatible_please_upgrade)
                                message = String.format(
                                    message,
                                    if (DJIAircraftApplication.appInstance.IS_CENTINUS) "PlatformTwo" else "PlatformOne"
                                )
                                // With isShowNotifyDialog false, this skips the dialog and opens
                                // the version list instead; when the build is in range and
                                // recommended, neither happens.
                                showVersionNotifyDialogOrGetAppInfo(
                                    message,
                                    true,
                                    isShowNotifyDialog
                                )
                            } else if (
                                versionCode > maxVersion
                            ) {
                                var message = getString(R.string.app_version_not_compatible_please_downgrade)
                                message = String.format(
                                    message, if (DJIAircraftApplication.appInstance.IS_CENTINUS) "PlatformTwo" else "PlatformOne"
                                )
                                showVersionNotifyDialogOrGetAppInfo(
                                    message,
                                    true,
                                    isShowNotifyDialog
                                )
                            } else if (
                                recVersion.contains(versionCode)
                            ) {
                                // nothing
                            } else {
                                val message =
                                    getString(R.string.app_version_recommended_app_upgrade)
                                showVersionNotifyDialogOrGetAppInfo(
                                    message,
                                    false,
                                    isShowNotifyDialog
                                )
                            }
                        }
                    }
                }
            }

            // The loading view shown by checkAppVersionsInfo is hidden on failure too, but no
            // message is shown.
            override fun onFailure(
                call: Call<ServerInfo>,
                t: Throwable
            ) {
                viewLoading?.visibility = View.GONE
            }
        })
    }

    /**
     * Picks between showing the notice dialog and going straight to the version list, as
     * checkAppVersionsInfo does when it re-runs checkVersion.
     */
    private fun showVersionNotifyDialogOrGetAppInfo(
        message: String,
        isAlertRedColor: Boolean,
        isShowNotifyDialog: Boolean
    ) {
        if (isShowNotifyDialog) showVersionNotifyDialog(
            message = message,
            isAlertRedColor = isAlertRedColor
        ) else checkAppVersionsInfo()
    }

    private fun showVersionNotifyDialog(
        message: String,
        isAlertRedColor: Boolean
    ) {
        versionNotifyDialog = VersionNotifyDialog(
            context = this,
            message = message,
            isAlertRedColor = isAlertRedColor
        ) {
            // The dialog's action opens the version list unless a list dialog is already showing,
            // which keeps a second sheet from stacking on the first.
            if (listVersionDialog == null || listVersionDialog?.isVisible == false) checkAppVersionsInfo()
        }
        versionNotifyDialog?.show()
    }

    /**
     * Three paths: with no environment yet, the config is fetched again without a notice dialog,
     * and its result opens the list; with a cached list, it is shown at once; otherwise the list
     * is fetched and then shown.
     */
    private fun checkAppVersionsInfo() {
        if (currentEnvironment == null) {
            viewLoading?.visibility = View.VISIBLE
            checkVersion(isShowNotifyDialog = false)
        } else {
            if (listAppVersionInfos.isNotEmpty())
                showDialogAppVersionsInfo()
            else {
                viewLoading?.visibility = View.VISIBLE
                getAppVersionsInfo()
            }
        }
    }

    /**
     * Replaces the cache with the server list sorted newest first, and a null body gives an empty
     * list. savingCookieAndInitUI calls it with isShowList false to prefetch at login.
     */
    private fun getAppVersionsInfo(isShowList: Boolean = true) {
        val uri =
            if (DJIAircraftApplication.appInstance.IS_CENTINUS) {
                "https://static.platform-one.example/downloads/versions-ce.json"

            } else {
                "https://static.platform-one.example/downloads/versions-ne.json"
            }
        ApiServiceManager.service.getAppVersionsInfo(uri).enqueue(object :
            Callback<List<AppVersionInfo>> {
            override fun onResponse(
                call: Call<List<AppVersionInfo>>,
                response: Response<List<AppVersionInfo>>
            ) {
                viewLoading?.visibility = View.GONE
                listAppVersionInfos.clear()
                val listAppVersionInfoResponse =
                    response.body()?.sortedWith(AppVersionDescendingComparator()) ?: arrayListOf()
                listAppVersionInfos.addAll(listAppVersionInfoResponse)
                if (isShowList) showDialogAppVersionsInfo()
            }

            override fun onFailure(
                call: Call<List<AppVersionInfo>>,
                t: Throwable
            ) {
                viewLoading?.visibility = View.GONE
            }
        })
    }

    /**
     * Both callers reach this only after currentEnvironment is set, which the !! below relies on.
     * Any notice or list dialog still open is dismissed first.
     */
    private fun showDialogAppVersionsInfo() {
        versionNotifyDialog?.dismiss()
        listVersionDialog?.dismiss()


         val callBackDownloadApk = { appVersionInfo: AppVersionInfo ->
            DownloadUtils.downloadApk(
                context = this,
                appVersionInfo = appVersionInfo,
                onComplete = { status: Boolean, showNotificationDownloadApk: Boolean, pathApkInLocal: String ->
                    mLocalApkPath = pathApkInLocal
                    listAppVersionInfos.forEach {
                        it.isDownloading = false
                    }
                    listVersionDialog?.updateStatus()
                    if (status) {
                        // On success an install-confirmation activity receives the version and the
                        // local APK path saved just above.
                        val intentConfirmDownloadApk = Intent(
                            this,
                            NotifyConfirmInstallDialog::class.java
                        )
                        intentConfirmDownloadApk.putExtra("version", appVersionInfo.version)
                        intentConfirmDownloadApk.putExtra("path_apk", mLocalApkPath)
                        startActivity(intentConfirmDownloadApk)
                        if (showNotificationDownloadApk) showNotificationDownloadApk()
                    } else {
                        Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show()
                    }
                }
            )
        }
        listVersionDialog = ListVersionSheetDialog(
            currentEnvironment!!,
            listAppVersionInfos,
            callBackDownloadApk
        )
        listVersionDialog?.show(supportFragmentManager, "version")
    }

    /**
     * A channel is required from API 26 on; creating one with an id that already exists leaves it
     * as it is. The fixed notification id 455 means each finished download replaces the previous
     * notice.
     */
    private fun showNotificationDownloadApk() {
        val channelId = "apk_download_channel"
        val channelName = "Download Notifications"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = "Notifications for completed downloads"
            }
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }

        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.centinus)
            .setContentTitle("[New APK] Pilot App")
            .setContentText("Download completed")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val mNotificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.notify(455, mBuilder.build())
    }

    /**
     * Reads the cached SD card values without waiting for the aircraft; if either is null, no
     * dialog is shown or dismissed. Order of checks: not inserted, then zero free space or any
     * state other than NORMAL, otherwise any earlier warning is dismissed.
     */
    private fun checkSDCard() {
        val remainSD = KeyManager.getInstance().getValue(
            KeyTools.createKey(
                CameraKey.KeySDCardRemainSpace
            )
        )
        val SDState = KeyManager.getInstance().getValue(
            KeyTools.createKey(
                CameraKey.KeyCameraSDCardState
            )
        )
        if (remainSD != null && SDState != null) {
            // The inserted check comes first so a missing card gets its own message rather than
            // the full-or-broken one.
            if (SDState == CameraSDCardState.NOT_INSERTED) {
                SDCardDialog?.dismiss()
                SDCardDialog = serialText.showAlertDialog(
                    dji.v5.ux.R.style.UXSDKDialogTheme,
                    "Warning",
                    null,
                    "No SD Card detected.  Photo and video will not be stored.",
                    "Ok"
                )
            } else if (remainSD == 0 || SDState != CameraSDCardState.NORMAL) {
                SDCardDialog?.dismiss()
                SDCardDialog = serialText.showAlertDialog(
                    dji.v5.ux.R.style.UXSDKDialogTheme,
                    "Warning",
                    null,
                    "SD Card full or not working.  Photo and video will not be stored.",
                    "Ok"
                )
            } else {
                try {

                    SDCardDialog?.dismiss()
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Asynchronous serial-number lookup. The first non-null value is kept in droneSN; after that,
     * success or failure is treated as connected as long as a serial is already known, and only
     * the "neither known" case shows Not Connected.
     */
    override fun getSerialNumber() {
        KeyManager.getInstance().getValue(
            KeyTools.createKey(FlightControllerKey.KeySerialNumber),
            object : CommonCallbacks.CompletionCallbackWithParam<String> {
                override fun onSuccess(sn: String?) {
                    fakeInitDrone()
                    if (sn == null && null == droneSN) {
                        showNullSerialNumber()
                    } else {
                        if (null == droneSN) {
                            droneSN = sn
                        }
                        showGoodSerialNumber()
                    }
                }

                override fun onFailure(p0: IDJIError) {
                    fakeInitDrone()
                    if (null == droneSN) {
                        showNullSerialNumber()
                    } else {
                        showGoodSerialNumber()
                    }
                }
            })
    }

    /**
     * Buttons and the photo count are refreshed before registration, so they reflect the drone
     * even while the register request is still pending.
     */
    private fun showGoodSerialNumber() {
        updateViewMainAction()
        updateUIForUploadPhotoButton()
        registerDrone()
    }

    /**
     * Registers only when no registration is running or done and the base class reports a drone
     * type. Success shows the serial in green, resolves the drone id and checks the SD card after
     * 1000 ms; failure shows the server's error in red and clears the flag so a later serial
     * result retries.
     */
    private fun registerDrone() {
        if (!isDroneRegistered && getDroneType() != null) {
            isDroneRegistered = true
            ApiServiceManager.service.registerDroneWithDroneType(droneSN, getDroneType())
                .enqueue(object : Callback<DroneRegisterResponse> {
                    override fun onResponse(
                        call: Call<DroneRegisterResponse>,
                        response: Response<DroneRegisterResponse>
                    ) {
                        if (isDroneRegistered(response)) {
                            Log.e("http", "Registered!")
                            NESharedPreferencesUtil.getString(USER_ORGANIZATION_ID, "")
                            serialText.post {
                                serialText.text = "Drone Connected: " + droneSN
                                serialText.setTextColor(resources.getColor(R.color.uxsdk_green_500))
                            }
                            if (null != droneSN) {
                                droneSN?.let {
                                    getDroneId(it)
                                }
                                // The SD card check waits 1000 ms after registration succeeds.
                                serialText.postDelayed({
                                    checkSDCard()
                                }, 1000L)
                            }
                        } else {
                            isDroneRegistered = false
                            serialText.post {
                                // Response callbacks and view updates go through serialText.post
                                // so text changes happen on the UI thread.
                                Log.d(TAG, "getSerialNumber onResponse body:" + response.errorBody())
                                try {
                                    if (response.errorBody() != null) {
                                        val errorBody = response.errorBody()!!
                                        val errors = errorBody.string()
                                        Log.d(TAG, "Error1" + errors)
                                        serialText.text = "Serial Number: Failed to register" + errors
                                    } else {
                                        serialText.text =
                                            "Serial Number: Failed to register NULL ERROR"
                                    }
                                } catch (e: Exception) {
                                    serialText.text =
                                        "Serial Number: Failed to register Exception" + e.message
                                }
                                serialText.setTextColor(resources.getColor(R.color.uxsdk_red_500))
                            }
                        }
                    }

                    override fun onFailure(
                        call: Call<DroneRegisterResponse>,
                        t: Throwable
                    ) {
                        isDroneRegistered = false
                        serialText.post {
                            Log.d(TAG, "getSerialNumber onFailure body:" + t.message)
                            serialText.text = "Serial Number: Failed to register " + t.message
                            serialText.setTextColor(resources.getColor(R.color.uxsdk_red_500))
                        }
                    }
                })
        }
    }

    /**
     * Counts as registered when the body has a name, or when the error body contains "existed", so
     * a drone the server already knows is treated as a success. Any exception while reading gives
     * false.
     */
    private fun isDroneRegistered(response: Response<DroneRegisterResponse>?): Boolean {
        return try {
            if (response?.body()?.name != null) {
                true
            } else {
                if (response?.errorBody() != null) {
                    // Peeked, so the failure branch can still read the server's reason.
                    val error = response.errorBody()!!.source().peek().readUtf8()
                    Log.d("OkHttp", "Error1" + error)
                    error.contains("existed")
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            Log.e("OkHttp", "Exception" + e.message)
            false
        }
    }

    /**
     * Validates the stored session with self(). An error body or 401 first tries one silent
     * refresh and replays the same callback; if the check fails again, or the refresh fails, the
     * visible login page is loaded. A success clears hasRefreshed and either proceeds or rejects
     * the user based on permissions.
     */
    private fun checkAuth0() {
        sessionId = SessionManager.sessionId
        if (!sessionId.isNullOrEmpty()) {
            ApiServiceManager.service.self().enqueue(object : Callback<UserInfo> {
                override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                    // If the request failed, try authenticating again.
                    val shouldRetry = response.errorBody() != null || response.code() == 401
                    if (shouldRetry) {
                        if (hasRefreshed) {
                            checkAuth0("${if (DJIAircraftApplication.appInstance.DEBUGGING_LOCAL) DJIAircraftApplication.appInstance.URI_LOCAL else getRemoteUri()}login")
                        } else {
                            refreshSession { success ->
                                hasRefreshed = true
                                if (success) {
                                    // this is the same anonymous callback, so the replayed request
                                    // goes through the same decision, now with hasRefreshed set.
                                    ApiServiceManager.service.self().enqueue(this)
                                } else {
                                    checkAuth0("${
                                        if (DJIAircraftApplication.appInstance.DEBUGGING_LOCAL
                                        ) DJIAircraftApplication.appInstance.URI_LOCAL else getRemoteUri()
                                    }login")
                                }
                            }
                        }
                    } else {
                        hasRefreshed = false
                        if (handleSelfResponseAndLogin(response)) {
                            savingCookieAndInitUI(null)
                        } else {
                            showNoPermissionDialog()
                            erase()
                        }
                    }
                }

                override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                    // A network failure skips the silent refresh and opens the login page
                    // directly.
                    checkAuth0("${if (DJIAircraftApplication.appInstance.DEBUGGING_LOCAL) DJIAircraftApplication.appInstance.URI_LOCAL else getRemoteUri()}login")
                }
            })
        } else {
            checkAuth0("${if (DJIAircraftApplication.appInstance.DEBUGGING_LOCAL) DJIAircraftApplication.appInstance.URI_LOCAL else getRemoteUri()}login")
        }
    }

    /**
     * Accepts two response shapes, a nested user with a fullName or the same fields at the top
     * level, and stores identity and organization settings from whichever applies. Null or empty
     * permissions allow login and flight responsibility; otherwise login needs "CanLogIntoRC". A
     * body with neither shape still stores placeholder values, then decides by the top-level
     * permissions.
     */
    private fun handleSelfResponseAndLogin(response: Response<UserInfo>): Boolean {
        val finalResponse = response.body()
        var hasCentinusLogin = false
        val user = finalResponse?.user
        if (user != null) {
            val fullName = user.fullName
            if (fullName != null) {
                hasCentinusLogin = true
                savingUserInfo(fullName, user.email.toString(), user.id.toString())

                // toString on a missing recording value stores the text "null" rather than an
                // empty string.
                savingLocationInfo(
                    user.organization?.profile?.recording?.cloud.toString(),
                    user.organization?.profile?.recording?.audio.toString(),
                    user.organization?.profile?.recording?.local.toString(),
                    user.organization?.organizationId,
                    user.organization?.profile?.useDetection.toString(),
                    finalResponse.organization?.profile?.geofenceMode,
                )
                // With no permissions, USER_CAN_SWITCH_ORGANIZATION is not written and keeps any
                // earlier value.
                if (user.permissions.isNullOrEmpty()) {
                    NESharedPreferencesUtil.putBoolean(USER_CAN_BE_RESPONSIBLE_KEY, true)
                    return true
                } else {
                    NESharedPreferencesUtil.putBoolean(
                        USER_CAN_BE_RESPONSIBLE_KEY,
                        user.permissions!!.contains("CanBeResponsibleForFlight")
                    )
                    NESharedPreferencesUtil.putBoolean(
                        USER_CAN_SWITCH_ORGANIZATION,
                        user.permissions!!.contains("CanAdminOrganizations")
                    )
                    return user.permissions!!.contains("CanLogIntoRC")
                }
            }
        }
        if (!hasCentinusLogin) {
            savingUserInfo(
                finalResponse?.fullName.toString(),
                finalResponse?.email.toString(),
                finalResponse?.id.toString()
            )
            savingLocationInfo(
                finalResponse?.organization?.profile?.recording?.cloud.toString(),
                finalResponse?.organization?.profile?.recording?.audio.toString(),
                finalResponse?.organization?.profile?.recording?.local.toString(),
                finalResponse?.organization?.organizationId,
                finalResponse?.organization?.profile?.useDetection.toString(),
                finalResponse?.organization?.profile?.geofenceMode
            )
            if (finalResponse?.permissions.isNullOrEmpty()) {
                NESharedPreferencesUtil.putBoolean(USER_CAN_BE_RESPONSIBLE_KEY, true)
                return true
            } else {
                NESharedPreferencesUtil.putBoolean(
                    USER_CAN_BE_RESPONSIBLE_KEY,
                    finalResponse?.permissions!!.contains("CanBeResponsibleForFlight")
                )
                NESharedPreferencesUtil.putBoolean(
                    USER_CAN_SWITCH_ORGANIZATION,
                    finalResponse.permissions!!.contains("CanAdminOrganizations")
                )
                return (finalResponse.permissions!!.contains("CanLogIntoRC"))
            }

        }
        return false
    }

    override fun onBackPressed() {
        // Only on the terms-of-use page with WebView history does back step the WebView back;
        // everywhere else it behaves as usual.
        val url = webview?.url ?: ""
        if (url.contains("terms-of-use")) {
            if (webview?.canGoBack() == true) {
                webview?.goBack()
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Loads the given page into the shared WebView with CheckAuth0Finished as the page-finished
     * handler and makes the WebView visible; with no argument it opens the login page.
     */
    fun checkAuth0(uri: String = getLoginUrl()) {
        Log.d(TAG, "checkAuth0 -> $uri")
        setupWebView(webview, uri, CheckAuth0Finished(this))

        webview?.visibility = View.VISIBLE
    }


    /**
     * Silent sign-in: it loads the login page with prompt=none and reads the cookie for the
     * finished URL. A non-empty cookie becomes the session, the API client is rebuilt, the drone
     * id is resolved again and the callback gets true; otherwise it gets false.
     */
    private fun refreshSession(callback: (Boolean) -> Unit) {
        setupWebView(webview, getLoginUrl(true)) { _, url ->
            val cookie = getCookieFromUrl(url)

            if (!cookie.isNullOrEmpty()) {
                Log.d(TAG, "SilentLogin Cookie received")
                sessionId = cookie
                SessionManager.saveSessionId(cookie)
                ApiServiceManager.refreshClientIfNeeded()
                droneSN?.let { getDroneId(it) }
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    /**
     * Appends "login" to the base, so the base must end with a slash; with promptNone the result
     * ends in "login?prompt=none".
     */
    private fun getLoginUrl(promptNone: Boolean = false): String {
        val base =
            if (DJIAircraftApplication.appInstance.DEBUGGING_LOCAL) {
                DJIAircraftApplication.appInstance.URI_LOCAL
            } else getRemoteUri()

        return "${base}login${if (promptNone) "?prompt=none" else ""}"
    }

    /**
     * Does nothing while the WebView is null. Each call installs a new AuthWebViewClient, so the
     * most recent caller's finish handler is the one that runs.
     */
    private fun setupWebView(
        webView: WebView?,
        url: String,
        onFinish: (WebView, String) -> Unit,
    ) {
        webView?.apply webView@{
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.userAgentString = "BestAppInTheWorld"
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(this@webView, true)
            }
            webViewClient = AuthWebViewClient(onFinish, this@NEMainActivity, url)
            loadUrl(url)
        }
    }

    /**
     * The value is every cookie for that URL joined into one header string; flush writes the
     * cookie store to disk before the value is used as the session.
     */
    private fun getCookieFromUrl(url: String): String? {
        val cookie = CookieManager.getInstance().getCookie(url)
        CookieManager.getInstance().flush()
        return cookie
    }

    /**
     * Finish handler for the login WebView. Pages on neither the remote host (case-insensitive)
     * nor localhost are treated as intermediate steps, and a null URL counts as still logging in.
     * On the target page a cookie leads to self() and UI init; a localhost page without a cookie
     * is reloaded with LAST_IP; any other page without a cookie reloads the login page.
     */
    fun handleAuth0PageFinished(webview: WebView, url: String?) {
        Log.d(TAG, "Auth0 Page Finished: $url")

        if (url?.contains(getRemoteUri(), true) != true && url?.contains("localhost") != true) {
            Log.d(TAG, "Still logging in: $url")
            return
        }

        val cookie = getCookieFromUrl(url)
        if (!cookie.isNullOrEmpty()) {
            Log.d(TAG, "Auth0 got cookie")
            sessionId = cookie
            SessionManager.saveSessionId(cookie)
            ApiServiceManager.service.self().enqueue(object : Callback<UserInfo> {
                override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                    // savingCookieAndInitUI receives the WebView so it can hide it once the user
                    // is accepted.
                    if (handleSelfResponseAndLogin(response)) {
                        savingCookieAndInitUI(webview)
                    } else {
                        showNoPermissionDialog()
                        erase()
                    }
                }

                // A failed check only logs the error, and the WebView stays as it is.
                override fun onFailure(call: Call<UserInfo>, t: Throwable?) {
                    Log.e(TAG, "Auth0 self() failed: ${t?.message}")
                }
            })
        } else if (url.contains("localhost")) {
            val newUrl = url.replace("localhost", DJIAircraftApplication.appInstance.LAST_IP)
            checkAuth0(newUrl)
        } else {
            checkAuth0()
        }
    }

    override fun onDestroy() {
        // Cancelling the job ends the collection, and awaitClose in observeSSE then cancels the
        // event source.
        sseJob?.cancel()
        sseJob = null
        webview?.destroy()
        webview = null

        // Relies on checkInternet having run in onCreate, since connectivityManager is lateinit.
        connectivityManager.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /**
     * Post-login setup: persists the session, starts Firebase, hides the login WebView, refreshes
     * the UI, then starts the identity-pool and incidents requests, the one-time version checks
     * and the serial-number lookup, and finally refreshes the buttons.
     */
    fun savingCookieAndInitUI(webview: WebView?) {
        SessionManager.saveSessionId(sessionId)
        DJIAircraftApplication.appInstance.initFirebase()
        // Cleared so the next onResume checks auth again.
        isDoneCheckingAuth = false
        webview?.visibility = View.GONE
        initUI()
        getIdentityPoolId()
        // Restarts the incident stream with the new session cookie; the previous collection is
        // cancelled inside getIncidents.
        getIncidents()

        if (!sessionId.isNullOrEmpty() && !isDoneCheckVersion) {
            isDoneCheckVersion = true
            checkVersion()
            getAppVersionsInfo(isShowList = false)
        }

        getSerialNumber()
        updateViewMainAction()
        adjustDownloadButton()
    }


    // Save the fullname to recognize who logged in
    private fun savingUserInfo(
        userFullName: String,
        userEmail: String,
        userId: String
    ) {
        NESharedPreferencesUtil.putString(USER_NAME_KEY, userFullName)
        // This is the flag isUserLoggedIn reads; it stays set until erase or prepareForReLogin
        // removes it.
        NESharedPreferencesUtil.putBoolean(LOGGED_IN_KEY,true)
        SessionManager.saveUserId(userId)
        SessionManager.saveUserEmail(userEmail)
    }

    /**
     * Null organization id, detection flag or geofence mode are stored as empty strings.
     */
    private fun savingLocationInfo(
        recordingCloud: String,
        recordingAudio: String,
        recordingLocal: String,
        organizationId: String?,
        useDetection: String?,
        geofenceMode: String?
    ) {
        NESharedPreferencesUtil.putString(USER_RECORDING_CLOUD, recordingCloud)
        NESharedPreferencesUtil.putString(USER_RECORDING_AUDIO, recordingAudio)
        NESharedPreferencesUtil.putString(USER_RECORDING_LOCAL, recordingLocal)
        NESharedPreferencesUtil.putString(USER_ORGANIZATION_ID, organizationId ?: "")
        NESharedPreferencesUtil.putString(USER_USE_DETECION, useDetection ?: "")
        NESharedPreferencesUtil.putString(USER_ORGANIZATION_GEOFENCE_MODE, geofenceMode ?: "")
    }

    /**
     * The part before the isDoneInitUI check runs on every call, re-finding views and refreshing
     * login and host texts. The part after it binds click listeners only once.
     */
    private fun initUI() {
        // Setup for layout button click
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        loginButton = findViewById<TextView>(R.id.login_button)
        updateLoginButton()
        webview = findViewById(R.id.webview)
        serialText = findViewById<TextView>(R.id.text_view_drone_id)
        hostText = findViewById(R.id.text_host)
        hostText?.text =
            if (DJIAircraftApplication.appInstance.DEBUGGING_LOCAL) DJIAircraftApplication.appInstance.URI_LOCAL else getRemoteUri()

        findViewById<View>(R.id.change_env_button).setOnClickListener {
            vibrateButtonClick()
            showChangeEnvDialog()
        }

        if (isDoneInitUI) {
            // Later calls reload the flight selection from preferences instead of binding
            // listeners again.
            getFlightIDAndRefreshButtons()
            return
        }
        isDoneInitUI = true

        checkPermissionAndRequest()
        findViewById<View>(R.id.fly_now_button).setOnClickListener {
            onFlyNowClick()
        }
        findViewById<View>(R.id.enter_flight_button).setOnClickListener {
            onEnterFlightClick()
        }
        findViewById<View>(R.id.upload_button).setOnClickListener {
            onUploadPhotoClick()
        }
        findViewById<TextView>(R.id.bookings_button).setOnClickListener {
            onBookingsClick()
        }
        findViewById<View>(R.id.restart_app_button).setOnClickListener {
            onRestartClick()
        }

        // A long press on the upload button recounts pending photos instead of opening the upload
        // screen.
        findViewById<View>(R.id.upload_button).setOnLongClickListener {
            adjustDownloadButton()
            true
        }
        findViewById<ImageView>(R.id.btn_download_apk).setOnClickListener {
            vibrateButtonClick()
            checkAppVersionsInfo()
        }
        findViewById<View>(R.id.constraint_incidents).setOnClickListener {
            val intentIncidents = Intent(this, IncidentsActivity::class.java)
            startActivityForResult(intentIncidents, INCIDENTS_REQUEST_CODE)
        }
        loginButton?.setOnClickListener {
            val email = SessionManager.userEmail
            val buttonState: CharSequence? = loginButton?.text
            // The branch follows the button's current label. "Log In" with no cached email
            // restarts the app. "Log Out" starts the logout. Any other case, such as "Log In" with
            // a cached email, offers reuse of a cached session or otherwise restarts with the
            // retry flag set.
            if (email.isNullOrEmpty() && buttonState == "Log In") {
                // 1. Restart
                // 2. Login from beginning
                restartAndLogin()
            } else if (buttonState == "Log Out") {
                stopEnterFlightTimer()
                loginButton?.setText("Logging Out..")
                // Session id and email are kept, so after logout the "Log In" tap reaches
                // CachedLoginChoiceDialog.
                prepareForReLogin()

            } else {
                if (!SessionManager.sessionId.isNullOrEmpty() && !email.isNullOrEmpty()) {
                    // The first action reuses the cached session through checkAuth0. The second
                    // erases the saved login without a UI refresh and restarts only after the
                    // cookies have been removed.
                    CachedLoginChoiceDialog(this, {
                        checkAuth0()
                    }, {
                        erase(false)
                        CookieManager.getInstance().removeAllCookies {
                            CookieManager.getInstance().flush()
                            restartAndLogin()
                        }
                    }).show()
                } else {
                    // The retry flag makes the onResume after restart take the checkAuth0 path
                    // through shouldLoginAgain.
                    NESharedPreferencesUtil.putBoolean(SHOULD_RETRY_LOGIN_KEY, true)
                    restartAndLogin()
                }
            }
        }
    }

    /**
     * Logged in means both a cached email and the logged-in flag. Otherwise the email label is
     * reset, the countdown check runs and the whole flight selection is cleared.
     */
    private fun updateLoginButton() {
        val cachedEmail = SessionManager.userEmail
        if (hasCachedEmail() && isUserLoggedIn()) {
            loginButton!!.text = "Log Out"
            findViewById<TextView>(R.id.text_email).text = cachedEmail
            findViewById<TextView>(R.id.text_email).setTextColor(resources.getColor(R.color.uxsdk_green))
        } else {
            loginButton!!.text = "Log In"
            findViewById<TextView>(R.id.text_email).text = "No user logged in"
            findViewById<TextView>(R.id.text_email)
                .setTextColor(resources.getColor(R.color.uxsdk_red_500))
            selectedPubId = null
            handleComingBackFromFlightScreen()
            resetFlightSelection()
        }
        updateViewMainAction()
    }

    /**
     * True when the logged-in flag or the one-shot retry flag is set; callers clear the retry flag
     * as soon as they act on it.
     */
    private fun shouldLoginAgain(): Boolean {
        val shouldRetryLogin =
            NESharedPreferencesUtil.getBoolean(SHOULD_RETRY_LOGIN_KEY, false)
        return isUserLoggedIn() || shouldRetryLogin
    }

    private fun hasCachedEmail(): Boolean {
        return !SessionManager.userEmail.isNullOrEmpty()
    }

    private fun isUserLoggedIn(): Boolean {
        return NESharedPreferencesUtil.getBoolean(LOGGED_IN_KEY, false)
    }

    /**
     * When logged in, Fly Now needs a known serial, the flight and bookings buttons follow the
     * adjust methods, and upload needs at least one pending photo. When not logged in, all four
     * are disabled and two labels are reset.
     */
    fun updateViewMainAction() {
        val btnFlyNow = findViewById<TextView>(R.id.fly_now_button)
        val btnEnterFlight = findViewById<TextView>(R.id.enter_flight_button)
        val btnBookings = findViewById<TextView>(R.id.bookings_button)
        val btnUploadPhoto = findViewById<TextView>(R.id.upload_button)

        if (hasCachedEmail() && isUserLoggedIn()) {
            btnFlyNow.isEnabled = !droneSN.isNullOrEmpty()
            adjustScheduledButtonAndText()
            adjustFlightButtonAndText()
            btnUploadPhoto.isEnabled = totalPhotoCount > 0
        } else {
            with(
                arrayOf<View>(
                    btnFlyNow,
                    btnEnterFlight,
                    btnBookings,
                    btnUploadPhoto
                )
            ) { disableAllViews() }
            btnUploadPhoto.text = "Upload Photos"
            btnBookings.text = "Scheduled Flights"
        }
    }

    /**
     * Environment picker. CE builds hide the non-CE options, and the inner radio groups start
     * hidden with preselections taken from the current flags. Apply requires an outer choice and
     * sets the global flags; the reset follows 1000 ms later.
     */
    private fun showChangeEnvDialog() {
        val dialog = AppCompatDialog(this, R.style.MSDKDialog)
        val contentView: View = LayoutInflater.from(this).inflate(
            R.layout.dialog_change_server, FrameLayout(this), false
        )
        val radioGroupServer: RadioButton = contentView.findViewById(R.id.radio_button_zallelix)
        val radioGroupCentinus: RadioButton = contentView.findViewById(R.id.radio_button_centinus)
        val radioGroupLocal: RadioButton = contentView.findViewById(R.id.radio_button_localhost)
        val radioGroupInnerDevNE: RadioButton = contentView.findViewById(R.id.radio_button_dev_ne)
        val radioGroupInnerDevCE: RadioButton =
            contentView.findViewById(R.id.radio_button_dev_ce)
        val radioGroupInnerStagCE: RadioButton =
            contentView.findViewById(R.id.radio_button_stage_ce)
        val edittextLocal: EditText = contentView.findViewById<EditText>(R.id.edittext_local_ip)

        if (DJIAircraftApplication.appInstance.IS_CE_BUILD) {
            radioGroupServer.visibility = View.GONE
            radioGroupLocal.visibility = View.GONE
            edittextLocal.visibility = View.GONE
        } else {
            radioGroupServer.visibility = View.VISIBLE
            radioGroupLocal.visibility = View.VISIBLE
            edittextLocal.visibility = View.VISIBLE
            radioGroupInnerDevCE.visibility = View.VISIBLE
        }
        contentView.findViewById<TextView>(R.id.tv_left).also {
            it.text = "Cancel"
            it.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }

        val radioGroupOuter = contentView.findViewById<RadioGroup>(R.id.radio_group_server)!!
        val radioGroupInnerNE = contentView.findViewById<RadioGroup>(R.id.radio_group_env_zallelix)
        radioGroupInnerNE.visibility = View.GONE
        if (DJIAircraftApplication.appInstance.IS_DEV) {
            radioGroupInnerNE.check(R.id.radio_button_dev_ne)
        } else {
            radioGroupInnerNE.check(R.id.radio_button_stage_ne)
        }
        val radioGroupInnerCE = contentView.findViewById<RadioGroup>(R.id.radio_group_env_centinus)
        radioGroupInnerCE.visibility = View.GONE
        if (DJIAircraftApplication.appInstance.IS_STAGE) {
            radioGroupInnerCE.check(R.id.radio_button_stage_ce)
        } else {
            if (DJIAircraftApplication.appInstance.IS_DEV) {
                radioGroupInnerCE.check(R.id.radio_button_dev_ce)
            } else {
                radioGroupInnerCE.check(R.id.radio_button_prod_ce)
            }
        }
        edittextLocal.setVisibility(View.GONE)
        edittextLocal.setText(DJIAircraftApplication.appInstance.LAST_IP)


        radioGroupOuter.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio_button_zallelix) {
                radioGroupInnerNE.setVisibility(View.VISIBLE)
                radioGroupInnerCE.setVisibility(View.GONE)
                edittextLocal.setVisibility(View.GONE)
            } else if (checkedId == R.id.radio_button_centinus) {
                radioGroupInnerNE.setVisibility(View.GONE)
                radioGroupInnerCE.setVisibility(View.VISIBLE)
                edittextLocal.setVisibility(View.GONE)
            } else {
                radioGroupInnerNE.setVisibility(View.GONE)
                radioGroupInnerCE.setVisibility(View.GONE)
                edittextLocal.setVisibility(View.VISIBLE)
            }
        }
        contentView.findViewById<TextView>(R.id.tv_right).also {
            it.text = "Apply"
            it.setOnClickListener {
                // Apply refuses to close the dialog until one of the three outer options is
                // chosen.
                if (!radioGroupServer.isChecked && !radioGroupCentinus.isChecked && !radioGroupLocal.isChecked) {
                    ToastUtils.showToastForced("Please pick a Server")
                    return@setOnClickListener
                }

                if (dialog.isShowing) {
                    dialog.dismiss()
                    if (radioGroupServer.isChecked) {
                        // Choosing this option sets IS_DEV from the inner choice and leaves
                        // IS_STAGE untouched.
                        DJIAircraftApplication.appInstance.IS_CENTINUS = false
                        DJIAircraftApplication.appInstance.DEBUGGING_LOCAL = false
                        DJIAircraftApplication.appInstance.IS_DEV = radioGroupInnerDevNE.isChecked
                    } else if (radioGroupCentinus.isChecked) {
                        DJIAircraftApplication.appInstance.IS_CENTINUS = true
                        DJIAircraftApplication.appInstance.DEBUGGING_LOCAL = false
                        if (radioGroupInnerDevCE.isChecked) {
                            DJIAircraftApplication.appInstance.IS_DEV = true
                            DJIAircraftApplication.appInstance.IS_STAGE = false
                        } else if (radioGroupInnerStagCE.isChecked) {
                            DJIAircraftApplication.appInstance.IS_STAGE = true
                            DJIAircraftApplication.appInstance.IS_DEV = false
                        } else {
                            DJIAircraftApplication.appInstance.IS_DEV = false
                            DJIAircraftApplication.appInstance.IS_STAGE = false
                        }
                    } else if (radioGroupLocal.isChecked) {
                        DJIAircraftApplication.appInstance.IS_CENTINUS = false
                        // Local mode uses URI_LOCAL and leaves the dev and stage flags as they
                        // were.
                        DJIAircraftApplication.appInstance.DEBUGGING_LOCAL = true
                    }
                    // After 1000 ms, the host text is compared with the chosen server's URI. The
                    // reset runs only when it actually changed.
                    hostText?.postDelayed({
                        val newURL = if (DJIAircraftApplication.appInstance.DEBUGGING_LOCAL) DJIAircraftApplication.appInstance.URI_LOCAL else getRemoteUri()
                        if (hostText?.text != newURL) {
                            stopEnterFlightTimer()
                            hostText?.text = newURL
                            resetDataWhenChangeEnv()

                        }
                    }, 1000L)

                }

            }
        }
        // IpAddressTextWatcher is attached to the local IP field.
        edittextLocal.addTextChangedListener(IpAddressTextWatcher(edittextLocal))
        dialog.setContentView(contentView)
        dialog.show()
    }

    /**
     * Switching servers drops the session, repoints the API client and resolves the drone id on
     * the new server, then repeats the onResume auth decision. With no cached email but the
     * logged-in flag set, it simulates a login tap. The flight selection is cleared afterwards.
     */
    private fun resetDataWhenChangeEnv() {
        // Login again
        // Change URL
        sessionId = null
        ApiServiceManager.updateBaseUrlIfNeeded()
        droneSN?.let {
            getDroneId(it)
        }
        if (hasCachedEmail()) {
            if (shouldLoginAgain()) {
                NESharedPreferencesUtil.putBoolean(SHOULD_RETRY_LOGIN_KEY, false)
                checkAuth0()
            } else {
                savingCookieAndInitUI(null)
            }
        } else if (isUserLoggedIn()) {
            loginButton?.performClick()
        }
        adjustScheduledButtonAndText()
        resetFlightSelection()
        updateViewMainAction()
    }

    /**
     * Clears the selection from fields and preferences along with stored flight paths, resets the
     * Enter Flight button and recounts photos for the current server.
     */
    private fun resetFlightSelection() {
        val btnEnterFlight = findViewById<TextView>(R.id.enter_flight_button)
        selectedPubId = null
        selectedFlightId = null
        flightWSCustom = null
        NESharedPreferencesUtil.remove(SELECTED_PUB_ID_KEY)
        NESharedPreferencesUtil.remove(SELECTED_FLIGHT_ID_KEY)
        NESharedPreferencesUtil.remove(SELECT_FLIGHT_WS)
        FlightPathStorage.clearAllFlightPath()
        btnEnterFlight.isEnabled = false
        btnEnterFlight.text = "Enter Flight"
        adjustDownloadButton()
    }

    /**
     * Removing the timestamp keeps handleComingBackFromFlightScreen from starting the countdown
     * again.
     */
    fun stopEnterFlightTimer() {
        NESharedPreferencesUtil.remove(LEAVE_FLIGHT_TIME_KEY)
        enterFlightCountDownTimer?.cancel()
        enterFlightCountDownTimer = null
        shouldUpdateFlightButtons = true
    }

    /**
     * Kills this app's background processes, closes every activity in the task and starts a new
     * process through ProcessPhoenix.
     */
    private fun onRestartClick() {
        vibrateButtonClick()
        val myAppsPackage = applicationContext.packageName
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.killBackgroundProcesses(myAppsPackage)
        finishAffinity()
        ToastUtils.showLongToast("App Restarted!")
        ProcessPhoenix.triggerRebirth(applicationContext)
    }

    /**
     * Preferences are removed at once, while cookies are removed in the background. The UI
     * refresh is a separate 2000 ms post. Pass false when a restart follows and no refresh is
     * wanted.
     */
    private fun erase(isUpdateUI: Boolean = true) {
        // Cookies are removed without waiting for completion, while the preference removals below
        // take effect at once.
        CookieManager.getInstance().removeAllCookies(null)
        NESharedPreferencesUtil.remove(LOCAL_COOKIE_KEY)
        // These keys are resolved by SessionManager, so the same resolver must be used here as
        // when they were saved.
        NESharedPreferencesUtil.remove(SessionManager.resolveSessionKey())
        NESharedPreferencesUtil.remove(SessionManager.resolveEmailKey())
        NESharedPreferencesUtil.remove(SessionManager.resolveUserIdKey())
        NESharedPreferencesUtil.remove(USER_NAME_KEY)
        NESharedPreferencesUtil.remove(USER_CAN_BE_RESPONSIBLE_KEY)
        NESharedPreferencesUtil.remove(SELECTED_FLIGHT_ID_KEY)
        NESharedPreferencesUtil.remove(SELECTED_PUB_ID_KEY)
        NESharedPreferencesUtil.remove(SELECT_FLIGHT_WS)
        NESharedPreferencesUtil.remove(LOGGED_IN_KEY)
        NESharedPreferencesUtil.remove(ORGANIZATION_ID_KEY)
        FlightPathStorage.clearAllFlightPath()
        if (isUpdateUI) loginButton?.postDelayed({
            updateLoginButton()
        }, 2000L)
    }

    /**
     * The logged-in flag is removed only after cookie removal completes, and the label refresh is
     * a separate post 1000 ms later, so the two run independently.
     */
    private fun prepareForReLogin() {
        CookieManager.getInstance().removeAllCookies { success ->
            NESharedPreferencesUtil.remove(LOGGED_IN_KEY)
        }
        loginButton?.postDelayed({
            updateLoginButton()
        }, 1000L)
    }

    /**
     * Used for a fresh login; restarting clears in-memory state so onResume decides again from
     * preferences.
     */
    private fun restartAndLogin() {
        // Stop all running tasks(BG) and restart -> Login Page
        val myAppsPackage = applicationContext.packageName
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.killBackgroundProcesses(myAppsPackage)
        finishAffinity()
        ToastUtils.showLongToast("App Restarted!")
        ProcessPhoenix.triggerRebirth(applicationContext)

    }

    /**
     * Removes a subset of the saved login once cookie removal reports back, and the restart is
     * started without waiting for that.
     */
    private fun eraseAndRestart() {
        CookieManager.getInstance().removeAllCookies { success ->
            NESharedPreferencesUtil.remove(LOCAL_COOKIE_KEY)
            NESharedPreferencesUtil.remove(SessionManager.resolveSessionKey())
            NESharedPreferencesUtil.remove(SessionManager.resolveEmailKey())
            NESharedPreferencesUtil.remove(USER_NAME_KEY)
            NESharedPreferencesUtil.remove(USER_CAN_BE_RESPONSIBLE_KEY)
        }
        val myAppsPackage = applicationContext.packageName
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.killBackgroundProcesses(myAppsPackage)
        finishAffinity()
        ToastUtils.showLongToast("App Restarted!")
        ProcessPhoenix.triggerRebirth(applicationContext)
    }

    /**
     * Work is posted to the button, so the label is set on the UI thread even when called from
     * network callbacks. Example: 3 pending photos shows "Upload Photos (3)" and enables the
     * button; 0 shows "No pending photo" and disables it.
     */
    private fun updateUIForUploadPhotoButton() {
        val btn = findViewById<TextView>(R.id.upload_button)
        btn?.post {
            if (totalPhotoCount > 0) {
                btn.text =
                    String.format(
                        "Upload Photos (%d)", totalPhotoCount
                    )
                btn.isEnabled = true
            } else {
                btn.text = String.format("No pending photo")
                btn.isEnabled = false
            }
        }
    }


    /**
     * Restores the selection saved in preferences. Buttons are refreshed only when a flight id
     * exists, so an empty selection leaves them as they are.
     */
    private fun getFlightIDAndRefreshButtons() {
        selectedFlightId = NESharedPreferencesUtil.getString(SELECTED_FLIGHT_ID_KEY, "")
        selectedPubId = NESharedPreferencesUtil.getString(SELECTED_PUB_ID_KEY, "")
        userId = SessionManager.userId
        flightWSCustom = NESharedPreferencesUtil.getString(SELECT_FLIGHT_WS, "")
        if (!selectedFlightId.isNullOrEmpty()) {
            adjustDownloadButton()
            adjustFlightButtonAndText()
        }
    }

    /**
     * Fourth step of the chain: it requests the video token for the pub id, scoped to the stored
     * organization when one exists, and TokenCallback continues from there.
     */
    private fun initVideoAndGo(selectedPubId: String, userId: String) {

        val organizationId = NESharedPreferencesUtil.getString(ORGANIZATION_ID_KEY, "")
        val queryMap = HashMap<String, String>()
        if (organizationId != "") {
            queryMap["scope"] = "organization"
            queryMap["ref"] = organizationId
        }
        ApiServiceManager.service.getAgoraToken(
            "/admin/flights/$selectedPubId/agora-token",
            userId,
            queryMap
        )
            .enqueue(TokenCallback(selectedPubId, queryMap))
    }

    /**
     * Third or first step of the chain, depending on the caller. With a stored location id, it
     * fetches missions for that location and the flight id stored in preferences; a null or empty
     * result clears missions but still continues, while a network failure ends the chain with a
     * toast. With no location id, missions are skipped and video init starts.
     */
    fun downloadMissionAndinitVideoAndGo(selectedPubId: String, userId: String) {
        val locationId: String? = NESharedPreferencesUtil.getString(LOCATION_ID_KEY, "")
        if (!locationId.isNullOrEmpty()) {
            val organizationId = NESharedPreferencesUtil.getString(ORGANIZATION_ID_KEY, "")

            val queryMap = HashMap<String, String>()

            if (organizationId != "") {
                queryMap["scope"] = "organization"
                queryMap["ref"] = organizationId
            }
            ApiServiceManager.service.getMissionListByLocationId(
                if (DJIAircraftApplication.appInstance.DEBUGGING_LOCAL) MISSION_PATH_LOCAL else MISSION_PATH_REMOTE,
                locationId,
                NESharedPreferencesUtil.getString(SELECTED_FLIGHT_ID_KEY, ""),
                queryMap
            ).enqueue(object : Callback<List<NEMission>> {
                override fun onResponse(call: Call<List<NEMission>>, response: Response<List<NEMission>>) {
                    if (response.body() != null) {
                        if (response.body()!!.isNotEmpty()) {
                            // Missions are handed to DroneMissionManager before the flight screen
                            // opens.
                            DroneMissionManager.getInstance().setAndDownloadMissions(response.body())
                        } else {
                            ToastUtils.showShortToast("No Mission found for this location!")
                            DroneMissionManager.getInstance().clearMissions()
                        }
                    } else {
                        // if mission is empty, need clear json (when body() == null)
                        ToastUtils.showShortToast("No Mission found for this location!")
                        DroneMissionManager.getInstance().clearMissions()
                    }
                    initVideoAndGo(selectedPubId, userId)
                }

                override fun onFailure(call: Call<List<NEMission>>, t: Throwable) {
                    ToastUtils.showToastForced("Couldn't download Missions! ")
                }
            })
        } else {
            ToastUtils.showToastForced("No locationID found!")
            initVideoAndGo(selectedPubId, userId)
        }

    }

    /**
     * Skipped while the countdown holds the buttons. Enabled only with both a pub id and a drone
     * serial, e.g. pub id "P7" gives "Enter Flight (P7)".
     */
    private fun adjustFlightButtonAndText() {
        if (shouldUpdateFlightButtons) {
            val btn = findViewById<TextView>(R.id.enter_flight_button)
            if (!selectedPubId.isNullOrEmpty() && droneSN != null) {
                btn.text = "Enter Flight (" + selectedPubId + ")"
                btn.isEnabled = true
            } else {
                btn.text = "Enter Flight"
                btn.isEnabled = false
            }
        }
    }

    /**
     * Outside the countdown, the bookings button is always enabled with its default label.
     */
    private fun adjustScheduledButtonAndText() {
        if (shouldUpdateFlightButtons) {
            val btn = findViewById<TextView>(R.id.bookings_button)
            btn.text = "Scheduled Flights"
            btn.isEnabled = true
        }
    }

    /**
     * Both posts run in order on the main looper, so "Syncing.." shows briefly and the count-based
     * label posted afterwards is the one that remains.
     */
    private fun adjustDownloadButton() {
        Log.d(TAG, "adjustDownloadButton" + selectedPubId)
        val btn = findViewById<TextView>(R.id.upload_button)
        btn?.post {
            btn.text =
                String.format("Syncing..")
            btn.isEnabled = false
        }
        totalPhotoCount = PhotoIndexUtil.getIndexCountForCurrentServer()
        updateUIForUploadPhotoButton()
    }

    /**
     * Clearing isDroneRegistered lets the next serial-number result register again.
     * shouldUpdateFlightButtons is reset to true before the countdown check, which may set it back
     * to false.
     */
    private fun showNullSerialNumber() {
        isDroneRegistered = false
        serialText.post {
            serialText.text = "Not Connected"
            serialText.setTextColor(resources.getColor(R.color.uxsdk_red_500))
        }
        shouldUpdateFlightButtons = true
        handleComingBackFromFlightScreen()
        updateViewMainAction()
    }

    /**
     * First step of the flight-start chain. The selection is reloaded from preferences, then the
     * flight's ops status is checked: no drone bound, or this drone bound, continues to the
     * bookings lookup; another drone shows a connection error naming it; a null body or failure
     * shows the unable-to-start toast.
     */
    fun onEnterFlightClick() {
        vibrateButtonClick()
        Log.d(TAG, "onDefaultLayoutClick")
        // Refresh Cached data, double check (in case the old data has been cleared due to timeout)
        selectedFlightId = NESharedPreferencesUtil.getString(SELECTED_FLIGHT_ID_KEY, "")
        selectedPubId = NESharedPreferencesUtil.getString(SELECTED_PUB_ID_KEY, "")
        userId = SessionManager.userId
        flightWSCustom = NESharedPreferencesUtil.getString(SELECT_FLIGHT_WS, "")
        val organizationId = NESharedPreferencesUtil.getString(ORGANIZATION_ID_KEY, "")
        val queryMap = HashMap<String, String>()
        if (organizationId != "") {
            queryMap["scope"] = "organization"
            queryMap["ref"] = organizationId
        }

        ApiServiceManager.service.postStatusFlight(
            "/api/flights/$selectedPubId/ops",
            queryMap
        ).enqueue(object : Callback<FlightOps> {
            override fun onResponse(call: Call<FlightOps>, response: Response<FlightOps>) {
                val status: FlightStatus?
                if (response.body() != null) {
                    status = response.body()?.status
                    // Example: status serial "A1" with this drone "A1", or no status serial,
                    // continues; status serial "B2" goes to the error dialog below.
                    if (status != null && (status.droneSn == null || status.droneSn == droneSN)) {
                        val selectedFlightIdProxy = selectedFlightId
                        val selectedPubIdProxy = selectedPubId
                        // All four values are required by the later steps, and both id fields are
                        // checked on local copies.
                        if (selectedFlightIdProxy.isNullOrEmpty() || selectedPubIdProxy.isNullOrEmpty() || droneSN == null || userId == null) {
                            ToastUtils.showToastForced(getString(R.string.msg_unable_start_flight))
                            return
                        }
                        var uri = BOOKING_PATH
                        // BOOKING_PATH ends in "&", so this appends directly. With timezone UTC
                        // and organization o1 the result is
                        // "admin/flights?pageSize=500&pageNumber=1&timespan=current&timezone=UTC&scope=organization&ref=o1".
                        uri += "timespan=current&timezone=${TimeZone.getDefault().id}"
                        val organizationId =
                            NESharedPreferencesUtil.getString(ORGANIZATION_ID_KEY, "")
                        if (organizationId != "") {
                            uri += "&scope=organization&ref=$organizationId"
                        }
                        ApiServiceManager.service.getGuidedBookings(
                            uri
                        ).enqueue(
                            EnterFlightBookingsCallback(
                            )
                        )
                        return
                    }
                    if (status != null) {
                        runOnUiThread { //Prevent other drone to bind same flight
                            val errorTitle = getString(R.string.connection_error)
                            val errorMsg = String.format(
                                getString(R.string.connection_error_msg),
                                status.droneName
                            )
                            val errorAction = getString(R.string.close_text)
                            DialogUtil.showDialogNotify(
                                this@NEMainActivity,
                                errorTitle,
                                errorMsg,
                                errorAction
                            )
                        }
                    }
                    return
                }
                ToastUtils.showToastForced(getString(R.string.msg_unable_start_flight))
            }

            override fun onFailure(call: Call<FlightOps>, t: Throwable) {
                ToastUtils.showToastForced(getString(R.string.msg_unable_start_flight))
            }
        })
    }

    /**
     * The flight-creation sheet opens only when a drone serial is known.
     */
    fun onFlyNowClick() {
        vibrateButtonClick()
        if (droneSN != null) {
            this.let { CreateFlightFragment().show(supportFragmentManager, TAG) }
        }
    }

    /**
     * Offline, or with S3 not initialised, a dialog offers a restart or a download-only upload
     * screen; otherwise the full upload screen opens.
     */
    fun onUploadPhotoClick() {
        vibrateButtonClick()
        if (!isNetworkConnected || AwsS3ClientManager.isNotInitialized()) {
            NotifyUploadPhotoDialog(this, {
                onRestartClick()
            }) {
                val intent =
                    Intent(
                        applicationContext,
                        UploadPhotoActivity::class.java
                    )
                intent.putExtra(IS_DOWNLOAD_ONLY_KEY, true)
                startActivity(intent)
            }.show()
        } else {
            val intent =
                Intent(
                    applicationContext,
                    UploadPhotoActivity::class.java
                )
            startActivity(intent)
        }
    }

    /**
     * The result is stored by DroneIdCallback under DRONE_ID_KEY, and it is re-run after each
     * session refresh or server switch.
     */
    private fun getDroneId(droneSN: String) {
        ApiServiceManager.service.getAllDrones().enqueue(DroneIdCallback(droneSN))

    }

    fun fakeInitDrone() {
    }

    /**
     * Requires a cached email. The drone serial is passed even when it is null, and the result
     * returns through onActivityResult with BOOKING_REQUEST_CODE.
     */
    fun onBookingsClick() {
        vibrateButtonClick()
        val emailAlias = SessionManager.userEmail
        if (emailAlias.isNullOrEmpty()) {
            showLoginDialogDialog()
        } else {
            val intent = Intent(this, BookingsActivity::class.java)
            intent.putExtra(DRONE_SN_KEY, droneSN)
            startActivityForResult(intent, BOOKING_REQUEST_CODE)
        }
    }

    private fun getIdentityPoolId() {
        // Its result decides whether S3 uploads are available; see IdentityPoolIdCallback.
        ApiServiceManager.service.getIdentityPoolId().enqueue(IdentityPoolIdCallback())
    }


    /**
     * Cancels any earlier stream first so only one collection runs. The coroutine lives in
     * lifecycleScope, so it also ends when the activity is destroyed.
     */
    private fun getIncidents() {
        sseJob?.cancel()
        val viewCount = findViewById<LinearLayout>(R.id.linear_incident_count)
        val textCount = findViewById<TextView>(R.id.tv_count_incident)
        sseJob = lifecycleScope.launch {
            observeSSE().collect(IncidentsCollector(viewCount, textCount))
        }
    }

    companion object {
        val MISSION_PATH_LOCAL = "admin/missions"
        val MISSION_PATH_REMOTE = "admin/missions"
        /**
         * Ends with "&" so callers can append query parameters directly.
         */
        val BOOKING_PATH = "admin/flights?pageSize=500&pageNumber=1&"


        /**
         * Shared across instances and written only by networkCallback; it stays false until the
         * first onAvailable with internet capability.
         */
        var isNetworkConnected = false

        val ORGANIZATIONS_PATH = "admin/organizations?scope=global"

        /**
         * Evaluated once, when the companion is first initialised, from the flags at that moment;
         * later flag changes from the environment dialog do not change it unless it is reassigned.
         */
        var WS_URI_REMOTE: String = if (DJIAircraftApplication.appInstance.IS_CENTINUS) {
            if (DJIAircraftApplication.appInstance.IS_STAGE) {
                "wss://control-ai-stg.platform-two.example/?token="
            } else if (DJIAircraftApplication.appInstance.IS_DEV) {
                "wss://control-ai-dev.platform-two.example/?token="
            } else {
                "wss://control-ai.platform-two.example/?token="
            }
        } else {
            if (DJIAircraftApplication.appInstance.IS_DEV) {
                "wss://control-dev.platform-one.example/?token="
            } else {
                "wss://control-staging.platform-one.example/?token="
            }
        }
        const val TAG: String = "MainActivity"
        /**
         * Distinguishes the two screens started for a result, though onActivityResult handles both
         * the same way.
         */
        val BOOKING_REQUEST_CODE: Int = 1
        val INCIDENTS_REQUEST_CODE: Int = 2
        /**
         * Preference and extra key names; changing a string means values already stored under the
         * old name are no longer found.
         */
        val LOGGED_IN_KEY: String = "is_logged_in"
        val SELECTED_PUB_ID_KEY: String = "selected_id"
        val SELECTED_AREA: String = "selected_area"
        val DRONE_ID_KEY: String = "drone_id"
        val DRONE_SN_KEY: String = "drone_sn"
        val LOCATION_ID_KEY: String = "location_id"
        val ORGANIZATION_ID_KEY: String = "organization_id"
        val SELECTED_FLIGHT_ID_KEY: String = "selected_flight_id"
        val USER_ID_KEY: String = "user_id"
        val USER_CAN_BE_RESPONSIBLE_KEY: String = "user_can_be_responsible"
        val USER_NAME_KEY: String = "user_name"
        val SHOULD_RETRY_LOGIN_KEY: String = "retry_logged_in"
        val USER_RECORDING_CLOUD: String = "user_recording_cloud"
        val USER_RECORDING_LOCAL: String = "user_recording_local"
        val USER_ORGANIZATION_ID: String = "user_organization_id"
        val USER_ORGANIZATION_GEOFENCE_MODE: String = "user_organization_geofence_mode"
        val USER_USE_DETECION: String = "user_use_detection"
        val USER_RECORDING_AUDIO: String = "user_recording_audio"
        val LEAVE_FLIGHT_TIME_KEY = "leave_flight_time"
        val SELECT_FLIGHT_WS = "select_flight_ws"
        val LOCAL_COOKIE_KEY = "local_cookie_key"
        val IS_DOWNLOAD_ONLY_KEY = "download_only"
        val GEOFENCE_KEY = "geofence_key"
        val NO_FLY_ZONES_KEY = "no_fly_zones_key"
        val SELECTED_CAMERA_LENS_KEY = "selected_camera_lens"
        val THERMAL_SBS_ENABLED_KEY = "thermal_sbs_enabled"
        val USER_CAN_SWITCH_ORGANIZATION = "user_can_switch_organization"

        /**
         * Packages whose background processes stopAllInterferingApps kills on every resume.
         */
        val INTERFERING_APP_LIST = arrayOf(
            "com.dji.ux.beta.sample",
            "com.zallelix.v2.m3",
            "com.dji.industry.pilot",
            "dji.go.v4",
            "com.dji.sampleV5.aircraft",
            "com.dji.sampleV5.handheld",
            "com.dji.videostreamdecodingsample",
            "com.dji.sdk.sample",
            "dji.go.v5",
        )

        /**
         * Picks the API base from the global flags: for the CE flag, stage wins over dev, then
         * production; otherwise dev or staging. Every value ends with a slash, which callers rely
         * on when appending paths such as "login".
         */
        fun getRemoteUri(): String {
            return if (DJIAircraftApplication.appInstance.IS_CENTINUS) {
                if (DJIAircraftApplication.appInstance.IS_STAGE) {
                    "https://api-ai-stg.platform-two.example/"
                } else if (DJIAircraftApplication.appInstance.IS_DEV) {
                    "https://api-ai-dev.platform-two.example/"
                } else {
                    "https://api-ai.platform-two.example/"
                }
            } else {
                if (DJIAircraftApplication.appInstance.IS_DEV) {
                    "https://api-dev.platform-one.example/"
                } else {
                    "https://api-staging.platform-one.example/"
                }
            }
        }
    }
}
