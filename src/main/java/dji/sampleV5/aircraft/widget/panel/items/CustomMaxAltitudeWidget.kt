/*
 * Restyles the SDK maximum-altitude list item and keeps the edit field's font in step with its
 * state. init applies the fonts, the title size, the icon, the hint colour and the edit field
 * background once. reactToModelChanges then subscribes to maxAltitudeState on the UI scheduler
 * before handing over to the parent's reactions. Only a Context constructor exists, so the widget
 * must be created in code rather than inflated from XML.
 */
package dji.sampleV5.aircraft.widget.panel.items

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import dji.sampleV5.aircraft.R
import dji.v5.utils.common.DisplayUtil
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.extension.getDimension
import dji.v5.ux.core.extension.imageDrawable
import dji.v5.ux.core.extension.textColor
import dji.v5.ux.core.panel.listitem.maxaltitude.MaxAltitudeListItemWidget
import dji.v5.ux.core.panel.listitem.maxaltitude.MaxAltitudeListItemWidgetModel

class CustomMaxAltitudeWidget(context: Context) : MaxAltitudeListItemWidget(context) {

    init {
        listItemTitleTextView.setTypeface(
            ResourcesCompat.getFont(
                context,
                R.font.inter_bold
            )
        )
        listItemTitleTextView.setTextSize(
            DisplayUtil.pxToSp(
                context,
                getDimension(dji.v5.ux.R.dimen.uxsdk_text_size_normal_medium)
            )
        )
        listItemTitleImageView.imageDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.ic_max_altitude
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
    }

    override fun reactToModelChanges() {
        addReaction(
            widgetModel.maxAltitudeState
                .observeOn(SchedulerProvider.ui())
                .subscribe { state: MaxAltitudeListItemWidgetModel.MaxAltitudeState ->
                    updateUI(
                        state
                    )
                })
        // Calling super keeps the parent's own reactions registered. Both subscriptions then act
        // on each state, and this one only changes the typeface.
        super.reactToModelChanges()
    }

    /**
     * A disconnected product shows the edit value in the default typeface. Novice mode and a real
     * altitude value both switch it to bold, so a reconnect after a disconnection restores the
     * bold font.
     */
    private fun updateUI(maxAltitudeState: MaxAltitudeListItemWidgetModel.MaxAltitudeState) {
        when (maxAltitudeState) {
            is MaxAltitudeListItemWidgetModel.MaxAltitudeState.ProductDisconnected -> {
                listItemEditTextView.typeface = Typeface.DEFAULT
            }
            is MaxAltitudeListItemWidgetModel.MaxAltitudeState.NoviceMode,
            is MaxAltitudeListItemWidgetModel.MaxAltitudeState.MaxAltitudeValue -> {
                listItemEditTextView.typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
            }
        }
    }
}
