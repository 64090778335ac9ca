/*
 * Binds the thermal lens zoom ratio and thermal display mode of the camera at cameraIndex to
 * processors, and writes zoom ratios to either the thermal or the zoom lens. Display-mode updates
 * arrive in a private processor, and the bind callback turns each one into the side-by-side flag
 * that widgets observe. updateSBSState can also push that flag directly, so its value is whichever
 * came last: a local call or a mode update.
 */
package dji.v5.ux.visualcamera.zoom

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.ThermalDisplayMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.v5.et.createCamera
import dji.v5.manager.KeyManager
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

class FocalZoomInfraredModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore,
) : CameraWidgetModel(djiSdkModel, keyedStore) {
    /**
     * Holds the last thermal zoom ratio reported for the thermal lens, starting at 0.0 until the
     * first update arrives.
     */
    val thermalZoomRatios = DataProcessor.create(0.0)
    val isSBSOnProcessor = DataProcessor.create(false)

    /**
     * Holds the raw display mode only so the bind callback can derive isSBSOnProcessor from it;
     * nothing outside reads it.
     */
    private val thermalDisplayModeProcessor = DataProcessor.create(ThermalDisplayMode.UNKNOWN)

    override fun inCleanup() {
    }

    override fun inSetup() {
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyThermalZoomRatios,
                cameraIndex,
                CameraLensType.CAMERA_LENS_THERMAL
            ), thermalZoomRatios
        )
        // Side-by-side state follows the thermal display mode being picture-in-picture
        bindDataProcessor(
            CameraKey.KeyThermalDisplayMode.createCamera(cameraIndex, CameraLensType.CAMERA_LENS_THERMAL),
            thermalDisplayModeProcessor
        ){
            isSBSOnProcessor.onNext(it == ThermalDisplayMode.PIP)
        }
    }

    /**
     * Writes the thermal lens zoom ratio with a null callback, so a failed write is not reported
     * here; success shows up later through thermalZoomRatios.
     */
    fun setFocalZoomInfrared(value: Double) {
        KeyManager.getInstance().setValue(
            KeyTools.createCameraKey(
                CameraKey.KeyThermalZoomRatios,
                cameraIndex,
                CameraLensType.CAMERA_LENS_THERMAL
            ),
            value, null
        )
    }

    /**
     * Targets the zoom lens with the camera zoom-ratio key, not the thermal lens, so linked
     * widgets can drive the visible camera to the same ratio.
     */
    fun setFocalZoomRGB(value: Double) {
        KeyManager.getInstance().setValue(
            KeyTools.createCameraKey(
                CameraKey.KeyCameraZoomRatios,
                cameraIndex,
                CameraLensType.CAMERA_LENS_ZOOM
            ),
            value, null
        )
    }

    fun updateSBSState(value: Boolean) {
        isSBSOnProcessor.onNext(value)
    }
}
