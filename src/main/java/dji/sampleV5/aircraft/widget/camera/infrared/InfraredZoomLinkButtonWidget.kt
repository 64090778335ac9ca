package dji.sampleV5.aircraft.widget.camera.infrared

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData

/**
 * Toggles whether the visual and infrared zooms are linked. A tap, or an update asked to notify,
 * publishes the new state through linkZoomEnabledLiveData; a silent update only shows it.
 */
class InfraredZoomLinkButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val linkZoomEnabledLiveData = MutableLiveData<Boolean>()
    private val imageLink = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_share)
        contentDescription = "Link zoom"
    }

    init {
        addView(imageLink)
        setOnClickListener { onUpdateZoomLink(!imageLink.isSelected, true) }
    }

    /** The flight screen calls this from the socket's thread too, so the change is made on the main thread. */
    fun onUpdateZoomLink(isEnable: Boolean, notify: Boolean) {
        post {
            imageLink.isSelected = isEnable
            if (notify) linkZoomEnabledLiveData.value = isEnable
        }
    }
}
