// Stand-in for the UX library's obstacle avoidance list item: a plain row with the avoidance
// options; the aircraft stand-in holds no avoidance setting, so a tap only selects the option.
package dji.v5.ux.core.panel.listitem.obstacleavoidance

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.panel.listitem.ListItemRadioButtonWidget

open class ObstacleAvoidanceListItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListItemRadioButtonWidget<Any>(context, attrs, defStyleAttr) {
    init {
        listItemTitleTextView.text = "Obstacle Avoidance"
        addOptionToGroup("Bypass")
        addOptionToGroup("Brake")
        addOptionToGroup("Off")
    }

    override fun reactToModelChanges() {}

    override fun onOptionTapped(optionIndex: Int, optionLabel: String) {}
}
