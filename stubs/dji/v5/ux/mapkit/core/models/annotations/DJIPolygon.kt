// Stand-in for the UX map kit: a filled polygon the map keeps, and its options.
package dji.v5.ux.mapkit.core.models.annotations

import dji.v5.ux.mapkit.core.models.DJILatLng

class DJIPolygonOptions {
    val points = mutableListOf<DJILatLng>()
    var strokeWidth = 0f
        private set
    var fillColor = 0
        private set
    var zIndex = 0
        private set

    fun addAll(points: Iterable<DJILatLng>) = apply { this.points.addAll(points) }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun zIndex(zIndex: Int) = apply { this.zIndex = zIndex }
}

class DJIPolygon(val options: DJIPolygonOptions, private val onRemove: (DJIPolygon) -> Unit) {
    fun remove() = onRemove(this)
}
