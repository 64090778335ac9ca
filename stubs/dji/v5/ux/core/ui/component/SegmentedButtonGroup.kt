// Stand-in for the UX library's segmented button group: a plain view.
package dji.v5.ux.core.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class SegmentedButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
