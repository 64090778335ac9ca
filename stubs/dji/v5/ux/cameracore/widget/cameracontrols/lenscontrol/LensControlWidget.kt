// Stand-in for the UX library's lens control: a button per lens; choosing one switches the
// camera's stream source and tells the listener.
package dji.v5.ux.cameracore.widget.cameracontrols.lenscontrol

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager

open class LensControlWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var cameraIndex = ComponentIndexType.LEFT_OR_MAIN
    var onChangeSourceListener: ((CameraVideoStreamSourceType) -> Unit)? = null

    init {
        // These three lens buttons are fixed whatever camera is attached, unlike the UX library's
        // widget, which shows the lenses the camera reports.
        mapOf("WIDE" to CameraVideoStreamSourceType.WIDE_CAMERA,
            "ZOOM" to CameraVideoStreamSourceType.ZOOM_CAMERA,
            "IR" to CameraVideoStreamSourceType.INFRARED_CAMERA).forEach { (label, source) ->
            addView(Button(context).apply {
                text = label
                setOnClickListener { dealLensBtnClicked(source) }
            })
        }
    }

    fun dealLensBtnClicked(source: CameraVideoStreamSourceType) {
        KeyManager.getInstance().setValue(KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource, cameraIndex), source,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    onChangeSourceListener?.invoke(source)
                }

                override fun onFailure(error: IDJIError) {}
            })
    }

    /**
     * lensType is ignored in this stub, which keeps only the camera index; the UX library's widget
     * passes both on to its model.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
    }
}
