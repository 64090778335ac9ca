// Stand-in for the UX library's device health model: the aircraft's current health messages. The
// aircraft stand-in reports none, so the list stays empty.
package dji.v5.ux.warning

import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

class DeviceHealthAndStatusWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, keyedStore) {
    val deviceMessageProcessor = DataProcessor.create(ArrayList<DeviceMessage>())

    override fun inSetup() {}

    override fun inCleanup() {}

    /** Publishes the current messages again, for listeners that want them now. */
    fun updateDeviceMessage() = deviceMessageProcessor.onNext(ArrayList(deviceMessageProcessor.value))

    data class DeviceMessage(val code: String, val title: String, val description: String, val warningLevel: String)
}
