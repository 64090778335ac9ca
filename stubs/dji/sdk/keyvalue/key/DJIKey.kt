// Stand-in for the aircraft SDK: a key names one value (or one action) of the aircraft's state,
// on one component index and camera lens.
package dji.sdk.keyvalue.key

import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType

class DJIKeyInfo<T>

class DJIActionKeyInfo<P, R>

data class DJIKey<T>(val info: DJIKeyInfo<T>, val index: Int, val lens: CameraLensType) {
    data class ActionKey<P, R>(val info: DJIActionKeyInfo<P, R>, val index: Int, val lens: CameraLensType)
}

object KeyTools {
    private val MAIN = ComponentIndexType.LEFT_OR_MAIN.value()
    private val DEFAULT = CameraLensType.CAMERA_LENS_DEFAULT

    @JvmStatic
    fun <T> createKey(info: DJIKeyInfo<T>) = DJIKey(info, MAIN, DEFAULT)

    @JvmStatic
    fun <T> createKey(info: DJIKeyInfo<T>, index: ComponentIndexType) = DJIKey(info, index.value(), DEFAULT)

    @JvmStatic
    fun <T> createCameraKey(info: DJIKeyInfo<T>, index: ComponentIndexType, lens: CameraLensType) =
        DJIKey(info, index.value(), lens)

    @JvmStatic
    fun <P, R> createKey(info: DJIActionKeyInfo<P, R>) = DJIKey.ActionKey(info, MAIN, DEFAULT)

    @JvmStatic
    fun <P, R> createKey(info: DJIActionKeyInfo<P, R>, index: Int) = DJIKey.ActionKey(info, index, DEFAULT)

    @JvmStatic
    fun <P, R> createCameraKey(info: DJIActionKeyInfo<P, R>, index: ComponentIndexType, lens: CameraLensType) =
        DJIKey.ActionKey(info, index.value(), lens)
}
