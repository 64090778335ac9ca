// Stand-in for the UX library's default global preferences, kept in SharedPreferences.
package dji.v5.ux.core.communication

import android.content.Context
import dji.v5.ux.core.util.UnitConversionUtil

class DefaultGlobalPreferences(context: Context) : GlobalPreferencesInterface {
    private val prefs = context.applicationContext.getSharedPreferences("uxsdk_global_preferences", Context.MODE_PRIVATE)

    override fun getUnitType() = UnitConversionUtil.UnitType.valueOf(
        prefs.getString(UNIT_TYPE, null) ?: if (UnitConversionUtil.isUSLocale()) "IMPERIAL" else "METRIC"
    )

    override fun setUnitType(unitType: UnitConversionUtil.UnitType) = prefs.edit().putString(UNIT_TYPE, unitType.name).apply()

    private companion object {
        const val UNIT_TYPE = "unit_type"
    }
}
