// Stand-in for the UX library's RC stick mode list item: shows and sets the remote controller's
// stick mode (Mode 1, 2, 3).
package dji.v5.ux.core.panel.listitem.rcstickmode

import android.content.Context
import android.util.AttributeSet
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.remotecontroller.ControlMode
import dji.v5.manager.KeyManager
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.base.panel.listitem.ListItemRadioButtonWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

open class RCStickModeListItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListItemRadioButtonWidget<RCStickModeListItemWidget.ModelState>(context, attrs, defStyleAttr) {
    private val widgetModel by lazy {
        RCStickModeListItemWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    }

    init {
        listItemTitleTextView.text = "RC Stick Mode"
        MODES.forEachIndexed { i, _ -> addOptionToGroup("Mode ${i + 1}") }
    }

    override fun reactToModelChanges() {
        addReaction(widgetModel.controlModeProcessor.toFlowable().observeOn(SchedulerProvider.ui()).subscribe {
            val index = MODES.indexOf(it)
            if (index >= 0) setSelected(index) else radioGroup.clearCheck()
        })
    }

    override fun onOptionTapped(optionIndex: Int, optionLabel: String) = widgetModel.setControlMode(MODES[optionIndex])

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    sealed class ModelState

    private companion object {
        val MODES = listOf(ControlMode.JP, ControlMode.USA, ControlMode.CH)
    }
}

class RCStickModeListItemWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, keyedStore) {
    private val controlModeKey = KeyTools.createKey(RemoteControllerKey.KeyControlMode)
    val controlModeProcessor = DataProcessor.create(ControlMode.UNKNOWN)

    override fun inSetup() = bindDataProcessor(controlModeKey, controlModeProcessor)

    override fun inCleanup() {}

    fun setControlMode(mode: ControlMode) = KeyManager.getInstance().setValue(controlModeKey, mode, null)
}
