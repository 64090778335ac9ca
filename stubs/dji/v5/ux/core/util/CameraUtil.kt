// Stand-in for the UX library's camera helper.
package dji.v5.ux.core.util

import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType

object CameraUtil {
    /** True for a stream with no payload camera behind it (no zoom, focus or lens choice). */
    @JvmStatic
    fun isFPVTypeView(cameraIndex: ComponentIndexType) = cameraIndex == ComponentIndexType.VISION_ASSIST

    @JvmStatic
    fun isSupportLensIR(lensType: CameraLensType) = lensType == CameraLensType.CAMERA_LENS_THERMAL
}
