/*
 * Singleton that drives the aircraft's camera and gimbal through the DJI KeyManager and reports
 * results to the rest of the app as EventBus events, mostly FlightOperationEvent reply strings.
 * init registers key listeners, points the stream at the wide lens, sets the zoom lens to 1x,
 * restores a saved infrared or side-by-side view and starts two periodic tasks. One task polls the
 * optical focal length each second; the other turns held gimbal commands into relative rotations
 * every 300 ms. A focal length change recomputes the field-of-view half angles and gimbal speed
 * divisors, which calculateAnglesToRotate and the gimbal task then read. Photo requests push a tag
 * that the new-media listener or a failure path later answers, and destroy cancels the tasks and
 * listeners that init set up.
 */
package dji.sampleV5.aircraft.manager;

import activity.NEMainActivity;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import dji.sampleV5.aircraft.DJIAircraftApplication;
import dji.sampleV5.aircraft.data.FlightOperation;
import dji.sampleV5.aircraft.data.event.FailureDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.FlightOperationEvent;
import dji.sampleV5.aircraft.data.event.InfoDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.SuccessDroneStatusEvent;
import dji.sampleV5.aircraft.scheduler.TaskScheduler;
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil;
import dji.sampleV5.aircraft.util.PhotoIndexUtil;
import dji.sampleV5.aircraft.util.ToastUtils;
import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.key.GimbalKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.RemoteControllerKey;
import dji.sdk.keyvalue.utils.CameraUtil;
import dji.sdk.keyvalue.value.camera.CameraContinuousOpticalZoomParam;
import dji.sdk.keyvalue.value.camera.CameraExposureCompensation;
import dji.sdk.keyvalue.value.camera.CameraFocusMode;
import dji.sdk.keyvalue.value.camera.CameraHybridZoomSpec;
import dji.sdk.keyvalue.value.camera.CameraMode;
import dji.sdk.keyvalue.value.camera.CameraThermalPalette;
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType;
import dji.sdk.keyvalue.value.camera.CameraZoomDirection;
import dji.sdk.keyvalue.value.camera.CameraZoomSpeed;
import dji.sdk.keyvalue.value.camera.DCFCameraType;
import dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo;
import dji.sdk.keyvalue.value.camera.ThermalDisplayMode;
import dji.sdk.keyvalue.value.camera.ThermalGainMode;
import dji.sdk.keyvalue.value.camera.ThermalPIPPosition;
import dji.sdk.keyvalue.value.camera.ThermalTemperatureMeasureMode;
import dji.sdk.keyvalue.value.camera.ZoomTargetPointInfo;
import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.sdk.keyvalue.value.common.DoublePoint2D;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation;
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotationMode;
import dji.sdk.keyvalue.value.gimbal.GimbalResetType;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.ErrorType;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.KeyManager;
import dji.v5.ux.R;
import dji.v5.ux.cameracore.widget.cameracapture.CameraUtils;
import dji.v5.ux.core.util.SettingDefinitions;
import dji.v5.ux.core.util.UnitConversionUtil;
import dji.v5.ux.log.logslack.LogSlackUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class DroneCameraManager {
    /**
     * Thermal focal length bounds exposed to callers: from 24 to 672 in steps of 6 gives (672 -
     * 24) / 6 = 108 steps, so 109 settable values.
     */
    public static final int THERMAL_MAX_FOCAL_LENGTH = 672;
    public static final int THERMAL_MIN_FOCAL_LENGTH = 24;
    public static final int THERMAL_FOCAL_LENGTH_STEP = 6;

    /**
     * Starts at 0, is set to the PORT gimbal index by setUpCameraControl and can be replaced
     * through updateGimbalIndex; rotation keys must be rebuilt whenever it changes.
     */
    private int gimbalIndex;
    private final String TAG = DroneCameraManager.class.getSimpleName();
    /**
     * Key for the lens whose video is streamed. Lens switches write it, a listener in
     * setUpCameraAndDroneListeners reacts to each change, and calculateDivisionBasedOnZoomingLevel
     * reads it live.
     */
    private final DJIKey<CameraVideoStreamSourceType> videoStreamSourceKey = KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource, ComponentIndexType.LEFT_OR_MAIN);
    /**
     * Every value read from this key is multiplied by 10 before use (sendVisualFocal, the focal
     * length task and its listener), so all focal lengths stored here are in that scaled unit.
     */
    private final DJIKey<Integer> focalLengthOpticalKey = KeyTools.createCameraKey(CameraKey.KeyCameraZoomFocalLength, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM);
    private final DJIKey<CameraMode> cameraModeKey = KeyTools.createKey(CameraKey.KeyCameraMode);
    private final DJIKey<CameraThermalPalette> thermalPaletteKey = KeyTools.createCameraKey(CameraKey.KeyThermalPalette, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
    private final DJIKey<Boolean> thermalIsothermEnabledKey = KeyTools.createCameraKey(CameraKey.KeyThermalIsothermEnabled, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
    private final DJIKey<Integer> thermalIsothermLowerKey = KeyTools.createCameraKey(CameraKey.KeyThermalIsothermLowerValue, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
    private final DJIKey<Integer> thermalIsothermUpperKey = KeyTools.createCameraKey(CameraKey.KeyThermalIsothermUpperValue, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
    private final DJIKey<ThermalGainMode> thermalGainModeKey = KeyTools.createCameraKey(CameraKey.KeyThermalGainMode, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
    private final DJIKey.ActionKey<EmptyMsg, EmptyMsg> startShootPhotoKey = KeyTools.createKey(CameraKey.KeyStartShootPhoto);
    private final DJIKey.ActionKey<EmptyMsg, EmptyMsg> startRecordingKey = KeyTools.createKey(CameraKey.KeyStartRecord);
    private final DJIKey.ActionKey<EmptyMsg, EmptyMsg> stopRecordingKey = KeyTools.createKey(CameraKey.KeyStopRecord);
    private final DJIKey.ActionKey<GimbalResetType, EmptyMsg> resetGimbalKey = KeyTools.createKey(GimbalKey.KeyGimbalReset);
    private final DJIKey<Boolean> isRecordingVideoKey = KeyTools.createKey(CameraKey.KeyIsRecording);
    /**
     * Built during field initialization, when gimbalIndex still holds its default 0;
     * setUpCameraControl and updateGimbalIndex rebuild it for the real index.
     */
    private DJIKey.ActionKey<GimbalAngleRotation, EmptyMsg> rotateGimbalByAngleKey = KeyTools.createKey(GimbalKey.KeyRotateByAngle, gimbalIndex);
    /**
     * Set only by updateAspectRatioKeyByLensType, and kept apart from VideoStreamingManager's
     * currentCameraType. It decides whether the focal length task polls and whether spot
     * temperature readings are forwarded.
     */
    private CameraVideoStreamSourceType currentLensType = CameraVideoStreamSourceType.DEFAULT_CAMERA;
    /**
     * The tap-zoom, focus-target and zoom-ratio keys start on the default lens and are swapped to
     * the zoom or thermal lens by updateAspectRatioKeyByLensType.
     */
    private DJIKey.ActionKey<ZoomTargetPointInfo, EmptyMsg> tapZoomKey = KeyTools.createKey(CameraKey.KeyTapZoomAtTarget);
    private DJIKey<DoublePoint2D> focusTargetKey = KeyTools.createCameraKey(CameraKey.KeyCameraFocusTarget, ComponentIndexType.LEFT_OR_MAIN,
            CameraLensType.CAMERA_LENS_DEFAULT);
    private DJIKey<Double> cameraZoomRatiosKey = KeyTools.createCameraKey(CameraKey.KeyCameraZoomRatios, ComponentIndexType.LEFT_OR_MAIN,
            CameraLensType.CAMERA_LENS_DEFAULT);
    /**
     * Zoom ratios that step zooming walks through on the M30 series, in ascending order as
     * zoomStepIndex needs. All entries are Doubles, so the (Double) casts in doStepZooming hold,
     * and the top entry 200 matches the clamp in doInstantZoom.
     */
    private final static List<? extends Number> m30ZoomSteps = Arrays.asList((double) 1, (double) 2, 2.6, 3.2, 3.8, 4.4, 5.0, 6.0, (double) 7, (double) 8, (double) 9, (double) 10, (double) 12, (double) 14, (double) 16, (double) 18, (double) 20, (double) 24, (double) 28, (double) 32, (double) 36, (double) 40, (double) 48, (double) 56, (double) 64, (double) 72, (double) 80, (double) 96, (double) 112, (double) 128, (double) 144, (double) 160, (double) 168, (double) 176, (double) 184, (double) 192, (double) 200);
    /**
     * Ratios for the Mini 3 Pro step zoom, from 1 to 2 in steps of 0.1; the top entry matches the
     * clamp of 2 in doInstantZoom.
     */
    private final static List<? extends Number> mini3ProZoomSteps = Arrays.asList((double) 1, 1.1, 1.2, 1.3, 1.4, 1.5, 1.6, 1.7, 1.8, 1.9, (double) 2);
    /**
     * Focal length given to the zoom lens when zoom-in switches to it. It is also the reference
     * for relative zoom, the threshold for faster gimbal pitch and the offset in the divisor
     * formulas.
     */
    private final double ZOOM_LENS_BASE_FOCAL_LENGTH = 240;
    /**
     * Full wide-lens view angles; the fields below store half of them at start.
     * calculateFOVBasedOnFocalLength gives the same values from the sensor sizes and
     * WIDE_LENS_FOCAL_LENGTH: 2·atan(316 / 451.88) ≈ 69.93 and 2·atan(178 / 451.88) ≈ 43.
     */
    private final double FOV_WIDE_LENS_HORIZONTAL = 69.93;
    private final double FOV_WIDE_LENSE_VERTICAL = 43;
    private final double SENSOR_SIZE_HORIZONTAL = 316;
    private final double SENSOR_SIZE_VERTICAL = 178;
    private final double WIDE_LENS_FOCAL_LENGTH = 225.94;
    /**
     * Bounds on the exposure compensation index value: increaseEV stops at MAX_EV_MAVIC_2, and
     * decreaseEV stops at the literal 1, which equals MIN_EV_MAVIC_2.
     */
    private final int MIN_EV_MAVIC_2 = 1;
    private final int MAX_EV_MAVIC_2 = 31;
    /**
     * Filled from the lens range key during init and never null afterwards; while it is empty,
     * switchCameraLens returns without doing anything.
     */
    private List<CameraVideoStreamSourceType> videoStreamSourceList = new ArrayList<>();
    private double currentLensFocalLength = WIDE_LENS_FOCAL_LENGTH;
    /**
     * Ratio last confirmed by a successful doInstantZoom write. setUpCameraControl resets it to 1,
     * and step zooming and lens switches reapply zoom from it.
     */
    private double currentZoomRatio = 1;
    /**
     * Zoom lens spec limits. They keep these extreme defaults, and the step stays 0, when the
     * hybrid zoom spec cannot be read; all three go out with every focal length event.
     */
    private int maxZoomFocalLength = Integer.MAX_VALUE;
    private int minZoomFocalLength = Integer.MIN_VALUE;
    /**
     * Per-axis one-shot commands for the gimbal task: 1 and -1 pick a direction and 0 means none,
     * while a yaw of -99 pauses the task. The public setters write them under the instance lock.
     */
    private int gimbalYawControlCommand = 0;
    private int gimbalPitchControlCommand = 0;
    private boolean shiftPressed = false;
    private int zoomFocalLengthStep = 0;
    /**
     * SharedPreferences key under which the running photo count is stored; it is read from the
     * selected id on each init.
     */
    private String currentFlightId = "";
    /**
     * Tags of pending photo requests, newest on top. Media replies take the oldest tag; failure
     * replies pop the newest.
     */
    private final Stack<String> mediaTags = new Stack<>();
    /**
     * Set when takePhoto had to switch the camera to photo mode, so the camera can go back to
     * video after the media arrives; it is cleared once that switch succeeds with resetFlag set.
     */
    private boolean resumeToVideoMode = false;
    private Boolean isSBSOn = false;
    /**
     * Timestamp shared by two checks: the 100 ms zoom rate limit writes it, and shouldStopZooming
     * measures its 350 ms wait from it.
     */
    private long lastZoomCommandTimeMs = 0;
    /**
     * Half view angles in degrees, recomputed from the focal length; calculateAnglesToRotate reads
     * them through the getters.
     */
    private double currentHorizontalCameraAngle = FOV_WIDE_LENS_HORIZONTAL / 2;
    private double currentVerticalCameraAngle = FOV_WIDE_LENSE_VERTICAL / 2;
    /**
     * True after a continuous optical zoom starts. It lets focal length updates send a stop, and
     * the stop's success clears it.
     */
    private boolean isZooming = false;
    /**
     * Mirrors the drone's recording key through a listener. takePhoto refuses to shoot while it is
     * true, and stopRecordVideo then skips the SD card check.
     */
    private boolean isRecordingVideo = false;
    /**
     * Busy flag for photo shooting; lastTakingPhotoTimeStamp lets takePhoto treat a flag older
     * than 10 s as stale.
     */
    private boolean isTakingPhoto = false;
    /**
     * Divisors that slow gimbal moves as focal length grows; both are 1 while the wide lens
     * streams.
     */
    private double scalingDivision = 1;
    private double bodyYawDivision = 1;
    private long lastTakingPhotoTimeStamp = 0;
    /**
     * Set after a gimbal task rotation succeeds and cleared as soon as stopGimbalRotation sends
     * its stop.
     */
    private boolean isRotatingGimbal = false;
    /**
     * Counts calls to resumeToVideoModeIfNeeded since the last success; the new-media listener
     * also resets it.
     */
    private int resumeRetryCount = 0;

    /**
     * Each Runnable is created once, so destroy can cancel the same instances that init scheduled.
     */
    private final Runnable focalLengthTask = getFocalLengthTask();
    private final Runnable gimbalRotationTask = getGimbalRotationTask();

    /**
     * Private so that the only instance is the one held by BillPughSingleton.
     */
    private DroneCameraManager() {
    }

    /**
     * The order matters: listeners come first because they fill videoStreamSourceList and push the
     * initial lens. Then the wide focal length seeds the FOV and divisors, setUpCameraControl
     * resets the lens and zoom, restoreCameraState reapplies the saved infrared view, and the
     * tasks start last. It always returns true.
     */
    public boolean init() {
        currentFlightId = NESharedPreferencesUtil.getString(NEMainActivity.Companion.getSELECTED_PUB_ID_KEY(), "");
        setUpCameraAndDroneListeners();
        updateFocalLength(WIDE_LENS_FOCAL_LENGTH);
        calculateDivisionBasedOnZoomingLevel();
        setUpCameraControl();
        restoreCameraState();
        // The focal length task runs every 1000 ms and the gimbal task every 300 ms, both starting
        // at once.
        TaskScheduler.getInstance().scheduleTask(focalLengthTask, 0, 1000);
        TaskScheduler.getInstance().scheduleTask(gimbalRotationTask, 0, 300);
        return true;
    }

    /**
     * Acts only when the saved lens is the infrared camera. If the stream is already infrared,
     * only side-by-side is reapplied; otherwise the stream is switched first. Other saved lenses
     * are left alone.
     */
    private void restoreCameraState() {
        CameraVideoStreamSourceType currentSourceType = KeyManager.getInstance().getValue(videoStreamSourceKey);
        CameraVideoStreamSourceType previousSourceType = CameraVideoStreamSourceType.find(NESharedPreferencesUtil.getInt(NEMainActivity.Companion.getSELECTED_CAMERA_LENS_KEY(), -1));

        boolean shouldEnableSBS = NESharedPreferencesUtil.getBoolean(NEMainActivity.Companion.getTHERMAL_SBS_ENABLED_KEY(), false);

        if (previousSourceType == CameraVideoStreamSourceType.INFRARED_CAMERA) {

            if (currentSourceType != previousSourceType) {
                // new Handler() with no Looper argument binds to the calling thread's Looper, so
                // init must run on a thread that has one. After the 2000 ms delay, side-by-side is
                // enabled whether or not the lens switch succeeded.
                new Handler().postDelayed(() -> KeyManager.getInstance().setValue(videoStreamSourceKey, CameraVideoStreamSourceType.INFRARED_CAMERA, new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        if (shouldEnableSBS) {
                            enableSideBySideView();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull IDJIError idjiError) {
                        if (shouldEnableSBS) {
                            enableSideBySideView();
                        }
                    }
                }), 2000);
            } else {
                if (shouldEnableSBS) enableSideBySideView();
            }
        }
    }

    /**
     * Stops both periodic tasks and removes every key listener registered with this instance as
     * owner.
     */
    public void destroy() {
        TaskScheduler.getInstance().cancelTask(focalLengthTask);
        TaskScheduler.getInstance().cancelTask(gimbalRotationTask);
        KeyManager.getInstance().cancelListen(this);
    }

    /**
     * Sends the point to the focus target key of the current lens type, as chosen by
     * updateAspectRatioKeyByLensType. The reply echoes the user id and coordinates, and on failure
     * it carries the SDK error description.
     */
    public void handleClickToFocus(double xPosition, double yPosition, String userId) {
        KeyManager.getInstance().setValue(DroneCameraManager.getInstance().getFocusTargetKey(), new DoublePoint2D(xPosition, yPosition), new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createClickToFocusReplyString(true, "", userId, xPosition, yPosition)));
            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createClickToFocusReplyString(false, idjiError.description(), userId, xPosition, yPosition)));
            }
        });
    }

    /**
     * Turns an offset given as a percentage of the frame into gimbal yaw and pitch degrees, using
     * the current half view angles. Horizontal is atan(dx·tan(h) / (100·cos(pitch))). For example,
     * with the wide lens (h ≈ 34.96°, tan ≈ 0.699), pitch 0 and dx = 50, it gives atan(0.35) ≈
     * 19.3°. Vertical is atan(tan(v)·dy / 100), so dy = 100 gives the full half angle of about
     * 21.5°.
     */
    public double[] calculateAnglesToRotate(double percentDeltaX, double percentDeltaY) {
        double currentHorizontalTan = Math.tan(Math.toRadians(DroneCameraManager.getInstance().getCurrentHorizontalCameraAngle()));
        double deltaXAngleImproved = Math.toDegrees(Math.atan((percentDeltaX) / ((Math.cos(Math.toRadians(DroneStatusManager.getInstance().getCurrentGimbalPitch())) / currentHorizontalTan) * 100)));
        double currentVerticalTan = Math.tan(Math.toRadians(DroneCameraManager.getInstance().getCurrentVerticalCameraAngle()));
        double deltaVerticalTan = currentVerticalTan * percentDeltaY / 100;
        double deltaYAngle = Math.toDegrees(Math.atan(deltaVerticalTan));
        return new double[]{deltaXAngleImproved, deltaYAngle};
    }

    /**
     * Sets the camera back to normal video mode only when asked and while VideoStreamingManager
     * reports photo mode. The counter is incremented before the check, so at most 9 attempts are
     * made until a success or a new media file resets it to 0. Failures are ignored.
     */
    public void resumeToVideoModeIfNeeded(boolean shouldSwitchToVideoMode, boolean resetFlag) {
        if (shouldSwitchToVideoMode && VideoStreamingManager.getInstance().isPhotoMode) {
            resumeRetryCount++;
            if (resumeRetryCount >= 10) return;
            KeyManager.getInstance().setValue(cameraModeKey, CameraMode.VIDEO_NORMAL, new CommonCallbacks.CompletionCallback() {
                @Override
                public void onSuccess() {
                    Log.d("TAG1", "Finished resume video mode" + resumeRetryCount);
                    resumeRetryCount = 0;
                    if (resetFlag) {
                        resumeToVideoMode = false;
                    }
                }

                @Override
                public void onFailure(@NonNull IDJIError idjiError) {
                }
            });

        }
    }

    /**
     * A null index is ignored; otherwise the rotation key used by the gimbal task and the pitch
     * and focus helpers is rebuilt for the new index.
     */
    public void updateGimbalIndex(SettingDefinitions.GimbalIndex gimbalIndex) {
        if (gimbalIndex != null) {
            this.gimbalIndex = gimbalIndex.getIndex();
            rotateGimbalByAngleKey = KeyTools.createKey(GimbalKey.KeyRotateByAngle, this.gimbalIndex);
        }
    }

    /**
     * Reads the zoom lens optical focal length while the zoom camera streams, and the thermal
     * focal length for any other camera type. If the SDK has no cached value yet, nothing changes.
     */
    public void updateCurrentFocalLengthAccordingToCameraType() {
        DJIKey<Integer> focalLengthKey;
        if (VideoStreamingManager.getInstance().currentCameraType == CameraVideoStreamSourceType.ZOOM_CAMERA) {
            focalLengthKey = KeyTools.createKey(CameraKey.KeyCameraOpticalZoomFocalLength);
        } else {
            focalLengthKey = KeyTools.createCameraKey(CameraKey.KeyThermalFocalLength, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
        }
        Integer focalLength = KeyManager.getInstance().getValue(focalLengthKey);
        if (focalLength != null) {
            updateFocalLength(focalLength);
        }
    }

    /**
     * On success the caller is told only after a 1500 ms delay on the main thread. A first failure
     * is retried once, and that retry reports its result at once; a null callback is allowed.
     */
    public void switchToWideLens(CommonCallbacks.CompletionCallback completionCallback) {
        KeyManager.getInstance().setValue(videoStreamSourceKey, CameraVideoStreamSourceType.WIDE_CAMERA, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {

                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (completionCallback != null) {
                        completionCallback.onSuccess();
                    }
                }, 1500);
            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {
                KeyManager.getInstance().setValue(videoStreamSourceKey, CameraVideoStreamSourceType.WIDE_CAMERA, new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        if (completionCallback != null) {
                            completionCallback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull IDJIError idjiError) {
                        if (completionCallback != null) {
                            completionCallback.onFailure(idjiError);
                        }
                    }
                });
            }
        });

    }


    /**
     * Throttled to one accepted call per 100 ms. Any direction other than "in" zooms out, and
     * direction must not be null. The M30 series and the Mini 3 Pro step through fixed ratio
     * lists, while other products start a continuous optical zoom that the focal length listener
     * later stops.
     */
    public void zoomControl(String direction, boolean shift) {
        if (!shouldPauseZoomForDroneSafety()) {
            if (DroneStatusManager.getInstance().getProductType() == ProductType.M30_SERIES) {
                if (direction.equals("in")) {
                    doStepZooming(1);
                } else {
                    doStepZooming(-1);
                }
            } else if (DroneStatusManager.getInstance().getProductType() == ProductType.DJI_MINI_3_PRO) {
                if (direction.equals("in")) {
                    doStepZoomingMini3Pro(1);
                } else {
                    doStepZoomingMini3Pro(-1);
                }
            } else {
                CameraZoomDirection cameraZoomDirection;
                if (direction.equals("in")) {
                    cameraZoomDirection = CameraZoomDirection.ZOOM_IN;
                    // Only zoom-in moves a stream that is on neither the zoom nor the infrared
                    // lens over to the zoom lens, starting from the base focal length.
                    switchToZoomLensAndResetIfNeeded();
                } else {
                    cameraZoomDirection = CameraZoomDirection.ZOOM_OUT;
                }
                DJIKey.ActionKey<CameraContinuousOpticalZoomParam, EmptyMsg> opticalZoomKey = KeyTools.createKey(CameraKey.KeyCameraStartContinuousOpticalZoom);
                CameraZoomSpeed speed = CameraZoomSpeed.MODERATELY_FAST;
                // Shift selects the slowest continuous zoom speed; otherwise a moderately fast
                // speed is used.
                if (shift) {
                    speed = CameraZoomSpeed.SLOWEST;
                }
                KeyManager.getInstance().performAction(opticalZoomKey, new CameraContinuousOpticalZoomParam(cameraZoomDirection, speed),
                        new CommonCallbacks.CompletionCallbackWithParam() {
                            @Override
                            public void onSuccess(Object o) {
                                Log.d(TAG, "Finished zooming " + direction);
                                EventBus.getDefault().post(new SuccessDroneStatusEvent("Finished zooming " + direction));
                                // Marks a zoom as running so updateZoomAndStopIfNeeded can send
                                // the stop once enough time has passed.
                                isZooming = true;
                            }

                            @Override
                            public void onFailure(@NonNull IDJIError idjiError) {
                                Log.d(TAG, "Failed zooming " + direction + idjiError.errorType() + idjiError.errorCode() + idjiError.hint() + idjiError.innerCode());
                                EventBus.getDefault().post(new FailureDroneStatusEvent("Failed zooming " + direction + idjiError.description()));
                            }
                        });
            }

            // Posted for every call that passes the rate limit, whichever zoom path was taken.
            EventBus.getDefault().post(new InfoDroneStatusEvent("onZoomControl"));
        }
    }

    /**
     * Rotates the gimbal to an absolute pitch given in whole degrees, with yaw 0; the result goes
     * out as a status event.
     */
    public void doInstantPitch(int pitchValue) {
        GimbalAngleRotation rotation = new GimbalAngleRotation(GimbalAngleRotationMode.ABSOLUTE_ANGLE, (double) pitchValue, 0., 0., false, true, false, 1., false, 2);

        KeyManager.getInstance().performAction(rotateGimbalByAngleKey, rotation, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
            @Override
            public void onSuccess(EmptyMsg emptyMsg) {
                EventBus.getDefault().post(new SuccessDroneStatusEvent("Done instant pitching"));
            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {
                EventBus.getDefault().post(new FailureDroneStatusEvent("Failed instant pitching" + idjiError.description()));
            }
        });
    }

    /**
     * Sets an absolute zoom ratio and reports success through checkZoomRatio once the camera reads
     * back a ratio within 0.5 of the target. Ratios below 1 fail at once, and a non-1 ratio on the
     * wide lens first moves the stream to the zoom lens. A null callback is allowed.
     */
    public void doInstantZoom(double zoomLevel, CommonCallbacks.CompletionCallback completionCallback) {
        if (zoomLevel < 1) {
            if (completionCallback != null) {
                // Built in place to report the ratio-below-1 case; only hint carries text,
                // errorType is null and the code strings are empty.
                completionCallback.onFailure(new IDJIError() {
                    @Override
                    public ErrorType errorType() {
                        return null;
                    }

                    @Override
                    public String errorCode() {
                        return "";
                    }

                    @Override
                    public String innerCode() {
                        return "";
                    }

                    @Override
                    public String hint() {
                        return "Zoom factor cannot be smaller than 1";
                    }

                    @Override
                    public String description() {
                        return "";
                    }

                    public boolean isError(String s) {
                        return false;
                    }
                });
            }
            return;
        } else if (zoomLevel != 1 && VideoStreamingManager.getInstance().currentCameraType == CameraVideoStreamSourceType.WIDE_CAMERA) {
            switchToZoomLensAndZoomIn(zoomLevel, completionCallback);
            return;
        }

        // Ratios are capped per product, for example 250 becomes 200 on the M30 series, 3 becomes
        // 2 on the Mini 3 Pro and 60 becomes 56 on the Mavic 3 models. Other products are not
        // capped here.
        if (DroneStatusManager.getInstance().getProductType() == ProductType.M30_SERIES) {
            if (zoomLevel > 200) zoomLevel = 200;
        } else if (DroneStatusManager.getInstance().getProductType() == ProductType.DJI_MINI_3_PRO) {
            if (zoomLevel > 2) zoomLevel = 2;
        } else if (DroneStatusManager.getInstance().getProductType() == ProductType.DJI_MAVIC_3 || DroneStatusManager.getInstance().getProductType() == ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES) {
            if (zoomLevel > 56) zoomLevel = 56;
        }
        // In picture-in-picture thermal mode the zoom lens ratio is also set directly, without a
        // callback, in addition to the current lens key below.
        ThermalDisplayMode thermalDisplayMode = KeyManager.getInstance().getValue(KeyTools.createCameraKey(
                CameraKey.KeyThermalDisplayMode, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL));
        if (thermalDisplayMode == ThermalDisplayMode.PIP) {
            KeyManager.getInstance().setValue(KeyTools.createCameraKey(CameraKey.KeyCameraZoomRatios,
                    ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM), zoomLevel, null);
        }

        double finalZoomLevel = zoomLevel;
        // cameraZoomRatiosKey follows the last lens passed to updateAspectRatioKeyByLensType. A
        // WIDE_CAMERA type leaves the previous key in place, and until a zoom or infrared lens has
        // been seen the key is the default lens's, as for the starting currentLensType.
        KeyManager.getInstance().setValue(cameraZoomRatiosKey, zoomLevel, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                // Stored before the read-back check, so step zooming and lens switches use the new
                // ratio even if the confirmation never arrives.
                currentZoomRatio = finalZoomLevel;
                checkZoomRatio(finalZoomLevel, completionCallback);
            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {
                if (completionCallback != null) {
                    completionCallback.onFailure(idjiError);
                }
            }
        });
    }

    /**
     * valueOf throws IllegalArgumentException for a name that is not a ThermalGainMode constant,
     * so the caller must pass an exact enum name. The write result is ignored.
     */
    public void setGainMode(String gainMode) {
        ThermalGainMode thermalGainMode = ThermalGainMode.valueOf(gainMode);
        KeyManager.getInstance().setValue(thermalGainModeKey, thermalGainMode, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {

            }
        });
    }


    /**
     * Same contract as setGainMode, but for CameraThermalPalette names; the palette write result
     * is ignored.
     */
    public void toggleInfraredMode(String mode) {
        CameraThermalPalette thermalPalette = CameraThermalPalette.valueOf(mode);
        KeyManager.getInstance().setValue(thermalPaletteKey, thermalPalette, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {

            }
        });
    }

    /**
     * Writes the isotherm switch on the thermal lens and ignores the result.
     */
    public void switchIsoEnabled(boolean isEnable) {
        KeyManager.getInstance().setValue(thermalIsothermEnabledKey, isEnable, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {

            }
        });
    }

    /**
     * The lower and upper isotherm values are written as given, without checks against each other
     * or any range, and results are ignored.
     */
    public void setCurrentIsoTempMin(int value) {
        KeyManager.getInstance().setValue(thermalIsothermLowerKey, value, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {

            }
        });
    }

    public void setCurrentIsoTempMax(int value) {
        KeyManager.getInstance().setValue(thermalIsothermUpperKey, value, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {

            }
        });
    }


    /**
     * Toggles recording only outside photo mode; in photo mode it only shows a toast.
     */
    public void startStopRecording() {
        if (!VideoStreamingManager.getInstance().isPhotoMode) {
            recordVideoAction();
        } else {
            ToastUtils.INSTANCE.showToastForced("Change to video mode to record");
        }
    }


    /**
     * Returns false, and records the time, when more than 100 ms have passed since the last
     * accepted zoom command. For example, calls at t = 0, 50 and 120 ms are accepted, paused and
     * accepted. Because it writes lastZoomCommandTimeMs, calling it also delays shouldStopZooming.
     */
    private boolean shouldPauseZoomForDroneSafety() {
        long now = System.currentTimeMillis();
        if (now - lastZoomCommandTimeMs > 100) { // Allow at most one zoom command per 100 ms.
            lastZoomCommandTimeMs = now;
            return false;
        }

        return true;
    }


    /**
     * A test-mode flag on DroneStatusManager skips the check. A non-empty message from the SD card
     * check shows a toast, logs and posts a recording reply before returning false.
     */
    public boolean isSDCardValid() {
        if (DroneStatusManager.getInstance().isHaiM30Testing()) return true;
        String errorSdCardMsg = CameraUtils.INSTANCE.checkSDCard(DJIAircraftApplication.Companion.getAppInstance().getApplicationContext());
        if (!errorSdCardMsg.isEmpty()) {
            handleErrorRecordVideoAndShootPhoto(errorSdCardMsg);
            return false;
        }
        return true;
    }


    /**
     * Requires a usable SD card; the recording action's result is ignored, and the recording state
     * comes back through the isRecordingVideoKey listener.
     */
    public void startRecordVideo() {
        if (isSDCardValid()) {
            ToastUtils.INSTANCE.showToastForced("Start Recording");
            resumeToVideoModeIfNeeded(resumeToVideoMode, true);
            KeyManager.getInstance().performAction(startRecordingKey, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
                @Override
                public void onSuccess(EmptyMsg emptyMsg) {
                }

                @Override
                public void onFailure(@NonNull IDJIError idjiError) {
                }
            });
        }

    }

    /**
     * While recording, the stop is sent without the SD card check; otherwise it is sent only if
     * the card check passes.
     */
    public void stopRecordVideo() {
        if (isRecordingVideo || isSDCardValid()) {
            ToastUtils.INSTANCE.showToastForced("Stop Recording");
            KeyManager.getInstance().performAction(stopRecordingKey, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
                @Override
                public void onSuccess(EmptyMsg emptyMsg) {
                }

                @Override
                public void onFailure(@NonNull IDJIError idjiError) {

                }
            });
        }

    }

    /**
     * mediaID must not be null. An empty id is replaced by a timestamp tag. Nothing happens while
     * recording. A request made while a previous shot is under 10 s old is answered at once with a
     * failure that carries this request's id, and no tag is pushed for it.
     */
    public void takePhoto(String mediaID) {
        if (isRecordingVideo) return;

        long now = System.currentTimeMillis();
        if (isTakingPhoto) {
            if (now - lastTakingPhotoTimeStamp <= 10000) {
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createTakePhotoReplyString(false, mediaID, "Camera is still taking previous photo")));
                return;
            } else {
                // If the camera has been stuck shooting for more than 10 seconds,
                // reset the flag and report the pending photo as timed out.
                isTakingPhoto = false;
                // When a shot has been stuck for more than 10 s, the newest pending tag gets the
                // timeout reply before the new request pushes its own tag.
                if (!mediaTags.empty()) {
                    EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createTakePhotoReplyString(false, mediaTags.pop(), "Camera operation timed out")));
                }
            }
        }

        isTakingPhoto = true;
        lastTakingPhotoTimeStamp = now;

        Log.d("TAG1", "Start shooting photo" + mediaID);
        EventBus.getDefault().post(new InfoDroneStatusEvent("onTakePhoto " + mediaID));

        if (mediaID.isEmpty()) {
            mediaTags.add(String.valueOf(System.currentTimeMillis()));
        } else {
            mediaTags.add(mediaID);
        }

        // If the camera is not in photo mode it is switched first, and resumeToVideoMode is set so
        // the new-media listener can switch it back. Shooting goes ahead even when the mode change
        // fails.
        if (!VideoStreamingManager.getInstance().isPhotoMode) {
            KeyManager.getInstance().setValue(
                    cameraModeKey,
                    CameraMode.PHOTO_NORMAL,
                    new CommonCallbacks.CompletionCallback() {
                        @Override
                        public void onSuccess() {
                            resumeToVideoMode = true;
                            startTakingPhoto();
                        }

                        @Override
                        public void onFailure(@NonNull IDJIError idjiError) {
                            Log.d("TAG1", "Failed setting mode shooting photo" + idjiError.description());
                            startTakingPhoto();
                        }
                    }
            );
        } else {
            startTakingPhoto();
        }
    }

    /**
     * Resets both pitch and yaw of the gimbal that resetGimbalKey was built for and posts the
     * outcome.
     */
    public void resetGimbal() {
        Log.d(TAG, "onResetGimbal");
        KeyManager.getInstance().performAction(resetGimbalKey, GimbalResetType.PITCH_YAW, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
            @Override
            public void onSuccess(EmptyMsg emptyMsg) {
                EventBus.getDefault().post(new SuccessDroneStatusEvent("Reset Gimbal Done"));
            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {
                EventBus.getDefault().post(new FailureDroneStatusEvent("Failed to reset Gimbal " + idjiError.description()));
            }
        });
    }

    /**
     * Picks the AE lock key of the current lens, using wide unless the zoom or infrared camera is
     * streaming, and writes the opposite of its cached value.
     */
    public void toggleAutoExposureLock() {
        DJIKey<Boolean> AELockEnabledKey = KeyTools.createCameraKey(CameraKey.KeyAELockEnabled, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_WIDE);
        if (VideoStreamingManager.getInstance().currentCameraType == CameraVideoStreamSourceType.ZOOM_CAMERA) {
            AELockEnabledKey = KeyTools.createCameraKey(CameraKey.KeyAELockEnabled, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM);
        } else if (VideoStreamingManager.getInstance().currentCameraType == CameraVideoStreamSourceType.INFRARED_CAMERA) {
            AELockEnabledKey = KeyTools.createCameraKey(CameraKey.KeyAELockEnabled, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
        }

        DJIKey<Boolean> finalEvKey = AELockEnabledKey;
        // A missing cached value counts as unlocked, so the first toggle writes true.
        boolean isExposureLock = Boolean.TRUE.equals(KeyManager.getInstance().getValue(finalEvKey));
        KeyManager.getInstance().setValue(finalEvKey, !isExposureLock, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {

            }
        });
    }

    /**
     * Reads the compensation index of the current lens asynchronously, then writes it back one
     * higher through CameraExposureCompensation.find. The one-element array lets the anonymous
     * callback update the value.
     */
    public void increaseEV() {
        Log.d(TAG, "increaseEV ");

        DJIKey<CameraExposureCompensation> evKey = KeyTools.createCameraKey(CameraKey.KeyExposureCompensation, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_WIDE);
        int[] currentExposureCompensation = new int[1];
        if (VideoStreamingManager.getInstance().currentCameraType == CameraVideoStreamSourceType.ZOOM_CAMERA) {
            evKey = KeyTools.createCameraKey(CameraKey.KeyExposureCompensation, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM);

        } else if (VideoStreamingManager.getInstance().currentCameraType == CameraVideoStreamSourceType.INFRARED_CAMERA) {
            evKey = KeyTools.createCameraKey(CameraKey.KeyExposureCompensation, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
        }
        DJIKey<CameraExposureCompensation> finalEvKey = evKey;
        KeyManager.getInstance().getValue(finalEvKey, new CommonCallbacks.CompletionCallbackWithParam<CameraExposureCompensation>() {
            @Override
            public void onSuccess(CameraExposureCompensation exposure) {
                Log.d("Quinn", "exposureComp" + exposure);
                currentExposureCompensation[0] = exposure.value();
                // Example: an index of 16 is written back as 17, while 31 is left unchanged.
                if (currentExposureCompensation[0] < MAX_EV_MAVIC_2) { // Increment value if possible
                    currentExposureCompensation[0]++;
                    KeyManager.getInstance().setValue(finalEvKey, CameraExposureCompensation.find(currentExposureCompensation[0]), new CommonCallbacks.CompletionCallback() {
                        @Override
                        public void onSuccess() {
                            Log.d("Quinn", "Increased EV");
                        }

                        @Override
                        public void onFailure(@NonNull IDJIError idjiError) {
                            Log.d("Quinn", "Failed to Increase EV: " + idjiError.description());
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {
                Log.d("Quinn", "getValue error " + idjiError.description());
            }
        });
    }

    /**
     * Mirror of increaseEV that steps the index down and stops at 1.
     */
    public void decreaseEV() {
        Log.d(TAG, "decreaseEV ");

        DJIKey<CameraExposureCompensation> evKey = KeyTools.createCameraKey(CameraKey.KeyExposureCompensation, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_WIDE);
        int[] currentExposureCompensation = new int[1];
        if (VideoStreamingManager.getInstance().currentCameraType == CameraVideoStreamSourceType.ZOOM_CAMERA) {
            evKey = KeyTools.createCameraKey(CameraKey.KeyExposureCompensation, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM);

        } else if (VideoStreamingManager.getInstance().currentCameraType == CameraVideoStreamSourceType.INFRARED_CAMERA) {
            evKey = KeyTools.createCameraKey(CameraKey.KeyExposureCompensation, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
        }
        DJIKey<CameraExposureCompensation> finalEvKey = evKey;
        KeyManager.getInstance().getValue(finalEvKey, new CommonCallbacks.CompletionCallbackWithParam<CameraExposureCompensation>() {
            @Override
            public void onSuccess(CameraExposureCompensation exposure) {
                Log.d(TAG, "exposureComp" + exposure);
                currentExposureCompensation[0] = exposure.value();
                // Example: 16 becomes 15, while 1 is left unchanged.
                if (currentExposureCompensation[0] > 1) { // Decrement value if possible
                    currentExposureCompensation[0]--;
                    KeyManager.getInstance().setValue(finalEvKey, CameraExposureCompensation.find(currentExposureCompensation[0]), new CommonCallbacks.CompletionCallback() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "Decreased EV");
                        }

                        @Override
                        public void onFailure(@NonNull IDJIError idjiError) {
                            Log.d(TAG, "Failed to decreased EV: " + idjiError.description());
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {
            }
        });
    }

    /**
     * An empty message falls back to the UX SDK's unknown-error string. The same text goes to a
     * toast, a log call and a recording reply event, which also means photo card failures reach
     * clients as recording replies.
     */
    public void handleErrorRecordVideoAndShootPhoto(String err) {
        String messageError;
        if (!err.isEmpty()) {
            messageError = err;
        } else
            messageError = DJIAircraftApplication.Companion.getAppInstance().getString(R.string.uxsdk_unknown_error_occurred);

        ToastUtils.INSTANCE.showToastForced(messageError);
        LogSlackUtils.sendLogToSlack("sendRecordingReplyString");
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.sendRecordingReplyString(messageError)));
    }

    public void stopGimbalRotation() {
        // This boolean is to avoid spamming if we have tried to stop the rotation and failed.
        if (!this.isRotatingGimbal) return;
        this.isRotatingGimbal = false;
        // A zero relative rotation is sent to halt movement. The key is rebuilt from gimbalIndex
        // on each call instead of reusing rotateGimbalByAngleKey.
        GimbalAngleRotation rotation = new GimbalAngleRotation(
                GimbalAngleRotationMode.RELATIVE_ANGLE,
                0.0, 0.0,
                0.0, false,
                false, false, 0.01, false, 2
        );
        DJIKey.ActionKey<GimbalAngleRotation, EmptyMsg> gimbalKey = KeyTools.createKey(GimbalKey.KeyRotateByAngle, gimbalIndex);
        KeyManager.getInstance().performAction(gimbalKey, rotation, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
            @Override
            public void onSuccess(EmptyMsg emptyMsg) {
                Log.d("GimbalDebug", "Done stopping gimbal");
            }

            @Override
            public void onFailure(IDJIError error) {
                Log.d("GimbalDebug", "Failed stopping gimbal" + error.description());
            }
        });
    }

    /**
     * Delegates to VideoStreamingManager and flips between photo and video mode according to its
     * current flag.
     */
    public void switchPhotoVideoMode() {
        if (VideoStreamingManager.getInstance().isPhotoMode) {
            VideoStreamingManager.getInstance().switchToVideoMode();
        } else {
            VideoStreamingManager.getInstance().switchToPhotoMode();
        }
    }

    public DJIKey.ActionKey<ZoomTargetPointInfo, EmptyMsg> getTapZoomKey() {
        return tapZoomKey;
    }

    public DJIKey.ActionKey<GimbalAngleRotation, EmptyMsg> getRotateGimbalByAngleKey() {
        return rotateGimbalByAngleKey;
    }

    /**
     * Pushes the cached optical focal length, scaled by 10, through the same update path as the
     * focal length task, which also refreshes FOV and divisors.
     */
    public void sendVisualFocal() {
        Integer focalLength = KeyManager.getInstance().getValue(focalLengthOpticalKey);
        if (focalLength != null) {
            updateZoomByNewFocalLength(focalLength * 10);
        }
    }

    public int getGimbalIndex() {
        return gimbalIndex;
    }

    public double getBodyYawDivision() {
        return bodyYawDivision;
    }

    public double getScalingDivision() {
        return scalingDivision;
    }

    public double getCurrentLensFocalLength() {
        return currentLensFocalLength;
    }

    public double getCurrentHorizontalCameraAngle() {
        return currentHorizontalCameraAngle;
    }

    public double getCurrentVerticalCameraAngle() {
        return currentVerticalCameraAngle;
    }

    public DJIKey<DoublePoint2D> getFocusTargetKey() {
        return focusTargetKey;
    }

    public void setResumeToVideoMode(boolean value) {
        resumeToVideoMode = value;
    }

    public void setTakingPhoto(boolean value) {
        isTakingPhoto = value;
    }

    /**
     * Each call counts for one tick of the gimbal task only. A held control must call again before
     * every 300 ms tick, and the shift flag triples the boost by a factor of 8 on that tick only.
     */
    public synchronized void moveGimbalUp(boolean shift) {
        gimbalPitchControlCommand = 1;
        shiftPressed = shift;
    }

    public synchronized void moveGimbalDown(boolean shift) {
        gimbalPitchControlCommand = -1;
        shiftPressed = shift;
    }

    /**
     * Only -1 and 1 produce yaw, and -99 pauses the task. Any other non-zero value still counts as
     * a command, so that tick sends a rotation instead of a stop.
     */
    public synchronized void setGimbalYawControlCommand(int value) {
        gimbalYawControlCommand = value;
    }

    public boolean isSBSOn() {
        return isSBSOn;
    }

    public double getZoomLensBaseFocalLength() {
        return ZOOM_LENS_BASE_FOCAL_LENGTH;
    }

    public void setRotatingGimbal(boolean value) {
        isRotatingGimbal = value;
    }

    public void sendUSLocale() {
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createUSLocaleString(UnitConversionUtil.isUSLocale())));
    }


    /**
     * Reports an infrared lens as side-by-side when the stored SBS flag is on, otherwise the plain
     * lens type. The lens-specific keys are re-pointed only when shouldUpdateRatioKey is true.
     */
    public void sendCameraTypeEvent(CameraVideoStreamSourceType cameraType, boolean shouldUpdateRatioKey) {
        if (cameraType == CameraVideoStreamSourceType.INFRARED_CAMERA && isSBSOn) {
            sendCameraSBSTypeEvent();
        } else {
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createCameraTypeString(cameraType)));
        }
        if (shouldUpdateRatioKey)
            updateAspectRatioKeyByLensType(cameraType);
    }

    /**
     * Same as the two-argument form, but first overwrites the stored SBS flag with isSbs, so later
     * calls of the other form follow it.
     */
    public void sendCameraTypeEvent(CameraVideoStreamSourceType cameraType, boolean shouldUpdateRatioKey, boolean isSbs) {
        isSBSOn = isSbs;
        if (cameraType == CameraVideoStreamSourceType.INFRARED_CAMERA && isSbs) {
            sendCameraSBSTypeEvent();
        } else {
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createCameraTypeString(cameraType)));
        }
        if (shouldUpdateRatioKey)
            updateAspectRatioKeyByLensType(cameraType);
    }

    public void updateIsSBS(boolean value) {
        isSBSOn = value;
    }


    /**
     * Sets the SBS flag before posting, so later infrared type events are reported as side-by-side
     * too.
     */
    public void sendCameraSBSTypeEvent() {
        isSBSOn = true;
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createSBSCameraTypeString()));
    }


    /**
     * The holder class is initialized, and the instance created, on the first call; every call
     * returns that same instance.
     */
    public static DroneCameraManager getInstance() {
        return BillPughSingleton.INSTANCE;
    }

    /**
     * Scales the requested factor by the focal length relative to 240. For example, value 2 at
     * focal length 480 asks doInstantZoom for ratio 4. Value 1 on the wide lens (225.94) gives
     * about 0.94, which doInstantZoom rejects with no callback to tell, so nothing happens.
     */
    public void adjustZoomRelatively(float value) {
        if (!shouldPauseZoomForDroneSafety()) {
            double instantZoomValue = (value * currentLensFocalLength) / ZOOM_LENS_BASE_FOCAL_LENGTH;
            doInstantZoom(instantZoomValue, null);
        }
    }

    /**
     * "sbs" moves the stream to the infrared lens and then turns on side-by-side. A null argument
     * cycles through videoStreamSourceList; "ir", "wide" and "zoom" pick that lens, and any other
     * string picks DEFAULT_CAMERA.
     */
    public void switchCameraLens(String cameraType) {
        if (videoStreamSourceList.isEmpty()) {
            return;
        }
        if (Objects.equals(cameraType, "sbs")) {
            KeyManager.getInstance().setValue(videoStreamSourceKey, CameraVideoStreamSourceType.INFRARED_CAMERA, new CommonCallbacks.CompletionCallback() {
                @Override
                public void onSuccess() {
                    enableSideBySideView();
                }

                @Override
                public void onFailure(@NonNull IDJIError idjiError) {

                }
            });
        } else {
            CameraVideoStreamSourceType nextLens = CameraVideoStreamSourceType.DEFAULT_CAMERA;
            if (cameraType == null) {
                // Cycling example: with list [WIDE, ZOOM, INFRARED] and INFRARED streaming, idx 2
                // gives (2 + 1) % 3 = 0, so WIDE. A current lens missing from the list gives idx
                // -1, so the first entry.
                nextLens = videoStreamSourceList.get(0);
                CameraVideoStreamSourceType currentLens = VideoStreamingManager.getInstance().currentCameraType;
                if (currentLens != null) {
                    int idx = videoStreamSourceList.indexOf(currentLens);
                    int nextIndex = (idx + 1) % videoStreamSourceList.size();
                    nextLens = videoStreamSourceList.get(nextIndex);
                }
            } else if (cameraType.equals("ir")) {
                nextLens = CameraVideoStreamSourceType.INFRARED_CAMERA;
            } else if (cameraType.equals("wide")) {
                nextLens = CameraVideoStreamSourceType.WIDE_CAMERA;
            } else if (cameraType.equals("zoom")) {
                nextLens = CameraVideoStreamSourceType.ZOOM_CAMERA;
            }
            CameraVideoStreamSourceType finalNextLens = nextLens;
            CameraVideoStreamSourceType finalNextLens1 = nextLens;
            // While side-by-side is on, the thermal view is first set back to thermal only; the
            // lens is written only after that succeeds, and failures at either step are ignored.
            if (isSBSOn) {
                KeyManager.getInstance().setValue(KeyTools.createCameraKey(CameraKey.KeyThermalDisplayMode, ComponentIndexType.LEFT_OR_MAIN,
                                CameraLensType.CAMERA_LENS_THERMAL),
                        ThermalDisplayMode.THERMAL_ONLY, new CommonCallbacks.CompletionCallback() {
                            @Override
                            public void onSuccess() {
                                isSBSOn = false;

                                KeyManager.getInstance().setValue(videoStreamSourceKey, finalNextLens1, new CommonCallbacks.CompletionCallback() {
                                    @Override
                                    public void onSuccess() {
                                        sendCameraTypeEvent(finalNextLens, false);
                                        updateAspectRatioKeyByLensType(finalNextLens);
                                        // After leaving side-by-side, the stored ratio is
                                        // reapplied to a non-wide lens only when it is not 1.
                                        if (finalNextLens != CameraVideoStreamSourceType.WIDE_CAMERA && currentZoomRatio != 1) { // We have switched to zoom or thermal, so need to apply ratios on it.
                                            doInstantZoom(currentZoomRatio, null);
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull IDJIError idjiError) {

                                    }
                                });
                            }

                            @Override
                            public void onFailure(@NonNull IDJIError idjiError) {

                            }
                        });
            } else {
                KeyManager.getInstance().setValue(videoStreamSourceKey, finalNextLens1, new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        sendCameraTypeEvent(finalNextLens, false);
                        updateAspectRatioKeyByLensType(finalNextLens);
                        // Without side-by-side, a non-wide lens is always zoomed to at least 2x.
                        // For example, a stored ratio of 1 is sent as 2, while 5 stays 5.
                        double currentRatiosZoomValue = currentZoomRatio;
                        if (currentZoomRatio < 2) {
                            currentRatiosZoomValue = 2;
                        }
                        if (finalNextLens != CameraVideoStreamSourceType.WIDE_CAMERA) {
                            doInstantZoom(currentRatiosZoomValue, null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull IDJIError idjiError) {

                    }
                });
            }

        }
    }

    /**
     * Polls only while currentLensType is the zoom or wide lens, and skips ticks where the SDK has
     * no cached value.
     */
    private Runnable getFocalLengthTask() {
        return () -> {
            if (currentLensType == CameraVideoStreamSourceType.ZOOM_CAMERA || currentLensType == CameraVideoStreamSourceType.WIDE_CAMERA) {
                Integer focalLength = KeyManager.getInstance().getValue(focalLengthOpticalKey);
                if (focalLength != null) {
                    updateZoomByNewFocalLength(focalLength * 10);
                }
            }
        };
    }

    /**
     * Reads both commands once at the start of the tick. It turns them into one relative rotation,
     * or sends a stop when both are 0 and skips the tick entirely while yaw is -99.
     */
    private Runnable getGimbalRotationTask() {
        return () -> {
            int pitchCommand = gimbalPitchControlCommand;
            int yawCommand = gimbalYawControlCommand;
            // -99 pauses this task while an absolute gimbal move is in progress.
            if (yawCommand == -99) return;
            if (yawCommand == 0 && pitchCommand == 0) {
                DroneCameraManager.getInstance().stopGimbalRotation();
                return;
            }
            double yaw = 0, pitch = 0;
            // Speeds shrink as focal length grows through scalingDivision. Wide lens (divisor 1,
            // focal 225.94, so at most 240): pitch 6 × 1.6 = 9.6°, 76.8° with shift, and yaw 4.5 ×
            // 2 = 9°. At focal 2400 the divisor is about 3.95, giving pitch about 1.52° and yaw
            // about 2.28°.
            if (pitchCommand == 1) {
                pitch = 6.0 / getInstance().getScalingDivision();
            } else if (pitchCommand == -1) {
                pitch = -6.0 / getInstance().getScalingDivision();
            }
            if (shiftPressed) {
                pitch *= 8.0;
                shiftPressed = false;
            }

            if (yawCommand == -1) {
                yaw = -(4.5 / getInstance().getScalingDivision());
            } else if (yawCommand == 1) {
                yaw = 4.5 / getInstance().getScalingDivision();
            }
            // Pitch gets a further factor of 1.6 only at or below the zoom lens base focal length,
            // so wide-angle views tilt faster.
            if (getInstance().getCurrentLensFocalLength() <= getInstance().getZoomLensBaseFocalLength()) {
                pitch = pitch * 2.0 * 80.0 / 100;

            }
            yaw *= 2.0;
            GimbalAngleRotation rotation = new GimbalAngleRotation(GimbalAngleRotationMode.RELATIVE_ANGLE,
                    pitch, 0.0,
                    yaw, false,
                    false, false, 1.0, false, 2
            );

            KeyManager.getInstance().performAction(getInstance().getRotateGimbalByAngleKey(), rotation, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
                @Override
                public void onSuccess(EmptyMsg emptyMsg) {
                    EventBus.getDefault().post(new SuccessDroneStatusEvent("Done controlling gimbal"));
                    DroneCameraManager.getInstance().setRotatingGimbal(true);
                }

                @Override
                public void onFailure(@NonNull IDJIError idjiError) {
                    EventBus.getDefault().post(new FailureDroneStatusEvent("Failed controlling gimbal" + idjiError.description()));
                }
            });

            // Commands are one-shot and are cleared after every send, unless a new one arrived
            // during it. A held control must keep
            // calling moveGimbalUp/Down or setGimbalYawControlCommand between ticks, or the next
            // tick sends a stop.
            synchronized (DroneCameraManager.this) {
                if (gimbalPitchControlCommand == pitchCommand) gimbalPitchControlCommand = 0;
                if (gimbalYawControlCommand == yawCommand) gimbalYawControlCommand = 0;
            }
        };
    }

    /**
     * Moves the gimbal to an absolute pitch of -90°. The yaw command is set to -99 first so the
     * periodic task neither sends rotations nor stops during the move; either callback sets it
     * back to 0, which resumes the task.
     */
    public void gimbalDownBottom() {
        synchronized (this) { gimbalYawControlCommand = -99; }
        GimbalAngleRotation rotation = new GimbalAngleRotation(GimbalAngleRotationMode.ABSOLUTE_ANGLE,
                -90.0, 0.0,
                0.0, false,
                false, false, 1.0, false, 0
        );

        KeyManager.getInstance().performAction(getInstance().getRotateGimbalByAngleKey(), rotation, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
            @Override
            public void onSuccess(EmptyMsg emptyMsg) {
                DroneCameraManager.this.gimbalYawControlCommand = 0;
                EventBus.getDefault().post(new SuccessDroneStatusEvent("Gimbal set to -90°"));
            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {
                DroneCameraManager.this.gimbalYawControlCommand = 0;
                EventBus.getDefault().post(new FailureDroneStatusEvent("Failed to move gimbal: " + idjiError.description()));
            }
        });
    }

    /**
     * Runs once per init: it selects the PORT gimbal, moves the stream to the wide lens, reads the
     * zoom lens spec, resets the zoom to 1x, turns on continuous autofocus and registers the
     * new-media listener. Any exception in the block is only logged, and the steps after it are
     * skipped.
     */
    private void setUpCameraControl() {
        gimbalIndex = SettingDefinitions.GimbalIndex.PORT.getIndex();
        rotateGimbalByAngleKey = KeyTools.createKey(GimbalKey.KeyRotateByAngle, gimbalIndex);
        try {
            KeyManager.getInstance().setValue(videoStreamSourceKey, CameraVideoStreamSourceType.WIDE_CAMERA, new CommonCallbacks.CompletionCallback() {
                @Override
                public void onSuccess() {
                    EventBus.getDefault().post(new SuccessDroneStatusEvent("Switched to Zoom Lense"));
                }

                @Override
                public void onFailure(@NonNull IDJIError idjiError) {
                    EventBus.getDefault().post(new FailureDroneStatusEvent("Failed to switched to Zoom " + idjiError.description()));
                }
            });

            DJIKey<CameraHybridZoomSpec> specKey2 = KeyTools.createCameraKey(CameraKey.KeyCameraHybridZoomSpec, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM);
            CameraHybridZoomSpec spec2 = KeyManager.getInstance().getValue(specKey2);
            if (spec2 != null) {
                zoomFocalLengthStep = spec2.getFocalLengthStep();
                maxZoomFocalLength = spec2.getMaxFocalLength();
                minZoomFocalLength = spec2.getMinFocalLength();
                // The minimum zoom focal length is capped at 240 whenever the spec reports more.
                if (minZoomFocalLength > 240) {
                    minZoomFocalLength = 240;
                }

                if (zoomFocalLengthStep == 0) { // Fall back to a default step when the spec reports 0
                    zoomFocalLengthStep = 100;
                }
            }

            Log.d(TAG, "Max" + maxZoomFocalLength + "Min" + minZoomFocalLength + "Step" + zoomFocalLengthStep);

            // The gear and value arrays are only logged; nothing else in this class uses them.
            int[] mFocalLengthGears = CameraUtil.getFocalLengthGears(ComponentIndexType.LEFT_OR_MAIN.value());
            Log.d(TAG, "mFocalLengthGears" + Arrays.toString(mFocalLengthGears));

            int[] mFocalLengthValues = CameraUtil.getFocalLengthValues(ComponentIndexType.LEFT_OR_MAIN.value());
            Log.d(TAG, "mFocalLengthValues" + Arrays.toString(mFocalLengthValues));

            // The zoom lens ratio is reset to 1x, and currentZoomRatio with it, also when init runs again.
            resetZoomTo1X();
            currentZoomRatio = 1;

            DJIKey<CameraFocusMode> focusKey = KeyTools.createKey(CameraKey.KeyCameraFocusMode);
            KeyManager.getInstance().setValue(focusKey, CameraFocusMode.AFC, new CommonCallbacks.CompletionCallback() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "AutoFocus done");
                }

                @Override
                public void onFailure(@NonNull IDJIError error) {

                }
            });
            Log.e(TAG, "Done set up camera");

            DJIKey<GeneratedMediaFileInfo> newMediaGenerated = KeyTools.createKey(CameraKey.KeyNewlyGeneratedMediaFile);

            // Handles each new media file: it checks the capture time, records the file index,
            // answers the oldest pending photo tag when the file's type matches the streamed lens,
            // updates the photo count and then tries to return to video mode.
            KeyManager.getInstance().listen(newMediaGenerated, this, (oldValue, newValue) -> {
                if (newValue != null) {
                    // Only media created within a minute of the phone's clock, by hour and
                    // minute, is handled, so a file created at 10:59 and reported at 11:00, or by
                    // a drone whose clock is a little off, still counts.
                    int createdMinute = newValue.getCreateTime().getMinute();
                    int createdHour = newValue.getCreateTime().getHour();
                    Calendar rightNow = Calendar.getInstance();
                    int currentHour = rightNow.get(Calendar.HOUR_OF_DAY);
                    int currentMinute = rightNow.get(Calendar.MINUTE);
                    // Worked cases: created 10:59 and seen 11:00 gives 1, which is kept. Seen
                    // 10:58 gives floorMod(-1, 1440) = 1439, also kept. Created 10:55 and seen
                    // 11:00 gives 5, which is dropped. Only hour and minute are compared, so the
                    // date plays no part.
                    int minutesApart = Math.floorMod((currentHour - createdHour) * 60 + currentMinute - createdMinute, 24 * 60);
                    if (minutesApart > 1 && minutesApart < 24 * 60 - 1)
                        return;
                    Log.e("TAG1", "New Media" + newValue.getIndex());

                    // The count is one more than the value stored under the flight id. It is
                    // stored back when a file answers a pending photo.
                    int currentPhotoCount = NESharedPreferencesUtil.getInt(currentFlightId, 0) + 1;

                    // Every file that passes the time check is indexed under the flight id,
                    // whether or not it answers a photo request.
                    PhotoIndexUtil.INSTANCE.addIndex(newValue.getIndex(), currentFlightId);
                    // While the infrared stream is shown, only INFRARED files answer a pending
                    // photo; otherwise only non-infrared files do. Each matching file takes one
                    // tag, oldest first.
                    if (VideoStreamingManager.getInstance().currentCameraType == CameraVideoStreamSourceType.INFRARED_CAMERA) {
                        if (!mediaTags.empty() && newValue.getDcf_type() == DCFCameraType.INFRARED) {
                            if (!DJIAircraftApplication.Companion.getAppInstance().getIS_CENTINUS()) {
                                // When getIS_CENTINUS() is true the tag is neither answered nor
                                // removed, yet the count is still posted and stored.
                                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createTakePhotoReplyString(true, mediaTags.remove(0), "")));
                            }
                            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createPhotoCountString(currentPhotoCount)));
                            NESharedPreferencesUtil.putInt(currentFlightId, currentPhotoCount);
                        }
                    } else {
                        if (!mediaTags.empty() && newValue.getDcf_type() != DCFCameraType.INFRARED) {
                            Log.e("TAG1", "New Media RGB" + newValue.getIndex());
                            if (!DJIAircraftApplication.Companion.getAppInstance().getIS_CENTINUS()) {
                                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createTakePhotoReplyString(true, mediaTags.remove(0), "")));
                            }
                            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createPhotoCountString(currentPhotoCount)));
                            NESharedPreferencesUtil.putInt(currentFlightId, currentPhotoCount);
                        }
                    }

                    // The retry counter is cleared first, so each new file gives the switch back
                    // to video a fresh set of attempts.
                    resumeRetryCount = 0;
                    resumeToVideoModeIfNeeded(resumeToVideoMode, true);
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "Failed to set up camera" + e.getMessage());
        }
    }

    /**
     * Always writes 1.0 to the zoom lens ratio key, built locally, whichever lens
     * cameraZoomRatiosKey currently points at; the result is ignored.
     */
    private void resetZoomTo1X() {
        DJIKey<Double> cameraZoomRatiosKey = KeyTools.createCameraKey(CameraKey.KeyCameraZoomRatios, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM);
        KeyManager.getInstance().setValue(cameraZoomRatiosKey, 1.0, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(@NonNull IDJIError error) {
            }
        });
    }

    /**
     * Registers every camera key listener owned by this instance, and all of them are removed in
     * destroy. It also stores the lens range and pushes the current lens once, so clients get a
     * type before any change.
     */
    private void setUpCameraAndDroneListeners() {
        List<CameraVideoStreamSourceType> sourceRange = KeyManager.getInstance().getValue(KeyTools.createKey(CameraKey.KeyCameraVideoStreamSourceRange));
        videoStreamSourceList = sourceRange != null ? sourceRange : new ArrayList<>();
        DJIKey<Integer> thermalFocalLengthKey = KeyTools.createCameraKey(CameraKey.KeyThermalFocalLength,
                ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
        // Thermal focal length changes only trigger a post of the infrared zoom range while the
        // infrared camera streams and the range is non-empty.
        KeyManager.getInstance().listen(thermalFocalLengthKey, this, (oldValue, newValue) -> {
            if (newValue != null && VideoStreamingManager.getInstance().currentCameraType == CameraVideoStreamSourceType.INFRARED_CAMERA) {
                int[] irZoomTimesRange = CameraUtil.getIrZoomTimesRange(ComponentIndexType.LEFT_OR_MAIN.value());
                if (irZoomTimesRange != null && irZoomTimesRange.length > 0) {
                    EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createThermalRatiosString(irZoomTimesRange)));
                }
            }
        });
        // Only a press (true) of the remote controller record button toggles recording; releases
        // and nulls are ignored.
        KeyManager.getInstance().listen(KeyTools.createKey(RemoteControllerKey.KeyRecordButtonDown), this, (oldValue, newValue) -> {
            if (newValue != null && newValue) {
                if (!VideoStreamingManager.getInstance().isPhotoMode) {
                    recordVideoAction();
                } else {
                    ToastUtils.INSTANCE.showToastForced("Change to video mode to record");
                }
            }
        });
        KeyManager.getInstance().listen(isRecordingVideoKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                isRecordingVideo = newValue;
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createRecordingString(newValue)));
                ToastUtils.INSTANCE.showLongToast("Is recording video:" + isRecordingVideo);
            }
        });
        KeyManager.getInstance().listen(focalLengthOpticalKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                // Each new optical focal length is scaled by 10, updates FOV and divisors, and may
                // end a running continuous zoom.
                updateZoomAndStopIfNeeded(newValue * 10);
                Log.d(TAG, "handleNewFocalLengthAndStopIfNeeded! " + (newValue * 10));
            }

        });
        // If the lens key has no cached value, null is passed on; updateAspectRatioKeyByLensType
        // then sets currentLensType to null and keeps the default-lens keys.
        sendCameraTypeEvent(KeyManager.getInstance().getValue(videoStreamSourceKey), true);
        KeyManager.getInstance().listen(videoStreamSourceKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                sendCameraTypeEvent(newValue, true);
            }
            // Runs even when newValue is null, but acts only for the zoom or infrared camera by
            // refreshing the focal length for that lens.
            if (newValue == CameraVideoStreamSourceType.ZOOM_CAMERA || newValue == CameraVideoStreamSourceType.INFRARED_CAMERA) {
                updateCurrentFocalLengthAccordingToCameraType();
            }
        });
        KeyManager.getInstance().listen(KeyTools.createKey(CameraKey.KeyLaserMeasureEnabled), this,
                (oldValue, newValue) -> {
                    // A null laser state is reported as disabled, so clients always get a boolean.
                    if (newValue != null) {
                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createLaserRangeFinderString(
                                newValue)));
                    } else {
                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createLaserRangeFinderString(
                                false)));
                    }

                });
        KeyManager.getInstance().listen(KeyTools.createKey(CameraKey.KeyLaserMeasureInformation), this,
                (oldValue, newValue) -> {
                    if (newValue != null) {
                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createLaserInformationString(
                                newValue.getDistance(), newValue.getLocation3D().getAltitude(), newValue.getLocation3D().getLatitude(), newValue.getLocation3D().getLongitude())));
                    }
                });

        KeyManager.getInstance().listen(
                KeyTools.createCameraKey(CameraKey.KeyThermalSpotMetersureTemperature, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL),
                this,
                (oldValue, newValue) -> {
                    // A temperature is forwarded only when it is non-null and non-zero, the
                    // infrared lens is the current type, spot measuring is active and the metering
                    // point can be read.
                    if (newValue != null && newValue != 0 && currentLensType == CameraVideoStreamSourceType.INFRARED_CAMERA) {
                        DoublePoint2D pointTemperature = KeyManager.getInstance().getValue(KeyTools.createCameraKey(CameraKey.KeyThermalSpotMetersurePoint, ComponentIndexType.LEFT_OR_MAIN,
                                CameraLensType.CAMERA_LENS_THERMAL));
                        ThermalTemperatureMeasureMode currentMode = KeyManager.getInstance().getValue(KeyTools.createCameraKey(CameraKey.KeyThermalTemperatureMeasureMode, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL));
                        if (pointTemperature != null && currentMode != null && currentMode == ThermalTemperatureMeasureMode.SPOT) {
                            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createIRMeteringPointString(newValue, pointTemperature)));
                        }
                    }
                });
    }

    /**
     * Leaves the zoom and infrared lenses alone; from any other lens it requests the zoom lens and
     * at once sets the focal length to the base value, without waiting for the switch.
     */
    private void switchToZoomLensAndResetIfNeeded() {
        if (VideoStreamingManager.getInstance().currentCameraType != CameraVideoStreamSourceType.ZOOM_CAMERA && VideoStreamingManager.getInstance().currentCameraType != CameraVideoStreamSourceType.INFRARED_CAMERA) {
            switchToZoomLens();
            updateFocalLength(ZOOM_LENS_BASE_FOCAL_LENGTH);
        }
    }

    /**
     * WIDE_CAMERA matches no branch, so it only updates currentLensType and leaves the three keys
     * on the previous lens.
     */
    private void updateAspectRatioKeyByLensType(CameraVideoStreamSourceType lensType) {
        currentLensType = lensType;
        if (currentLensType == CameraVideoStreamSourceType.ZOOM_CAMERA) {
            cameraZoomRatiosKey = KeyTools.createCameraKey(CameraKey.KeyCameraZoomRatios, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM);
            tapZoomKey = KeyTools.createCameraKey(CameraKey.KeyTapZoomAtTarget, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM);
            focusTargetKey = KeyTools.createCameraKey(CameraKey.KeyCameraFocusTarget, ComponentIndexType.LEFT_OR_MAIN,
                    CameraLensType.CAMERA_LENS_ZOOM);
        } else if (currentLensType == CameraVideoStreamSourceType.INFRARED_CAMERA) {
            cameraZoomRatiosKey = KeyTools.createCameraKey(CameraKey.KeyThermalZoomRatios, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
            tapZoomKey = KeyTools.createCameraKey(CameraKey.KeyTapZoomAtTarget, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
            focusTargetKey = KeyTools.createCameraKey(CameraKey.KeyCameraFocusTarget, ComponentIndexType.LEFT_OR_MAIN,
                    CameraLensType.CAMERA_LENS_THERMAL);
        } else if (currentLensType == CameraVideoStreamSourceType.DEFAULT_CAMERA) {
            cameraZoomRatiosKey = KeyTools.createCameraKey(CameraKey.KeyCameraZoomRatios, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_DEFAULT);
            tapZoomKey = KeyTools.createCameraKey(CameraKey.KeyTapZoomAtTarget, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_DEFAULT);
            focusTargetKey = KeyTools.createCameraKey(CameraKey.KeyCameraFocusTarget, ComponentIndexType.LEFT_OR_MAIN,
                    CameraLensType.CAMERA_LENS_DEFAULT);
        }
    }

    /**
     * Requests the zoom lens and retries once on failure; the outcome of the retry is ignored.
     */
    private void switchToZoomLens() {
        KeyManager.getInstance().setValue(videoStreamSourceKey, CameraVideoStreamSourceType.ZOOM_CAMERA, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {
                KeyManager.getInstance().setValue(videoStreamSourceKey, CameraVideoStreamSourceType.ZOOM_CAMERA, new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(@NonNull IDJIError idjiError) {

                    }
                });
            }
        });
    }

    /**
     * Zooms only after the lens switch succeeds, on the first attempt or on one retry; if both
     * fail, the caller's callback gets the second error.
     */
    private void switchToZoomLensAndZoomIn(double zoomFactor, CommonCallbacks.CompletionCallback completionCallback) {
        KeyManager.getInstance().setValue(videoStreamSourceKey, CameraVideoStreamSourceType.ZOOM_CAMERA, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                doInstantZoom(zoomFactor, completionCallback);
            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {
                KeyManager.getInstance().setValue(videoStreamSourceKey, CameraVideoStreamSourceType.ZOOM_CAMERA, new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        doInstantZoom(zoomFactor, completionCallback);
                    }

                    @Override
                    public void onFailure(@NonNull IDJIError idjiError) {
                        if (completionCallback != null) {
                            completionCallback.onFailure(idjiError);
                        }
                    }
                });
            }
        });
    }

    /**
     * indexOf compares Doubles with equals, so only an exact list value matches. After a relative
     * zoom such as 1.37 the steps around the ratio are used: the index returned makes zooming in
     * go to 1.4 and zooming out to 1.3.
     */
    private int zoomStepIndex(List<? extends Number> zoomSteps, int stepValues) {
        int index = zoomSteps.indexOf(currentZoomRatio);
        if (index < 0) {
            int below = 0;
            for (Number step : zoomSteps) {
                if (step.doubleValue() < currentZoomRatio) below++;
            }
            // Outside the list the same count still works. For example, on the Mini 3 Pro a ratio
            // of 2.5 has 11 entries below it: zooming in gets index 10, the last one, so the ratio
            // is stepped to 3.5 and clamped to 2, while zooming out gets 11 and goes to 2.
            index = stepValues > 0 ? below - 1 : below;
        }
        return index;
    }

    /**
     * From the lowest ratio, 1, zooming out asks for 1 - 1 = 0, which doInstantZoom rejects with
     * no callback, so the ratio stays at 1.
     */
    private void doStepZoomingMini3Pro(int stepValues) {
        int index = zoomStepIndex(mini3ProZoomSteps, stepValues);


        if (stepValues > 0) {
            if (index < (mini3ProZoomSteps.size() - 1)) {
                doInstantZoom((Double) mini3ProZoomSteps.get(index + 1), null);
            } else {
                doInstantZoom(currentZoomRatio + stepValues, null);
            }
        } else {
            if (index > 0) {
                doInstantZoom((Double) mini3ProZoomSteps.get(index - 1), null);
            } else {
                doInstantZoom(currentZoomRatio + stepValues, null);
            }
        }
    }

    /**
     * Public entry for M30 step zoom: one step up or down the list, or plus or minus 1 past either
     * end. For example, from 5.0 zooming in goes to 6.0, and from 200 it asks for 201, which is
     * clamped back to 200.
     */
    public void doStepZooming(int stepValues) {
        int index = zoomStepIndex(m30ZoomSteps, stepValues);

        if (stepValues > 0) {
            if (index < (m30ZoomSteps.size() - 1)) {
                doInstantZoom((Double) m30ZoomSteps.get(index + 1), null);
            } else {
                doInstantZoom(currentZoomRatio + stepValues, null);
            }
        } else {
            if (index > 0) {
                doInstantZoom((Double) m30ZoomSteps.get(index - 1), null);
            } else {
                doInstantZoom(currentZoomRatio + stepValues, null);
            }
        }

    }

    /**
     * Polls the current lens ratio every 100 ms until it is within 0.5 of the target, then reports
     * success after another 1500 ms. For example, with a target of 10, a reading of 9.6 passes.
     * Polling stops when the callback is null or the read gives null, and in those cases no result
     * is reported.
     */
    private void checkZoomRatio(double checkedValue, CommonCallbacks.CompletionCallback callback) {
        KeyManager.getInstance().getValue(cameraZoomRatiosKey, new CommonCallbacks.CompletionCallbackWithParam<Double>() {
            @Override
            public void onSuccess(Double aDouble) {
                if (aDouble != null) {
                    if (Math.abs(aDouble - checkedValue) <= 0.5) {
                        if (callback != null)
                            new Handler(Looper.getMainLooper()).postDelayed(callback::onSuccess, 1500);
                    } else {
                        if (callback != null)
                            new Handler(Looper.getMainLooper()).postDelayed(() -> checkZoomRatio(checkedValue, callback), 100);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull IDJIError idjiError) {
                if (callback != null) {
                    callback.onFailure(idjiError);
                }
            }
        });
    }

    /**
     * Sets the thermal display to picture-in-picture and then its position to side-by-side. The
     * SBS flag and event are sent only when both writes succeed; failures are only logged.
     */
    private void enableSideBySideView() {
        KeyManager.getInstance().setValue(
                KeyTools.createCameraKey(CameraKey.KeyThermalDisplayMode,
                        ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL),
                ThermalDisplayMode.PIP,
                new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        KeyManager.getInstance().setValue(
                                KeyTools.createCameraKey(CameraKey.KeyThermalPIPPosition,
                                        ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL),
                                ThermalPIPPosition.SIDE_BY_SIDE,
                                new CommonCallbacks.CompletionCallback() {
                                    @Override
                                    public void onSuccess() {
                                        sendCameraSBSTypeEvent();
                                    }

                                    @Override
                                    public void onFailure(@NonNull IDJIError error) {
                                        Log.d("Quinn", "enable KeyThermalPIPPosition " + error.toString());
                                    }
                                }
                        );
                    }

                    @Override
                    public void onFailure(@NonNull IDJIError error) {
                        Log.d("Quinn", "enable KeyThermalDisplayMode " + error.toString());
                    }
                });
    }

    /**
     * Writes the thermal-only display mode through the default lens key and clears the SBS flag
     * only on success.
     */
    private void disableSideBySideViewAndUseSingleLens() {
        KeyManager.getInstance().setValue(
                KeyTools.createCameraKey(CameraKey.KeyThermalDisplayMode,
                        ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_DEFAULT),
                ThermalDisplayMode.THERMAL_ONLY,
                new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        isSBSOn = false;
                    }

                    @Override
                    public void onFailure(@NonNull IDJIError error) {
                    }
                });
    }

    /**
     * The stop is sent only when shouldStopZooming allows it; isZooming is cleared only after the
     * stop succeeds, so later updates may send it again.
     */
    private void updateZoomAndStopIfNeeded(int focalLength) {
        updateZoomByNewFocalLength(focalLength);
        if (shouldStopZooming()) {
            DJIKey.ActionKey<EmptyMsg, EmptyMsg> stopZoomingKey = KeyTools.createKey(CameraKey.KeyCameraStopContinuousOpticalZoom);
            KeyManager.getInstance().performAction(stopZoomingKey, new CommonCallbacks.CompletionCallbackWithParam() {
                @Override
                public void onSuccess(Object o) {
                    isZooming = false;
                }

                @Override
                public void onFailure(@NonNull IDJIError idjiError) {
                }
            });
        }
    }

    private void updateZoomByNewFocalLength(int focalLength) {
        // Any camera type other than zoom, infrared or default, such as wide, uses the fixed wide
        // focal length instead of the reported value.
        if (VideoStreamingManager.getInstance().currentCameraType != CameraVideoStreamSourceType.ZOOM_CAMERA && VideoStreamingManager.getInstance().currentCameraType != CameraVideoStreamSourceType.INFRARED_CAMERA && VideoStreamingManager.getInstance().currentCameraType != CameraVideoStreamSourceType.DEFAULT_CAMERA) {
            updateFocalLength(WIDE_LENS_FOCAL_LENGTH);
        } else {
            updateFocalLength(focalLength);
        }
        Log.d(TAG, "focalLength:" + focalLength);
        calculateDivisionBasedOnZoomingLevel();
    }

    /**
     * Uses the lens key's live value, not the stored lens type. Example at focal length 2400:
     * scaling is 18 × 2160 / 13200 + 1 ≈ 3.95 and body yaw is 29 × 2160 / 13200 + 1 ≈ 5.75. The
     * caps of 9 and 6 apply from about 6107 and 2516. There is no lower bound, so 225.94 gives
     * about 0.98.
     */
    private void calculateDivisionBasedOnZoomingLevel() {
        if (KeyManager.getInstance().getValue(videoStreamSourceKey) == CameraVideoStreamSourceType.WIDE_CAMERA) {
            scalingDivision = 1;
            bodyYawDivision = 1;
        } else {
            scalingDivision = (18 * (currentLensFocalLength - ZOOM_LENS_BASE_FOCAL_LENGTH)) / 13200 + 1;
            if (scalingDivision > 9) {
                scalingDivision = 9;
            }
            bodyYawDivision = (29 * (currentLensFocalLength - ZOOM_LENS_BASE_FOCAL_LENGTH)) / 13200 + 1;
            if (bodyYawDivision > 6) {
                bodyYawDivision = 6;
            }
        }

    }

    /**
     * Besides storing the value, posts it truncated to int with the zoom spec limits, posts the
     * infrared zoom range when available, and recomputes the half view angles.
     */
    private void updateFocalLength(double newFocalLength) {
        currentLensFocalLength = newFocalLength;
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createFocalLengthString((int) newFocalLength,
                maxZoomFocalLength, minZoomFocalLength, zoomFocalLengthStep)));
        int[] irZoomTimesRange = CameraUtil.getIrZoomTimesRange(ComponentIndexType.LEFT_OR_MAIN.value());
        if (irZoomTimesRange != null && irZoomTimesRange.length > 0) {
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createThermalRatiosString(irZoomTimesRange)));
        }
        calculateFOVBasedOnFocalLength();
    }

    /**
     * Stops only a zoom that is running, outside the focal range below, and at least 350 ms after
     * the last accepted zoom command.
     */
    private boolean shouldStopZooming() {
        if (!isZooming) return false;
        if (isFocalLengthInBlacklistedRange()) return false;
        return System.currentTimeMillis() - lastZoomCommandTimeMs >= 350;
    }

    private boolean isFocalLengthInBlacklistedRange() {
        // Both bounds are exclusive, so focal lengths of exactly 1083 or 1680 can still stop a
        // zoom.
        return currentLensFocalLength > 1083 && currentLensFocalLength < 1680;
    }

    /**
     * Uses the listener-fed recording flag to choose between stopping and starting.
     */
    private void recordVideoAction() {
        if (isRecordingVideo) {
            stopRecordVideo();
        } else {
            startRecordVideo();
        }
    }

    private void startTakingPhoto() {
        // If the card check fails, isTakingPhoto is cleared and the newest tag gets a failure
        // reply, unless getIS_CENTINUS() is true.
        if (isSDCardValid()) {
            Log.d("TAG1", "Finished setting mode shoot photo");

            KeyManager.getInstance().performAction(startShootPhotoKey, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
                @Override
                public void onSuccess(EmptyMsg emptyMsg) {
                    Log.d("TAG1", "Finished shooting photo");
                    isTakingPhoto = false;
                }

                @Override
                public void onFailure(@NonNull IDJIError idjiError) {
                    Log.d("TAG1", "Failed shooting photo" + idjiError.description());
                    isTakingPhoto = false;
                    if (!mediaTags.empty() && !DJIAircraftApplication.Companion.getAppInstance().getIS_CENTINUS()) {
                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createTakePhotoReplyString(false, mediaTags.pop(), "Drone error: " + idjiError)));
                    }
                }
            });
        } else {
            isTakingPhoto = false;
            if (!mediaTags.empty() && !DJIAircraftApplication.Companion.getAppInstance().getIS_CENTINUS()) {
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createTakePhotoReplyString(false, mediaTags.pop(), "SD card is not available")));
            }
        }
    }

    /**
     * Only resets the gimbal's pitch and yaw.
     */
    private void toggleFocusMode() {
        resetGimbal();
    }

    /**
     * Rotates the gimbal relative to where it is, by 15° of pitch and 15° of yaw, and posts the
     * outcome.
     */
    private void increaseFocusDistance() {
        GimbalAngleRotation rotation = new GimbalAngleRotation(
                GimbalAngleRotationMode.RELATIVE_ANGLE,
                15.0, 0.0,
                15.0, false,
                false, false, 1.0, false, 2
        );
        KeyManager.getInstance().performAction(this.rotateGimbalByAngleKey, rotation, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
            @Override
            public void onSuccess(EmptyMsg emptyMsg) {
                Log.d("GimbalDebug", "Done controlling gimbal");
                EventBus.getDefault().post(new SuccessDroneStatusEvent("Done controlling gimbal"));
            }

            @Override
            public void onFailure(IDJIError error) {
                Log.d("GimbalDebug", "Failed controlling gimbal" + error.description());
                EventBus.getDefault().post(new FailureDroneStatusEvent("Failed controlling gimbal" + error.description()));
            }
        });
    }

    /**
     * Rotates the gimbal relative to where it is, by -5° of pitch and -5° of yaw, and posts the
     * outcome.
     */
    private void decreaseFocusDistance() {
        GimbalAngleRotation rotation = new GimbalAngleRotation(
                GimbalAngleRotationMode.RELATIVE_ANGLE,
                -5.0, 0.0,
                -5.0, false,
                false, false, 1.0, false, 2
        );
        KeyManager.getInstance().performAction(this.rotateGimbalByAngleKey, rotation, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
            @Override
            public void onSuccess(EmptyMsg emptyMsg) {
                Log.d("GimbalDebug", "Done controlling gimbal");
                EventBus.getDefault().post(new SuccessDroneStatusEvent("Done controlling gimbal"));
            }

            @Override
            public void onFailure(IDJIError error) {
                Log.d("GimbalDebug", "Failed controlling gimbal" + error.description());
                EventBus.getDefault().post(new FailureDroneStatusEvent("Failed controlling gimbal" + error.description()));
            }
        });
    }

    /**
     * Pinhole model: the full angle is 2·atan(sensor / (2·focal)), and half of it is stored. For
     * example, focal 240 gives horizontal atan(316 / 480) ≈ 33.4° and vertical atan(178 / 480) ≈
     * 20.3°; at focal 2400 these become about 3.77° and 2.12°.
     */
    private void calculateFOVBasedOnFocalLength() {
        currentHorizontalCameraAngle = Math.toDegrees(Math.atan(SENSOR_SIZE_HORIZONTAL / (currentLensFocalLength * 2)) * 2);
        currentVerticalCameraAngle = Math.toDegrees(Math.atan(SENSOR_SIZE_VERTICAL / (currentLensFocalLength * 2)) * 2);
        currentHorizontalCameraAngle /= 2;
        currentVerticalCameraAngle /= 2;
    }

    /**
     * Holder class: its static field is created only when getInstance first touches it.
     */
    private static class BillPughSingleton {
        private static final DroneCameraManager INSTANCE = new DroneCameraManager();
    }
}
