// Stand-in for the aircraft SDK: tells whether the device the app runs on is a controller with a
// screen. This stand-in runs on a phone or host, which is neither.
package dji.v5.utils.dpad

class DpadProductManager private constructor() {
    fun isDjiRcPlus() = false

    fun isSmartController() = false

    companion object {
        private val instance = DpadProductManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
