// Stand-in for the aircraft SDK: the camera streams. A camera is available where the aircraft reports
// its type; a GPS location is placed in the live view from the held position, heading and gimbal pitch.
package dji.v5.manager.interfaces

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.v5.manager.KeyManager
import dji.v5.manager.datacenter.camera.view.PinPoint
import dji.v5.manager.datacenter.camera.view.PinPointInfo
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot

@JvmSuppressWildcards
interface ICameraStreamManager {
    @JvmSuppressWildcards
    interface AvailableCameraUpdatedListener {
        fun onAvailableCameraUpdated(availableCameraList: List<ComponentIndexType>)
        fun onCameraStreamEnableUpdate(cameraStreamEnableMap: Map<ComponentIndexType, Boolean>)
    }

    fun addAvailableCameraUpdatedListener(listener: AvailableCameraUpdatedListener)
    fun removeAvailableCameraUpdatedListener(listener: AvailableCameraUpdatedListener)
    fun getLiveViewLocationWithGPS(location: LocationCoordinate3D, index: ComponentIndexType): PinPointInfo
}

internal class CameraStreamManager : ICameraStreamManager {
    private val listeners = mutableListOf<ICameraStreamManager.AvailableCameraUpdatedListener>()

    override fun addAvailableCameraUpdatedListener(listener: ICameraStreamManager.AvailableCameraUpdatedListener) {
        listeners.add(listener)
        val keys = KeyManager.getInstance()
        val cameras = ComponentIndexType.entries.filter { keys.getValue(KeyTools.createKey(CameraKey.KeyCameraType, it)) != null }
        // Cameras are reported only once, when the listener is added, each marked stream-enabled;
        // the SDK calls its listeners again as cameras come or go.
        listener.onAvailableCameraUpdated(cameras)
        listener.onCameraStreamEnableUpdate(cameras.associateWith { true })
    }

    override fun removeAvailableCameraUpdatedListener(listener: ICameraStreamManager.AvailableCameraUpdatedListener) {
        listeners.remove(listener)
    }

    override fun getLiveViewLocationWithGPS(location: LocationCoordinate3D, index: ComponentIndexType): PinPointInfo {
        val keys = KeyManager.getInstance()
        val aircraft = keys.getValue(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D))
        val heading = keys.getValue(KeyTools.createKey(FlightControllerKey.KeyCompassHeading))
        if (aircraft == null || heading == null) return PinPointInfo(false, emptyList())
        val pitch = keys.getValue(KeyTools.createKey(GimbalKey.KeyGimbalAttitude, index))?.pitch ?: 0.0
        val north = (location.latitude - aircraft.latitude) * METERS_PER_DEGREE
        val east = (location.longitude - aircraft.longitude) * METERS_PER_DEGREE * cos(Math.toRadians(aircraft.latitude))
        val azimuth = wrap(Math.toDegrees(atan2(east, north)) - heading)
        val elevation = Math.toDegrees(atan2(location.altitude - aircraft.altitude, hypot(north, east))) - pitch
        val x = 0.5 + azimuth / H_FOV
        val y = 0.5 - elevation / V_FOV
        if (x !in 0.0..1.0 || y !in 0.0..1.0) return PinPointInfo(false, emptyList())
        return PinPointInfo(true, listOf(PinPoint(x, y)))
    }

    private fun wrap(degrees: Double) = ((degrees + 540) % 360) - 180

    private companion object {
        const val METERS_PER_DEGREE = 111_320.0
        const val H_FOV = 84.0
        const val V_FOV = 63.0
    }
}
