/*
 * Restyles the SDK's wind-warning list item once at construction, giving its title the app's bold
 * font, sp-converted size and wind icon, and its switch a custom track drawable.
 */
package dji.sampleV5.aircraft.widget.panel.items

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import dji.sampleV5.aircraft.R
import dji.v5.utils.common.DisplayUtil
import dji.v5.ux.core.extension.getDimension
import dji.v5.ux.core.panel.listitem.windwarning.WindWarningListItemWidget

class CustomWindWarningModeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WindWarningListItemWidget(context, attrs, defStyleAttr) {

    init {
        listItemTitleTextView.typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
        listItemTitleTextView.textSize =
            DisplayUtil.pxToSp(context, getDimension(dji.v5.ux.R.dimen.uxsdk_text_size_normal_medium))
        listItemTitleImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wind_warning))
        // Only the track is replaced here; the switch's thumb is not restyled in this class.
        listItemSwitch.setTrackResource(R.drawable.switch_background)
    }
}
