/*
 * Streams camera frames from a DJI aircraft into an Agora RTC channel as a custom video track, and
 * keeps the camera's photo or video mode in step with the encoder settings. init creates the
 * engine, switches the camera to video mode, starts a task that posts the current mode on
 * EventBus, and joins a channel named after the drone ID. destroy undoes all of this so init can
 * run again. frameNew copies each I420 frame into a shared buffer and pushes it, but only after
 * the join callback has set joined. Mode switches write the camera mode key through KeyManager,
 * and each success applies a matching encoder resolution and posts a mode event, while engine
 * callbacks turn network, encoder and CPU figures into EventBus events.
 */
package dji.sampleV5.aircraft.manager;

import activity.NEMainActivity;

import android.util.Log;

import dji.sampleV5.aircraft.data.FlightOperation;
import dji.sampleV5.aircraft.data.event.FlightOperationEvent;
import dji.sampleV5.aircraft.data.event.StreamNetworkStatsEvent;
import dji.sampleV5.aircraft.data.event.VideoStreamRTCStatsEvent;
import dji.sampleV5.aircraft.data.event.VideoStreamSourceStatsEvent;
import dji.sampleV5.aircraft.scheduler.TaskScheduler;
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil;
import dji.sampleV5.aircraft.util.ToastUtils;
import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.value.camera.CameraMode;
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.KeyManager;
import dji.v5.utils.common.ContextUtil;

import io.agora.base.JavaI420Buffer;
import io.agora.base.VideoFrame;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.RtcEngineEx;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import org.greenrobot.eventbus.EventBus;

public class VideoStreamingManager {
    private static final String TAG = "VideoStreamingManager";
    /**
     * Null before init, after destroy, or when engine creation threw; every method that uses it,
     * except joinChannel, checks for null first.
     */
    private RtcEngineEx engine;
    /**
     * Set true only by onJoinChannelSuccess and set false by destroy; frameNew drops frames while
     * it is false.
     */
    private boolean joined;

    private com.zallelix.data.VideoProfile lowStreamProfile;
    /**
     * Allocated at the end of joinChannel with videoWidth by videoHeight, reallocated by frameNew
     * when widthchange is set, and released by destroy; the same buffer is reused for every pushed
     * frame.
     */
    private JavaI420Buffer videoBuffer;

    /**
     * Set by initAgoraConnection when engine setup throws; init reads it right afterwards to
     * decide whether to join.
     */
    private boolean gotException = false;
    public CameraVideoStreamSourceType currentCameraType = CameraVideoStreamSourceType.WIDE_CAMERA;
    /**
     * Read and listened to by init so that currentCameraType follows the stream source of the main
     * camera.
     */
    DJIKey<CameraVideoStreamSourceType> cameraTypeKey = KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource , ComponentIndexType.LEFT_OR_MAIN);

    private boolean isInit = false;

    /**
     * Reposts the mode on each run, passing the inverse of isPhotoMode, so true means video mode,
     * the same value switchToVideoResolution posts.
     */
    private Runnable cameraModeTask = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault()
                    .post(new FlightOperationEvent(FlightOperation.createCameraModeString(!isPhotoMode)));

        }
    };

    private VideoStreamingManager() {}

    /**
     * Keeps the current profile and replaces it only when the width differs, so a profile with the
     * same width but other fields is ignored; once a profile is stored, the argument must be
     * non-null because its width is read.
     */
    public void setLowStreamProfile(com.zallelix.data.VideoProfile profile) {
        if (lowStreamProfile == null || lowStreamProfile.getWidth() != profile.getWidth()) {
            this.lowStreamProfile = profile;
        }
    }

    public boolean isPhotoMode = false;
    /**
     * 0 asks for video recording and any other value asks for photo mode; a switch runs only when
     * isPhotoMode differs from the request, so repeated calls with the same value do nothing.
     */
    public void setCameraMode(int cameraMode) {
        if (cameraMode == 0) {
            // record mode
            if (isPhotoMode)  {
                switchToVideoMode();
            }
        } else if (!isPhotoMode) {
            // photo mode
            switchToPhotoMode();
        }
    }

    /**
     * Size used whenever the frame buffer is allocated; callers change these and set widthchange
     * so that the next frame reallocates the buffer.
     */
    public int videoWidth = 1920;
    public int videoHeight = 1080;
    public boolean widthchange = false;
    /**
     * Expects one planar I420 frame in a single array, laid out as Y, then U, then V. Frames are
     * dropped unless the caller reports the streamer as set up and the channel join has completed,
     * and each buffer is pushed with rotation 0 and the caller's timestamp.
     */
    public void frameNew(byte[] frame, int ySize, int uvSize, long timestampNs, boolean streamerSetUp) {
        if (streamerSetUp && joined) {
            if (engine == null || videoBuffer == null) {
                return;
            }
            if (widthchange) {
                widthchange = false;
                videoBuffer.release();
                videoBuffer = JavaI420Buffer.allocate(videoWidth, videoHeight);
            }
            // Fill YUV data. uvSize is a quarter of the frame's whole Y plane, so the U plane starts
            // at uvSize * 4; a 1088-line frame has more chroma rows than the 1080-line buffer
            // holds, and only the rows that fit are copied.
            int uOffset = uvSize * 4;
            int vOffset = uOffset + uvSize;
            // For a 1920 by 1080 buffer the U plane holds 960 × 540 = 518,400 bytes. With a 1920
            // by 1088 frame, uvSize is 522,240, so U starts at 2,088,960 and V at 2,611,200, and
            // 518,400 bytes of each are copied; V uses the same count because both I420 chroma
            // planes are the same size.
            int uvCopied = videoBuffer.getDataU().remaining();
            videoBuffer.getDataY().put(frame, 0, ySize);
            videoBuffer.getDataU().put(frame, uOffset, uvCopied);
            videoBuffer.getDataV().put(frame, vOffset, uvCopied);

            // The engine takes these frames because joinChannel declared an external VIDEO_FRAME
            // source and enabled publishing of the custom video track.
            engine.pushExternalVideoFrame(new VideoFrame(videoBuffer, 0, timestampNs));
        }
    }

    /**
     * Sets isPhotoMode before the asynchronous key write, so the mode task already sees photo
     * mode. A failed write is retried once, and only a second failure restores the value held on
     * entry; the photo encoder settings are applied only after a successful write.
     */
    public void switchToPhotoMode() {
        if (engine == null) {
            return;
        }
        boolean ogValue = isPhotoMode;
        isPhotoMode = true;
        DJIKey<CameraMode> cameraMode = KeyTools.createKey(CameraKey.KeyCameraMode);
        KeyManager.getInstance().setValue(cameraMode, CameraMode.PHOTO_NORMAL, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "Done Set to PHOTO_NORMAL");
                isPhotoMode = true;
                switchToPhotoResolution();
            }

            @Override
            public void onFailure(IDJIError idjiError) {
                Log.d(TAG, "Failed Set to Record Video");
                KeyManager.getInstance().setValue(cameraMode, CameraMode.PHOTO_NORMAL, new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "Done Set to PHOTO_NORMAL");
                        isPhotoMode = true;
                        switchToPhotoResolution();
                    }

                    @Override
                    public void onFailure(IDJIError idjiError) {
                        Log.d(TAG, "Failed Set to PHOTO_NORMAL twice");
                        isPhotoMode = ogValue;
                    }
                });
            }
        });
    }

    /**
     * Mirror of switchToPhotoMode for VIDEO_NORMAL: the flag is set first, a failure gets one
     * retry, a second failure restores the entry value, and success applies the 1920 by 1080
     * settings. init depends on the flag becoming false synchronously, so that joinChannel picks
     * the video configuration.
     */
    public void switchToVideoMode() {
        if (engine == null) {
            return;
        }
        boolean ogValue = isPhotoMode;
        isPhotoMode = false;
        DJIKey<CameraMode> cameraMode = KeyTools.createKey(CameraKey.KeyCameraMode);
        KeyManager.getInstance().setValue(cameraMode, CameraMode.VIDEO_NORMAL, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "Done Set to VIDEO_NORMAL");
                isPhotoMode = false;
                switchToVideoResolution();
            }

            @Override
            public void onFailure(IDJIError idjiError) {
                Log.d(TAG, "Failed Set to Record Video");
                KeyManager.getInstance().setValue(cameraMode, CameraMode.VIDEO_NORMAL, new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "Done Set to VIDEO_NORMAL");
                        isPhotoMode = false;
                        switchToVideoResolution();
                    }

                    @Override
                    public void onFailure(IDJIError idjiError) {
                        Log.d(TAG, "Failed Set to VIDEO_NORMAL twice");
                        isPhotoMode = ogValue;
                    }
                });
            }
        });
    }

    /**
     * Must be set before init, because joinChannel unboxes it into the Agora uid.
     */
    public Long agoraUserId;
    /**
     * Forwards the last known stream source, and skips the call while none has been read.
     */
    public void sendCameraTypeEvent() {
        if (currentCameraType != null) {
            DroneCameraManager.getInstance().sendCameraTypeEvent(currentCameraType, false);
        }
    }

    public String agoraToken = null;
    /**
     * Repeated calls return true and do nothing until destroy clears isInit. The order matters:
     * the engine must exist before switchToVideoMode, which otherwise returns early, and
     * isPhotoMode must be false before joinChannel picks its encoder size.
     */
    public boolean init(String droneID) {
        if (isInit) {
            return true;
        }
        isInit = true;
        gotException = false;
        Log.d(TAG, "init!");
        currentCameraType = KeyManager.getInstance().getValue(cameraTypeKey);
        // Registered with this as the holder, so destroy's cancelListen(this) removes it; only
        // non-null changes are taken, so a null reading from getValue is replaced on the first
        // real update.
        KeyManager.getInstance().listen(cameraTypeKey, this, ((oldValue, newValue) -> {
            CameraVideoStreamSourceType newType = (CameraVideoStreamSourceType)newValue;
            if (newType != null && newType != currentCameraType) {
                currentCameraType = newType;
            }
        }));
        initAgoraConnection();
        switchToVideoMode();
        // Started before joining, and cancelled in destroy through the same Runnable reference.
        TaskScheduler.getInstance().scheduleTask(cameraModeTask, 0L, 1000L);
        // Only initAgoraConnection, just above, sets this flag; when it is set, the join is
        // skipped and false is returned.
        if (!gotException) {
            Log.d(TAG, "Done init Agora");
            ToastUtils.INSTANCE.showLongToast("Agora Init!");
            joinChannel("flight-" + droneID);
            return true;
        } else {
            ToastUtils.INSTANCE.showLongToast("Agora failed to init!");
            return false;
        }
    }

    /**
     * Clears the flags first so frameNew stops pushing, removes the key listener and the mode
     * task, leaves the channel, drops the engine reference and destroys the SDK engine, then
     * releases the frame buffer; afterwards init runs the full setup again.
     */
    public void destroy() {
        isInit = false;
        joined = false;
        gotException = false;
        KeyManager.getInstance().cancelListen(this);
        TaskScheduler.getInstance().cancelTask(cameraModeTask);
        if (engine != null) {
            engine.leaveChannel();
            engine.stopPreview();
        }
        engine = null;
        RtcEngine.destroy();

        if (videoBuffer != null) {
            videoBuffer.release();
            videoBuffer = null;
        }
    }

    public static VideoStreamingManager getInstance() {
        // The instance is created once, when the holder class is first loaded by the first call
        // here.
        return VideoStreamingManager.BillPughSingleton.INSTANCE;
    }

    private static class BillPughSingleton {
        private static final VideoStreamingManager INSTANCE = new VideoStreamingManager();
    }

    /**
     * Runs only from init, after engine creation succeeded. It makes this client a video-only
     * broadcaster and picks 1440 by 1080 in photo mode or 1920 by 1080 in video mode, both at 30
     * fps. It declares an external frame source and publishes only the custom video track, with
     * all subscriptions off.
     */
    private void joinChannel(String streamId){
        engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        engine.enableVideo();
        engine.disableAudio();

        VideoEncoderConfiguration configuration;
        if (isPhotoMode) {
            configuration = new VideoEncoderConfiguration(
                    new VideoEncoderConfiguration.VideoDimensions(1440, 1080),
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
            );
            engine.setParameters("{\"che.video.vqc_min_width\":720}");
            engine.setParameters("{\"che.video.vqc_min_height\":540}");

        } else {
            configuration = new VideoEncoderConfiguration(
                    new VideoEncoderConfiguration.VideoDimensions(1920, 1080),
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
            );
            engine.setParameters("{\"che.video.vqc_min_width\":960}");
            engine.setParameters("{\"che.video.vqc_min_height\":540}");
        }
        configuration.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_BALANCED;
        configuration.advanceOptions = new VideoEncoderConfiguration.AdvanceOptions(
                VideoEncoderConfiguration.ENCODING_PREFERENCE.PREFER_AUTO,
                VideoEncoderConfiguration.COMPRESSION_PREFERENCE.PREFER_QUALITY
        );
        engine.setVideoEncoderConfiguration(configuration);
        engine.setExternalVideoSource(true, false, Constants.ExternalVideoSourceType.VIDEO_FRAME);
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.autoSubscribeAudio = false;
        options.autoSubscribeVideo = false;
        options.publishCameraTrack = false;
        options.publishCustomVideoTrack = true;

        // A non-zero result means the call was rejected at once; a zero result only starts the
        // join, and joined is set later by onJoinChannelSuccess.
        int result = engine.joinChannel(agoraToken, streamId, agoraUserId.intValue(), options);
        if (result != 0) {
            ToastUtils.INSTANCE.showLongToast("Failed to join channel" + result);
        } else {
            ToastUtils.INSTANCE.showLongToast("Join channel done:" + streamId);
        }

        // Allocated last, so frameNew returns early until the join has been requested.
        videoBuffer = JavaI420Buffer.allocate(videoWidth, videoHeight);
   }

    /**
     * Applies the same 1440 by 1080 settings that joinChannel uses for photo mode, adds the
     * minimum frame rate parameter, then posts false, the value cameraModeTask posts while
     * isPhotoMode is true.
     */
    private void switchToPhotoResolution() {
        if (engine == null) {
            return;
        }
        engine.setParameters("{\"che.video.vqc_min_width\":720}");
        engine.setParameters("{\"che.video.vqc_min_height\":540}");
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                new VideoEncoderConfiguration.VideoDimensions(1440, 1080),
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
        );
        engine.setParameters("{\"che.video.video_min_framerate\":24}");
        configuration.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_BALANCED;
        configuration.advanceOptions = new VideoEncoderConfiguration.AdvanceOptions(
                VideoEncoderConfiguration.ENCODING_PREFERENCE.PREFER_AUTO,
                VideoEncoderConfiguration.COMPRESSION_PREFERENCE.PREFER_QUALITY
        );
        engine.setVideoEncoderConfiguration(configuration);
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createCameraModeString(false)));
    }

    /**
     * Video counterpart of switchToPhotoResolution, with 1920 by 1080 and a larger minimum width;
     * it posts true.
     */
    private void switchToVideoResolution() {
        if (engine == null) {
            return;
        }
        engine.setParameters("{\"che.video.vqc_min_width\":960}");
        engine.setParameters("{\"che.video.vqc_min_height\":540}");
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                new VideoEncoderConfiguration.VideoDimensions(1920, 1080),
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
        );
        engine.setParameters("{\"che.video.video_min_framerate\":24}");
        configuration.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_BALANCED;
        configuration.advanceOptions = new VideoEncoderConfiguration.AdvanceOptions(
                VideoEncoderConfiguration.ENCODING_PREFERENCE.PREFER_AUTO,
                VideoEncoderConfiguration.COMPRESSION_PREFERENCE.PREFER_QUALITY
        );
        engine.setVideoEncoderConfiguration(configuration);
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createCameraModeString(true)));
    }



    /**
     * Registered by initAgoraConnection as the engine's event handler; it sets joined and turns
     * engine statistics into EventBus events.
     */
    private final IRtcEngineEventHandler iRtcEngineEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            // uid 0 identifies the local user in this callback, so only the local uplink quality
            // is posted.
            if (uid == 0) {
                EventBus.getDefault()
                        .post(new StreamNetworkStatsEvent(txQuality));
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            Log.e(TAG, "local user leaveChannel!");
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.e(TAG, String.format("onJoinChannelSuccess channel %s uid %d", channel, uid));
            joined = true;
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Log.e(TAG, "onUserJoined->" + uid);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            Log.e(TAG, String.format("user %d offline! reason:%d", uid, reason));
        }

        @Override
        public void onLocalVideoStats(Constants.VideoSourceType source, LocalVideoStats stats) {
            super.onLocalVideoStats(source, stats);

            // Carries the encoder output rate and the encoded size, so listeners see the
            // resolution actually sent.
            EventBus.getDefault().post(new VideoStreamSourceStatsEvent(stats.encoderOutputFrameRate, stats.encodedFrameWidth, stats.encodedFrameHeight));
        }

        @Override
        public void onRtcStats(RtcStats rtcStats) {
            // The casts truncate: a cpuTotalUsage of 0.375 posts 37, and the memory ratio also
            // loses its fraction.
            VideoStreamRTCStatsEvent event = new VideoStreamRTCStatsEvent((int)(100*rtcStats.cpuTotalUsage), (int)(rtcStats.memoryTotalUsageRatio), rtcStats.txPacketLossRate, rtcStats.rxPacketLossRate);
            EventBus.getDefault().post(event);
        }
    };

    /**
     * Builds the engine in the live broadcasting profile with the application context. Any
     * exception is caught, shown as a toast and recorded in gotException for init, and engine
     * stays null if creation itself failed.
     */
    private void initAgoraConnection() {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = ContextUtil.getContext()
                    .getApplicationContext();
            config.mAppId = "YOUR_AGORA_APP_ID";
            config.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
            config.mEventHandler = iRtcEngineEventHandler;
            // The stored region defaults to an empty string, which falls through to the last
            // branch.
            String stage = NESharedPreferencesUtil.getString(NEMainActivity.Companion.getSELECTED_AREA(), "");
            // Area codes combine as bit flags with OR: GLOBAL ends at 2|4|8|0x10|0x20 = 62,
            // NORTH_AMERICA keeps 2, and every other value, including the empty default, uses -1,
            // which has all bits set.
            config.mAreaCode = 2;
            if (stage.equals("GLOBAL")) {
                ToastUtils.INSTANCE.showLongToast("Traffic excludes China");
                // add further regions, leaving China out
                config.mAreaCode |= 4;
                config.mAreaCode |= 8;
                config.mAreaCode |= 0x10;
                config.mAreaCode |= 0x20;
            } else if (stage.equals("NORTH_AMERICA")) {
                ToastUtils.INSTANCE.showLongToast("Traffic US only");
            } else {
                ToastUtils.INSTANCE.showLongToast("Traffic Global");
                config.mAreaCode = -1;
            }
            engine = (RtcEngineEx) RtcEngine.create(config);
            engine.setParameters("{\"rtc.report_app_scenario\":" + "{\"appScenario\":" + 100 + ",\"serviceType\":" + 11 + ",\"appVersion\":\"" + RtcEngine.getSdkVersion() + "\"}}");
            // Sets the minimum frame rate for the first configuration; both resolution switches
            // set it again.
            engine.setParameters("{\"che.video.video_min_framerate\":24}");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.INSTANCE.showLongToast("Failed" + e.getMessage());
            gotException = true;
        }
    }
}
