// Stand-in for the UX library's virtual stick indicator: shows, as its selected state, whether the
// app has virtual stick on.
package dji.v5.ux.core.widget.virtualstick

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class VirtualStickWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    fun setStateVirtualStick(enabled: Boolean) {
        isSelected = enabled
    }
}
