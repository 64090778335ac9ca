// Stand-in for the aircraft SDK: the remote controller's value types.
package dji.sdk.keyvalue.value.remotecontroller

enum class RemoteControllerType { DJI_RC_N1_M, DJI_RC_N1_P, DJI_RC_N1_S, DJI_RC_PLUS, DJI_RC_PLUS_2, DJI_RC_PRO, UNKNOWN }

enum class ControlMode {
    JP, USA, CH, UNKNOWN;

    fun value() = ordinal
}

data class FiveDimensionPressedStatus(
    val upwards: Boolean, val downwards: Boolean, val leftwards: Boolean, val rightwards: Boolean,
    val middlePressed: Boolean
)
