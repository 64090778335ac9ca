// Stand-in for the UX library's ConstraintLayout widget base: builds its view in the constructor, reacts to
// its model while attached and publishes its state.
package dji.v5.ux.core.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import dji.v5.ux.core.base.WidgetSizeDescription
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.processors.BehaviorProcessor

abstract class ConstraintLayoutWidget<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val reactions = CompositeDisposable()
    protected val widgetStateDataProcessor: BehaviorProcessor<T & Any> = BehaviorProcessor.create()

    /** The widget's latest state, then each new one. */
    val widgetStateUpdate: Flowable<T & Any>
        get() = widgetStateDataProcessor.onBackpressureBuffer()

    init {
        @Suppress("LeakingThis")
        initView(context, attrs, defStyleAttr)
    }

    protected abstract fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)

    protected abstract fun reactToModelChanges()

    protected fun addReaction(reaction: Disposable) {
        reactions.add(reaction)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) reactToModelChanges()
    }

    override fun onDetachedFromWindow() {
        reactions.clear()
        super.onDetachedFromWindow()
    }

    open fun getIdealDimensionRatioString(): String? = null

    open fun getWidgetSizeDescription() = WidgetSizeDescription(WidgetSizeDescription.SizeType.OTHER)
}
