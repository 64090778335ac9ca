// Stand-in for the UX library's remaining flight time widget: a plain view.
package dji.v5.ux.core.widget.remainingflighttime

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class RemainingFlightTimeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
