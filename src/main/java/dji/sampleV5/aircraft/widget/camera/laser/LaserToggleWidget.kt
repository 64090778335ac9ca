/*
 * Shows a laser icon that is tinted yellow while the model reports laser measurement enabled and
 * faint white while it does not, and asks the model to flip that state on every click. The model
 * is created on first use, set up when the view is attached and cleaned up when it is detached.
 * Both steps are skipped in edit mode, so layout previews never reach the SDK singletons. The icon
 * tint follows the model's processor rather than the click, so the icon changes only when a new
 * value is published.
 */
package dji.sampleV5.aircraft.widget.camera.laser

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import dji.sampleV5.aircraft.R
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.extension.getColor
import dji.v5.ux.databinding.UxsdkLaserToggleBinding

/**
 * LaserToggleWidget class
 *
 * This Widget shows whether the Laser is enable or not. By clicking again the state is changed
 */
class LaserToggleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayoutWidget<Any?>(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Built lazily, so the SDK model and keyed store singletons are only touched once the widget
     * first needs the model.
     */
    private val widgetModel by lazy {
        LaserToggleWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    private lateinit var binding: UxsdkLaserToggleBinding

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Attaching to this layout makes the inflated icon a child of the widget itself.
        binding = UxsdkLaserToggleBinding.inflate(LayoutInflater.from(context), this, true)
        // The whole widget area is the click target, not just the icon.
        setOnClickListener(this)
    }

    /** {@inheritDoc} */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            widgetModel.setup()
        }
    }

    /** {@inheritDoc} */
    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
        // Cleanup runs before the superclass detach.
        super.onDetachedFromWindow()
    }

    /** {@inheritDoc} */
    override fun reactToModelChanges() {
        // Observing on the UI scheduler is needed because setColorFilter changes a view and must
        // run on the main thread.
        addReaction(widgetModel.isLaserProcessor
            .toFlowable()
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                if(it) {
                    binding.imageLaser.setColorFilter(getColor(R.color.uxsdk_yellow_in_light), PorterDuff.Mode.SRC_IN)
                } else {
                    binding.imageLaser.setColorFilter(getColor(R.color.uxsdk_white_33_percent), PorterDuff.Mode.SRC_IN)
                }
            }
        )
    }

    /** {@inheritDoc} */
    override fun onClick(v: View?) {
        widgetModel.changeLaserState()
    }
}
