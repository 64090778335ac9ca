// Stand-in for the Agora RTC SDK: what a client publishes and subscribes to in a channel.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
    public Boolean publishCameraTrack;
    public Boolean publishCustomVideoTrack;
}
