// Stand-in for the UX library's video centre point: a plain view.
package dji.v5.ux.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class CenterPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
