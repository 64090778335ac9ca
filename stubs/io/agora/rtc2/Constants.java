// Stand-in for the Agora RTC SDK: the constants the app passes to the engine.
package io.agora.rtc2;

public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public enum ExternalVideoSourceType { VIDEO_FRAME }

    public enum VideoSourceType { VIDEO_SOURCE_CUSTOM }
}
