// Stand-in for the aircraft SDK: the video channels a decoder reads.
package dji.v5.common.video.channel

enum class VideoChannelType { PRIMARY_STREAM_CHANNEL }
