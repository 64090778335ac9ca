// Stand-in for the aircraft SDK: the camera's value types.
package dji.sdk.keyvalue.value.camera

import dji.sdk.keyvalue.value.common.DateTime
import dji.sdk.keyvalue.value.common.LocationCoordinate3D

enum class CameraMode { PHOTO_NORMAL, VIDEO_NORMAL, UNKNOWN }

enum class CameraVideoStreamSourceType {
    DEFAULT_CAMERA, WIDE_CAMERA, ZOOM_CAMERA, INFRARED_CAMERA;

    fun value() = ordinal

    companion object {
        @JvmStatic
        fun find(value: Int) = entries.firstOrNull { it.value() == value }
    }
}

enum class CameraSDCardState { NORMAL, NOT_INSERTED, INVALID, FULL, FORMATTING, FORMAT_NEEDED, INVALID_FILE_SYSTEM, UNKNOWN_ERROR }

/**
 * The SDK's CameraType lists many more camera models than these two.
 */
enum class CameraType { M30, M30T }

enum class CameraFocusMode { MANUAL, AFC }

enum class CameraZoomDirection { ZOOM_IN, ZOOM_OUT }

enum class CameraZoomSpeed { SLOWEST, MODERATELY_FAST }

enum class LaserWorkMode { OPEN_ON_DEMAND }

enum class TapZoomMode { UNKNOWN }

enum class DCFCameraType { VISIBLE, INFRARED }

enum class ThermalDisplayMode { THERMAL_ONLY, PIP, UNKNOWN }

enum class ThermalPIPPosition { SIDE_BY_SIDE }

enum class ThermalGainMode { LOW, HIGH }

enum class ThermalFFCMode { AUTO }

enum class ThermalTemperatureMeasureMode { CENTRAL_POINT_METERING, SPOT }

enum class CameraThermalPalette { WHITE_HOT }

data class CameraExposureCompensation(private val step: Int) {
    fun value() = step

    companion object {
        @JvmStatic
        fun find(value: Int) = CameraExposureCompensation(value)
    }
}

data class CameraContinuousOpticalZoomParam(val direction: CameraZoomDirection, val speed: CameraZoomSpeed)

data class CameraHybridZoomSpec(val minFocalLength: Int, val maxFocalLength: Int, val focalLengthStep: Int)

data class ZoomTargetPointInfo(val x: Double, val y: Double, val tapZoomModeEnable: Boolean, val tapZoomMode: TapZoomMode)

data class ThermalGainModeTemperatureRange(
    val lowGainMin: Double, val lowGainMax: Double, val highGainMin: Double, val highGainMax: Double
)

data class LaserMeasureInformation(val distance: Double, val location3D: LocationCoordinate3D)

data class GeneratedMediaFileInfo(val index: Int, val createTime: DateTime, val dcf_type: DCFCameraType)
