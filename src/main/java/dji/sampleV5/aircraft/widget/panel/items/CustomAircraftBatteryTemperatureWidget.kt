/*
 * Restyles the SDK aircraft battery temperature list item without changing its behaviour. The
 * parent widget still supplies the title, the temperature label and the data updates. This
 * subclass only swaps the fonts, the title size and the icon, once, at construction.
 */
package dji.sampleV5.aircraft.widget.panel.items

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import dji.sampleV5.aircraft.R
import dji.v5.utils.common.DisplayUtil
import dji.v5.ux.core.extension.getDimension
import dji.v5.ux.core.extension.imageDrawable
import dji.v5.ux.core.panel.listitem.aircraftbatterytemperature.AircraftBatteryTemperatureListItemWidget

class CustomAircraftBatteryTemperatureWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AircraftBatteryTemperatureListItemWidget(context, attrs, defStyleAttr) {

    init {
        listItemTitleTextView.setTypeface(
            ResourcesCompat.getFont(
                context,
                R.font.inter_bold
            ))
        // The dimension is read in pixels and converted to sp because TextView.setTextSize(float)
        // treats its argument as sp. Passing the raw pixel value would scale the text a second
        // time on dense screens.
        listItemTitleTextView.setTextSize(
            DisplayUtil.pxToSp(
                context,
                getDimension(dji.v5.ux.R.dimen.uxsdk_text_size_normal_medium)
            )
        )
        listItemTitleImageView.imageDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.ic_aircraft_battery_temp
        )
        listItemLabelTextView.setTypeface(
            ResourcesCompat.getFont(
                context,
                R.font.inter_regular
            ))
    }
}
