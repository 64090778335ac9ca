/*
 * Restyles the SDK's unit-mode list item at construction: a bold title with the app font and icon,
 * option text sized like the title, and every radio button switched to the regular font. Nothing
 * reacts to later changes, so the styling is applied only once.
 */
package dji.sampleV5.aircraft.widget.panel.items

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import dji.sampleV5.aircraft.R
import dji.v5.utils.common.DisplayUtil
import dji.v5.ux.core.extension.getDimension
import dji.v5.ux.core.panel.listitem.unittype.UnitModeListItemWidget

class CustomUnitModeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UnitModeListItemWidget(context, attrs, defStyleAttr) {

    init {
        listItemTitleTextView.typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
        listItemTitleTextView.textSize =
            DisplayUtil.pxToSp(context, getDimension(dji.v5.ux.R.dimen.uxsdk_text_size_normal_medium))
        listItemTitleImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unit_mode))
        setOptionTextSize(
            DisplayUtil.pxToSp(
                context, getDimension(dji.v5.ux.R.dimen.uxsdk_text_size_normal_medium)
            )
        )
        // Each child of radioGroup is cast to RadioButton, so any other child type there would
        // throw ClassCastException. Children added after construction keep their old typeface.
        for (i in 0 until radioGroup.childCount) {
            val radioButton = radioGroup.getChildAt(i) as RadioButton
            radioButton.typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
        }

    }
}
