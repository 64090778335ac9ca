// Stand-in for the UX library's novice mode list item: a plain row with a switch; the aircraft
// stand-in holds no novice mode, so the switch changes nothing on it.
package dji.v5.ux.core.panel.listitem.novicemode

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.panel.listitem.ListItemSwitchWidget

open class NoviceModeListItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListItemSwitchWidget<Any>(context, attrs, defStyleAttr) {
    init {
        listItemTitleTextView.text = "Novice Mode"
    }

    override fun reactToModelChanges() {}

    override fun onSwitchToggle(isChecked: Boolean) {}
}
