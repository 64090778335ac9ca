// Stand-in for the UX library's bridge to the aircraft SDK: widget models read and follow the
// aircraft's values through it, which come from the SDK's KeyManager.
package dji.v5.ux.core.base

import dji.sdk.keyvalue.key.DJIKey
import dji.v5.manager.KeyManager

class DJISDKModel private constructor() {
    /** Hands on the key's current value, if any, then every new non-null value. */
    fun <T> listen(key: DJIKey<T>, holder: Any, onValue: (T) -> Unit) {
        KeyManager.getInstance().getValue(key)?.let(onValue)
        KeyManager.getInstance().listen(key, holder) { _, value -> if (value != null) onValue(value) }
    }

    fun cancelListen(holder: Any) = KeyManager.getInstance().cancelListen(holder)

    companion object {
        private val instance = DJISDKModel()

        @JvmStatic
        fun getInstance() = instance
    }
}
