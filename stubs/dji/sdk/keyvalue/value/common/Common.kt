// Stand-in for the aircraft SDK: common value types of the aircraft's keys.
package dji.sdk.keyvalue.value.common

enum class ComponentIndexType {
    LEFT_OR_MAIN, RIGHT, UP, PORT_1, PORT_2, PORT_3, PORT_4, VISION_ASSIST, UNKNOWN;

    fun value() = ordinal
}

enum class CameraLensType { CAMERA_LENS_DEFAULT, CAMERA_LENS_WIDE, CAMERA_LENS_ZOOM, CAMERA_LENS_THERMAL, UNKNOWN }

class EmptyMsg

data class LocationCoordinate2D(val latitude: Double, val longitude: Double)

data class LocationCoordinate3D(val latitude: Double, val longitude: Double, val altitude: Double)

data class DoublePoint2D(val x: Double, val y: Double)

data class Velocity3D(val x: Double, val y: Double, val z: Double)

/**
 * Attitude has no yaw here; the SDK's Attitude also carries yaw.
 */
data class Attitude(val pitch: Double, val roll: Double)

data class IntValueConfig(val max: Int)

data class DateTime(val year: Int, val month: Int, val day: Int, val hour: Int, val minute: Int, val second: Int)
