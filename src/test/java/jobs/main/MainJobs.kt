package jobs.main

import android.widget.TextView
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.v5.manager.KeyManager
import launcher.AppLauncher
import server.ServerStore

/** A launcher on a fresh install: nothing saved, no aircraft attached. */
fun freshApp(store: ServerStore = AppLauncher.demoStore()): AppLauncher {
    NESharedPreferencesUtil.clearWithPrefixKey("")
    aircraft(FlightControllerKey.KeySerialNumber, null)
    aircraft(ProductKey.KeyProductType, null)
    return AppLauncher(store)
}

/** Plays the aircraft: it reports [value] for the key. */
@Suppress("UNCHECKED_CAST")
fun <T> aircraft(info: DJIKeyInfo<T>, value: T?) =
    KeyManager.getInstance().setValue(KeyTools.createKey(info) as DJIKey<T?>, value, null)

fun AppLauncher.textOf(id: Int) = AppLauncher.text(activity.findViewById<TextView>(id))
