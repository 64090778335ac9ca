// Stand-in for the UX library's tab switcher: a plain view.
package dji.v5.ux.core.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class TabModeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
