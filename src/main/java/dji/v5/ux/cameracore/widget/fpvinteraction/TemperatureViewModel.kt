/*
 * Connects thermal spot-temperature metering between the camera key store and a UI. On setup it
 * listens to the spot temperature key for the current camera index and lens, and pushes each
 * non-null reading into temperatureProcessor on the main thread. requestSpotTemperature sets FFC
 * to auto, waits until spot mode is confirmed, and then sends the point. resetSpotPoint switches
 * back to central point metering. updateCameraSource changes the camera index and lens and then
 * calls restart().
 */
package dji.v5.ux.cameracore.widget.fpvinteraction

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.ThermalFFCMode
import dji.sdk.keyvalue.value.camera.ThermalTemperatureMeasureMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.DoublePoint2D
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class TemperatureViewModel constructor(
    djiSdkModel: DJISDKModel,
    uxKeyManager: ObservableInMemoryKeyedStore
) : WidgetModel(djiSdkModel, uxKeyManager), ICameraIndex {

    /**
     * Holds the latest spot temperature and reads 0.0 until the first reading arrives.
     */
    val temperatureProcessor = DataProcessor.create(0.0)

    /**
     * Together with lensType, this picks the camera whose keys every method here builds, and it
     * defaults to the main camera's thermal lens.
     */
    private var cameraIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN
    private var lensType: CameraLensType = CameraLensType.CAMERA_LENS_THERMAL

    override fun inSetup() {
        // The key is built once, from the fields as they are at setup time. The holder is this,
        // which matches cancelListen(this) in inCleanup.
        KeyManager.getInstance().listen(
            KeyTools.createCameraKey(CameraKey.KeyThermalSpotMetersureTemperature, getCameraIndex(), getLensType()),
            this
        ) { _, newValue ->
            newValue?.let {
                // Each reading starts its own coroutine so that the processor is updated on the
                // main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    temperatureProcessor.onNext(it)
                }
            }
        }
    }

    override fun inCleanup() {
        KeyManager.getInstance().cancelListen(this)
    }


    /**
     * Runs off the main thread. The coordinates are passed unchanged as doubles in the spot point.
     */
    fun requestSpotTemperature(normalizedX: Float, normalizedY: Float) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 1. First set FFC to auto
                KeyManager.getInstance().setValue(
                    KeyTools.createCameraKey(CameraKey.KeyThermalFFCMode, getCameraIndex(), getLensType()),
                    ThermalFFCMode.AUTO,
                    null
                )

                // 2. Then set the measurement mode to spot and await its completion
                suspendCancellableCoroutine<Unit> { continuation ->
                    KeyManager.getInstance().setValue(
                        KeyTools.createCameraKey(CameraKey.KeyThermalTemperatureMeasureMode, getCameraIndex(), getLensType()),
                        ThermalTemperatureMeasureMode.SPOT,
                        object : CommonCallbacks.CompletionCallback {
                            override fun onSuccess() {
                                // Resuming lets the coroutine go on past the suspension to step 3.
                                continuation.resume(Unit) { }
                            }

                            override fun onFailure(error: IDJIError) {
                                // The error becomes an exception inside the coroutine, which the
                                // catch below receives, so no point is sent.
                                continuation.resumeWithException(RuntimeException(error.description()))
                            }
                        }
                    )
                }

            } catch (e: Exception) {
                // Ends the request when spot mode fails. The FFC write has a null callback, so its
                // outcome never stops this path.
                return@launch
            }

            try {
                // 3. Finally, set the spot point
                val point = DoublePoint2D(normalizedX.toDouble(), normalizedY.toDouble())
                // Fire-and-forget with a null callback, so whether the point was applied is never
                // observed.
                KeyManager.getInstance().setValue(
                    KeyTools.createCameraKey(CameraKey.KeyThermalSpotMetersurePoint, getCameraIndex(), getLensType()),
                    point,
                    null
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Only the measure mode is changed here, and the spot point value is left as it is. Both
     * callbacks ignore the result.
     */
    fun resetSpotPoint() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Set measurement mode back to central point metering
                KeyManager.getInstance().setValue(
                    KeyTools.createCameraKey(CameraKey.KeyThermalTemperatureMeasureMode, getCameraIndex(), getLensType()),
                    ThermalTemperatureMeasureMode.CENTRAL_POINT_METERING,
                    object : CommonCallbacks.CompletionCallback {
                        override fun onSuccess() {
                            // no-op
                        }

                        override fun onFailure(error: IDJIError) {
                        }
                    }
                )
            } catch (e: Exception) {
            }
        }
    }

    override fun getCameraIndex(): ComponentIndexType {
        return cameraIndex
    }

    override fun getLensType(): CameraLensType {
        return lensType
    }

    /**
     * Both fields are set before restart(), because inSetup builds its listening key from them.
     */
    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        restart()
    }
}
