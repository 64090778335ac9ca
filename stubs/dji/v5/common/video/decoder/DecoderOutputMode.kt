// Stand-in for the aircraft SDK: what a video decoder outputs.
package dji.v5.common.video.decoder

enum class DecoderOutputMode { YUV_MODE }
