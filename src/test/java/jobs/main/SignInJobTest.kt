/*
 * Covers sign-in on the main screen: the login page in the web view and the user shown after
 * signing in. It also covers refusal of a user without the controller permission, the saved
 * session being checked again on resume, and log-out with the cached-account choice on the next
 * log-in.
 */
package jobs.main

import android.webkit.CookieManager
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.manager.SessionManager
import dji.sampleV5.aircraft.views.dialog.CachedLoginChoiceDialog
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignInJobTest {
    @Test
    fun withNoSessionTheLoginPageLoadsAndSignInShowsTheUser() {
        freshApp().use { app ->
            app.start()
            // Waits until the web view exists and has loaded something, then checks that it was
            // the plain login page.
            app.await { app.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
            assertEquals(app.rest.baseUrl + "login", shadowOf(app.webView()).lastLoadedUrl)
            app.signIn()
            assertEquals("pilot@example.com", app.textOf(R.id.text_email))
            assertEquals("Log Out", app.textOf(R.id.login_button))
        }
    }

    @Test
    fun aUserWhoMayNotLogIntoTheControllerIsDeniedAndErased() {
        // The user keeps only CanBeResponsibleForFlight, so sign-in is refused with a Permission
        // Denied dialog and the session is erased.
        val store = AppLauncher.demoStore().apply { user = user.copy(permissions = listOf("CanBeResponsibleForFlight")) }
        freshApp(store).use { app ->
            app.start()
            app.signIn(permitted = false)
            app.await { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title } == "Permission Denied" }
            app.idle(2000)
            assertEquals("", SessionManager.userEmail)
            assertEquals("No user logged in", app.textOf(R.id.text_email))
            assertEquals("Log In", app.textOf(R.id.login_button))
        }
    }

    @Test
    fun aSavedSessionIsCheckedAgainOnResumeWithoutThePage() {
        freshApp().use { app ->
            app.start()
            app.signIn()
            // Loading about:blank marks the page, so the later check shows that resume did not
            // reload the login page while the session was valid.
            app.webView()!!.loadUrl("about:blank")
            app.store.user = app.store.user.copy(email = "pat@example.com")
            app.controller.pause().resume()
            app.await { app.textOf(R.id.text_email) == "pat@example.com" }
            assertEquals("about:blank", shadowOf(app.webView()).lastLoadedUrl)

            // With no sessions on the server the saved session fails, and resume loads the login
            // page with prompt=none.
            app.store.sessions.clear()
            app.controller.pause().resume()
            app.await { shadowOf(app.webView()).lastLoadedUrl == app.rest.baseUrl + "login?prompt=none" }
        }
    }

    @Test
    fun logOutClearsTheCookiesAndLogInOffersTheCachedAccount() {
        freshApp().use { app ->
            app.start()
            app.signIn()
            val login = app.activity.findViewById<android.widget.TextView>(R.id.login_button)
            login.performClick()
            assertEquals("Logging Out..", login.text.toString())
            // The label reads Logging Out.. at once and Log In only after a second of looper time;
            // by then the cookies for the server are gone.
            app.idle(1000)
            assertEquals("Log In", login.text.toString())
            assertNull(CookieManager.getInstance().getCookie(app.rest.baseUrl))

            // A second click offers the cached account in a CachedLoginChoiceDialog, and
            // continuing with it signs the user in again.
            login.performClick()
            val choice = ShadowDialog.getLatestDialog() as CachedLoginChoiceDialog
            assertTrue(choice.isShowing)
            val proceed = choice.findViewById<android.widget.TextView>(R.id.btn_continue)
            assertEquals("Continue as pilot@example.com", proceed.text.toString())
            proceed.performClick()
            app.await { login.text.toString() == "Log Out" }
        }
    }
}
