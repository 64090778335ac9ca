// Stand-in for the UX library's top bar: a row holding the status widgets the app reaches through
// its getters.
package dji.v5.ux.core.panel.topbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import dji.v5.ux.core.widget.focalzoom.FocalZoomBarWidget
import dji.v5.ux.core.widget.networksignal.NetworkSignalWidget
import dji.v5.ux.core.widget.simulator.SimulatorIndicatorWidget
import dji.v5.ux.core.widget.systemstatus.SystemStatusWidget
import dji.v5.ux.core.widget.virtualstick.VirtualStickWidget
import dji.v5.ux.warning.DeviceHealthAndStatusWidget

open class TopBarPanelWidgetV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val systemStatusWidget: SystemStatusWidget? = SystemStatusWidget(context)
    val deviceHealthAndStatusWidget: DeviceHealthAndStatusWidget? = DeviceHealthAndStatusWidget(context)
    val simulatorIndicatorWidget: SimulatorIndicatorWidget? = SimulatorIndicatorWidget(context)
    val virtualStickWidget: VirtualStickWidget? = VirtualStickWidget(context)
    val focalZoomBarWidget: FocalZoomBarWidget? = FocalZoomBarWidget(context)
    val networkSignalWidget: NetworkSignalWidget? = NetworkSignalWidget(context)

    init {
        listOf(systemStatusWidget, deviceHealthAndStatusWidget, simulatorIndicatorWidget, virtualStickWidget,
            focalZoomBarWidget, networkSignalWidget).forEach { addView(it) }
    }
}
