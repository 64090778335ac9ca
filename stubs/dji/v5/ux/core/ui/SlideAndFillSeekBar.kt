// Stand-in for the UX library's slide-and-fill seek bar: a plain view.
package dji.v5.ux.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

open class SlideAndFillSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeekBar(context, attrs, defStyleAttr)
