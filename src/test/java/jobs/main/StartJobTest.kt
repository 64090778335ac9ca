/*
 * Covers app start-up: the main screen shows before anyone signs in, and Firebase is set up only
 * once the server returns a Firebase key. The requests for that key stop after a fixed number of
 * retries. A USB attach activity opens the main screen in a fresh task and finishes. Real sleeps
 * alternate with looper idles so that the delayed retries get to run.
 */
package jobs.main

import activity.NEMainActivity
import android.content.Intent
import com.google.firebase.FirebaseApp
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.UsbAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Firebase options the store serves once its key is set; the Firebase apiKey is taken from
     * firebaseKey.
     */
    private val key = mapOf("firebaseKey" to "key-2", "applicationId" to "1:2:android:3", "projectId" to "p2")

    /** Firebase keeps its apps for the whole process; each test starts as a new process. */
    @Before
    fun noFirebaseYet() {
        (FirebaseApp::class.java.getDeclaredField("apps").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    }

    @Test
    fun startShowsTheMainScreenAndSetsUpFirebaseOnceTheServerGivesItsKey() {
        val store = launcher.AppLauncher.demoStore().apply { firebaseKey = null }
        freshApp(store).use { app ->
            app.start()
            assertEquals("No user logged in", app.textOf(R.id.text_email))
            app.signIn()
            waitRequests(app, 1)
            // The key is set only after one request found none, so the next retry must pick it up.
            assertTrue(FirebaseApp.getApps(this.app).isEmpty())
            store.firebaseKey = key
            waitRequests(app, 1)
            assertEquals("key-2", FirebaseApp.getApps(this.app).first().options.apiKey)
        }
    }

    @Test
    fun firebaseGivesUpAfterThreeRetries() {
        val store = launcher.AppLauncher.demoStore().apply { firebaseKey = null }
        freshApp(store).use { app ->
            app.start()
            app.signIn()
            // Four request windows with no key use up the attempts, so the key set afterwards is
            // never fetched and no app appears in the two windows that follow.
            waitRequests(app, 4)
            store.firebaseKey = key
            waitRequests(app, 2)
            assertTrue(FirebaseApp.getApps(this.app).isEmpty())
        }
    }

    @Test
    fun usbAttachOpensTheMainScreenInAFreshTaskAndFinishes() {
        val usb = Robolectric.buildActivity(UsbAttachActivity::class.java).setup().get()
        val next = shadowOf(usb).nextStartedActivity
        assertEquals(NEMainActivity::class.java.name, next.component?.className)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking checks that both flags are set while allowing any others.
        assertEquals(flags, next.flags and flags)
        assertTrue(usb.isFinishing)
    }

    /** Lets [count] retry delays pass, each followed by its request to the server stand-in. */
    private fun waitRequests(app: launcher.AppLauncher, count: Int) = repeat(count) {
        Thread.sleep(300)
        app.idle(2000)
        Thread.sleep(300)
        app.idle()
    }
}
