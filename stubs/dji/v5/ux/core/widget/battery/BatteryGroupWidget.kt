// Stand-in for the UX library's battery group widget: a plain view.
package dji.v5.ux.core.widget.battery

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class BatteryGroupWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
