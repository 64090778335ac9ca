// Stand-in for the aircraft SDK: virtual stick enable/disable report the new state to the state
// listener (and the flight controller's virtual-stick key); the last advanced command is kept.
package dji.v5.manager.aircraft.virtualstick

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.flightcontroller.FlightControlAuthorityChangeReason
import dji.sdk.keyvalue.value.flightcontroller.VirtualStickFlightControlParam
import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.KeyManager

data class VirtualStickState(val isVirtualStickEnable: Boolean)

interface VirtualStickStateListener {
    fun onVirtualStickStateUpdate(state: VirtualStickState)
    fun onChangeReasonUpdate(reason: FlightControlAuthorityChangeReason)
}

class VirtualStickManager private constructor() {
    private var listener: VirtualStickStateListener? = null
    private var enabled = false
    private var advancedMode = false
    var speedLevel = 1.0
    var advancedParam: VirtualStickFlightControlParam? = null
        private set

    fun setVirtualStickStateListener(listener: VirtualStickStateListener) {
        this.listener = listener
    }

    fun removeVirtualStickStateListener(listener: VirtualStickStateListener) {
        if (this.listener == listener) this.listener = null
    }

    fun enableVirtualStick(callback: CommonCallbacks.CompletionCallback?) = change(true, callback)

    fun disableVirtualStick(callback: CommonCallbacks.CompletionCallback?) = change(false, callback)

    private fun change(enable: Boolean, callback: CommonCallbacks.CompletionCallback?) {
        enabled = enable
        KeyManager.getInstance().setValue(KeyTools.createKey(FlightControllerKey.KeyVirtualStickEnabled), enable, null)
        callback?.onSuccess()
        listener?.onVirtualStickStateUpdate(VirtualStickState(enabled))
    }

    fun setVirtualStickAdvancedModeEnabled(enabled: Boolean) {
        advancedMode = enabled
    }

    /** The aircraft takes advanced commands only while virtual stick and its advanced mode are on. */
    fun sendVirtualStickAdvancedParam(param: VirtualStickFlightControlParam) {
        if (enabled && advancedMode) advancedParam = param
    }

    companion object {
        private val instance = VirtualStickManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
