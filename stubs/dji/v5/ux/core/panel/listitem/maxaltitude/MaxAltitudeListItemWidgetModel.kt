// Stand-in for the UX library's max altitude model: the aircraft's height limit as a state.
package dji.v5.ux.core.panel.listitem.maxaltitude

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.manager.KeyManager
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Flowable

class MaxAltitudeListItemWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, keyedStore) {
    private val heightLimitProcessor = DataProcessor.create(0)
    private val stateProcessor = DataProcessor.create<MaxAltitudeState>(MaxAltitudeState.ProductDisconnected)

    /** ProductDisconnected until the aircraft reports its height limit. */
    val maxAltitudeState: Flowable<MaxAltitudeState>
        get() = stateProcessor.toFlowable()

    override fun inSetup() {
        bindDataProcessor(KeyTools.createKey(FlightControllerKey.KeyHeightLimit), heightLimitProcessor)
    }

    override fun inCleanup() {
        stateProcessor.onNext(MaxAltitudeState.ProductDisconnected)
    }

    /**
     * This always emits the limit and never NoviceMode, unlike the library's model, which reports
     * NoviceMode while novice mode is on.
     */
    override fun updateStates() {
        stateProcessor.onNext(MaxAltitudeState.MaxAltitudeValue(heightLimitProcessor.value))
    }

    fun setFlightMaxAltitude(altitude: Int) =
        KeyManager.getInstance().setValue(KeyTools.createKey(FlightControllerKey.KeyHeightLimit), altitude, null)

    sealed class MaxAltitudeState {
        object ProductDisconnected : MaxAltitudeState()
        object NoviceMode : MaxAltitudeState()
        data class MaxAltitudeValue(val altitudeLimit: Int) : MaxAltitudeState()
    }
}
