// Stand-in for the aircraft SDK: common value types of the aircraft's keys.
package dji.sdk.keyvalue.value.common

enum class ComponentIndexType {
    LEFT_OR_MAIN, RIGHT, UP, PORT_1, PORT_2, PORT_3, PORT_4, VISION_ASSIST, UNKNOWN;

    fun value() = ordinal
}

enum class CameraLensType { CAMERA_LENS_DEFAULT, CAMERA_LENS_WIDE, CAMERA_LENS_ZOOM, CAMERA_LENS_THERMAL, UNKNOWN }

class EmptyMsg

data class LocationCoordinate2D(var latitude: Double, var longitude: Double)

data class LocationCoordinate3D(var latitude: Double, var longitude: Double, var altitude: Double)

data class DoublePoint2D(var x: Double, var y: Double)

data class Velocity3D(var x: Double, var y: Double, var z: Double)

data class Attitude(var pitch: Double, var roll: Double, var yaw: Double)

data class IntValueConfig(var min: Int, var max: Int)

data class DateTime(val year: Int, val month: Int, val day: Int, val hour: Int, val minute: Int, val second: Int)
