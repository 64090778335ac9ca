// Stand-in for the aircraft SDK: the entry to the camera's media, camera streams and video stream sources.
package dji.v5.manager.datacenter

import dji.v5.manager.datacenter.media.MediaManager
import dji.v5.manager.datacenter.video.VideoStreamManager
import dji.v5.manager.interfaces.CameraStreamManager
import dji.v5.manager.interfaces.ICameraStreamManager

class MediaDataCenter private constructor() {
    private val mediaManager = MediaManager()
    private val cameraStreamManager = CameraStreamManager()
    private val videoStreamManager = VideoStreamManager()

    fun getMediaManager() = mediaManager

    fun getCameraStreamManager(): ICameraStreamManager = cameraStreamManager

    fun getVideoStreamManager() = videoStreamManager

    companion object {
        private val instance = MediaDataCenter()

        @JvmStatic
        fun getInstance() = instance
    }
}
