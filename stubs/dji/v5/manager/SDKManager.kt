// Stand-in for the aircraft SDK: init keeps the caller's callback, registerApp reports through it,
// and isRegistered() tells whether registration ran.
package dji.v5.manager

import android.content.Context

fun interface SDKManagerCallback {
    fun onRegisterSuccess()
}

class SDKManager private constructor() {
    private var callback: SDKManagerCallback? = null
    private var registered = false

    fun init(context: Context, callback: SDKManagerCallback) {
        this.callback = callback
    }

    fun registerApp() {
        registered = true
        callback?.onRegisterSuccess()
    }

    fun isRegistered() = registered

    companion object {
        private val instance = SDKManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
