/*
 * Restyles the SDK's obstacle-avoidance list item as it is built: a bold title and option labels
 * at one size from a dimension resource, and its own icon. It also sets a regular font on each
 * radio option the parent has already added.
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
import dji.v5.ux.core.panel.listitem.obstacleavoidance.ObstacleAvoidanceListItemWidget

class CustomObstacleAvoidanceWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ObstacleAvoidanceListItemWidget(context, attrs, defStyleAttr) {
    init {
        listItemTitleTextView.typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
        listItemTitleTextView.textSize =
            DisplayUtil.pxToSp(context, getDimension(dji.v5.ux.R.dimen.uxsdk_text_size_normal_medium)).toFloat()
        listItemTitleImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_obstacle_action))
        setOptionTextSize(DisplayUtil.pxToSp(context, getDimension(dji.v5.ux.R.dimen.uxsdk_text_size_normal_medium)).toFloat())
        // This runs after the parent constructor, so it reaches the options the parent created.
        // Every child of the group must be a RadioButton, or the cast throws.
        for (i in 0 until radioGroup.childCount) {
            val rb = radioGroup.getChildAt(i) as RadioButton
            rb.typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
        }
    }
}
