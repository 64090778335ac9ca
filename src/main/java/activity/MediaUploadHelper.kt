package activity

import dji.sampleV5.aircraft.util.ToastUtils
import dji.v5.manager.datacenter.media.MediaFile

object MediaUploadHelper {
    /**
     * Shows an upload's state on its media file, whose duration carries the percentage: the
     * progress while it runs and 100 once done. A failed upload shows its message instead.
     */
    fun updateUI(isUploading: Boolean, progress: Int, mediaFile: MediaFile, msgError: String? = null) {
        when {
            isUploading -> mediaFile.setDuration(progress.toLong())
            msgError == null -> mediaFile.setDuration(100L)
            else -> ToastUtils.showToastForced(msgError)
        }
    }
}
