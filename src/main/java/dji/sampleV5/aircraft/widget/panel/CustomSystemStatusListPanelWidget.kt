/*
 * Same panel as the one above, but it uses the base default configuration and runs none of the
 * base model-change handling.
 */
package dji.sampleV5.aircraft.widget.panel

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import dji.sampleV5.aircraft.R
import dji.v5.ux.core.panel.systemstatus.SystemStatusListPanelWidget
import io.reactivex.rxjava3.core.Flowable

/**
 * Custom System Status List Panel
 */
class CustomSystemStatusListPanelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SystemStatusListPanelWidget(
    context,
    attrs,
    defStyleAttr
) {
    init {
        // getWindWarningState reads this field, so this assignment has to be in place before that
        // method is used.
        smartListModel = CustomSystemStatusSmartListModel(context, attrs, getExcludedItems(null)
        )

        titleTextView?.setTypeface(ResourcesCompat.getFont(context, R.font.inter_bold))
    }

    fun getWindWarningState(): Flowable<Boolean> {
        return (smartListModel as? CustomSystemStatusSmartListModel)?.getWindState() ?: Flowable.empty()
    }

    /**
     * The empty body means none of the base class's reactions to model changes run for this panel.
     */
    override fun reactToModelChanges() {
        // No need to call super
    }
}
