package dji.sampleV5.aircraft.widget.panel.items

import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.airlink.FrequencyBand
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

class CustomRCFrequencyWidgetModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore
) : WidgetModel(djiSdkModel, keyedStore) {

    /**
     * The air link's frequency band, as the aircraft reports it; dual band until the first report.
     */
    val frequencyBandProcessor = DataProcessor.create(FrequencyBand.BAND_MULTI)

    override fun inSetup() {
        bindDataProcessor(KeyTools.createKey(AirLinkKey.KeyFrequencyBand), frequencyBandProcessor)
    }

    override fun updateStates() {
    }

    override fun inCleanup() {
    }
}
