// Stand-in for the UX library's focus/exposure switch: a plain button the app can disable.
package dji.v5.ux.cameracore.widget.focusexposureswitch

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.ICameraIndex

/**
 * Taps do nothing in this stub, unlike the UX library's widget, which toggles between focus and
 * exposure metering.
 */
open class FocusExposureSwitchWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), ICameraIndex {
    private var cameraIndex = ComponentIndexType.LEFT_OR_MAIN
    private var lensType = CameraLensType.CAMERA_LENS_DEFAULT

    fun disableFocusExposureSwitch(disable: Boolean) {
        isEnabled = !disable
    }

    override fun getCameraIndex() = cameraIndex

    override fun getLensType() = lensType

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
    }
}
