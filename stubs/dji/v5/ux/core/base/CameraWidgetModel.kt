// Stand-in for the UX library's camera widget model: a widget model bound to one camera and lens.
package dji.v5.ux.core.base

import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

abstract class CameraWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, keyedStore) {
    var cameraIndex = ComponentIndexType.LEFT_OR_MAIN
        private set
    var lensType = CameraLensType.CAMERA_LENS_DEFAULT
        private set

    /** Rebinds the model's keys to the new camera and lens. */
    fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        restart()
    }
}
