/*
 * Exposes the aircraft camera mode to CustomCameraModeWidget. Setup binds CameraKey.KeyCameraMode
 * to cameraModeProcessor, which holds CameraMode.UNKNOWN until the first key value arrives. State
 * updates and cleanup add nothing beyond the base WidgetModel.
 */
package dji.sampleV5.aircraft.widget.panel.items

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

class CustomCameraModeWidgetModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore
) : WidgetModel(djiSdkModel, keyedStore) {

    /**
     * Current Camera mode
     */
    val cameraModeProcessor = DataProcessor.create(CameraMode.UNKNOWN)

    override fun inSetup() {
        bindDataProcessor(
            KeyTools.createKey(CameraKey.KeyCameraMode),
            cameraModeProcessor
        )
    }

    override fun updateStates() {
    }

    override fun inCleanup() {
    }
}
