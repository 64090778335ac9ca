package jobs.main

import activity.NEMainActivity
import android.view.View
import android.widget.EditText
import dji.sampleV5.aircraft.DJIAircraftApplication
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.client.network.ApiServiceManager
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.product.ProductType
import launcher.AppLauncher
import launcher.aircraft
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.RestServer

@RunWith(RobolectricTestRunner::class)
class ChangeServerJobTest {
    @Test
    fun choosingAnotherLocalServerMovesRestDroneIdAndSignInThere() {
        // Started before the app so it is reachable when the dialog switches to it, and stopped in
        // the finally block even when an assertion fails.
        val other = RestServer(AppLauncher.demoStore(), host = "127.0.0.2").start()
        try {
            val otherDrone = other.store.registerDrone("SN-7", ProductType.M30_SERIES.name)!!
            freshApp().use { app ->
                app.start()
                app.signIn()
                aircraft(FlightControllerKey.KeySerialNumber, "SN-7")
                aircraft(ProductKey.KeyProductType, ProductType.M30_SERIES)
                app.await { app.textOf(R.id.text_view_drone_id) == "Drone Connected: SN-7" }

                app.activity.findViewById<View>(R.id.change_env_button).performClick()
                val dialog = ShadowDialog.getLatestDialog()
                assertTrue(dialog.findViewById<View>(R.id.radio_group_server).isShown)
                // Choosing the localhost option is what makes the IP field visible; tv_right then
                // confirms the dialog with the typed address.
                dialog.findViewById<View>(R.id.radio_button_localhost).performClick()
                val ip = dialog.findViewById<EditText>(R.id.edittext_local_ip)
                assertEquals(View.VISIBLE, ip.visibility)
                ip.setText("127.0.0.2")
                dialog.findViewById<View>(R.id.tv_right).performClick()
                assertTrue(DJIAircraftApplication.appInstance.DEBUGGING_LOCAL)
                app.idle(1000)

                assertEquals(other.baseUrl, ApiServiceManager.baseUrl)
                assertEquals(other.baseUrl, app.textOf(R.id.text_host))
                // After the switch the app reloads the login page on the new host with
                // prompt=none, and signing in again there is what stores the new drone id.
                app.await { shadowOf(app.webView()).lastLoadedUrl == other.baseUrl + "login?prompt=none" }
                app.signIn()
                app.await { NESharedPreferencesUtil.getString(NEMainActivity.DRONE_ID_KEY, "") == otherDrone.id }
            }
        } finally {
            other.stop()
        }
    }
}
