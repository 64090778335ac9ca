// Stand-in for the UX library's FPV widget: a video surface with the camera's name and side; it
// follows the stream source of the camera it shows and reports the lens in use.
package dji.v5.ux.core.widget.fpv

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.LinearLayout
import android.widget.TextView
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

open class FPVWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutWidget<Any>(context, attrs, defStyleAttr) {
    val widgetModel = FPVWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    private lateinit var cameraNameTextView: TextView
    private lateinit var cameraSideTextView: TextView
    private var streamSourceListener: FPVStreamSourceListener? = null

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // The surface never gets video here, unlike the UX library's widget, which shows the
        // camera's live stream on it.
        addView(SurfaceView(context))
        cameraNameTextView = TextView(context)
        cameraSideTextView = TextView(context)
        addView(LinearLayout(context).apply {
            addView(cameraNameTextView)
            addView(cameraSideTextView)
        })
    }

    override fun reactToModelChanges() {
        addReaction(widgetModel.streamSourceProcessor.toFlowable().observeOn(SchedulerProvider.ui()).subscribe {
            cameraNameTextView.text = it.name
            cameraSideTextView.text = widgetModel.cameraIndex.name
            streamSourceListener?.onStreamSourceChange(widgetModel.cameraIndex, lensOf(it))
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    fun setOnFPVStreamSourceListener(listener: FPVStreamSourceListener?) {
        streamSourceListener = listener
    }

    fun setCameraSourceNameVisible(visible: Boolean) {
        cameraNameTextView.visibility = if (visible) VISIBLE else GONE
    }

    fun setCameraSourceSideVisible(visible: Boolean) {
        cameraSideTextView.visibility = if (visible) VISIBLE else GONE
    }

    /** Shows the given camera, with the lens its stream source names. */
    fun updateVideoSource(cameraIndex: ComponentIndexType) {
        widgetModel.updateCameraSource(cameraIndex, lensOf(widgetModel.streamSourceProcessor.value))
        streamSourceListener?.onStreamSourceChange(cameraIndex, widgetModel.lensType)
    }

    fun interface FPVStreamSourceListener {
        fun onStreamSourceChange(cameraIndex: ComponentIndexType, lensType: CameraLensType)
    }

    private companion object {
        fun lensOf(source: CameraVideoStreamSourceType) = when (source) {
            CameraVideoStreamSourceType.WIDE_CAMERA -> CameraLensType.CAMERA_LENS_WIDE
            CameraVideoStreamSourceType.ZOOM_CAMERA -> CameraLensType.CAMERA_LENS_ZOOM
            CameraVideoStreamSourceType.INFRARED_CAMERA -> CameraLensType.CAMERA_LENS_THERMAL
            else -> CameraLensType.CAMERA_LENS_DEFAULT
        }
    }
}

class FPVWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    CameraWidgetModel(djiSdkModel, keyedStore) {
    val streamSourceProcessor = DataProcessor.create(CameraVideoStreamSourceType.DEFAULT_CAMERA)

    override fun inSetup() =
        bindDataProcessor(KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource, cameraIndex), streamSourceProcessor)

    override fun inCleanup() {}
}
