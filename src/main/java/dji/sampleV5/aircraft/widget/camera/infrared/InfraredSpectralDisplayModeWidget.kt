/*
 * A clickable status item that toggles the thermal camera's display mode and hands all camera work
 * to InfraredSpectralDisplayModeWidgetModel. A click, or a call to changeMode, asks the model to
 * switch modes. Attaching and detaching the view run the model's setup and cleanup, except in the
 * layout editor. The view watches the model's isSBSOnProcessor on the UI scheduler and only
 * recolors its label. The label turns yellow while the thermal display is PIP and dim white
 * otherwise.
 */
package dji.sampleV5.aircraft.widget.camera.infrared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.R
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.extension.getColor
import dji.v5.ux.core.extension.getString
import dji.v5.ux.databinding.UxsdkCameraStatusActionItemContentBinding

/**
 * SBS/PIP display Mode Widget
 */
open class InfraredSpectralDisplayModeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayoutWidget<Any?>(context, attrs, defStyleAttr),
    ICameraIndex,
    View.OnClickListener {
    //region Fields
    private val widgetModel: InfraredSpectralDisplayModeWidgetModel by lazy {
        // Built lazily on first access from the shared SDK model and keyed-store singletons, so
        // every path that touches the model creates it.
        InfraredSpectralDisplayModeWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    }
    private lateinit var binding: UxsdkCameraStatusActionItemContentBinding

    //endregion
    //region Lifecycle
    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflated with attachToParent set to true, so the content becomes a child of this frame.
        // The lateinit binding must be set here before the attach code or the reaction reads
        // tvContent.
        binding = UxsdkCameraStatusActionItemContentBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        widgetModel.changeDisplayMode()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            widgetModel.setup()
        }
        // The label text is reset to the same SBS string on every attach; only its color reflects
        // state.
        binding.tvContent.text = getString(R.string.uxsdk_stream_switcher_sbs)
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
        super.onDetachedFromWindow()
    }

    override fun reactToModelChanges() {
        // The model emits true only when the thermal display mode is PIP, and it starts at false,
        // so the label is dim until the first mode value arrives.
        addReaction(widgetModel.isSBSOnProcessor
            .toFlowable()
            .observeOn(SchedulerProvider.ui())
            .subscribe { isEnabled: Boolean ->
                if (isEnabled) binding.tvContent.setTextColor(getColor(R.color.uxsdk_yellow_in_light)) else binding.tvContent.setTextColor(
                    getColor(R.color.uxsdk_white_33_percent)
                )
            })
    }

    override fun getCameraIndex(): ComponentIndexType {
        return widgetModel.cameraIndex
    }

    override fun getLensType(): CameraLensType {
        return widgetModel.lensType
    }

    /**
     * Forwarded to the model, whose index is used to build the thermal display-mode key and
     * stream-source key.
     */
    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    /**
     * Change mode the default one will be side by side
     */
    fun changeMode() {
        widgetModel.changeDisplayMode()
    }
    //endregion
}
