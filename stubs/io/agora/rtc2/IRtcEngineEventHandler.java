// Stand-in for the Agora RTC SDK: the engine's event callbacks, each doing nothing unless
// overridden.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    /**
     * The Agora SDK's RtcStats also carries byte, duration and user counts; this stub keeps only
     * four fields.
     */
    public static class RtcStats {
        public double cpuTotalUsage;
        public double memoryTotalUsageRatio;
        public int txPacketLossRate;
        public int rxPacketLossRate;
    }

    public static class LocalVideoStats {
        public int encoderOutputFrameRate;
        public int encodedFrameWidth;
        public int encodedFrameHeight;
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {}

    public void onLeaveChannel(RtcStats stats) {}

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onUserJoined(int uid, int elapsed) {}

    public void onUserOffline(int uid, int reason) {}

    public void onLocalVideoStats(Constants.VideoSourceType source, LocalVideoStats stats) {}

    public void onRtcStats(RtcStats stats) {}
}
