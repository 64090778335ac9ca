// Stand-in for the UX library's device health widget: a plain view holding its model.
package dji.v5.ux.warning

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

open class DeviceHealthAndStatusWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    val widgetModel = DeviceHealthAndStatusWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
}
