/*
 * Covers what the main screen does when an aircraft connects after sign-in. The drone is
 * registered or found on the server, its id is saved in preferences, and the label shows its
 * serial number. An alert warns about a missing, full or unformatted SD card. Aircraft state is
 * fed in through the aircraft key helper, and the REST layer can be made to fail for chosen paths.
 */
package jobs.main

import activity.NEMainActivity
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.camera.CameraSDCardState
import dji.sdk.keyvalue.value.product.ProductType
import launcher.AppLauncher
import launcher.aircraft
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class DroneConnectionJobTest {
    /**
     * Sets the SD card keys before the serial number and product type, so they already hold their
     * values when the aircraft shows as connected; returns once the label names the serial number.
     */
    private fun connect(app: AppLauncher, sn: String, card: CameraSDCardState, remain: Int = 1024) {
        aircraft(CameraKey.KeyCameraSDCardState, card)
        aircraft(CameraKey.KeySDCardRemainSpace, remain)
        aircraft(FlightControllerKey.KeySerialNumber, sn)
        aircraft(ProductKey.KeyProductType, ProductType.M30_SERIES)
        app.await { app.textOf(R.id.text_view_drone_id) == "Drone Connected: $sn" }
    }

    /**
     * Idles a second of looper time before reading the newest alert dialog's message, so the
     * warning has been shown by then.
     */
    private fun awaitSdCardWarning(app: AppLauncher): String {
        app.idle(1000)
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
    }

    @Test
    fun aConnectedAircraftIsShownRegisteredAndItsIdStored() {
        freshApp().use { app ->
            app.start()
            app.signIn()
            connect(app, "SN-1", CameraSDCardState.NOT_INSERTED)
            val drone = app.store.drones.single { it.serialNumber == "SN-1" }
            app.await { NESharedPreferencesUtil.getString(NEMainActivity.DRONE_ID_KEY, "") == drone.id }
            assertEquals("No SD Card detected.  Photo and video will not be stored.", awaitSdCardWarning(app))
        }
    }

    @Test
    fun anAlreadyRegisteredDroneCountsAsRegisteredAndAFullOrUnformattedCardWarns() {
        val full = "SD Card full or not working.  Photo and video will not be stored."
        // Two cases share one expected text: a normal card with 0 remaining space and an
        // unformatted card with 1024. Each case gets its own store with the drone already
        // registered as M30.
        for ((sn, card, remain) in listOf(Triple("SN-2", CameraSDCardState.NORMAL, 0), Triple("SN-3", CameraSDCardState.FORMAT_NEEDED, 1024))) {
            val store = AppLauncher.demoStore()
            val drone = store.registerDrone(sn, "M30")!!
            freshApp(store).use { app ->
                app.start()
                app.signIn()
                connect(app, sn, card, remain)
                app.await { NESharedPreferencesUtil.getString(NEMainActivity.DRONE_ID_KEY, "") == drone.id }
                // Still one drone: the connection reused the existing record instead of
                // registering the serial number a second time.
                assertEquals(1, store.drones.size)
                assertEquals(full, awaitSdCardWarning(app))
            }
        }
    }

    @Test
    fun aRefusedRegistrationShowsTheServersReason() {
        freshApp().use { app ->
            app.rest.failing[Regex("/admin/drones")] = 403
            app.start()
            app.signIn()
            aircraft(FlightControllerKey.KeySerialNumber, "SN-4")
            aircraft(ProductKey.KeyProductType, ProductType.M30_SERIES)
            app.await { app.textOf(R.id.text_view_drone_id)?.startsWith("Serial Number: Failed to register") == true }
            assertEquals("Serial Number: Failed to register{\"message\":\"Server error\"}", app.textOf(R.id.text_view_drone_id))
        }
    }

    @Test
    fun noAircraftShowsNotConnected() {
        freshApp().use { app ->
            app.start()
            app.signIn()
            app.await { app.textOf(R.id.text_view_drone_id) == "Not Connected" }
        }
    }
}
