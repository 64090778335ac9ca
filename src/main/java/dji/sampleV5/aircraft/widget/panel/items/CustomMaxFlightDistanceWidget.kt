/*
 * Restyles the SDK maximum-flight-distance list item, which has an edit field and a button, and
 * keeps the edit field's font in step with the distance state. The constructor applies the fonts,
 * the title size, the icon and the hint colour, and gives both the edit field and the button white
 * text on the system list background. reactToModelChanges then subscribes to
 * maxFlightDistanceState on the UI scheduler before the parent registers its own reactions.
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
import dji.v5.ux.core.extension.imageDrawable
import dji.v5.ux.core.extension.textColor
import dji.v5.ux.core.panel.listitem.maxflightdistance.MaxFlightDistanceListItemWidget
import dji.v5.ux.core.panel.listitem.maxflightdistance.MaxFlightDistanceListItemWidgetModel

class CustomMaxFlightDistanceWidget : MaxFlightDistanceListItemWidget {

    //region Constructor
    /**
     * Class Constructor
     *
     * @param context Instance of [Context]
     * @param attrs   An instance of [AttributeSet]
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        // Styling runs after super, so the parent's views already exist. The JvmOverloads
        // constructor lets the widget be inflated from XML, with or without a style attribute.
        listItemTitleTextView.setTypeface(
            ResourcesCompat.getFont(
                context,
                R.font.inter_bold
            )
        )
        listItemTitleTextView.setTextSize(
            DisplayUtil.pxToSp(
                context, getDimension(
                    dji.v5.ux.R.dimen.uxsdk_text_size_normal_medium
                )
            )
        )
        listItemTitleImageView.imageDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.ic_max_distance
        )
        listItemHintTextView.setTypeface(
            ResourcesCompat.getFont(
                context,
                R.font.inter_regular
            )
        )
        listItemHintTextView.textColor = Color.parseColor("#8A88A4")
        setEditTextNormalColor(Color.WHITE)
        listItemEditTextView.setBackgroundResource(R.drawable.bg_edit_system_list)
        setListItemButtonTextColor(Color.WHITE)
        listItemButton.setBackgroundResource(R.drawable.bg_edit_system_list)
    }

    override fun reactToModelChanges() {
        addReaction(
            widgetModel.maxFlightDistanceState
                .observeOn(SchedulerProvider.ui())
                .subscribe { state: MaxFlightDistanceListItemWidgetModel.MaxFlightDistanceState ->
                    updateUI(
                        state
                    )
                })
        // super is called after the local subscription is added. This keeps the parent's reactions
        // registered, and both subscriptions respond to each emitted state.
        super.reactToModelChanges()
    }

    /**
     * Disabled is matched by value, while the other three states are matched by type. Disabled and
     * a disconnected product fall back to the default typeface. Novice mode and a distance value
     * switch to bold, so a reconnect that reports a value turns the field bold again.
     */
    private fun updateUI(maxFlightDistanceState: MaxFlightDistanceListItemWidgetModel.MaxFlightDistanceState) {
        when (maxFlightDistanceState) {
            MaxFlightDistanceListItemWidgetModel.MaxFlightDistanceState.Disabled,
            is MaxFlightDistanceListItemWidgetModel.MaxFlightDistanceState.ProductDisconnected, -> {
                listItemEditTextView.typeface = Typeface.DEFAULT
            }
            is MaxFlightDistanceListItemWidgetModel.MaxFlightDistanceState.NoviceMode,
            is MaxFlightDistanceListItemWidgetModel.MaxFlightDistanceState.MaxFlightDistanceValue -> {
                listItemEditTextView.typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
            }
        }
    }

}
