// Stand-in for the UX library's focal zoom widget: shows the camera's zoom ratio and sets the
// ratio the app or the zoom controls ask for.
package dji.v5.ux.visualcamera.zoom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.manager.KeyManager
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

open class FocalZoomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val widgetModel = FocalZoomWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())

    @JvmField
    val focalZoomWidgetView = FocalZoomWidgetView(context, widgetModel)

    init {
        addView(focalZoomWidgetView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    /** Shows a ratio without setting it on the camera. */
    fun updateFocalDistance(value: Float) = focalZoomWidgetView.showFocusDistance(value)

    /** Linked zoom is driven by the app, which sets both lenses; nothing changes here. */
    @Suppress("UNUSED_PARAMETER")
    fun updateZoomLinkEnable(enabled: Boolean) {}

    fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) =
        widgetModel.updateCameraSource(cameraIndex, lensType)

    fun updateCameraSourceForce(cameraIndex: ComponentIndexType, lensType: CameraLensType) =
        widgetModel.updateCameraSource(cameraIndex, lensType)
}

class FocalZoomWidgetView(context: Context, private val widgetModel: FocalZoomWidgetModel) : TextView(context) {
    private val focusDistanceValue = MutableLiveData<Float>()

    init {
        widgetModel.onZoomRatio = { post { showFocusDistance(it.toFloat()) } }
    }

    fun getFocusDistanceValue(): LiveData<Float> = focusDistanceValue

    fun setFocusDistanceValue(value: Float) {
        post { showFocusDistance(value) }
        widgetModel.setZoomRatio(value.toDouble())
    }

    /** Steps the ratio by one for an action containing "in" or "out", never below 1x. */
    fun onHandleControl(action: String) {
        val current = focusDistanceValue.value ?: 1f
        when {
            action.contains("in") -> setFocusDistanceValue(current + 1)
            action.contains("out") -> setFocusDistanceValue((current - 1).coerceAtLeast(1f))
        }
    }

    fun showFocusDistance(value: Float) {
        focusDistanceValue.value = value
        text = "${value}x"
    }
}

class FocalZoomWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    CameraWidgetModel(djiSdkModel, keyedStore) {
    var onZoomRatio: (Double) -> Unit = {}
    private val zoomRatioProcessor = DataProcessor.create(1.0)

    override fun inSetup() = bindDataProcessor(zoomRatioKey(), zoomRatioProcessor) { onZoomRatio(it) }

    override fun inCleanup() {}

    fun setZoomRatio(ratio: Double) = KeyManager.getInstance().setValue(zoomRatioKey(), ratio, null)

    private fun zoomRatioKey() = KeyTools.createCameraKey(CameraKey.KeyCameraZoomRatios, cameraIndex, lensType)
}
