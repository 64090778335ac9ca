// Stand-in for the UX library's return-to-home altitude model.
package dji.v5.ux.core.panel.listitem.returntohomealtitude

import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Flowable

class ReturnToHomeAltitudeListItemWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, keyedStore) {
    private val stateProcessor =
        DataProcessor.create<ReturnToHomeAltitudeState>(ReturnToHomeAltitudeState.ProductDisconnected)

    val returnToHomeAltitudeState: Flowable<ReturnToHomeAltitudeState>
        get() = stateProcessor.toFlowable()

    /**
     * Binds no key, so the state stays ProductDisconnected; the library's model reads the
     * aircraft's return-to-home altitude.
     */
    override fun inSetup() {}

    override fun inCleanup() {}

    sealed class ReturnToHomeAltitudeState {
        object ProductDisconnected : ReturnToHomeAltitudeState()
        object NoviceMode : ReturnToHomeAltitudeState()
        data class ReturnToHomeAltitudeValue(val returnToHomeAltitude: Int) : ReturnToHomeAltitudeState()
    }
}
