// Stand-in for the UX library's map widget: holds a DJIMap (a renderer that draws nothing) and
// keeps on it the aircraft and home markers, the flight path, the mission path and the dashed
// lines the app asks for, following the aircraft's location from the SDK stand-in.
package dji.v5.ux.map

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.flightcontroller.AirSenseSystemInformation
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.mapkit.core.camera.DJICameraUpdateFactory
import dji.v5.ux.mapkit.core.maps.DJIMap
import dji.v5.ux.mapkit.core.models.DJICameraPosition
import dji.v5.ux.mapkit.core.models.DJILatLng
import dji.v5.ux.mapkit.core.models.annotations.DJIMarker
import dji.v5.ux.mapkit.core.models.annotations.DJIMarkerOptions
import dji.v5.ux.mapkit.core.models.annotations.DJIPolyline
import dji.v5.ux.mapkit.core.models.annotations.DJIPolylineOptions
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.pow

open class MapWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    @JvmField
    var isTouching = false

    @JvmField
    var currentZoom = DEFAULT_ZOOM

    var map: DJIMap? = null
        private set
    var mapCenterLock = MapCenterLock.NONE
    var geofenceArea: List<DJILatLng> = emptyList()
        private set
    var airSenseSystemInformation: AirSenseSystemInformation? = null
        private set

    private var homeMarkerEnabled = true
    private var aircraftMarkerEnabled = true
    private var flightPathEnabled = false
    private var aircraftMarker: DJIMarker? = null
    private var homeMarker: DJIMarker? = null
    private var aircraftLocation: DJILatLng? = null
    private val flightPath = mutableListOf<DJILatLng>()
    private var flightPathLine: DJIPolyline? = null
    private var missionPathLine: DJIPolyline? = null

    fun interface OnMapReadyListener {
        fun onMapReady(map: DJIMap)
    }

    enum class MapCenterLock { NONE, AIRCRAFT, HOME }

    fun initMapLibreMap(@Suppress("UNUSED_PARAMETER") context: Context, listener: OnMapReadyListener) {
        // The map is built and the listener called at once on the caller's thread, and the context
        // is ignored; the UX library's widget hands the map over only after its map view has
        // loaded.
        val djiMap = DJIMap(this)
        map = djiMap
        listener.onMapReady(djiMap)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCreate(savedInstanceState: Bundle?) {
        val sdk = DJISDKModel.getInstance()
        sdk.listen(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D), this) {
            post { onAircraftLocation(DJILatLng(it.latitude, it.longitude)) }
        }
        sdk.listen(KeyTools.createKey(FlightControllerKey.KeyHomeLocation), this) {
            post { onHomeLocation(DJILatLng(it.latitude, it.longitude)) }
        }
    }

    /**
     * Empty here, unlike the UX library's widget, which passes resume and pause on to its map
     * view.
     */
    fun onResume() {}

    fun onPause() {}

    fun onDestroy() = DJISDKModel.getInstance().cancelListen(this)

    fun setHomeMarkerEnabled(enabled: Boolean) {
        homeMarkerEnabled = enabled
        if (!enabled) homeMarker?.remove().also { homeMarker = null }
    }

    fun setAircraftMarkerEnabled(enabled: Boolean) {
        aircraftMarkerEnabled = enabled
        if (!enabled) aircraftMarker?.remove().also { aircraftMarker = null }
    }

    fun setFlightPathEnabled(enabled: Boolean) {
        flightPathEnabled = enabled
    }

    // The map draws nothing, so these views of the aircraft have nothing to change.
    @Suppress("UNUSED_PARAMETER")
    fun setGimbalAttitudeEnabled(enabled: Boolean) {}

    @Suppress("UNUSED_PARAMETER")
    fun setAutoFrameMapEnabled(enabled: Boolean) {}

    @Suppress("UNUSED_PARAMETER")
    fun setDirectionToHomeEnabled(enabled: Boolean) {}

    @Suppress("UNUSED_PARAMETER")
    fun setActivityHelper(activity: Activity?) {}

    fun setOnMarkerClickListener(listener: DJIMap.OnMarkerClickListener?) {
        map?.setOnMarkerClickListener(listener)
    }

    /** Centres the map on the aircraft while it is locked there and the user is not moving the map. */
    @Suppress("UNUSED_PARAMETER")
    fun updateCameraPosition(animate: Boolean) {
        // The animate flag is ignored and the camera always jumps, where the UX library's widget
        // can animate the move.
        val target = aircraftLocation ?: return
        if (mapCenterLock == MapCenterLock.AIRCRAFT && !isTouching) {
            map?.moveCamera(DJICameraUpdateFactory.newCameraPosition(DJICameraPosition(target, currentZoom)))
        }
    }

    fun initFlightPath(path: List<DJILatLng>) {
        flightPath.clear()
        flightPath.addAll(path)
        drawFlightPath()
    }

    fun setMissionPath(path: List<DJILatLng>) {
        missionPathLine?.remove()
        missionPathLine = map?.addPolyline(DJIPolylineOptions().addAll(path).color(Color.GREEN).width(DASH_WIDTH))
    }

    fun resetMissionPath() {
        missionPathLine?.remove()
        missionPathLine = null
    }

    fun updateGeofenceArea(area: List<DJILatLng>) {
        geofenceArea = ArrayList(area)
    }

    fun updateAirSenseSystemInformation(information: AirSenseSystemInformation) {
        airSenseSystemInformation = information
    }

    /** Dash and gap lengths in metres, so that they keep their size on screen as the zoom changes. */
    fun getScaledDashLength() = DASH_LENGTH_METERS * zoomScale()

    fun getScaledGapLength() = GAP_LENGTH_METERS * zoomScale()

    fun getScaledDashWidth() = DASH_WIDTH

    /** Draws the segment from start to end as dashes of the given length, separated by gaps. */
    fun addDashedLine(
        start: DJILatLng, end: DJILatLng, dashLength: Double, gapLength: Double, width: Float, zIndex: Int
    ): List<DJIPolyline> {
        val map = map ?: return emptyList()
        val metersPerDegreeLng = METERS_PER_DEGREE * cos(Math.toRadians((start.latitude + end.latitude) / 2))
        val length = hypot((end.latitude - start.latitude) * METERS_PER_DEGREE, (end.longitude - start.longitude) * metersPerDegreeLng)
        if (length <= 0 || dashLength <= 0) return emptyList()
        fun at(meters: Double) = (meters / length).coerceAtMost(1.0).let {
            DJILatLng(start.latitude + (end.latitude - start.latitude) * it, start.longitude + (end.longitude - start.longitude) * it)
        }
        val dashes = mutableListOf<DJIPolyline>()
        var from = 0.0
        while (from < length) {
            dashes += map.addPolyline(DJIPolylineOptions().add(at(from), at(from + dashLength)).color(Color.RED).width(width).zIndex(zIndex))
            from += dashLength + gapLength
        }
        return dashes
    }

    private fun zoomScale() = 2.0.pow((DEFAULT_ZOOM - currentZoom).toDouble())

    private fun onAircraftLocation(location: DJILatLng) {
        val map = map ?: return
        aircraftLocation = location
        if (aircraftMarkerEnabled) {
            aircraftMarker?.setPosition(location) ?: run { aircraftMarker = map.addMarker(DJIMarkerOptions().position(location)) }
        }
        if (flightPathEnabled) {
            flightPath.add(location)
            drawFlightPath()
        }
        updateCameraPosition(false)
    }

    private fun onHomeLocation(location: DJILatLng) {
        val map = map ?: return
        if (homeMarkerEnabled) {
            homeMarker?.setPosition(location) ?: run { homeMarker = map.addMarker(DJIMarkerOptions().position(location)) }
        }
    }

    private fun drawFlightPath() {
        flightPathLine?.remove()
        flightPathLine = map?.addPolyline(DJIPolylineOptions().addAll(flightPath).color(Color.WHITE).width(DASH_WIDTH))
    }

    private companion object {
        const val DEFAULT_ZOOM = 15f
        const val DASH_LENGTH_METERS = 20.0
        const val GAP_LENGTH_METERS = 10.0
        const val DASH_WIDTH = 6f
        const val METERS_PER_DEGREE = 111_320.0
    }
}
