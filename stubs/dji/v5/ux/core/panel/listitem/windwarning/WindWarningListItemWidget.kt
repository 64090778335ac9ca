// Stand-in for the UX library's wind warning list item: a switch that turns the high-wind warning
// on or off, kept in the UX preferences and published as the widget's state.
package dji.v5.ux.core.panel.listitem.windwarning

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.panel.listitem.ListItemSwitchWidget
import dji.v5.ux.core.util.UxSharedPreferencesUtil

open class WindWarningListItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListItemSwitchWidget<WindWarningListItemWidget.ModelState>(context, attrs, defStyleAttr) {
    init {
        listItemTitleTextView.text = "Wind Warning"
    }

    override fun reactToModelChanges() {
        val enable = UxSharedPreferencesUtil.getBoolean(WIND_WARNING_ENABLED, true, false)
        listItemSwitch.isChecked = enable
        widgetStateDataProcessor.onNext(ModelState.WindWarningStatus(enable))
    }

    override fun onSwitchToggle(isChecked: Boolean) {
        UxSharedPreferencesUtil.putBoolean(WIND_WARNING_ENABLED, isChecked, false)
        widgetStateDataProcessor.onNext(ModelState.WindWarningStatus(isChecked))
    }

    sealed class ModelState {
        data class WindWarningStatus(val enable: Boolean) : ModelState()
    }

    private companion object {
        const val WIND_WARNING_ENABLED = "wind_warning_enabled"
    }
}
