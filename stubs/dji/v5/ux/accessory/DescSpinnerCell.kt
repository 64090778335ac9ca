// Stand-in for the UX library's spinner cell with a description: a plain view.
package dji.v5.ux.accessory

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class DescSpinnerCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
