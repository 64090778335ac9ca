package dji.sampleV5.aircraft.widget.panel.items

import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

/**
 * Model of the RC frequency item. The item reads and sets the band itself, so the model binds no
 * key.
 */
class CustomRCFrequencyWidgetModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore
) : WidgetModel(djiSdkModel, keyedStore) {

    override fun inSetup() {
    }

    override fun inCleanup() {
    }
}
