// Stand-in for the Agora RTC SDK: an I420 frame buffer, its three planes in direct byte buffers.
package io.agora.base;

import java.nio.ByteBuffer;

public class JavaI420Buffer {
    private final ByteBuffer dataY;
    private final ByteBuffer dataU;
    private final ByteBuffer dataV;

    private JavaI420Buffer(int width, int height) {
        int chroma = ((width + 1) / 2) * ((height + 1) / 2);
        dataY = ByteBuffer.allocateDirect(width * height);
        dataU = ByteBuffer.allocateDirect(chroma);
        dataV = ByteBuffer.allocateDirect(chroma);
    }

    public static JavaI420Buffer allocate(int width, int height) {
        return new JavaI420Buffer(width, height);
    }

    public ByteBuffer getDataY() { return dataY.slice(); }

    public ByteBuffer getDataU() { return dataU.slice(); }

    public ByteBuffer getDataV() { return dataV.slice(); }

    public void release() {}
}
