// Stand-in for the UX library's primary flight display: a plain view.
package dji.v5.ux.core.widget.hsi

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class PrimaryFlightDisplayWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
