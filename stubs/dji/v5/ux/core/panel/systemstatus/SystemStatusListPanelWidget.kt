// Stand-in for the UX library's system status list panel: an optional title bar with a close
// button over a scrolling list of the items its list model builds.
package dji.v5.ux.core.panel.systemstatus

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import dji.v5.ux.core.base.panel.PanelWidgetConfiguration
import dji.v5.ux.core.base.panel.PanelWidgetType
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

open class SystemStatusListPanelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    configuration: PanelWidgetConfiguration =
        PanelWidgetConfiguration(context, PanelWidgetType.LIST, true, true, "System Status")
) : ConstraintLayoutWidget<Any>(context, attrs, defStyleAttr) {
    private val itemList = LinearLayout(context)
    private val closeProcessor = PublishProcessor.create<Boolean>()
    protected val titleTextView: TextView?

    /** Setting a model rebuilds the list from it. */
    var smartListModel = SystemStatusSmartListModel(context, attrs, null)
        set(value) {
            field = value
            showItems()
        }

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        titleTextView = if (configuration.showTitleBar) TextView(context) else null
        titleTextView?.let {
            it.text = configuration.panelTitle
            column.addView(it)
        }
        if (configuration.showCloseButton) {
            column.addView(Button(context).apply {
                text = "Close"
                setOnClickListener { closeProcessor.onNext(true) }
            })
        }
        itemList.orientation = LinearLayout.VERTICAL
        column.addView(ScrollView(context).apply { addView(itemList) })
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        showItems()
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Built in init, after the fields above exist.
    }

    override fun reactToModelChanges() {}

    fun closeButtonPressed(): Flowable<Boolean> = closeProcessor.onBackpressureLatest()

    protected fun getExcludedItems(excludedItems: Array<String>?): Set<String>? = excludedItems?.toSet()

    private fun showItems() {
        itemList.removeAllViews()
        smartListModel.registeredWidgetIDList
            .filterNot { smartListModel.excludedItems?.contains(it) == true }
            .forEach { itemList.addView(smartListModel.createWidget(it)) }
    }
}
