/*
 * Restyles the SDK's overview list item as it is built: a bold title at a size taken from a
 * dimension resource, its own icon, and a regular font on the label text. All data handling stays
 * in the parent class.
 */
package dji.sampleV5.aircraft.widget.panel.items

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import dji.sampleV5.aircraft.R
import dji.v5.utils.common.DisplayUtil
import dji.v5.ux.core.extension.getDimension
import dji.v5.ux.core.panel.listitem.overview.OverviewListItemWidget

class CustomOverviewWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : OverviewListItemWidget(context, attrs, defStyleAttr) {
    init {
        listItemTitleTextView.typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
        // The pixel dimension is converted to sp, because the textSize setter reads its value as
        // sp.
        listItemTitleTextView.textSize =
            DisplayUtil.pxToSp(context, getDimension(dji.v5.ux.R.dimen.uxsdk_text_size_normal_medium)).toFloat()
        listItemTitleImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_overall_status))
        listItemLabelTextView.typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
    }
}
