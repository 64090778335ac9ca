// Stand-in for the UX library's unit helper.
package dji.v5.ux.core.util

import java.util.Locale

object UnitConversionUtil {
    enum class UnitType { METRIC, IMPERIAL }

    @JvmStatic
    fun isUSLocale() = Locale.getDefault().country == Locale.US.country
}
