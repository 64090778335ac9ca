/*
 * Application subclass that runs its own startup after the base class, keeps a static handle to
 * itself, and exposes switches and local server addresses stored through NESharedPreferencesUtil.
 * In onCreate, LeakCanary is tuned from IS_CENTINUS, the UX preference helper is initialized, old
 * default SharedPreferences are copied once, then Firebase is initialized. If no network is up at
 * launch, a receiver waits for connectivity and calls initFirebase. initFirebase builds options
 * from an API response only while no Firebase app exists, and retries through
 * handleFirebaseInitFailure.
 */
package dji.sampleV5.aircraft

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager

import com.cySdkyc.clx.Helper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

import dji.sampleV5.aircraft.client.network.ApiServiceManager
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import dji.v5.ux.core.util.UxSharedPreferencesUtil

import leakcanary.LeakCanary

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DJIAircraftApplication : DJIApplication() {
    // region Inheritance
    override fun onCreate() {
        super.onCreate()
        // Set only after super.onCreate, so appInstance cannot be read during the base class's SDK
        // initialization.
        instance = this


        try {


            // Heap dumping and the leak launcher icon are on only when IS_CENTINUS is false; any
            // exception here is swallowed so startup continues.
            LeakCanary.config = LeakCanary.config.run {
                copy(dumpHeap = !IS_CENTINUS)
            }

            LeakCanary.showLeakDisplayActivityLauncherIcon(!IS_CENTINUS)
        }
        catch (e: Exception) {

        }


        UxSharedPreferencesUtil.initialize(this)
        // Later launches return early once the stored migration flag is set.
        migrateSharedPreferencesToDataStore(this)


        // Default initialization from the app's resources; if it registers an app, initFirebase
        // later finds getApps non-empty and sends no request.
        FirebaseApp.initializeApp(this)
        observeNetworkAndInitFirebase()

    }

    private fun observeNetworkAndInitFirebase() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo

        // Check if the network is immediately available
        val isNetworkAvailable = networkInfo != null && networkInfo.isConnectedOrConnecting
        // Only the offline case is handled: with a connected or connecting network the method
        // returns without registering a receiver or calling initFirebase.
        if (!isNetworkAvailable) {
            // Network is not available, set up a broadcast receiver to listen for changes
            val networkReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val currentNetworkInfo = connectivityManager.activeNetworkInfo
                    // Stricter than the launch check: a network that is only connecting does not
                    // trigger initialization here.
                    val isConnected = currentNetworkInfo != null && currentNetworkInfo.isConnected
                    if (isConnected) {

                        // Unregistering first means this receiver starts initialization at most
                        // once; later broadcasts no longer reach it.
                        unregisterReceiver(this)

                        initFirebase()
                    }
                }
            }

            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(networkReceiver, intentFilter)
        }
    }

    /**
     * retryCount counts earlier failed attempts, 0 on the first call; handleFirebaseInitFailure
     * passes it back incremented.
     */
    fun initFirebase(retryCount: Int = 0) {
        // Every attempt, retries included, re-checks this, so an app registered meanwhile stops
        // further requests.
        if (FirebaseApp.getApps(this).isEmpty()) {
            ApiServiceManager.service.getFirebaseKey().enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.body() != null) {
                        // string() consumes the body, so it is read only here; the JSON needs
                        // firebaseKey, and applicationId and projectId are read alongside it.
                        val jsResponse = response.body()?.string()?.let { JSONObject(it) }
                        if (jsResponse != null && jsResponse.has("firebaseKey")) {
                            val firebaseKey = jsResponse.getString("firebaseKey")
                            val firebaseAppId = jsResponse.getString("applicationId")
                            val firebaseProjectId = jsResponse.getString("projectId")
                            val builder =
                                FirebaseOptions.Builder().setApplicationId(firebaseAppId)
                                    .setApiKey(firebaseKey)
                                    .setProjectId(firebaseProjectId)
                            val options = builder.build()
                            // Registering the app makes the getApps check fail for any retry still
                            // pending.
                            FirebaseApp.initializeApp(this@DJIAircraftApplication, options)
                        } else {
                            // A body without firebaseKey, an absent body and a transport failure
                            // all take the same retry path.
                            handleFirebaseInitFailure(retryCount)
                        }
                    } else {
                        handleFirebaseInitFailure(retryCount)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                    handleFirebaseInitFailure(retryCount)
                }
            })
        }
    }

    private fun handleFirebaseInitFailure(currentRetry: Int) {
        // A first call with 0 that keeps failing schedules attempts 1, 2 and 3; when attempt 3
        // fails nothing more is scheduled, so at most four requests are made.
        if (currentRetry < 3) {
            // Posted to the main looper after 2000 ms, so each retry starts on the main thread
            // whichever thread delivered the callback.
            Handler(Looper.getMainLooper()).postDelayed({
                initFirebase(currentRetry + 1)
            }, 2000)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // Called after super.attachBaseContext, so the base context is attached before
        // Helper.install receives the application.
        Helper.install(this@DJIAircraftApplication)
    }

    fun getContext(): Context = this



    /**
     * True when the version name contains CE, matched case-sensitively; it serves as the default
     * for IS_CENTINUS.
     */
    val IS_CE_BUILD: Boolean = if ((BuildConfig.VERSION_NAME).contains("CE")) true else false


    companion object {
        /**
         * lateinit: reading appInstance before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: DJIAircraftApplication

        val appInstance: DJIAircraftApplication get() {
            return instance
        }
    }

    /**
     * Store keys for the properties below; IS_CENTINUS is kept under IS_AI_KEY, and IS_LOCAL_KEY
     * backs DEBUGGING_LOCAL.
     */
    private val SELECTED_FREQUENCY_BAND_KEY = "selected_rc_frequency"
    private val IS_DEV_KEY = "is_dev"
    private val IS_AI_KEY = "is_ai"
    private val IS_STAGE_KEY = "is_stage"
    private val IS_LOCAL_KEY = "is_local"

    private val LOCAL_IP_KEY = "local_ip"
    private val LOCAL_URL_KEY = "local_url"
    private val LOCAL_WSS_URI_KEY = "local_wss_uri"

    /**
     * The setter writes the backing field and the store, but the getter reads only the store, so
     * the stored value is what callers see; the other stored properties work the same way.
     */
    var IS_DEV: Boolean = false
        get() {
            return NESharedPreferencesUtil.getBoolean(IS_DEV_KEY, false)
        }
        set(value) {
            field = value
            NESharedPreferencesUtil.putBoolean(IS_DEV_KEY, field)
        }

    /**
     * Yields 0 when no band has been stored.
     */
    var SELECTED_FREQUENCY_BAND: Int = 0
        get() {
            return NESharedPreferencesUtil.getInt(SELECTED_FREQUENCY_BAND_KEY, 0)
        }
        set(value) {
            field = value
            NESharedPreferencesUtil.putInt(SELECTED_FREQUENCY_BAND_KEY, field)
        }

    var IS_STAGE: Boolean = false
        get() {
            return NESharedPreferencesUtil.getBoolean(IS_STAGE_KEY, false)
        }
        set(value) {
            field = value
            NESharedPreferencesUtil.putBoolean(IS_STAGE_KEY, field)
        }

    /**
     * With nothing stored this falls back to IS_CE_BUILD, which is declared above and is therefore
     * already set.
     */
    var IS_CENTINUS: Boolean = IS_CE_BUILD
        get() {
            return NESharedPreferencesUtil.getBoolean(IS_AI_KEY, IS_CE_BUILD)
        }
        set(value) {
            field = value
            NESharedPreferencesUtil.putBoolean(IS_AI_KEY, field)
        }


    var DEBUGGING_LOCAL: Boolean = false
        get() {
            return NESharedPreferencesUtil.getBoolean(IS_LOCAL_KEY, false)
        }
        set(value) {
            field = value
            NESharedPreferencesUtil.putBoolean(IS_LOCAL_KEY, field)
        }


    val DEFAULT_LOCAL_IP = "192.168.1.7"

    /**
     * Reading has side effects: each get rewrites URI_LOCAL and WS_URI_LOCAL in the store from the
     * stored IP, so values set directly on those two are replaced on the next read.
     */
    var LAST_IP = DEFAULT_LOCAL_IP
        get() {
            val lastUsedIP = NESharedPreferencesUtil.getString(LOCAL_IP_KEY,DEFAULT_LOCAL_IP)
            URI_LOCAL = "http://" + lastUsedIP + ":9002/"
            WS_URI_LOCAL = "ws://" + lastUsedIP + ":9003/?token="
            return lastUsedIP
        }
        set(value) {
            field = value
            NESharedPreferencesUtil.putString(LOCAL_IP_KEY, field)
            // Both URIs are derived from the same host, HTTP on port 9002 and WebSocket on port
            // 9003.
            URI_LOCAL = "http://" + value + ":9002/"
            WS_URI_LOCAL = "ws://" + value + ":9003/?token="
        }

    val DEFAULT_URI_LOCAL = "http://" + DEFAULT_LOCAL_IP + ":9002/"

    var URI_LOCAL = DEFAULT_URI_LOCAL
        get() {
            return NESharedPreferencesUtil.getString(LOCAL_URL_KEY, DEFAULT_URI_LOCAL)
        }
        set(value) {
            field = value
            NESharedPreferencesUtil.putString(LOCAL_URL_KEY, field)
        }

    /**
     * Ends with an open token query parameter, so text appended to it becomes that parameter's
     * value.
     */
    val DEFAULT_WS_URI_LOCAL: String  = "ws://" + DEFAULT_LOCAL_IP + ":9003/?token="

    var WS_URI_LOCAL = DEFAULT_WS_URI_LOCAL
        get() {
            return NESharedPreferencesUtil.getString(LOCAL_WSS_URI_KEY, DEFAULT_WS_URI_LOCAL)
        }
        set(value) {
            field = value
            NESharedPreferencesUtil.putString(LOCAL_WSS_URI_KEY, field)
        }

    /**
     * Copies each entry of the default SharedPreferences into NESharedPreferencesUtil, then stores
     * a completion flag back in the old preferences.
     */
    private fun migrateSharedPreferencesToDataStore(context: Context) {
        // Access the default SharedPreferences
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)

        // Check if migration has already been performed
        val hasMigratedKey = "prefs_migrated_to_datastore"
        val hasMigrated = sharedPrefs.getBoolean(hasMigratedKey, false)
        // A key ending in ux_ plus the package name loses that suffix: with package p, the key
        // modeux_p is stored as mode.
        val sUserId = "ux_" + context.packageName

        if (hasMigrated) {
            return // Exit if migration has been completed
        }

        // Get all key-value pairs from SharedPreferences
        val allEntries = sharedPrefs.all

        // If a plain key and its suffixed form both exist, they map to one adjusted key and the
        // entry visited last wins.
        for ((key, value) in allEntries) {
            if (key == hasMigratedKey) continue // Skip the migration flag itself

            // Strip the per-package suffix from the key, if present
            val adjustedKey = if (key.endsWith(sUserId)) {
                key.removeSuffix(sUserId)
            } else {
                key
            }

            // Save the data to DataStore with the adjusted key
            when (value) {
                is String -> {
                    // Only these value types are copied; entries of other types, such as string
                    // sets, match no branch and are not carried over.
                    NESharedPreferencesUtil.putString(
                        adjustedKey,
                        value
                    )
                }

                is Boolean -> {
                    NESharedPreferencesUtil.putBoolean(
                        adjustedKey,
                        value
                    )
                }

                is Int -> {
                    NESharedPreferencesUtil.putInt(
                        adjustedKey,
                        value
                    )
                }

                is Long -> {
                    NESharedPreferencesUtil.putLong(
                        adjustedKey,
                        value
                    )
                }

                is Float -> {
                    NESharedPreferencesUtil.putFloat(
                        adjustedKey,
                        value
                    )
                }

                is Double -> {
                    NESharedPreferencesUtil.putDouble(
                        adjustedKey,
                        value
                    )
                }
            }
        }

        // Mark migration as complete
        sharedPrefs.edit().putBoolean(hasMigratedKey, true).apply()
    }
}
