// Stand-in for the UX map kit: the options a marker is added with.
package dji.v5.ux.mapkit.core.models.annotations

import dji.v5.ux.mapkit.core.models.DJIBitmapDescriptor
import dji.v5.ux.mapkit.core.models.DJILatLng

class DJIMarkerOptions {
    var position: DJILatLng? = null
        private set
    var icon: DJIBitmapDescriptor? = null
        private set
    var anchorU = 0.5f
        private set
    var anchorV = 1f
        private set
    var rotation = 0f
        private set
    var isVisible = true
        private set
    var zIndex = 0
        private set
    var isDraggable = false
        private set

    fun position(position: DJILatLng) = apply { this.position = position }
    fun icon(icon: DJIBitmapDescriptor) = apply { this.icon = icon }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
    fun rotation(rotation: Float) = apply { this.rotation = rotation }
    fun visible(visible: Boolean) = apply { isVisible = visible }
    fun zIndex(zIndex: Int) = apply { this.zIndex = zIndex }
    fun draggable(draggable: Boolean) = apply { isDraggable = draggable }
}
