// Stand-in for the UX library's exposure metering marker: a plain view.
package dji.v5.ux.cameracore.widget.fpvinteraction

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ExposureMeteringWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
