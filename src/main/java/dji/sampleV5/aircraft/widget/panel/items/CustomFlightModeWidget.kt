/*
 * Restyles the SDK flight mode list item, while the parent keeps supplying the flight mode text
 * and its updates. In init, this subclass sets the bold title font, the title size, its own icon
 * and the regular label font.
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
import dji.v5.ux.core.panel.listitem.flightmode.FlightModeListItemWidget

class CustomFlightModeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlightModeListItemWidget(context, attrs, defStyleAttr) {

    init {
        listItemTitleTextView.setTypeface(
            ResourcesCompat.getFont(
                context,
                R.font.inter_bold
            ))
        // The pixel dimension is converted to sp because setTextSize(float) takes sp units;
        // without the conversion the title would be oversized.
        listItemTitleTextView.setTextSize(
            DisplayUtil.pxToSp(
                context,
                getDimension(dji.v5.ux.R.dimen.uxsdk_text_size_normal_medium)
            )
        )
        listItemTitleImageView.imageDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.ic_flight_mode
        )
        listItemLabelTextView.setTypeface(
            ResourcesCompat.getFont(
                context,
                R.font.inter_regular
            ))
    }
}
