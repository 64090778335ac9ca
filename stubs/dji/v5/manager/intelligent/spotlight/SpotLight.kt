// Stand-in for the aircraft SDK: the spot-light mission (the aircraft keeps a target in view).
package dji.v5.manager.intelligent.spotlight

import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.intelligent.IMissionInfoListener

enum class SportLightState { IDLE, SPOTLIGHT }

data class SpotLightInfo(val state: SportLightState)

class SpotLightTarget

class SpotLightManager {
    private val listeners = mutableListOf<IMissionInfoListener<SpotLightInfo, SpotLightTarget>>()

    fun addMissionInfoListener(listener: IMissionInfoListener<SpotLightInfo, SpotLightTarget>) {
        listeners.add(listener)
    }

    fun removeMissionInfoListener(listener: IMissionInfoListener<SpotLightInfo, SpotLightTarget>) {
        listeners.remove(listener)
    }

    /**
     * Ignores target and param, reporting SPOTLIGHT even for null, unlike the SDK, which tracks
     * the target it is given.
     */
    fun startMission(target: SpotLightTarget?, param: Any?, callback: CommonCallbacks.CompletionCallback) =
        report(SportLightState.SPOTLIGHT, callback)

    fun stopMission(callback: CommonCallbacks.CompletionCallback) = report(SportLightState.IDLE, callback)

    private fun report(state: SportLightState, callback: CommonCallbacks.CompletionCallback) {
        callback.onSuccess()
        listeners.forEach { it.onMissionInfoUpdate(SpotLightInfo(state)) }
    }
}
