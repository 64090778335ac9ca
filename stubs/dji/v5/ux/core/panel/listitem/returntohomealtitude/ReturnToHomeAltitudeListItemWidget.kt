// Stand-in for the UX library's return-to-home altitude list item: a plain row with an editable
// value; the aircraft stand-in holds no return-to-home altitude, so it stays disconnected.
package dji.v5.ux.core.panel.listitem.returntohomealtitude

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.panel.listitem.ListItemEditTextButtonWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

open class ReturnToHomeAltitudeListItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListItemEditTextButtonWidget<Any>(context, attrs, defStyleAttr) {
    protected val widgetModel by lazy {
        ReturnToHomeAltitudeListItemWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    }

    init {
        listItemTitleTextView.text = "Return To Home Altitude"
    }

    override fun reactToModelChanges() {}

    override fun onKeyboardDone(text: String) {}
}
