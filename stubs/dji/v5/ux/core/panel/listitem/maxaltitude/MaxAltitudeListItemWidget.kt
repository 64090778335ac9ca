// Stand-in for the UX library's max altitude list item: shows the aircraft's height limit and sets
// the value typed in.
package dji.v5.ux.core.panel.listitem.maxaltitude

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.panel.listitem.ListItemEditTextButtonWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.panel.listitem.maxaltitude.MaxAltitudeListItemWidgetModel.MaxAltitudeState

open class MaxAltitudeListItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListItemEditTextButtonWidget<Any>(context, attrs, defStyleAttr) {
    protected val widgetModel by lazy {
        MaxAltitudeListItemWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    }

    init {
        listItemTitleTextView.text = "Max Altitude"
    }

    override fun reactToModelChanges() {
        addReaction(widgetModel.maxAltitudeState.observeOn(SchedulerProvider.ui()).subscribe {
            listItemEditTextView.isEnabled = it is MaxAltitudeState.MaxAltitudeValue
            listItemEditTextView.setText(if (it is MaxAltitudeState.MaxAltitudeValue) it.altitudeLimit.toString() else "")
        })
    }

    /**
     * Any parsed integer is sent with no range check, while the library's item first checks the
     * value against the aircraft's allowed height range.
     */
    override fun onKeyboardDone(text: String) {
        text.toIntOrNull()?.let { widgetModel.setFlightMaxAltitude(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) widgetModel.cleanup()
        super.onDetachedFromWindow()
    }
}
