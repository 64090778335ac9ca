// Stand-in for the aircraft SDK: KeyManager holds the aircraft's state, one value per key (component
// index and lens included). A run or test plays the aircraft by setting values the same way.
package dji.v5.manager

import android.os.Handler
import android.os.Looper
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.DCFCameraType
import dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo
import dji.sdk.keyvalue.value.common.Attitude
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.DateTime
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.sdk.keyvalue.value.flightcontroller.GoHomeState
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotationMode
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.AircraftError
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFile
import java.time.LocalDateTime
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("UNCHECKED_CAST")
class KeyManager private constructor() {
    private class Listening(val key: DJIKey<*>, val holder: Any, val listener: CommonCallbacks.KeyListener<*>)

    private val values = Collections.synchronizedMap(HashMap<DJIKey<*>, Any?>())
    private val listenings = CopyOnWriteArrayList<Listening>()

    fun <T> getValue(key: DJIKey<T>): T? = values[key] as T?

    fun <T> getValue(key: DJIKey<T>, defaultValue: T): T = getValue(key) ?: defaultValue

    /**
     * Answers at once from the held value and fails when none was set; the SDK's asynchronous get
     * asks the aircraft.
     */
    fun <T> getValue(key: DJIKey<T>, callback: CommonCallbacks.CompletionCallbackWithParam<T>?) {
        val value = getValue(key)
        if (value == null) callback?.onFailure(AircraftError("the aircraft reports no value for this key"))
        else callback?.onSuccess(value)
    }

    /** The aircraft takes a value set off the main thread there too, where the app's listeners touch views. */
    fun <T> setValue(key: DJIKey<T>, value: T, callback: CommonCallbacks.CompletionCallback?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { setValue(key, value, callback) }
            return
        }
        val old = values.put(key, value) as T?
        if (old != value) {
            listenings.filter { it.key == key }
                .forEach { (it.listener as CommonCallbacks.KeyListener<T>).onValueChange(old, value) }
        }
        callback?.onSuccess()
    }

    fun <T> listen(key: DJIKey<T>, holder: Any, listener: CommonCallbacks.KeyListener<T>) {
        listenings.add(Listening(key, holder, listener))
    }

    fun cancelListen(holder: Any) {
        listenings.removeAll { it.holder === holder }
    }

    fun <P, R> performAction(key: DJIKey.ActionKey<P, R>, callback: CommonCallbacks.CompletionCallbackWithParam<R>?) =
        performAction(key, null, callback)

    fun <P, R> performAction(
        key: DJIKey.ActionKey<P, R>, param: P?, callback: CommonCallbacks.CompletionCallbackWithParam<R>?
    ) {
        val refusal = act(key, param)
        if (refusal != null) callback?.onFailure(AircraftError(refusal))
        else callback?.onSuccess(EmptyMsg() as R)
    }

    /** Applies an action's effect on the held state; answers why the state forbids it, or null. */
    private fun act(key: DJIKey.ActionKey<*, *>, param: Any?): String? {
        val attitude = DJIKey(GimbalKey.KeyGimbalAttitude, key.index, CameraLensType.CAMERA_LENS_DEFAULT)
        val motorsOn = KeyTools.createKey(FlightControllerKey.KeyAreMotorsOn)
        val recording = KeyTools.createKey(CameraKey.KeyIsRecording)
        val flying = getValue(motorsOn) == true
        // Unmatched actions, KeyLookAt or KeyTapZoomAtTarget among them, succeed and change
        // nothing here; the SDK sends them to the aircraft.
        when (key.info) {
            // Takeoff only turns the motors on; altitude, location and flight mode stay as held,
            // where a real takeoff climbs.
            FlightControllerKey.KeyStartTakeoff -> if (flying) return "the motors are already on" else set(motorsOn, true)
            // Landing never completes here: the motors stay on and landing mode stays set until
            // KeyStopAutoLanding.
            FlightControllerKey.KeyStartAutoLanding -> if (!flying) return "the aircraft is not flying"
                else set(KeyTools.createKey(FlightControllerKey.KeyIsInLandingMode), true)
            FlightControllerKey.KeyStopAutoLanding -> set(KeyTools.createKey(FlightControllerKey.KeyIsInLandingMode), false)
            FlightControllerKey.KeyConfirmLanding ->
                set(KeyTools.createKey(FlightControllerKey.KeyIsLandingConfirmationNeeded), false)
            // Only the status changes; the held location never moves toward home.
            FlightControllerKey.KeyStartGoHome -> if (!flying) return "the aircraft is not flying"
                else set(KeyTools.createKey(FlightControllerKey.KeyGoHomeStatus), GoHomeState.RETURNING_TO_HOME)
            CameraKey.KeyStartRecord -> if (getValue(recording) == true) return "the camera is already recording"
                else set(recording, true)
            CameraKey.KeyStopRecord -> if (getValue(recording) != true) return "the camera is not recording"
                else set(recording, false)
            // Angles change at once and yaw is not applied; a real gimbal turns over the given
            // duration.
            GimbalKey.KeyRotateByAngle -> (param as GimbalAngleRotation).let {
                val old = getValue(attitude) ?: Attitude(0.0, 0.0)
                val relative = it.mode == GimbalAngleRotationMode.RELATIVE_ANGLE
                set(attitude, Attitude(
                    if (it.pitchIgnored) old.pitch else it.pitch + if (relative) old.pitch else 0.0,
                    if (it.rollIgnored) old.roll else it.roll + if (relative) old.roll else 0.0
                ))
            }
            GimbalKey.KeyGimbalReset -> set(attitude, Attitude(0.0, getValue(attitude)?.roll ?: 0.0))
            CameraKey.KeyStartShootPhoto -> {
                val newFile = KeyTools.createKey(CameraKey.KeyNewlyGeneratedMediaFile)
                val source = getValue(KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource))
                val type = if (source == CameraVideoStreamSourceType.INFRARED_CAMERA) DCFCameraType.INFRARED else DCFCameraType.VISIBLE
                val index = (getValue(newFile)?.index ?: 0) + 1
                val t = LocalDateTime.now()
                val date = DateTime(t.year, t.monthValue, t.dayOfMonth, t.hour, t.minute, t.second)
                val name = "PHOTO_%04d_%s.JPG".format(index, type.name)
                MediaDataCenter.getInstance().getMediaManager().addMediaFile(MediaFile(index, name, date, ByteArray(0)))
                set(newFile, GeneratedMediaFileInfo(index, date, type))
            }
        }
        return null
    }

    /** What an action changed, reported on the main thread as setValue does. */
    private fun <T> set(key: DJIKey<T>, value: T) = setValue(key, value, null)

    companion object {
        private val instance = KeyManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
