/*
 * Mirrors the camera's laser measurement enabled key into isLaserProcessor once setup binds it,
 * and toggles that key on request. A toggle first requests the OPEN_ON_DEMAND work mode when the
 * cached mode differs from it. It then writes the negation of the processor's current value. The
 * enable write is sent without waiting for the mode write's callback. The processor is updated
 * from the write result, so the widget's icon follows the camera's answer.
 */
package dji.sampleV5.aircraft.widget.camera.laser

import dji.sampleV5.aircraft.util.ToastUtils
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.LaserWorkMode
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

class LaserToggleWidgetModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore

): CameraWidgetModel(djiSdkModel, keyedStore) {

    /**
     * Starts as false, so the icon shows disabled until the bound key reports a value.
     */
    val isLaserProcessor = DataProcessor.create(false)

    /** {@inheritDoc} */
    override fun inSetup() {
        // Keeps the processor fed from the camera key for as long as the model stays set up.
        bindDataProcessor(KeyTools.createKey(CameraKey.KeyLaserMeasureEnabled), isLaserProcessor)
    }

    /** {@inheritDoc} */
    override fun inCleanup() {
        // No cleanup required
    }

    fun changeLaserState() {
        // A null cached value is treated as an unknown work mode, so the mode change is requested.
        val laserWorkMode = KeyManager.getInstance().getValue(KeyTools.createKey(CameraKey.KeyLaserWorkMode))
        if(laserWorkMode != LaserWorkMode.OPEN_ON_DEMAND) {
            KeyManager.getInstance().setValue(
                KeyTools.createKey(CameraKey.KeyLaserWorkMode),
                LaserWorkMode.OPEN_ON_DEMAND,
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                    }

                    override fun onFailure(error: IDJIError) {
                        ToastUtils.showToastForced("Failed to change laser mode")
                    }

                }
            )
        }

        // Read once before the write so both callbacks use the same value. For example, false
        // sends true, and success publishes true. Failure republishes false, which leaves the icon
        // as it was.
        val laserState = isLaserProcessor.value
        KeyManager.getInstance().setValue(
            KeyTools.createKey(CameraKey.KeyLaserMeasureEnabled),
            !laserState,
            object : CommonCallbacks.CompletionCallback {

                override fun onSuccess() {
                    isLaserProcessor.onNext(!laserState)
                }

                override fun onFailure(error: IDJIError) {
                    isLaserProcessor.onNext(laserState)
                    ToastUtils.showToastForced("Failed to change the laser mode. Please try again.")
                }
            })
    }
}
