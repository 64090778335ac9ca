/*
 * Displays the complete-flight layout as a tappable widget that holds no model data. initView
 * inflates the binding directly into this frame and registers the widget itself as its click
 * listener. A tap anywhere on it posts a new CompleteFlightActionEvent to the default EventBus,
 * and whatever subscribers are registered decide what happens next.
 */
package dji.sampleV5.aircraft.widget.panel.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import dji.sampleV5.aircraft.data.event.CompleteFlightActionEvent
import dji.sampleV5.aircraft.databinding.CompleteFlightViewBinding
import dji.v5.ux.core.base.widget.FrameLayoutWidget

import org.greenrobot.eventbus.EventBus

open class CustomCompleteFlightWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutWidget<Any>(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var binding: CompleteFlightViewBinding

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding =
            CompleteFlightViewBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener(this)
    }

    override fun reactToModelChanges() {
    }

    override fun onClick(v: View?) {
        EventBus.getDefault().post(CompleteFlightActionEvent())
    }
}
