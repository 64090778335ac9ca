// Stand-in for the Agora RTC SDK: the encoder settings the app asks for.
package io.agora.rtc2.video;

public class VideoEncoderConfiguration {
    /**
     * Each enum holds only the one value the app uses, whereas the Agora SDK's enums offer more,
     * such as other frame rates and fixed orientation modes.
     */
    public enum FRAME_RATE { FRAME_RATE_FPS_30 }

    public enum ORIENTATION_MODE { ORIENTATION_MODE_ADAPTIVE }

    public enum DEGRADATION_PREFERENCE { MAINTAIN_BALANCED }

    public enum ENCODING_PREFERENCE { PREFER_AUTO }

    public enum COMPRESSION_PREFERENCE { PREFER_QUALITY }

    public static class VideoDimensions {
        public final int width;
        public final int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class AdvanceOptions {
        public final ENCODING_PREFERENCE encodingPreference;
        public final COMPRESSION_PREFERENCE compressionPreference;

        public AdvanceOptions(ENCODING_PREFERENCE encodingPreference, COMPRESSION_PREFERENCE compressionPreference) {
            this.encodingPreference = encodingPreference;
            this.compressionPreference = compressionPreference;
        }
    }

    public final VideoDimensions dimensions;
    public final FRAME_RATE frameRate;
    public final int bitrate;
    public final ORIENTATION_MODE orientationMode;
    public DEGRADATION_PREFERENCE degradationPrefer;
    public AdvanceOptions advanceOptions;

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate, ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }
}
