// Stand-in for the aircraft SDK: Kotlin shorthands over KeyTools and KeyManager.
package dji.v5.et

import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager

fun <T> DJIKeyInfo<T>.createCamera(index: ComponentIndexType, lens: CameraLensType) = KeyTools.createCameraKey(this, index, lens)

fun <T> DJIKey<T>.set(value: T, onSuccess: () -> Unit = {}) =
    KeyManager.getInstance().setValue(this, value, object : CommonCallbacks.CompletionCallback {
        override fun onSuccess() = onSuccess()
        // Failures are dropped here; the SDK's set also takes a failure handler.
        override fun onFailure(error: IDJIError) {}
    })
