// Stand-in for the aircraft SDK: the flight controller's value types.
package dji.sdk.keyvalue.value.flightcontroller

import dji.sdk.keyvalue.value.common.LocationCoordinate3D

/**
 * The SDK's FlightMode has many more values than these five.
 */
enum class FlightMode { ATTI_LANDING, AUTO_LANDING, FORCE_LANDING, GO_HOME, WAYPOINT }

enum class RemoteControllerFlightMode { P, UNKNOWN }

enum class GoHomeState { IDLE, RETURNING_TO_HOME, LANDING }

enum class FCGoHomeState { PREASCENDING }

enum class WindDirection { UNKNOWN }

enum class WindWarning { LEVEL_1, LEVEL_2 }

/**
 * No constant is declared here, so no value of this type exists.
 */
enum class EnvTemperatureState

class AirSenseSystemInformation

data class LowBatteryRTHInfo(val batteryPercentNeededToGoHome: Int, val batteryPercentNeededToLand: Int)

enum class LookAtMode { LOOK_AT_ZOOM_CIRCLE }

class LookAtInfo {
    var mode: LookAtMode? = null
    var location: LocationCoordinate3D? = null
}

enum class FlightControlAuthorityChangeReason

enum class YawControlMode { ANGULAR_VELOCITY }

enum class RollPitchControlMode { VELOCITY }

enum class VerticalControlMode { VELOCITY }

enum class FlightCoordinateSystem { BODY }

class VirtualStickFlightControlParam {
    var pitch = 0.0
    var roll = 0.0
    var yaw = 0.0
    var verticalThrottle = 0.0
    var yawControlMode: YawControlMode? = null
    var rollPitchControlMode: RollPitchControlMode? = null
    var verticalControlMode: VerticalControlMode? = null
    var rollPitchCoordinateSystem: FlightCoordinateSystem? = null
}
