// Stand-in for the UX map kit: a line the map keeps, and its options.
package dji.v5.ux.mapkit.core.models.annotations

import dji.v5.ux.mapkit.core.models.DJILatLng

class DJIPolylineOptions {
    val points = mutableListOf<DJILatLng>()
    var color = 0
        private set
    var width = 0f
        private set
    var zIndex = 0
        private set

    fun add(vararg points: DJILatLng) = apply { this.points.addAll(points) }
    fun addAll(points: Iterable<DJILatLng>) = apply { this.points.addAll(points) }
    fun color(color: Int) = apply { this.color = color }
    fun width(width: Float) = apply { this.width = width }
    fun zIndex(zIndex: Int) = apply { this.zIndex = zIndex }
}

class DJIPolyline(val options: DJIPolylineOptions, private val onRemove: (DJIPolyline) -> Unit) {
    fun remove() = onRemove(this)
}
