/*
 * Enumerates buttons and a control-stick mode, each with a display label; the exhaustive when
 * requires a label for any new constant.
 */
package dji.sampleV5.aircraft.data

enum class PhysicalButton {
    C1, C2, C3, FN, BUTTON_5D, L1, L2, L3, R1, R2, R3, CONTROL_MODE;

    fun displayName(): String = when (this) {
        C1 -> "C1"
        C2 -> "C2"
        C3 -> "C3"
        // FN, BUTTON_5D and CONTROL_MODE have labels that differ from their constant names.
        FN -> "Fn"
        BUTTON_5D -> "5D"
        L1 -> "L1"
        L2 -> "L2"
        L3 -> "L3"
        R1 -> "R1"
        R2 -> "R2"
        R3 -> "R3"
        CONTROL_MODE -> "Control Stick Mode"
    }
}
