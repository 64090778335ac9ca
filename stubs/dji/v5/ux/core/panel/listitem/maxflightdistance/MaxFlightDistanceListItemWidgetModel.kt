// Stand-in for the UX library's max flight distance model: the aircraft's distance limit as a state.
package dji.v5.ux.core.panel.listitem.maxflightdistance

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.manager.KeyManager
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Flowable

class MaxFlightDistanceListItemWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, keyedStore) {
    private val limitEnabledKey = KeyTools.createKey(FlightControllerKey.KeyDistanceLimitEnabled)
    private val limitEnabledProcessor = DataProcessor.create(false)
    private val stateProcessor = DataProcessor.create<MaxFlightDistanceState>(MaxFlightDistanceState.ProductDisconnected)

    /** ProductDisconnected until the aircraft reports whether it limits its distance. */
    val maxFlightDistanceState: Flowable<MaxFlightDistanceState>
        get() = stateProcessor.toFlowable()

    override fun inSetup() {
        bindDataProcessor(limitEnabledKey, limitEnabledProcessor)
    }

    override fun inCleanup() {
        stateProcessor.onNext(MaxFlightDistanceState.ProductDisconnected)
    }

    override fun updateStates() {
        // The aircraft stand-in holds no distance value, so an enabled limit shows no figure.
        stateProcessor.onNext(
            if (limitEnabledProcessor.value) MaxFlightDistanceState.MaxFlightDistanceValue(null)
            else MaxFlightDistanceState.Disabled
        )
    }

    fun toggleFlightDistanceAvailability() =
        KeyManager.getInstance().setValue(limitEnabledKey, !limitEnabledProcessor.value, null)

    sealed class MaxFlightDistanceState {
        object Disabled : MaxFlightDistanceState()
        object ProductDisconnected : MaxFlightDistanceState()
        object NoviceMode : MaxFlightDistanceState()
        data class MaxFlightDistanceValue(val flightDistanceLimit: Int?) : MaxFlightDistanceState()
    }
}
