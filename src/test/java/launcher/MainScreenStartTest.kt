/*
 * Starts the app via AppLauncher, signs in, then checks that the main screen shows the signed-in
 * email and a Log Out button.
 */
package launcher

import dji.sampleV5.aircraft.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenStartTest {
    @Test
    fun startsFromTheLauncherAndShowsTheSignedInUser() {
        // use closes the launcher afterwards, even when an assertion fails.
        AppLauncher().use { app ->
            app.start()
            app.signIn()
            assertEquals("pilot@example.com", AppLauncher.text(app.activity.findViewById(R.id.text_email)))
            assertEquals("Log Out", AppLauncher.text(app.activity.findViewById(R.id.login_button)))
        }
    }
}
