// Stand-in for the aircraft SDK: geoid and unit helpers. No geoid grid ships with the stand-in,
// so the geoid is taken as the ellipsoid and heights pass through unchanged.
package dji.v5.common.utils

import android.content.Context

class GeoidManager private constructor() {
    fun init(context: Context) {}

    companion object {
        private val instance = GeoidManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

object GpsUtils {
    @JvmStatic
    fun egm96Altitude(altitude: Double, latitude: Double, longitude: Double) = altitude
}

object UnitUtils {
    enum class UnitType { METRIC, IMPERIAL }

    @JvmStatic
    fun getValueFromMetricByLength(meters: Float, unitType: UnitType) =
        if (unitType == UnitType.IMPERIAL) meters * 3.28084f else meters
}
