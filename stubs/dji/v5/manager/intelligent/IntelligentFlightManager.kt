// Stand-in for the aircraft SDK: intelligent flight; its spot-light mission reports its state to
// the mission-info listeners when started or stopped.
package dji.v5.manager.intelligent

import dji.v5.manager.intelligent.spotlight.SpotLightManager

interface IMissionInfoListener<I, T> {
    fun onMissionInfoUpdate(info: I)
    fun onMissionTargetUpdate(target: T)
}

class IntelligentFlightManager private constructor() {
    private val spotLightManager = SpotLightManager()

    fun getSpotLightManager() = spotLightManager

    companion object {
        private val instance = IntelligentFlightManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
