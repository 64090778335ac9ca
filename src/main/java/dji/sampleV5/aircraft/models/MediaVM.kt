package dji.sampleV5.aircraft.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFileListData
import dji.v5.manager.datacenter.media.MediaFileListState
import dji.v5.manager.datacenter.media.MediaFileListStateListener
import dji.v5.utils.common.LogUtils

/**
 * The camera's media file list and the state of its pulling, for the media screen.
 */
class MediaVM : ViewModel() {
    val mediaFileListData = MutableLiveData<MediaFileListData>()
    val fileListState = MutableLiveData<MediaFileListState>()
    private var isListening = false
    private val stateListener = MediaFileListStateListener { fileListState.postValue(it) }

    private val mediaManager get() = MediaDataCenter.getInstance().getMediaManager()

    /**
     * Publishes the list the camera holds now and follows the list state from then on.
     */
    fun init() {
        if (!isListening) {
            mediaManager.addMediaFileListStateListener(stateListener)
            isListening = true
        }
        mediaFileListData.value = mediaManager.getMediaFileListData()
    }

    /**
     * Asks the camera for its file list; the fresh list is published once it arrives. An index
     * and count of -1 ask for every file.
     */
    fun pullMediaFileListFromCamera(index: Int, count: Int) {
        mediaManager.pullMediaFileListFromCamera(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                mediaFileListData.postValue(mediaManager.getMediaFileListData())
            }

            override fun onFailure(error: IDJIError) {
                LogUtils.e("MediaVM", "pull media file list failed: ${error.description()}")
            }
        })
    }

    fun destroy() {
        mediaManager.stopPullMediaFileListFromCamera()
        if (isListening) {
            mediaManager.removeMediaFileListStateListener(stateListener)
            isListening = false
        }
    }
}
