package dji.sampleV5.aircraft.widget.camera.infrared

import androidx.annotation.DrawableRes
import dji.sdk.keyvalue.value.camera.CameraThermalPalette

object InfraredStreamPanelUtil {
    /**
     * One thermal palette offered in the palette list: its preview picture and name.
     */
    data class ThermalPaletteModel(
        val sourceType: CameraThermalPalette,
        @DrawableRes val imageRes: Int,
        val nameRes: String
    )
}
