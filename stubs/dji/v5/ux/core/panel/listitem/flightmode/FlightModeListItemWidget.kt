// Stand-in for the UX library's Flight Mode list item: a plain row with a title and a label.
package dji.v5.ux.core.panel.listitem.flightmode

import android.content.Context
import android.util.AttributeSet
import dji.v5.ux.core.base.panel.listitem.ListItemLabelWidget

open class FlightModeListItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListItemLabelWidget<Any>(context, attrs, defStyleAttr) {
    init {
        listItemTitleTextView.text = "Flight Mode"
    }

    override fun reactToModelChanges() {}
}
