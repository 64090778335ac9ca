/*
 * Handles a failed media upload by showing the error, clearing the file's star tag, and retrying
 * through uploadFileUntilDone. After five tries it stops and clears the adapter's loading state.
 */
package activity

import dji.sampleV5.aircraft.util.ToastUtils
import dji.sdk.keyvalue.value.media.MediaFileStarTag
import dji.v5.manager.datacenter.media.MediaFile

fun MediaFragment.onUploadRetry(msgError: String, mediaFile: MediaFile) {
    if (uploadRetryCount == 1) {
        // mostrar error solo la primera vez
        ToastUtils.showToastForced(msgError)
    }

    mediaFile.starTag = MediaFileStarTag.NONE

    // This function reads the counter but never increments it.
    if (uploadRetryCount < 5) {
        uploadFileUntilDone(mediaFile)
    } else {
        adapter?.setShowLoading(false)
        adapter?.setCurrentUploadId(-1)
    }
}
