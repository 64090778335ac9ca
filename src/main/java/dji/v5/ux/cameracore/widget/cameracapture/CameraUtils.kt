/*
 * Reads the camera SD card state and remaining space from KeyManager and logs them. It then turns
 * them into a localized reason why video recording cannot start. An empty string means no problem
 * was found, and it is also returned when the state cannot be read.
 */
package dji.v5.ux.cameracore.widget.cameracapture

import android.content.Context
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraSDCardState
import dji.v5.manager.KeyManager
import dji.v5.ux.R
import dji.v5.ux.log.logslack.LogSlackUtils

object CameraUtils {

    fun checkSDCard(context: Context) : String {
        val sdCardState = KeyManager.getInstance()
            .getValue(KeyTools.createKey(CameraKey.KeyCameraSDCardState)) as CameraSDCardState?
        val remainSDCard = KeyManager.getInstance()
            .getValue(KeyTools.createKey(CameraKey.KeySDCardRemainSpace)) as Int?
        var message = ""

        // A missing state only sends a log, so callers get the same empty message as for a healthy
        // card.
        if (sdCardState == null) {
            LogSlackUtils.sendLogToSlack(
                "KeyCameraSDCardState Null")
        }
        else {
            LogSlackUtils.sendLogToSlack(
                "KeyCameraSDCardState: $sdCardState -- space: $remainSDCard")

            when (sdCardState) {
                CameraSDCardState.NOT_INSERTED -> message =
                    context.getString(R.string.uxsdk_start_video_fail_no_sd_card)
                CameraSDCardState.FULL -> message =
                    context.getString(R.string.uxsdk_start_video_fail_full_sd_card)
                // These five states all map to the single invalid-card message.
                CameraSDCardState.INVALID, CameraSDCardState.FORMAT_NEEDED, CameraSDCardState.INVALID_FILE_SYSTEM, CameraSDCardState.FORMATTING, CameraSDCardState.UNKNOWN_ERROR -> message =
                    context.getString(R.string.uxsdk_start_video_fail_invalid_sd_card)
                else -> if (remainSDCard != null && remainSDCard == 0) {
                    message = context.getString(R.string.uxsdk_start_video_fail_full_sd_card)
                }
            }
        }
        return message
    }
}
