/*
 * Restyles the SDK's novice-mode list item as it is built: a bold title at a size taken from a
 * dimension resource, its own icon, and a custom track on the switch, with all behaviour left to
 * the parent class.
 */
package dji.sampleV5.aircraft.widget.panel.items

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import dji.sampleV5.aircraft.R
import dji.v5.utils.common.DisplayUtil
import dji.v5.ux.core.extension.getDimension
import dji.v5.ux.core.panel.listitem.novicemode.NoviceModeListItemWidget

class CustomNoviceModeWidget  @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        NoviceModeListItemWidget(context, attrs, defStyleAttr) {

    init {
        listItemTitleTextView.typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
        // The dimension is read in pixels and turned into sp, because the textSize property takes
        // a value in sp.
        listItemTitleTextView.textSize= DisplayUtil.pxToSp(context,getDimension(dji.v5.ux.R.dimen.uxsdk_text_size_normal_medium)).toFloat()
        listItemTitleImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_beginner_mode))
        listItemSwitch.setTrackResource(R.drawable.switch_background)
    }

}
