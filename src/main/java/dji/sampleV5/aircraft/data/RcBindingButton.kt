/*
 * Pairs a physical button with a press type and builds the label shown for that binding.
 */
package dji.sampleV5.aircraft.data

data class RcBindingButton (
    val button: PhysicalButton,
    val type: PressType,
){
    fun getDisplayName(): String{
        // The control-mode button shows only its own name, without a press type.
        return if(button==PhysicalButton.CONTROL_MODE){
            button.displayName()
        }else {
            "${button.displayName()} - ${type.displayName()}"
        }
    }
}
