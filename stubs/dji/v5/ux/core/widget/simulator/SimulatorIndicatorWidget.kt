// Stand-in for the UX library's simulator indicator (a click target): a plain view.
package dji.v5.ux.core.widget.simulator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class SimulatorIndicatorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
