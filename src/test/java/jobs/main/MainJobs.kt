/*
 * Shared helpers for the main-screen tests: a launcher with nothing saved and no aircraft, and a
 * text reader for views of the current activity.
 */
package jobs.main

import android.widget.TextView
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.ProductKey
import launcher.AppLauncher
import launcher.aircraft
import server.ServerStore

/** A launcher on a fresh install: nothing saved, no aircraft attached. */
fun freshApp(store: ServerStore = AppLauncher.demoStore()): AppLauncher {
    NESharedPreferencesUtil.clearWithPrefixKey("")
    // Both keys are nulled before the launcher is built, so no aircraft shows at startup.
    aircraft(FlightControllerKey.KeySerialNumber, null)
    aircraft(ProductKey.KeyProductType, null)
    return AppLauncher(store)
}

fun AppLauncher.textOf(id: Int) = AppLauncher.text(activity.findViewById<TextView>(id))
