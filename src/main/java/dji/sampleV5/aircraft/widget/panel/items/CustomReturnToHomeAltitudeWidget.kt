/*
 * Restyles the SDK's return-to-home altitude list item with this app's fonts, icon, hint colour
 * and edit-field background, and switches the edit field's typeface as the altitude state changes.
 * Styling happens once at construction. After that, each state the widget model emits is delivered
 * on the UI thread to updateUI, which picks bold for novice mode or a known altitude value and the
 * default typeface when the product is disconnected.
 */
package dji.sampleV5.aircraft.widget.panel.items

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import dji.sampleV5.aircraft.R
import dji.v5.utils.common.DisplayUtil
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.extension.getDimension
import dji.v5.ux.core.panel.listitem.returntohomealtitude.ReturnToHomeAltitudeListItemWidget
import dji.v5.ux.core.panel.listitem.returntohomealtitude.ReturnToHomeAltitudeListItemWidgetModel.ReturnToHomeAltitudeState

class CustomReturnToHomeAltitudeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ReturnToHomeAltitudeListItemWidget(context, attrs, defStyleAttr) {

    init {
        listItemTitleTextView.typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
        // The dimension comes back in pixels, but the textSize setter takes sp, so it is converted
        // first. Passing pixels straight through would enlarge the text on dense screens.
        listItemTitleTextView.textSize =
            DisplayUtil.pxToSp(context, getDimension(dji.v5.ux.R.dimen.uxsdk_text_size_normal_medium))
        listItemTitleImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rth_altitude))
        listItemHintTextView.typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
        listItemHintTextView.setTextColor(Color.parseColor("#8A88A4"))

        setEditTextNormalColor(Color.WHITE)
        listItemEditTextView.setBackgroundResource(R.drawable.bg_edit_system_list)
    }

    override fun reactToModelChanges() {
        // This subscription is registered before the parent's reactions and runs alongside them.
        // observeOn(ui) is needed because updateUI touches views.
        addReaction(widgetModel.returnToHomeAltitudeState
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                updateUI(it)
            })
        super.reactToModelChanges()
    }

    private fun updateUI(value: ReturnToHomeAltitudeState) {
        val typeData = when (value) {
            is ReturnToHomeAltitudeState.NoviceMode, is ReturnToHomeAltitudeState.ReturnToHomeAltitudeValue -> {
                ResourcesCompat.getFont(context, R.font.inter_bold)
            }
            is ReturnToHomeAltitudeState.ProductDisconnected -> {
                Typeface.DEFAULT
            }
        }
        listItemEditTextView.typeface = typeData
    }
}
