// Stand-in for the aircraft SDK: the keys of the aircraft's components that the app reads, sets,
// listens to or performs.
package dji.sdk.keyvalue.key

import dji.sdk.keyvalue.value.airlink.FrequencyBand
import dji.sdk.keyvalue.value.camera.*
import dji.sdk.keyvalue.value.common.*
import dji.sdk.keyvalue.value.flightcontroller.*
import dji.sdk.keyvalue.value.gimbal.*
import dji.sdk.keyvalue.value.product.ProductType
import dji.sdk.keyvalue.value.remotecontroller.*

private fun <T> key() = DJIKeyInfo<T>()
private fun <P> action() = DJIActionKeyInfo<P, EmptyMsg>()

/**
 * This stub's KeyManager accepts a set on any of these keys, read-only ones such as KeyAltitude or
 * KeyAircraftLocation included; on the aircraft those values come only from the aircraft itself.
 */
object FlightControllerKey {
    @JvmField val KeyAirSenseSystemInformation = key<AirSenseSystemInformation>()
    @JvmField val KeyAircraftAttitude = key<Attitude>()
    @JvmField val KeyAircraftLocation = key<LocationCoordinate2D>()
    @JvmField val KeyAircraftLocation3D = key<LocationCoordinate3D>()
    @JvmField val KeyAircraftVelocity = key<Velocity3D>()
    @JvmField val KeyAltitude = key<Double>()
    @JvmField val KeyAreMotorsOn = key<Boolean>()
    @JvmField val KeyCompassHeading = key<Double>()
    @JvmField val KeyConfirmLandingHeight = key<Double>()
    @JvmField val KeyDistanceLimitEnabled = key<Boolean>()
    @JvmField val KeyEnvTemperatureState = key<EnvTemperatureState>()
    @JvmField val KeyFlightMode = key<FlightMode>()
    @JvmField val KeyGPSSatelliteCount = key<Int>()
    @JvmField val KeyGoHomeState = key<FCGoHomeState>()
    @JvmField val KeyGoHomeStatus = key<GoHomeState>()
    @JvmField val KeyHeightLimit = key<Int>()
    @JvmField val KeyHeightLimitRange = key<IntValueConfig>()
    @JvmField val KeyHomeLocation = key<LocationCoordinate2D>()
    @JvmField val KeyIsHomeLocationSet = key<Boolean>()
    @JvmField val KeyIsInLandingMode = key<Boolean>()
    @JvmField val KeyIsLandingConfirmationNeeded = key<Boolean>()
    @JvmField val KeyLowBatteryRTHInfo = key<LowBatteryRTHInfo>()
    @JvmField val KeyRemoteControllerFlightMode = key<RemoteControllerFlightMode>()
    @JvmField val KeySerialNumber = key<String>()
    @JvmField val KeyVirtualStickEnabled = key<Boolean>()
    @JvmField val KeyWindDirection = key<WindDirection>()
    @JvmField val KeyWindSpeed = key<Int>()
    @JvmField val KeyWindWarning = key<WindWarning>()
    @JvmField val KeyStartTakeoff = action<EmptyMsg>()
    @JvmField val KeyStartAutoLanding = action<EmptyMsg>()
    @JvmField val KeyStopAutoLanding = action<EmptyMsg>()
    @JvmField val KeyConfirmLanding = action<EmptyMsg>()
    @JvmField val KeyStartGoHome = action<EmptyMsg>()
    @JvmField val KeyLookAt = action<LookAtInfo>()
}

object CameraKey {
    @JvmField val KeyAELockEnabled = key<Boolean>()
    @JvmField val KeyCameraFocusMode = key<CameraFocusMode>()
    @JvmField val KeyCameraFocusTarget = key<DoublePoint2D>()
    @JvmField val KeyCameraHybridZoomSpec = key<CameraHybridZoomSpec>()
    @JvmField val KeyCameraMode = key<CameraMode>()
    @JvmField val KeyCameraOpticalZoomFocalLength = key<Int>()
    @JvmField val KeyCameraSDCardState = key<CameraSDCardState>()
    @JvmField val KeyCameraType = key<CameraType>()
    @JvmField val KeyCameraVideoStreamSource = key<CameraVideoStreamSourceType>()
    @JvmField val KeyCameraVideoStreamSourceRange = key<List<CameraVideoStreamSourceType>>()
    @JvmField val KeyCameraZoomFocalLength = key<Int>()
    @JvmField val KeyCameraZoomRatios = key<Double>()
    @JvmField val KeyExposureCompensation = key<CameraExposureCompensation>()
    @JvmField val KeyIsRecording = key<Boolean>()
    @JvmField val KeyLaserMeasureEnabled = key<Boolean>()
    @JvmField val KeyLaserMeasureInformation = key<LaserMeasureInformation>()
    @JvmField val KeyLaserWorkMode = key<LaserWorkMode>()
    @JvmField val KeyNewlyGeneratedMediaFile = key<GeneratedMediaFileInfo>()
    @JvmField val KeySDCardRemainSpace = key<Int>()
    @JvmField val KeyThermalDisplayMode = key<ThermalDisplayMode>()
    @JvmField val KeyThermalFFCMode = key<ThermalFFCMode>()
    @JvmField val KeyThermalFocalLength = key<Int>()
    @JvmField val KeyThermalGainMode = key<ThermalGainMode>()
    @JvmField val KeyThermalGainModeTemperatureRange = key<ThermalGainModeTemperatureRange>()
    @JvmField val KeyThermalGlobalMaxTemperature = key<Double>()
    @JvmField val KeyThermalGlobalMinTemperature = key<Double>()
    @JvmField val KeyThermalIsothermEnabled = key<Boolean>()
    @JvmField val KeyThermalIsothermLowerValue = key<Int>()
    @JvmField val KeyThermalIsothermUpperValue = key<Int>()
    @JvmField val KeyThermalPIPPosition = key<ThermalPIPPosition>()
    @JvmField val KeyThermalPalette = key<CameraThermalPalette>()
    @JvmField val KeyThermalSpotMetersurePoint = key<DoublePoint2D>()
    @JvmField val KeyThermalSpotMetersureTemperature = key<Double>()
    @JvmField val KeyThermalTemperatureMeasureMode = key<ThermalTemperatureMeasureMode>()
    @JvmField val KeyThermalZoomRatios = key<Double>()
    @JvmField val KeyStartShootPhoto = action<EmptyMsg>()
    @JvmField val KeyStartRecord = action<EmptyMsg>()
    @JvmField val KeyStopRecord = action<EmptyMsg>()
    @JvmField val KeyCameraStartContinuousOpticalZoom = action<CameraContinuousOpticalZoomParam>()
    @JvmField val KeyCameraStopContinuousOpticalZoom = action<EmptyMsg>()
    @JvmField val KeyTapZoomAtTarget = action<ZoomTargetPointInfo>()
}

object GimbalKey {
    @JvmField val KeyGimbalAttitude = key<Attitude>()
    @JvmField val KeyYawRelativeToAircraftHeading = key<Double>()
    @JvmField val KeyGimbalReset = action<GimbalResetType>()
    @JvmField val KeyRotateByAngle = action<GimbalAngleRotation>()
}

object BatteryKey {
    @JvmField val KeyChargeRemainingInPercent = key<Int>()
}

object AirLinkKey {
    @JvmField val KeyDownLinkQualityRaw = key<Int>()
    @JvmField val KeyUpLinkQualityRaw = key<Int>()
    @JvmField val KeyFrequencyBand = key<FrequencyBand>()
}

object ProductKey {
    @JvmField val KeyProductType = key<ProductType>()
}

object RemoteControllerKey {
    @JvmField val KeyControlMode = key<ControlMode>()
    @JvmField val KeyCustomButton1Down = key<Boolean>()
    @JvmField val KeyCustomButton2Down = key<Boolean>()
    @JvmField val KeyCustomButton3Down = key<Boolean>()
    @JvmField val KeyFiveDimensionPressedStatus = key<FiveDimensionPressedStatus>()
    @JvmField val KeyPauseButtonDown = key<Boolean>()
    @JvmField val KeyRecordButtonDown = key<Boolean>()
    @JvmField val KeyRemoteControllerType = key<RemoteControllerType>()
    @JvmField val KeyScrollWheel = key<Int>()
    @JvmField val KeyShutterButtonDown = key<Boolean>()
}
