/*
 * Feeds aircraft key values through the launcher's aircraft helper and checks the socket events
 * the flight screen sends for them. It checks their initial values first, then their updates. Each
 * event keeps a list of payloads, and only the last one is compared.
 */
package jobs.flight

import dji.sdk.keyvalue.key.BatteryKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.flightcontroller.LowBatteryRTHInfo
import launcher.AppLauncher
import launcher.aircraft
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TelemetryTest {

    @Test
    fun theAircraftsStateGoesOverTheSocketAndFollowsItsChanges() {
        AppLauncher().use { app ->
            app.flightScreen()
            val sent = app.socket.received
            app.awaitSocket()
            aircraft(FlightControllerKey.KeyAircraftLocation, LocationCoordinate2D(47.3978, 8.5457))
            aircraft(FlightControllerKey.KeyAltitude, 30.5)
            aircraft(FlightControllerKey.KeyCompassHeading, 90.4)
            aircraft(GimbalKey.KeyYawRelativeToAircraftHeading, 12.0)
            aircraft(BatteryKey.KeyChargeRemainingInPercent, 80)
            aircraft(FlightControllerKey.KeyLowBatteryRTHInfo, LowBatteryRTHInfo(25, 10))
            aircraft(FlightControllerKey.KeyAreMotorsOn, true)
            val events = listOf("position", "altitude", "heading", "gimbal_heading", "battery_status", "battery_to_go_home",
                "are_motors_on", "is_virtual_stick_enabled", "droneStatus")
            // On timeout, the failure is rethrown naming the events still missing.
            try { app.await { events.all { sent[it] != null } } } catch (e: AssertionError) { throw AssertionError("not sent: " + events.filter { sent[it] == null }) }
            assertEquals(mapOf("latitude" to 47.3978, "longitude" to 8.5457), sent["position"]!!.last())
            assertEquals(30.5, (sent["altitude"]!!.last() as Map<*, *>)["groundLevelAltitude"])
            // Heading and gimbal heading go out as whole numbers, so 90.4 arrives as 90. The
            // low-battery info sends its first value, 25, and the virtual stick reads false
            // without being set.
            assertEquals(listOf(90, 12, 80, 25, true, false), listOf("heading", "gimbal_heading", "battery_status",
                "battery_to_go_home", "are_motors_on", "is_virtual_stick_enabled").map { sent[it]!!.last() })
            aircraft(FlightControllerKey.KeyAircraftLocation, LocationCoordinate2D(47.399, 8.546))
            aircraft(FlightControllerKey.KeyCompassHeading, 181.0)
            // A second location and a heading of 181.0 must replace the last payloads, as a
            // latitude-longitude map and 181.
            app.await { sent["position"]!!.last() == mapOf("latitude" to 47.399, "longitude" to 8.546) && sent["heading"]!!.last() == 181 }
            // Switches the motors back off before the app closes.
            aircraft(FlightControllerKey.KeyAreMotorsOn, false)
        }
    }
}
