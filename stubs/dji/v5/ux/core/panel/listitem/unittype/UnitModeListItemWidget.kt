// Stand-in for the UX library's unit mode list item: shows and sets the unit type kept in the
// global preferences.
package dji.v5.ux.core.panel.listitem.unittype

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.panel.listitem.ListItemRadioButtonWidget
import dji.v5.ux.core.communication.GlobalPreferencesManager
import dji.v5.ux.core.util.UnitConversionUtil.UnitType

open class UnitModeListItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListItemRadioButtonWidget<Any>(context, attrs, defStyleAttr) {
    init {
        listItemTitleTextView.text = "Unit Mode"
        addOptionToGroup("Imperial")
        addOptionToGroup("Metric")
    }

    override fun reactToModelChanges() {
        GlobalPreferencesManager.getInstance()?.let { setSelected(if (it.getUnitType() == UnitType.IMPERIAL) 0 else 1) }
    }

    override fun onOptionTapped(optionIndex: Int, optionLabel: String) {
        GlobalPreferencesManager.getInstance()?.setUnitType(if (optionIndex == 0) UnitType.IMPERIAL else UnitType.METRIC)
    }
}
