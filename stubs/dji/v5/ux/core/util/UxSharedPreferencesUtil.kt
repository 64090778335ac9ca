// Stand-in for the UX library's preferences helper: keeps values in the app's SharedPreferences.
package dji.v5.ux.core.util

import android.content.Context
import android.content.SharedPreferences

object UxSharedPreferencesUtil {
    private lateinit var context: Context

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    private fun prefs(global: Boolean): SharedPreferences =
        context.getSharedPreferences(if (global) "uxsdk_global" else "uxsdk", Context.MODE_PRIVATE)

    @JvmStatic
    fun putLong(key: String, value: Long, global: Boolean) = prefs(global).edit().putLong(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean, global: Boolean) = prefs(global).getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean, global: Boolean) = prefs(global).edit().putBoolean(key, value).apply()
}
