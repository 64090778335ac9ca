// Stand-in for the UX library's height-capped scroll view: a plain view.
package dji.v5.ux.core.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

open class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr)
