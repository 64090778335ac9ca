/*
 * Defines a closed set of remote-controller button actions as singleton objects, each carrying the
 * label shown for it. Because the class is sealed, a when over it can be checked for
 * exhaustiveness. The companion sorts the objects into two ordered lists: values() for the actions
 * plus NONE, and modes() for the stick control modes.
 */
package dji.sampleV5.aircraft.data

/**
 * displayName is fixed per object at construction and is the only state an action holds.
 */
sealed class RcBindingAction(val displayName: String) {
    object SwitchFpvMap : RcBindingAction("Switch FPV/Map")
    object OnOffVirtualStick : RcBindingAction("On/Off Virtual Stick")
    object TakePhoto : RcBindingAction("Take Photo")
    object EVUp : RcBindingAction("EV Up")
    object EVDown : RcBindingAction("EV Down")
    object StartStopRecording : RcBindingAction("Start/Stop Recording")
    object SwitchPhotoVideoMode : RcBindingAction("Switch Photo/Video Mode")
    object SwitchCameraWide : RcBindingAction("Switch Camera (Wide)")
    object SwitchCameraThermal : RcBindingAction("Switch Camera (Thermal)")
    object SwitchCameraZoom : RcBindingAction("Switch Camera (Zoom)")
    object SwitchCameraMode : RcBindingAction("Cycle between lenses")
    object TurnOnOffSpotlight : RcBindingAction("Turn On / Off Spotlight")
    object ZoomIn : RcBindingAction("Zoom In")
    object ZoomOut : RcBindingAction("Zoom Out")
    object RecenterGimbal : RcBindingAction("Recenter Gimbal")
    object PointGimbalUp : RcBindingAction("Point Gimbal Up")
    object PointGimbalDown : RcBindingAction("Point Gimbal Down")
    object AELockOnOff : RcBindingAction("AE Lock On/Off")
    object GimbalDown : RcBindingAction("Gimbal Down")
    object CenterGimbal : RcBindingAction("Center Gimbal")
    /**
     * These three control-mode objects are left out of values() and are returned only by modes().
     */
    object ControlModeJP : RcBindingAction("Mode 1 (Japanese)")
    object ControlModeUSA : RcBindingAction("Mode 2 (American)")
    object ControlModeCH : RcBindingAction("Mode 3 (Chinese)")

    /**
     * NONE carries the label Unassigned, marking a button with no action bound.
     */
    object NONE : RcBindingAction("Unassigned")

    companion object {
        // Builds a new list on each call, with NONE placed last.
        fun values() = listOf(
            SwitchFpvMap,
            OnOffVirtualStick,
            TakePhoto,
            EVUp,
            EVDown,
            StartStopRecording,
            SwitchPhotoVideoMode,
            SwitchCameraWide,
            SwitchCameraThermal,
            SwitchCameraZoom,
            SwitchCameraMode,
            TurnOnOffSpotlight,
            ZoomIn,
            ZoomOut,
            RecenterGimbal,
            AELockOnOff,
            GimbalDown,
            CenterGimbal,
            NONE
        )

        // Lists the modes as Mode 1, 2, 3, matching their labels.
        fun modes() = listOf(
            ControlModeJP,
            ControlModeUSA,
            ControlModeCH
        )
    }
}
