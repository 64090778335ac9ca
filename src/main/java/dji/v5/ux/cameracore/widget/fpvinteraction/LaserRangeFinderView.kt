/*
 * Shows laser rangefinder readings over the camera view and places a target marker on a map.
 * reactToModelChanges subscribes to LaserRangeFinderViewModel streams, all observed on the UI
 * scheduler. Distance feeds the range labels, takeoff altitude is cached for the ASL sum, and
 * laser location drives the position text and the marker. SBS mode swaps single and split-view
 * labels, and the laser on/off stream adds or removes the marker. The model is set up on attach
 * and cleaned up on detach, and no marker appears until setMap supplies a map.
 */
package dji.v5.ux.cameracore.widget.fpvinteraction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.v5.common.utils.GpsUtils
import dji.v5.common.utils.UnitUtils
import dji.v5.manager.KeyManager
import dji.v5.ux.R
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.UnitConversionUtil
import dji.v5.ux.mapkit.core.maps.DJIMap
import dji.v5.ux.mapkit.core.models.DJIBitmapDescriptor
import dji.v5.ux.mapkit.core.models.DJIBitmapDescriptorFactory
import dji.v5.ux.mapkit.core.models.DJILatLng
import dji.v5.ux.mapkit.core.models.annotations.DJIMarker
import dji.v5.ux.mapkit.core.models.annotations.DJIMarkerOptions

import java.util.Locale
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Widget to display Range Finder data coming from the specific payload.
 */
class LaserRangeFinderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayoutWidget<Any?>(context, attrs, defStyleAttr) {

    /**
     * Cached takeoff altitude that is added to the laser altitude before the EGM96 step. It stays
     * 0.0 until the stream delivers a value at least MinAltitudeChangeThreshold away from the
     * cache.
     */
    private var mHomePointAltitude: Double = 0.0

    private var tvValueRange: TextView? = null
    private var tvPosition: TextView? = null
    private var tvAsl: TextView? = null

    private var imageView: ImageView? = null
    private var imageViewRight: ImageView? = null
    private var imageViewLeft: ImageView? = null
    private var tvValueRight: TextView? = null

    private val widgetModel: LaserRangeFinderViewModel by lazy {
        LaserRangeFinderViewModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    private var djiMap: DJIMap? = null
    private var djiMarker: DJIMarker? = null

    /**
     * Last position applied to the marker, not the last position reported. A latitude of exactly
     * 0.0 is read as "never placed" by the laser-on handler.
     */
    private var lastLaserLat = 0.0
    private var lastLaserLng = 0.0

    companion object {
        private const val DefaultRotationOffset = 360
        private const val MarkerIconSize = 64
        private const val MinPositionUpdateThresholdDegrees = 0.00001 // ~1 meter at mid-latitudes
        private const val MinAltitudeChangeThreshold = 0.001 // 1mm altitude threshold
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        ConstraintLayout.inflate(context, R.layout.uxsdk_laser_range_finder_view, this)

        tvValueRange = findViewById(R.id.tv_value)
        tvAsl = findViewById(R.id.tv_asl)
        tvPosition = findViewById(R.id.tv_position)

        imageView = findViewById(R.id.image_view)
        imageViewRight = findViewById(R.id.image_view_right)
        imageViewLeft = findViewById(R.id.image_view_left)
        tvValueRight = findViewById(R.id.tv_value_right)
    }

    /**
     * Each subscription is handed to addReaction. Its handler runs on the UI scheduler and shares
     * mHomePointAltitude, lastLaserLat/Lng and djiMarker with the other handlers.
     */
    override fun reactToModelChanges() {
        // Pre-create target icon to avoid recreation on every marker update
        val targetIcon = createTargetIcon()

        // Observe laser distance changes
        widgetModel.laserDistance.toFlowable()
            .observeOn(SchedulerProvider.ui())
            .subscribe(::updateDistanceDisplay)
            .let { addReaction(it) }

        // Observe HomePoint Altitude
        widgetModel.rtkTakeoffAltitudeInfoProcessor.toFlowable()
            .observeOn(SchedulerProvider.ui())
            .filter { abs(mHomePointAltitude - it.altitude) >= MinAltitudeChangeThreshold }
            .subscribe { mHomePointAltitude = it.altitude }
            .let { addReaction(it) }

        // Location update
        widgetModel.laserLocation.toFlowable()
            .observeOn(SchedulerProvider.ui())
            .distinctUntilChanged { a, b ->
                a.latitude == b.latitude && a.longitude == b.longitude && a.altitude == b.altitude
            }
            .subscribe { laser -> handleLocationUpdate(laser, targetIcon) }
            .let { addReaction(it) }

        // SBS mode
        widgetModel.isSBSOnProcessor.toFlowable()
            .observeOn(SchedulerProvider.ui())
            .subscribe(::updateSbsVisibility)
            .let { addReaction(it) }

        // Laser On/Off
        widgetModel.isLaserProcessor.toFlowable()
            .observeOn(SchedulerProvider.ui())
            .subscribe { isOn ->
                if (isOn) {
                    // Recreates the marker at the last applied position when the laser turns back
                    // on after clearMarker. With no map, addMarker is skipped and djiMarker stays
                    // null. The recreated marker has no rotation until the next location update.
                    if (lastLaserLat != 0.0 && djiMarker == null) {
                        // If laserLocation exists, marker will be updated
                        val position = DJILatLng(lastLaserLat, lastLaserLng)
                        val markerOptions = DJIMarkerOptions().position(position).icon(targetIcon)
                        djiMarker = djiMap?.addMarker(markerOptions)
                    }
                } else {
                    clearMarker()
                }
            }
            .let { addReaction(it) }
    }

    /**
     * Called once per reactToModelChanges, so every marker created afterwards shares this 64×64
     * descriptor.
     */
    private fun createTargetIcon(): DJIBitmapDescriptor {
        val originalBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_target_point)
        val resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, MarkerIconSize, MarkerIconSize, false)
        return DJIBitmapDescriptorFactory.fromBitmap(resizedBitmap)
    }

    /**
     * Positive distances are formatted by the model, with ft or m chosen from the current unit
     * setting. Zero or negative distances show N/A. Both labels get the same text, so switching
     * SBS mode needs no refresh.
     */
    private fun updateDistanceDisplay(distance: Double) {
        val text = if (distance > 0.0) {
            val isImperial = widgetModel.unitTypeProcessor.value == UnitConversionUtil.UnitType.IMPERIAL
            val unit = if (isImperial) "ft" else "m"
            "RNG ${widgetModel.getValueWithUnit(distance)} $unit"
        } else {
            "RNG N/A"
        }
        tvValueRange?.text = text
        tvValueRight?.text = text
    }

    private fun handleLocationUpdate(laser: LocationCoordinate3D, icon: DJIBitmapDescriptor) {
        val lat = laser.latitude
        val lng = laser.longitude
        val alt = laser.altitude

        // A zero latitude or a non-positive altitude counts as no valid hit: the position and ASL
        // texts show placeholders and the marker is removed. Longitude is not checked.
        if (lat != 0.0 && alt > 0.0) {
            // Update UI only if values actually changed
            updatePositionTextViews(lat, lng, alt)

            // The aircraft position is read synchronously on each update. If it is not a
            // LocationCoordinate3D, the text still updates but the marker is left unchanged.
            val aircraftLocationKey = KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D)
            val aircraftLocationRaw = KeyManager.getInstance().getValue(aircraftLocationKey)

            (aircraftLocationRaw as? LocationCoordinate3D)?.let { aircraft ->
                val bearing = calculateBearing(
                    aircraft.latitude,
                    aircraft.longitude,
                    lat,
                    lng
                )
                updateMarker(DJILatLng(lat, lng), bearing, icon)
            }
        } else {
            tvPosition?.text = "Object too far or close from RNG"
            tvAsl?.text = "ASL N/A"
            clearMarker()
        }
    }

    private fun updatePositionTextViews(lat: Double, lng: Double, alt: Double) {
        // Example: takeoff altitude 100.0 plus laser altitude 25.5 gives 125.5, which is then
        // passed through egm96Altitude at the target's coordinates.
        val aslMeters = GpsUtils.egm96Altitude(mHomePointAltitude + alt, lat, lng)
        val unitType = if (widgetModel.unitTypeProcessor.value == UnitConversionUtil.UnitType.IMPERIAL) UnitUtils.UnitType.IMPERIAL else UnitUtils.UnitType.METRIC
        val unitLabel = if (unitType == UnitUtils.UnitType.IMPERIAL)  "ft"  else "m"

        val aslConverted = UnitUtils.getValueFromMetricByLength(aslMeters.toFloat(), unitType)
        // %06.1f zero-pads to six characters, so 42.3 prints as 0042.3. Locale.US keeps the
        // decimal point a dot.
        tvAsl?.text = String.format(Locale.US, "ASL %06.1f %s", aslConverted, unitLabel)
        // Hemisphere letters replace signs, so -33.123456 prints as 33.12346 S. Exactly 0.0 counts
        // as N or E.
        tvPosition?.text = String.format(Locale.US, "%.5f %s, %.5f %s", abs(lat), if (lat >= 0.0) "N" else "S", abs(lng), if (lng >= 0.0) "E" else "W")
    }

    private fun updateMarker(position: DJILatLng, bearing: Float, icon: DJIBitmapDescriptor) {
        // With no map, nothing is drawn and lastLaserLat/Lng are not updated.
        val map = djiMap ?: return

        djiMarker?.let { marker ->
            // Check if position changed significantly before updating
            val latDiff = abs(position.latitude - lastLaserLat)
            val lngDiff = abs(position.longitude - lastLaserLng)
            
            // Example: latitude 22.500000 to 22.500008 with no longitude change is a difference of
            // 0.000008, under 0.00001. Only the rotation updates, and the stored latitude stays
            // 22.500000, so small drifts add up until they cross the threshold.
            if (latDiff > MinPositionUpdateThresholdDegrees || lngDiff > MinPositionUpdateThresholdDegrees) {
                marker.setPosition(position)
                marker.setRotation(bearing)
                lastLaserLat = position.latitude
                lastLaserLng = position.longitude
            } else {
                // Only update rotation if position hasn't changed
                marker.setRotation(bearing)
            }
        } ?: run {
            val markerOptions = DJIMarkerOptions()
                .position(position)
                .icon(icon)
                .rotation(bearing)
            djiMarker = map.addMarker(markerOptions)
            lastLaserLat = position.latitude
            lastLaserLng = position.longitude
        }
    }

    /**
     * With SBS on, the single image and label are hidden and the left and right images plus the
     * right label are shown. SBS off reverses this.
     */
    private fun updateSbsVisibility(isSbsOn: Boolean) {
        val mono = if (isSbsOn) View.GONE else View.VISIBLE
        val sbs = if (isSbsOn) View.VISIBLE else View.GONE

        imageView?.visibility = mono
        tvValueRange?.visibility = mono

        imageViewRight?.visibility = sbs
        tvValueRight?.visibility = sbs
        imageViewLeft?.visibility = sbs
    }

    private fun clearMarker() {
        djiMarker?.remove()
        djiMarker = null
    }

    fun setMap(map: DJIMap) {
        djiMap = map
    }

    /**
     * Initial great-circle bearing from the aircraft to the target, in degrees clockwise from
     * north. atan2 gives -180..180, and adding 360 then taking modulo 360 maps that into 0..360.
     * For example, -90 (due west) becomes 270.
     */
    private fun calculateBearing(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Float {
        val phi1 = Math.toRadians(lat1)
        val phi2 = Math.toRadians(lat2)
        val deltaLambda = Math.toRadians(lon2 - lon1)

        val y = sin(deltaLambda) * cos(phi2)
        val x = cos(phi1) * sin(phi2) - sin(phi1) * cos(phi2) * cos(deltaLambda)

        val theta = atan2(y, x)
        return ((Math.toDegrees(theta) + DefaultRotationOffset) % DefaultRotationOffset).toFloat()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor the model is neither set up here nor cleaned up on detach.
        if (!isInEditMode) widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) widgetModel.cleanup()
        super.onDetachedFromWindow()
    }
}
