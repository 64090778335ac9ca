/*
 * Toggles the thermal camera between PIP display and either a remembered stream source or
 * thermal-only display. inSetup binds the thermal lens display-mode key of the current cameraIndex
 * to thermalDisplayModeProcessor. It mirrors each value into isSBSOnProcessor as true only for
 * PIP, and the widget observes that value. changeDisplayMode decides from the cached mode. From
 * any mode other than PIP, it ensures the stream source is INFRARED_CAMERA, then sets PIP with a
 * SIDE_BY_SIDE position. From PIP, it sets THERMAL_ONLY and, if shared preferences hold a lens
 * type and index, restores that stream source. Each follow-up key write is placed in the callback
 * of the previous one.
 */
package dji.sampleV5.aircraft.widget.camera.infrared

import android.util.Log

import dji.sampleV5.aircraft.util.NESharedPreferencesUtil
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.ThermalDisplayMode
import dji.sdk.keyvalue.value.camera.ThermalPIPPosition
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.createCamera
import dji.v5.et.set
import dji.v5.manager.KeyManager
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

import io.reactivex.rxjava3.functions.Consumer

/**
 * SBS/PIP display Mode Widget Model
 */
class InfraredSpectralDisplayModeWidgetModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore
) :
    CameraWidgetModel(djiSdkModel, keyedStore) {
    /**
     * Starts at false, so the UI shows the non-PIP state until the key reports a mode.
     */
    val isSBSOnProcessor: DataProcessor<Boolean> = DataProcessor.create(false)
    /**
     * Starts at UNKNOWN, which counts as not PIP, so a click before the first key value takes the
     * enter-PIP path.
     */
    private val thermalDisplayModeProcessor: DataProcessor<ThermalDisplayMode> =
        DataProcessor.create(ThermalDisplayMode.UNKNOWN)

    /**
     * The key always targets the thermal lens, whatever lens type the model currently holds.
     */
    override fun inSetup() {
        bindDataProcessor(
            CameraKey.KeyThermalDisplayMode.createCamera(
                cameraIndex,
                CameraLensType.CAMERA_LENS_THERMAL
            ), thermalDisplayModeProcessor, Consumer { displayMode: ThermalDisplayMode ->
                isSBSOnProcessor.onNext(
                    displayMode == ThermalDisplayMode.PIP

                )
            })
    }

    override fun inCleanup() {
        // Nothing to clean up
    }

    fun changeDisplayMode() {
        // Reads the stream source of the current cameraIndex; any value other
        // than INFRARED_CAMERA, null included, triggers a source change.
        val currentCameraType = KeyManager.getInstance().getValue(
            KeyTools.createKey(
                CameraKey.KeyCameraVideoStreamSource, cameraIndex
            )
        )
        // The decision uses the last value the bound key delivered, not a fresh read from the
        // camera.
        val isCurrentlyPIP = (thermalDisplayModeProcessor.value
                == ThermalDisplayMode.PIP)

        if (!isCurrentlyPIP) {
            // not in PIP yet, switch to the thermal source and enter PIP
            if (currentCameraType === CameraVideoStreamSourceType.INFRARED_CAMERA) {
                // the current is thermal, it is only a single display change
                setDisplayMode(ThermalDisplayMode.PIP)
            } else {
                // there is a change in the camera source type needed
                KeyManager.getInstance().setValue(
                    KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource, cameraIndex),
                    CameraVideoStreamSourceType.INFRARED_CAMERA,
                    object : CommonCallbacks.CompletionCallback {
                        // PIP is requested only after the source switch reports success; on
                        // failure the display mode is left unchanged.
                        override fun onSuccess() {
                            setDisplayMode(ThermalDisplayMode.PIP)
                        }

                        override fun onFailure(error: IDJIError) {
                            // noop
                        }
                    })
            }
        } else {
            // The empty default means nothing is stored; both values must be non-empty to restore
            // a source.
            val lensTypeStore =
                NESharedPreferencesUtil.getString("last_camera_lens_type", "")
            val cameraIndexStore =
                NESharedPreferencesUtil.getString("last_camera_index", "")
            if (lensTypeStore.isNotEmpty() && cameraIndexStore.isNotEmpty()) {

                // Enum valueOf throws IllegalArgumentException if a stored string is not the exact
                // name of a constant.
                val lensType = CameraLensType.valueOf(lensTypeStore)
                val devicePosition = ComponentIndexType.valueOf(cameraIndexStore)

                // map the stored lens type to its video stream source
                var lastCameraSource: CameraVideoStreamSourceType = CameraVideoStreamSourceType.WIDE_CAMERA
                // For example, CAMERA_LENS_ZOOM maps to ZOOM_CAMERA; any lens type not listed
                // keeps the WIDE_CAMERA default.
                if (lensType == CameraLensType.CAMERA_LENS_ZOOM) {
                    lastCameraSource = CameraVideoStreamSourceType.ZOOM_CAMERA
                } else if (lensType == CameraLensType.CAMERA_LENS_WIDE) {
                    lastCameraSource = CameraVideoStreamSourceType.WIDE_CAMERA
                } else if (lensType == CameraLensType.CAMERA_LENS_THERMAL) {
                    lastCameraSource = CameraVideoStreamSourceType.INFRARED_CAMERA
                }
                // the current is PIP, needs to exit and change
                CameraKey.KeyThermalDisplayMode.createCamera(cameraIndex, CameraLensType.CAMERA_LENS_THERMAL)
                    .set(ThermalDisplayMode.THERMAL_ONLY, {
                        // The source is restored on devicePosition from preferences, which can
                        // differ from cameraIndex; a null callback means the outcome is not
                        // reported.
                        KeyManager.getInstance().setValue(
                            KeyTools.createKey(
                                CameraKey.KeyCameraVideoStreamSource,
                                devicePosition
                            ),
                            lastCameraSource, null
                        )
                    })
            } else {
                Log.d("Kim", "fallback: thermal only")
                // With no stored source, only the display mode changes and the stream source stays
                // as it is.
                setDisplayMode(ThermalDisplayMode.THERMAL_ONLY)
            }
        }
    }

    /**
     * Writes the mode for the thermal lens of cameraIndex. For PIP, the SIDE_BY_SIDE position is
     * written only inside the callback of the mode write.
     */
    private fun setDisplayMode(newDisplayMode: ThermalDisplayMode) {
        CameraKey.KeyThermalDisplayMode.createCamera(cameraIndex, CameraLensType.CAMERA_LENS_THERMAL)
            .set(newDisplayMode, {
                if (newDisplayMode == ThermalDisplayMode.PIP) {
                    CameraKey.KeyThermalPIPPosition.createCamera(
                        cameraIndex,
                        CameraLensType.CAMERA_LENS_THERMAL
                    ).set(
                        ThermalPIPPosition.SIDE_BY_SIDE
                    )
                }
            })
    }
}
