// Stand-in for the aircraft SDK: the camera's file list is what shooting produced or what a run
// adds; pulling the list reports its state to the list-state listeners.
package dji.v5.manager.datacenter.media

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.AircraftError
import dji.v5.common.error.IDJIError

enum class MediaFileListState { UPDATING, UP_TO_DATE }

fun interface MediaFileListStateListener {
    fun onUpdate(state: MediaFileListState)
}

interface MediaFileDownloadListener {
    fun onStart()
    fun onRealtimeDataUpdate(data: ByteArray, position: Long)
    fun onProgress(total: Long, current: Long)
    fun onFinish()
    fun onFailure(error: IDJIError)
}

class MediaFileListData(val data: MutableList<MediaFile>)

class MediaManager {
    private val files = mutableListOf<MediaFile>()
    private val stateListeners = mutableListOf<MediaFileListStateListener>()
    private var enabled = false

    fun addMediaFile(file: MediaFile) = synchronized(files) { files.add(file) }

    fun enable(callback: CommonCallbacks.CompletionCallback) {
        enabled = true
        callback.onSuccess()
    }

    fun disable(callback: CommonCallbacks.CompletionCallback) {
        enabled = false
        callback.onSuccess()
    }

    fun addMediaFileListStateListener(listener: MediaFileListStateListener) {
        stateListeners.add(listener)
    }

    fun removeMediaFileListStateListener(listener: MediaFileListStateListener) {
        stateListeners.remove(listener)
    }

    fun pullMediaFileListFromCamera(callback: CommonCallbacks.CompletionCallback) {
        if (!enabled) return callback.onFailure(AircraftError("media manager is not enabled"))
        stateListeners.forEach { it.onUpdate(MediaFileListState.UPDATING) }
        stateListeners.forEach { it.onUpdate(MediaFileListState.UP_TO_DATE) }
        callback.onSuccess()
    }

    /**
     * Does nothing in this stub, where the list pull above has finished before it returns; the
     * SDK's call stops a list pull still running.
     */
    fun stopPullMediaFileListFromCamera() {}

    fun getMediaFileListData() = MediaFileListData(synchronized(files) { files.toMutableList() })
}
