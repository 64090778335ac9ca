// Stand-in for the aircraft SDK: the video stream sources. The app adds no stream-source listener,
// so dropping them all leaves nothing to do.
package dji.v5.manager.datacenter.video

class VideoStreamManager {
    fun clearAllStreamSourcesListeners() {}
}
