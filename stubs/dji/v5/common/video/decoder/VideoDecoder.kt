// Stand-in for the aircraft SDK: the decoder renders nothing; it delivers a YUV frame to its
// listeners only when a run hands it one through decode(), or the aircraft's camera feeds its channel.
package dji.v5.common.video.decoder

import android.content.Context
import android.media.MediaFormat
import android.view.Surface
import dji.v5.common.video.channel.VideoChannelType
import dji.v5.common.video.interfaces.IVideoDecoder
import dji.v5.common.video.interfaces.YuvDataListener
import java.util.concurrent.CopyOnWriteArrayList

class VideoDecoder(
    context: Context, private val channel: VideoChannelType, mode: DecoderOutputMode, surface: Surface?,
    private val width: Int, height: Int
) : IVideoDecoder {
    private val listeners = CopyOnWriteArrayList<YuvDataListener>()

    init {
        live.add(this)
    }

    /** The format gives the frame's own height, from its I420 size: a 1080-line stream may decode to 1088 lines. */
    fun decode(yuvData: ByteArray) {
        val lines = yuvData.size * 2 / 3 / width
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_RAW, width, lines)
        listeners.forEach { it.onReceive(format, yuvData, width, lines) }
    }

    override fun addYuvDataListener(listener: YuvDataListener) {
        listeners.add(listener)
    }

    override fun removeYuvDataListener(listener: YuvDataListener) {
        listeners.remove(listener)
    }

    override fun clearAllYuvDataListeners() = listeners.clear()

    override fun destroy() {
        listeners.clear()
        live.remove(this)
    }

    companion object {
        private val live = CopyOnWriteArrayList<VideoDecoder>()

        /** The aircraft's camera: one decoded frame to every live decoder of [channel]. */
        @JvmStatic
        fun feed(channel: VideoChannelType, yuvData: ByteArray) = live.filter { it.channel == channel }.forEach { it.decode(yuvData) }
    }
}
