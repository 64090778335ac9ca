// Stand-in for the UX library's simulator control panel: a plain view that reports when it is
// shown or hidden.
package dji.v5.ux.training.simulatorcontrol

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

open class SimulatorControlWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val uiStateProcessor = PublishProcessor.create<UIState>()

    fun getUIStateUpdates(): Flowable<UIState> = uiStateProcessor.onBackpressureBuffer()

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        uiStateProcessor.onNext(UIState.VisibilityUpdated(visibility == VISIBLE))
    }

    sealed class UIState {
        data class VisibilityUpdated(val isVisible: Boolean) : UIState()
    }
}
