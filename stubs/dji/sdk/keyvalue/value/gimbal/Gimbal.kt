// Stand-in for the aircraft SDK: the gimbal's value types.
package dji.sdk.keyvalue.value.gimbal

enum class GimbalAngleRotationMode { ABSOLUTE_ANGLE, RELATIVE_ANGLE }

enum class GimbalResetType { PITCH_YAW }

data class GimbalAngleRotation(
    val mode: GimbalAngleRotationMode, val pitch: Double, val roll: Double, val yaw: Double,
    val pitchIgnored: Boolean, val rollIgnored: Boolean, val yawIgnored: Boolean,
    val duration: Double, val jointReferenceUsed: Boolean, val timeout: Int
)
