package launcher

import activity.NEMainActivity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dji.sampleV5.aircraft.DJIAircraftApplication
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.activity.BookingsActivity
import dji.sampleV5.aircraft.activity.FlightActivity
import dji.sampleV5.aircraft.manager.SessionManager
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.KeyManager
import dji.sampleV5.aircraft.client.NEService
import dji.sampleV5.aircraft.client.network.ApiServiceManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.CloudServer
import server.LatLng
import server.Location
import server.Org
import server.RestServer
import server.ServerStore
import server.SocketServer
import server.User
import server.polygon
import java.io.Closeable
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Host glue: runs the app as its users run it, under Robolectric. The Application is already
 * created by the host; this starts the server stand-in on this machine, points the app at it
 * through its own change-server setting ("local", IP 127.0.0.1), then starts the launcher activity
 * from the manifest. Sign-in does the host's part only: Robolectric's WebView loads no page.
 */
class AppLauncher(val store: ServerStore = demoStore()) : Closeable {
    val rest = RestServer(store).start()
    val socket = SocketServer(store).start()
    val cloud = CloudServer(store).start().useForAwsSdk()
    lateinit var controller: ActivityController<NEMainActivity>
    private val opened = mutableListOf<ActivityController<*>>()
    val activity: NEMainActivity get() = controller.get()

    fun start(): NEMainActivity {
        val app = DJIAircraftApplication.appInstance
        app.IS_CENTINUS = false
        app.DEBUGGING_LOCAL = true
        app.LAST_IP = "127.0.0.1"
        ApiServiceManager.updateBaseUrlIfNeeded()
        // Each run begins as a first launch: no session or user left by an earlier run in this JVM.
        listOf(NEMainActivity.LOCAL_COOKIE_KEY, SessionManager.resolveEmailKey(), NEMainActivity.LOGGED_IN_KEY).forEach(NESharedPreferencesUtil::remove)
        redirectDownloads()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        controller = Robolectric.buildActivity(NEMainActivity::class.java, launch).setup()
        idle()
        return activity
    }

    /**
     * The app fetches its config and version list from a fixed https host that has no address here:
     * its REST client asks the server stand-in, which serves the same files, instead.
     */
    private fun redirectDownloads() {
        val real = ApiServiceManager.service
        val redirected = Proxy.newProxyInstance(NEService::class.java.classLoader, arrayOf(NEService::class.java)) { _, method, args ->
            val rewritten = args.orEmpty().map { if (it is String) it.replace(DOWNLOAD_HOST, rest.baseUrl) else it }
            try { method.invoke(real, *rewritten.toTypedArray()) } catch (e: InvocationTargetException) { throw e.targetException }
        }
        ApiServiceManager::class.java.getDeclaredField("service").apply { isAccessible = true }.set(null, redirected)
    }

    /** Fetches the login page the app loaded, keeps its cookie and hands the page it leads to back to the app. */
    fun signIn(permitted: Boolean = true) {
        await { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = webView()!!
        val connection = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val cookie = connection.getHeaderField("Set-Cookie")
        val finishedUrl = connection.getHeaderField("Location")
        connection.disconnect()
        CookieManager.getInstance().setCookie(finishedUrl, cookie)
        shadowOf(webView).webViewClient.onPageFinished(webView, finishedUrl)
        if (permitted) await { text(activity.findViewById(dji.sampleV5.aircraft.R.id.text_email)) == store.user.email }
    }

    /** Plays the aircraft connecting: its serial number and product type, as the main screen reads them. */
    fun connectAircraft(serialNumber: String = "SN-0001", type: ProductType = ProductType.M30_SERIES) {
        val keys = KeyManager.getInstance()
        keys.setValue(KeyTools.createKey(FlightControllerKey.KeySerialNumber), serialNumber, null)
        keys.setValue(KeyTools.createKey(ProductKey.KeyProductType), ProductType.UNKNOWN, null)
        keys.setValue(KeyTools.createKey(ProductKey.KeyProductType), type, null)
    }

    /** Starts the activity the main screen started last with Robolectric; close() destroys it. */
    fun <T : android.app.Activity> open(type: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(type, started(type)).setup().also { opened += it }

    /** Waits for the main screen to start an activity of [type]; returns its intent. */
    fun started(type: Class<*>): Intent {
        var intent: Intent? = null
        await { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == type.name }?.also { intent = it } != null }
        return intent!!
    }

    /** Hands a finished activity's result back to the main screen, as Android does. */
    fun returnResult(from: android.app.Activity) {
        await { from.isFinishing }
        shadowOf(activity).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }

    /** Connects the aircraft and presses Enter on the first row of Scheduled Flights; returns the bookings screen. */
    fun pickBooking(): BookingsActivity {
        connectAircraft()
        await { store.drones.any { it.id == NESharedPreferencesUtil.getString(NEMainActivity.DRONE_ID_KEY, "") } }
        activity.findViewById<View>(R.id.bookings_button).performClick()
        val bookings = open(BookingsActivity::class.java).get()
        val list = bookings.findViewById<RecyclerView>(R.id.recyclerview_bookings)
        await { list.childCount > 0 && list.getChildAt(0).findViewById<View>(R.id.booking_enter).isEnabled }
        list.getChildAt(0).findViewById<View>(R.id.booking_enter).performClick()
        return bookings
    }

    /** Picks the store's flight in Scheduled Flights and returns the flight screen the main screen starts on that result. */
    fun enterFlight(): FlightActivity {
        returnResult(pickBooking())
        return open(FlightActivity::class.java).get()
    }

    fun webView(): WebView? = views(activity.window.decorView).filterIsInstance<WebView>().firstOrNull()

    /** Runs the main looper, with the clock moving, until [done] holds. */
    fun await(timeoutMs: Long = 60000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for the app")
            idle()
            Thread.sleep(10)
        }
    }

    /** Waits until the flight screen's socket is up at both ends: the app sends nothing before, and its virtual-stick state every second after. */
    fun awaitSocket() = await { socket.received["is_virtual_stick_enabled"] != null }

    fun idle(millis: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The texts the screen shows, top to bottom. */
    fun shownTexts(root: View = activity.window.decorView): List<String> =
        views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    fun screenshot(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs what is already posted between pause and destroy, as Android's separate lifecycle messages do; the clock stays. */
    override fun close() {
        try {
            (opened.reversed() + controller).forEach { it.pause(); idle(0); it.stop().destroy() }
        } finally {
            rest.stop()
            socket.stop()
            cloud.stop()
        }
    }

    companion object {
        const val DOWNLOAD_HOST = "https://static.platform-one.example/"

        fun views(root: View): List<View> =
            listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

        fun text(view: TextView?) = view?.text?.toString()

        /** A signed-in pilot's organisation with one location, its flight for now, and an incident. */
        fun demoStore() = ServerStore(
            User("U1", "pilot@example.com", "Pat Pilot", Org("O1", "Demo Org"),
                listOf("CanLogIntoRC", "CanBeResponsibleForFlight"))
        ).apply {
            val field = addLocation(Location("L1", "Test Field", "47.3977", "8.5456",
                geofence = polygon(8.54 to 47.39, 8.55 to 47.39, 8.55 to 47.40, 8.54 to 47.40),
                organizationId = "O1"))
            addFlight(field.locationId, "Morning patrol")
            addIncident(field.locationId, "Smoke seen", LatLng(47.398, 8.546))
        }
    }
}

/** Plays the aircraft: it reports [value] for the key. */
@Suppress("UNCHECKED_CAST")
fun <T> aircraft(info: DJIKeyInfo<T>, value: T?) =
    KeyManager.getInstance().setValue(KeyTools.createKey(info) as DJIKey<T?>, value, null)
