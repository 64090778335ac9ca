/*
 * A list-type system status panel that installs the custom item model, sets a bold title font and
 * passes on that model's wind warning flag.
 */
package dji.sampleV5.aircraft.widget.panel

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import dji.sampleV5.aircraft.R
import dji.v5.ux.core.base.panel.PanelWidgetConfiguration
import dji.v5.ux.core.base.panel.PanelWidgetType
import dji.v5.ux.core.panel.systemstatus.SystemStatusListPanelWidget
import io.reactivex.rxjava3.core.Flowable

/**
 * Custom System Status List Panel
 */
class CustomSystemStatusListPanelV2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SystemStatusListPanelWidget(
    context,
    attrs,
    defStyleAttr,
    PanelWidgetConfiguration(context,
        PanelWidgetType.LIST,
        false,
        false,
        ""
    )
) {
    init {
        // Replaces the base model, so every list item is built by the custom model's createWidget.
        smartListModel = CustomSystemStatusSmartListModel(context, attrs, getExcludedItems(null))

        titleTextView?.setTypeface(ResourcesCompat.getFont(context, R.font.inter_bold))
    }

    fun getWindWarningState(): Flowable<Boolean> {
        // The safe cast means that if the model is not the custom one, an empty Flowable is
        // returned, which completes without values.
        return (smartListModel as? CustomSystemStatusSmartListModel)?.getWindState() ?: Flowable.empty()
    }
}
