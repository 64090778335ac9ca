// Stand-in for the UX library's gimbal control overlay: a plain view.
package dji.v5.ux.cameracore.widget.fpvinteraction

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class GimbalControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
