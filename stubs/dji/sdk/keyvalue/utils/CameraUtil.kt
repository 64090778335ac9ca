// Stand-in for the aircraft SDK: camera helpers. The stand-in camera reports no zoom or focal
// tables, so those come back empty.
package dji.sdk.keyvalue.utils

import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType

object CameraUtil {
    @JvmStatic
    fun isFPVTypeView(index: ComponentIndexType?) = index == ComponentIndexType.FPV

    @JvmStatic
    fun isSupportLensIR(lens: CameraLensType?) = lens == CameraLensType.CAMERA_LENS_THERMAL

    @JvmStatic
    fun getIrZoomTimesRange(index: Int) = IntArray(0)

    @JvmStatic
    fun getFocalLengthGears(index: Int) = IntArray(0)

    @JvmStatic
    fun getFocalLengthValues(index: Int) = IntArray(0)
}
