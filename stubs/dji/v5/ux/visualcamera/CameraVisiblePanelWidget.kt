// Stand-in for the UX library's visible camera panel: a plain view that keeps its camera source.
package dji.v5.ux.visualcamera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.ICameraIndex

open class CameraVisiblePanelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ICameraIndex {
    private var cameraIndex = ComponentIndexType.LEFT_OR_MAIN
    private var lensType = CameraLensType.CAMERA_LENS_DEFAULT

    override fun getCameraIndex() = cameraIndex

    override fun getLensType() = lensType

    /**
     * Only stored here; the UX library's panel also passes the source on to its inner camera
     * widgets.
     */
    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
    }
}
