/*
 * Finishes a successful upload by resetting the upload flag and the retry count. It marks the file
 * tagged with progress 100, drops it from the selection, and continues pending uploads.
 */
package activity

import dji.sdk.keyvalue.value.media.MediaFileStarTag
import dji.v5.manager.datacenter.media.MediaFile

fun MediaFragment.onUploadSucceeded(mediaFile: MediaFile) {
    isUploading = false
    uploadRetryCount = 0

    mediaFile.starTag =  MediaFileStarTag.TAGGED
    mediaFile.setDuration(100L)
    adapter?.setCurrentUploadId(-1)
    adapter?.mSelectedItems?.remove(mediaFile)
    adapter?.notifyDataSetChanged(mediaFile)
    checkAndContinueUploadIfNeeded()
}
