// Stand-in for the UX library's max flight distance list item: shows whether the aircraft limits
// its distance; the button switches the limit on or off.
package dji.v5.ux.core.panel.listitem.maxflightdistance

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.panel.listitem.ListItemEditTextButtonWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.panel.listitem.maxflightdistance.MaxFlightDistanceListItemWidgetModel.MaxFlightDistanceState

open class MaxFlightDistanceListItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListItemEditTextButtonWidget<Any>(context, attrs, defStyleAttr) {
    protected val widgetModel by lazy {
        MaxFlightDistanceListItemWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    }

    init {
        listItemTitleTextView.text = "Max Flight Distance"
        listItemButton.setOnClickListener { widgetModel.toggleFlightDistanceAvailability() }
    }

    override fun reactToModelChanges() {
        addReaction(widgetModel.maxFlightDistanceState.observeOn(SchedulerProvider.ui()).subscribe {
            listItemEditTextView.isEnabled = it is MaxFlightDistanceState.MaxFlightDistanceValue
            listItemButton.text = if (it == MaxFlightDistanceState.Disabled) "Enable" else "Disable"
        })
    }

    /**
     * Typed text is ignored in this stub, while the library's item sets the aircraft's distance
     * limit from it.
     */
    override fun onKeyboardDone(text: String) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) widgetModel.cleanup()
        super.onDetachedFromWindow()
    }
}
