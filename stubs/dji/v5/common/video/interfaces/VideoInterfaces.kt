// Stand-in for the aircraft SDK: the video decoder's interface and its YUV frame listener.
package dji.v5.common.video.interfaces

import android.media.MediaFormat

interface YuvDataListener {
    fun onReceive(mediaFormat: MediaFormat, data: ByteArray, width: Int, height: Int)
}

interface IVideoDecoder {
    fun addYuvDataListener(listener: YuvDataListener)
    fun removeYuvDataListener(listener: YuvDataListener)
    fun clearAllYuvDataListeners()
    fun destroy()
}
