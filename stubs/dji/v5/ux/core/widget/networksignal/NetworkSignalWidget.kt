// Stand-in for the UX library's network signal widget: shows the signal level (0 to 4, or a bitrate in Mbps) the app
// hands it as the level of its icon.
package dji.v5.ux.core.widget.networksignal

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class NetworkSignalWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    fun updateStateNetwork(level: Double) = setImageLevel(level.toInt())
}
