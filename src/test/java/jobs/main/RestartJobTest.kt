/*
 * Checks that the restart button finishes the main activity, shows a toast and relaunches the app
 * through ProcessPhoenix. The ProcessPhoenix start intent carries exactly one intent back to
 * NEMainActivity in its phoenix_restart_intents extra.
 */
package jobs.main

import activity.NEMainActivity
import android.content.Intent
import android.view.View
import com.jakewharton.processphoenix.ProcessPhoenix
import dji.sampleV5.aircraft.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RestartJobTest {
    @Test
    fun restartRelaunchesTheAppThroughProcessPhoenix() {
        freshApp().use { app ->
            app.start()
            app.signIn()
            app.activity.findViewById<View>(R.id.restart_app_button).performClick()
            assertTrue(app.activity.isFinishing)
            // Idling lets the toast and the queued activity start run before they are read.
            app.idle()
            assertEquals("App Restarted!", ShadowToast.getTextOfLatestToast())
            // nextStartedActivity takes the intent off the application's queue of started
            // activities.
            val rebirth = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(ProcessPhoenix::class.java.name, rebirth.component?.className)
            val relaunch = rebirth.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
            assertEquals(NEMainActivity::class.java.name, relaunch.component?.className)
        }
    }
}
