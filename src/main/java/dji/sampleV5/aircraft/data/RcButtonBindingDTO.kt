/*
 * Holds one button binding with the action kept as a plain String.
 */
package dji.sampleV5.aircraft.data

data class RcButtonBindingDTO(
    val button: PhysicalButton,
    val type: PressType,
    val action: String
)
