// Stand-in for the Agora RTC SDK (which runs only on Android's native libraries): the engine keeps
// the channel it joined and counts the video frames pushed to it; no media leaves the machine.
package io.agora.rtc2;

import io.agora.base.VideoFrame;
import io.agora.rtc2.video.VideoEncoderConfiguration;

public abstract class RtcEngine {
    private static RtcEngineEx current;

    protected final IRtcEngineEventHandler handler;
    private String channel;
    private int framesPushed;

    protected RtcEngine(RtcEngineConfig config) {
        handler = config.mEventHandler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) {
        current = new RtcEngineEx(config);
        return current;
    }

    /** The engine created last, until destroy(). */
    public static synchronized RtcEngineEx getCurrent() {
        return current;
    }

    public static synchronized void destroy() {
        current = null;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public int setParameters(String parameters) { return 0; }

    public int setClientRole(int role) { return 0; }

    public int enableVideo() { return 0; }

    public int disableAudio() { return 0; }

    public int stopPreview() { return 0; }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) { return 0; }

    public int setExternalVideoSource(boolean enable, boolean useTexture, Constants.ExternalVideoSourceType type) {
        return 0;
    }

    public synchronized int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        channel = channelId;
        if (handler != null) handler.onJoinChannelSuccess(channelId, uid, 0);
        return 0;
    }

    public synchronized int leaveChannel() {
        channel = null;
        if (handler != null) handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        return 0;
    }

    public synchronized boolean pushExternalVideoFrame(VideoFrame frame) {
        if (channel == null) return false;
        framesPushed++;
        return true;
    }

    /** The channel joined, or null when none. */
    public synchronized String getChannel() {
        return channel;
    }

    public synchronized int getFramesPushed() {
        return framesPushed;
    }
}
