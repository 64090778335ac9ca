package dji.sampleV5.aircraft.widget.camera.infrared

import androidx.annotation.DrawableRes
import dji.sdk.keyvalue.value.camera.CameraThermalPalette

object InfraredStreamPanelUtil {
    /**
     * One thermal palette as the palette list shows it: its preview image, its name and the
     * palette it selects. Rows compare items by sourceType.
     */
    data class ThermalPaletteModel(
        @DrawableRes val imageRes: Int,
        val nameRes: Int,
        val sourceType: CameraThermalPalette
    )
}
