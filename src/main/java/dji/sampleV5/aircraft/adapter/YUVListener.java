/*
 * Receives YUV frames and recomputes the plane sizes on the first frame or whenever the buffer
 * length changes. At that point it also publishes the frame size on VideoStreamingManager. Each
 * frame then goes to the subclass's onFrameNew with the cached sizes and a monotonic timestamp.
 */
package dji.sampleV5.aircraft.adapter;

import android.media.MediaFormat;
import android.os.SystemClock;

import dji.sampleV5.aircraft.manager.VideoStreamingManager;
import dji.v5.common.video.interfaces.YuvDataListener;

public abstract class YUVListener implements YuvDataListener {
    private boolean firstFrame = true;
    private int widthMF;
    private int heightMF;
    private int yuvDataSize;
    private int widthHeight;
    private int uvLength;

    public void onReceive(MediaFormat mediaFormat, byte[] yuvData, int width, int height) {
        try {
            if (firstFrame || yuvDataSize != yuvData.length) {
                firstFrame = false;
                widthMF = mediaFormat.getInteger("width");
                heightMF = mediaFormat.getInteger("height");
                yuvDataSize = yuvData.length;
                widthHeight = widthMF * heightMF;
                // uvLength comes from the full height before the 1088 adjustment. For example,
                // 1920x1088 gives 2088960 and uvLength 522240, and then widthHeight becomes
                // 1920*1080 = 2073600.
                uvLength = widthHeight / 4;
                if(heightMF == 1088)
                    widthHeight = widthMF * 1080;
                else
                    widthHeight = widthMF * heightMF;

                // ⭐ Cập nhật giá trị về VideoStreamingManager
                VideoStreamingManager.getInstance().videoWidth  = widthMF;
                VideoStreamingManager.getInstance().videoHeight = (heightMF == 1088) ? 1080 : heightMF;
                VideoStreamingManager.getInstance().widthchange = true;
            }
            // Any exception, whether from reading the format or from onFrameNew, is caught here
            // and the frame is dropped.
            onFrameNew(yuvData, widthHeight, uvLength, SystemClock.elapsedRealtimeNanos());
        } catch (Exception ignored) {
        }
    }

    protected abstract void onFrameNew(byte[] yuvData, int widthHeight, int uvLength, long timestamp);


}
