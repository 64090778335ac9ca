// Stand-in for the Agora RTC SDK: one video frame handed to the engine.
package io.agora.base;

public class VideoFrame {
    public final JavaI420Buffer buffer;
    public final int rotation;
    public final long timestampNs;

    public VideoFrame(JavaI420Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }
}
