// Stand-in for the UX library's video signal widget: a plain view with its state type.
package dji.v5.ux.core.widget.videosignal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class VideoSignalWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    sealed class ModelState
}
