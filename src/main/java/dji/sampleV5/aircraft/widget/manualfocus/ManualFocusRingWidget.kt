package dji.sampleV5.aircraft.widget.manualfocus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import dji.sampleV5.aircraft.databinding.WidgetManualFocusRingBinding

/**
 * The manual focus ring of the flight screen: the tick ring, with a button at each end that steps
 * it one tick towards that end.
 */
class ManualFocusRingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetManualFocusRingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.imvT.setOnClickListener { binding.sliderManualFocus.currentValue -= 1 }
        binding.imvBt.setOnClickListener { binding.sliderManualFocus.currentValue += 1 }
    }
}
