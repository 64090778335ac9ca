// Stand-in for the UX library's outlined text view: a plain view.
package dji.v5.ux.core.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr)
