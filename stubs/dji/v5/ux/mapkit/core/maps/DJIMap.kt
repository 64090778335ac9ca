// Stand-in for the UX map kit: the map is a renderer, so this draws nothing. It keeps what the app
// adds (markers, polygons, polylines, the camera position and settings) so a run can see it, and
// calls the listeners the app registers when a run performs the gesture.
package dji.v5.ux.mapkit.core.maps

import android.view.View
import dji.v5.ux.mapkit.core.camera.DJICameraUpdate
import dji.v5.ux.mapkit.core.models.DJICameraPosition
import dji.v5.ux.mapkit.core.models.DJILatLng
import dji.v5.ux.mapkit.core.models.annotations.DJIMarker
import dji.v5.ux.mapkit.core.models.annotations.DJIMarkerOptions
import dji.v5.ux.mapkit.core.models.annotations.DJIPolygon
import dji.v5.ux.mapkit.core.models.annotations.DJIPolygonOptions
import dji.v5.ux.mapkit.core.models.annotations.DJIPolyline
import dji.v5.ux.mapkit.core.models.annotations.DJIPolylineOptions
import java.util.concurrent.CopyOnWriteArrayList

class DJIMap(private val view: View) {
    val uiSettings = DJIUiSettings()
    val markers: MutableList<DJIMarker> = CopyOnWriteArrayList()
    val polygons: MutableList<DJIPolygon> = CopyOnWriteArrayList()
    val polylines: MutableList<DJIPolyline> = CopyOnWriteArrayList()
    var mapType = MapType.NORMAL
    var cameraPosition = DJICameraPosition(DJILatLng(0.0, 0.0), 0f)
        private set

    private var markerClickListener: OnMarkerClickListener? = null
    private var markerDragListener: OnMarkerDragListener? = null
    private var infoWindowClickListener: OnInfoWindowClickListener? = null
    private var cameraChangeListener: OnCameraChangeListener? = null
    private var cameraMoveStartedListener: OnCameraMoveStartedListener? = null
    private val mapClickListeners = CopyOnWriteArrayList<OnMapClickListener>()
    private var mapLongClickListener: OnMapLongClickListener? = null

    val projection: DJIProjection
        get() = DJIProjection(view, cameraPosition)

    fun addMarker(options: DJIMarkerOptions) = DJIMarker(options) { markers.remove(it) }.also { markers.add(it) }

    fun addPolygon(options: DJIPolygonOptions) = DJIPolygon(options) { polygons.remove(it) }.also { polygons.add(it) }

    fun addPolyline(options: DJIPolylineOptions) = DJIPolyline(options) { polylines.remove(it) }.also { polylines.add(it) }

    fun clear() {
        markers.clear()
        polygons.clear()
        polylines.clear()
    }

    fun moveCamera(update: DJICameraUpdate) {
        cameraPosition = update.cameraPosition
        cameraChangeListener?.onCameraChange(cameraPosition)
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClickListener = listener }
    fun setOnMarkerDragListener(listener: OnMarkerDragListener?) { markerDragListener = listener }
    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) { infoWindowClickListener = listener }
    fun setOnCameraChangeListener(listener: OnCameraChangeListener?) { cameraChangeListener = listener }
    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) { cameraMoveStartedListener = listener }
    fun setOnMapClickListener(listener: OnMapClickListener) { mapClickListeners.add(listener) }
    fun removeAllOnMapClickListener() = mapClickListeners.clear()
    fun setOnMapLongClickListener(listener: OnMapLongClickListener?) { mapLongClickListener = listener }

    // A run performs the user's gestures through these.
    fun performMapClick(latLng: DJILatLng) = mapClickListeners.forEach { it.onMapClick(latLng) }
    fun performMapLongClick(latLng: DJILatLng) = mapLongClickListener?.onMapLongClick(latLng)
    fun performMarkerClick(marker: DJIMarker) = markerClickListener?.onMarkerClick(marker) ?: false
    fun performInfoWindowClick(marker: DJIMarker) = infoWindowClickListener?.onInfoWindowClick(marker)
    fun performCameraMoveStarted(reason: Int) = cameraMoveStartedListener?.onCameraMoveStarted(reason)

    /**
     * A real drag reports onMarkerDrag many times as the marker moves, but this stub sets only the
     * end position and calls start, drag and end once each, in that order.
     */
    fun performMarkerDrag(marker: DJIMarker, to: DJILatLng) {
        markerDragListener?.onMarkerDragStart(marker)
        marker.position = to
        markerDragListener?.onMarkerDrag(marker)
        markerDragListener?.onMarkerDragEnd(marker)
    }

    enum class MapType { NORMAL, SATELLITE, HYBRID }

    fun interface OnMarkerClickListener { fun onMarkerClick(marker: DJIMarker): Boolean }
    fun interface OnInfoWindowClickListener { fun onInfoWindowClick(marker: DJIMarker) }
    fun interface OnCameraChangeListener { fun onCameraChange(cameraPosition: DJICameraPosition) }
    fun interface OnCameraMoveStartedListener { fun onCameraMoveStarted(reason: Int) }
    fun interface OnMapClickListener { fun onMapClick(latLng: DJILatLng) }
    fun interface OnMapLongClickListener { fun onMapLongClick(latLng: DJILatLng) }

    interface OnMarkerDragListener {
        fun onMarkerDragStart(marker: DJIMarker)
        fun onMarkerDrag(marker: DJIMarker)
        fun onMarkerDragEnd(marker: DJIMarker)
    }
}
