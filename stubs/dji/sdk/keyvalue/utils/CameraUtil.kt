// Stand-in for the aircraft SDK: camera tables. The stand-in camera reports no zoom or focal
// tables, so those come back empty.
package dji.sdk.keyvalue.utils

object CameraUtil {
    @JvmStatic
    fun getIrZoomTimesRange(index: Int) = IntArray(0)

    @JvmStatic
    fun getFocalLengthGears(index: Int) = IntArray(0)

    @JvmStatic
    fun getFocalLengthValues(index: Int) = IntArray(0)
}
