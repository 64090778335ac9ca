// Stand-in for the UX map kit: turns a map position into view pixels (web Mercator, 256 px tiles,
// the camera target at the view's centre).
package dji.v5.ux.mapkit.core.maps

import android.graphics.Point
import android.view.View
import dji.v5.ux.mapkit.core.models.DJICameraPosition
import dji.v5.ux.mapkit.core.models.DJILatLng
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.tan

class DJIProjection(private val view: View, private val cameraPosition: DJICameraPosition) {
    fun toScreenLocation(latLng: DJILatLng): Point {
        val worldSize = 256 * 2.0.pow(cameraPosition.zoom.toDouble())
        val x = (worldX(latLng) - worldX(cameraPosition.target)) * worldSize + view.width / 2.0
        val y = (worldY(latLng) - worldY(cameraPosition.target)) * worldSize + view.height / 2.0
        return Point(x.roundToInt(), y.roundToInt())
    }

    private fun worldX(latLng: DJILatLng) = (latLng.longitude + 180) / 360

    private fun worldY(latLng: DJILatLng) =
        (1 - ln(tan(PI / 4 + Math.toRadians(latLng.latitude) / 2)) / PI) / 2
}
