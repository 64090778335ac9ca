/*
 * Coordinates automated drone behaviours on top of the DJI KeyManager: orbiting a ground point,
 * centring the view on a tapped spot, and stepping through a list of zoom-and-photo entries. For
 * an orbit, a repeating task turns a speed ramped up and down by pitch inputs into body pitch and
 * yaw commands on DroneFlightManager, and keeps the gimbal pitched at the target. Click-to-center
 * uses either the camera's tap-zoom action or a body yaw plus gimbal pitch; in the second case a
 * CountDownLatch counts the axes still moving. When centring completes it resumes a pending
 * zoom-to-ID sequence, which zooms, shoots and advances entry by entry. State lives in plain
 * fields of a singleton and is changed from SDK callbacks, a main-thread Handler and TaskScheduler
 * tasks; init registers the heading listener and destroy removes it, and results go out as
 * EventBus events.
 */
package dji.sampleV5.aircraft.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import dji.sampleV5.aircraft.data.C2CAndZoom;
import dji.sampleV5.aircraft.data.C2CLocation;
import dji.sampleV5.aircraft.data.FlightOperation;
import dji.sampleV5.aircraft.data.ObjectOrbit;
import dji.sampleV5.aircraft.data.ZoomAndTakePhoto;
import dji.sampleV5.aircraft.data.event.FailureDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.FlightOperationEvent;
import dji.sampleV5.aircraft.data.event.InfoDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.SuccessDroneStatusEvent;
import dji.sampleV5.aircraft.scheduler.TaskScheduler;
import dji.sampleV5.aircraft.util.ToastUtils;
import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.GimbalKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.value.camera.CameraMode;
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType;
import dji.sdk.keyvalue.value.camera.TapZoomMode;
import dji.sdk.keyvalue.value.camera.ZoomTargetPointInfo;
import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.common.IntValueConfig;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.common.Velocity3D;
import dji.sdk.keyvalue.value.flightcontroller.LookAtInfo;
import dji.sdk.keyvalue.value.flightcontroller.LookAtMode;
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation;
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotationMode;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.KeyManager;
import dji.v5.manager.datacenter.MediaDataCenter;
import dji.v5.manager.datacenter.camera.view.PinPoint;
import dji.v5.manager.datacenter.camera.view.PinPointInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;

public class DroneSmartFeatureManager {

    private final String TAG = DroneSmartFeatureManager.class.getSimpleName();

    private final DJIKey<CameraMode> modeKey = KeyTools.createKey(CameraKey.KeyCameraMode);
    private final DJIKey<CameraVideoStreamSourceType> cameraTypeKey = KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource, ComponentIndexType.LEFT_OR_MAIN);
    private final DJIKey.ActionKey<EmptyMsg, EmptyMsg> startShootPhotoKey = KeyTools.createKey(CameraKey.KeyStartShootPhoto);
    /**
     * Built once at construction, so it stays bound to the gimbal index DroneCameraManager
     * reported at that moment.
     */
    private final DJIKey.ActionKey<GimbalAngleRotation, EmptyMsg> gimbalRotateKey = KeyTools.createKey(GimbalKey.KeyRotateByAngle, DroneCameraManager.getInstance().getGimbalIndex());
    private final DJIKey<Double> headingKey = KeyTools.createKey(FlightControllerKey.KeyCompassHeading);

    /**
     * Per-axis angle, in the units calculateAnglesToRotate returns, below which slow
     * click-to-center treats that axis as already centred; a horizontal delta of 0.5 becomes 0.
     */
    private final double MIN_GIMBAL_ROTATION_DELTA = 0.6;
    /**
     * Body yaw speed for slow click-to-center; setC2CBodyRotationSpeed changes it, but
     * stopBodyRotation sets it back to 20 after every rotation.
     */
    private int C2C_BODY_ROTATION_SPEED = 20;

    /**
     * Set while one zoom entry is processed; startZoomToID returns early while it is true, so
     * repeated continuation calls for the same entry have no effect.
     */
    private boolean isZoomToIdRunning = false;
    private int currentZoomToIdIndex = 0;
    /**
     * True from startZoomAndTakePhoto until finishZoomToID; the centring completion paths check it
     * to decide whether to continue with zooming.
     */
    private boolean hasPendingZoomToIdTask = false;
    /**
     * Set when handleZoomToID switched the camera to photo mode, and passed to DroneCameraManager
     * when the sequence ends.
     */
    private boolean resumeVideoAfterZoomToId = false;
    private boolean isClickToCenterRunning = false;

    /**
     * Counts the slow click-to-center axes still moving: recreated with 2 or 1 per request,
     * counted down by stopBodyRotation for the yaw and by the pitch poller for the gimbal.
     */
    private CountDownLatch clickToCenterLatch = new CountDownLatch(2);
    /**
     * Smallest heading distance to the stopping point seen in the current body turn; reset to
     * Double.MAX_VALUE so the first heading sample is always stored.
     */
    private double previousBodyYawDelta = Double.MAX_VALUE;
    private double currentBodyHeading = 0;
    /**
     * Target heading of the current click-to-center body turn, kept within -180 to 180, written by
     * rotateBodyUsingVelocityMethod before the heading listener compares against it.
     */
    private double bodyRotationStoppingPoint = -900;
    private boolean isTapZoomRunning = false;
    /**
     * Records that virtual stick was on before tap-zoom turned it off, so it is turned back on
     * after centring or, when a zoom sequence follows, in finishZoomToID.
     */
    private boolean shouldRestoreVirtualStick = false;
    /**
     * Time in ms of the last slow click-to-center request that passed the 100 ms throttle.
     */
    private long lastGimbalCommandTimestamp = 0;
    /**
     * Gimbal pitch from the previous sample of the pitch poller, used to detect when the pitch
     * stops growing in size.
     */
    private double previousGimbalPitch = 0;

    /**
     * Main-thread handler that runs the orbit speed ramp and its release timeout; stopOrbit
     * removes both from it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile int orbitDirection = 0; // 1: positive pitch, -1: negative pitch, 0: none
    /**
     * Size the ramp moves toward, taken from the orbit's speed on each pitch input; the sign comes
     * from orbitDirection.
     */
    private volatile double orbitTargetSpeed = 0;
    private boolean isOrbitSpeedRunning = false;
    private boolean isDecelerating = false;
    private double orbitRadius = 0;
    /**
     * Hysteresis in meters: the orbit radius is replaced only when the measured distance differs
     * from it by at least this much.
     */
    private final int DISTANCE_THRESHOLD = 2;
    /**
     * Speed change per ramp tick, with one tick every INTERVAL_MS.
     */
    private final double SPEED_STEP = 0.2;
    /**
     * Time without a nonzero pitch input after which the ramp switches to deceleration.
     */
    private static final long TIMEOUT_MS = 1500;
    private static final int INTERVAL_MS = 1000;
    /**
     * Upper bound for the roll command computed in the orbit loop.
     */
    private final double MAX_SPEED  = 13.2;
    private final double MAX_DECELERATION = 3;
    private Runnable orbitTask;
    private Runnable accelerationTask;
    /**
     * Latest roll input; the next orbit tick applies it and zeroes it, so each input is applied at
     * most once.
     */
    private float orbitRollCommand;
    /**
     * In debug mode finishZoomToID zooms to 1x before restoring the earlier zoom level.
     */
    private boolean isInDebugMode = false;
    private String userId = "";
    /**
     * Orbit in progress or being set up; delayed callbacks compare against it to drop work that
     * belongs to a replaced or stopped orbit.
     */
    private ObjectOrbit targetOrbit;
    /**
     * Signed speed produced by the ramp; the orbit loop sends it as body pitch and derives the yaw
     * rate from it, and isExecutingOrbit treats any nonzero value as orbiting.
     */
    private double currentOrbitSpeed;
    /**
     * Current zoom-and-photo request; delayed callbacks, such as the zoom restore in
     * finishZoomToID, read this field when they run, not when they are scheduled.
     */
    private ZoomAndTakePhoto pendingZoomToIdData;
    /**
     * Pitch poller of the current slow click-to-center; it cancels itself through this field once
     * the pitch settles.
     */
    private Runnable checkWhenPitchIsDoneTask = null;

    /**
     * Applies flight limits and starts the heading listener; it returns true in every case because
     * failures are only logged inside the callbacks.
     */
    public boolean init() {
        setUpDroneDefaultValueAndListeners();
        return true;
    }

    /**
     * Stops any orbit and removes the KeyManager listeners registered with this instance as
     * holder, which includes the heading listener.
     */
    public void destroy() {
        stopOrbit();
        KeyManager.getInstance().cancelListen(this);
    }

    /**
     * Zeroes the body yaw, orbit yaw and body pitch commands, stops the speed ramp and its
     * timeout, cancels the scheduled tasks and clears targetOrbit, so isOrbitActive and
     * isExecutingOrbit both turn false.
     */
    public void stopOrbit() {
        DroneFlightManager.getInstance().setCurrentBodyYawCommand(0);
        DroneFlightManager.getInstance().setCurrentOrbitYawCommand(0);
        DroneFlightManager.getInstance().setCurrentBodyPitchCommand(0);
        handler.removeCallbacks(orbitSpeedRunnable);
        handler.removeCallbacks(timeoutRunnable);
        isOrbitSpeedRunning = false;
        currentOrbitSpeed = 0;
        if(orbitTask != null) {
            TaskScheduler.getInstance().cancelTask(orbitTask);
        }
        if (accelerationTask != null) {
            TaskScheduler.getInstance().cancelTask(accelerationTask);
        }
        targetOrbit = null;
        Log.d(TAG, "STOPPED ORBIT");
    }

    /**
     * Stops any earlier orbit first. For a pin location, virtual stick is turned off and the
     * look-at action starts after 1 s; on success virtual stick returns after 2 s and the loop
     * starts after 2.5 s, but only if targetOrbit still holds this same object, so a stop or newer
     * orbit in between prevents the start. Other orbits start at once.
     */
    public void initOrbit(ObjectOrbit value) {
        stopOrbit();
        targetOrbit = value;
        if(value.isFromPinLocation) {
            DroneFlightManager.getInstance().disableVirtualStickIfNeeded();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                LookAtInfo lookAtInfo = new LookAtInfo();
                lookAtInfo.setMode(LookAtMode.LOOK_AT_ZOOM_CIRCLE);
                // The look-at target uses altitude 0; only latitude and longitude come from the
                // orbit.
                lookAtInfo.setLocation(new LocationCoordinate3D(value.latitude, value.longitude, 0d) );
                KeyManager.getInstance().performAction(KeyTools.createKey(FlightControllerKey.KeyLookAt), lookAtInfo, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
                    @Override
                    public void onSuccess(EmptyMsg emptyMsg) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            DroneFlightManager.getInstance().enableVirtualStickIfNeeded();
                        }, 2000);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            if(targetOrbit == value) {
                                startOrbit(value);
                            }
                        }, 2500);
                    }

                    // On failure the orbit loop is never started, virtual stick is turned back on
                    // and targetOrbit is cleared, so isOrbitActive() returns false.
                    @Override
                    public void onFailure(IDJIError idjiError) {
                        Log.e(TAG, "Look-at failed: " + idjiError.description());
                        DroneFlightManager.getInstance().enableVirtualStickIfNeeded();
                        if(targetOrbit == value) {
                            targetOrbit = null;
                        }
                    }
                });
            },1000);
        } else {
            startOrbit(value);
        }
    }

    /**
     * Only stored here; the next tick of the orbit loop applies it.
     */
    public void updateOrbitRoll(float roll) {
        orbitRollCommand = roll;
    }

    /**
     * Each nonzero pitch picks a direction by its sign and rearms the 1.5 s release timeout; zero
     * is ignored, so when inputs stop the timeout starts deceleration. Reads targetOrbit.speed, so
     * initOrbit must have set an orbit first.
     */
    public void updateOrbitPitch(float pitch) {
        if(pitch != 0) {
            if (accelerationTask != null) {
                TaskScheduler.getInstance().cancelTask(accelerationTask);
            }
            onOrbitControlCommand(pitch > 0 ? 1: -1, targetOrbit.speed);
        }
    }

    /**
     * Builds the repeating orbit tick. The radius starts as the distance to the last known
     * aircraft position; each tick refreshes it, applies a pending roll, stamps the yaw and pitch
     * commands with the current time and re-aims the gimbal at the target.
     */
    private void startOrbit(ObjectOrbit value) {
        LocationCoordinate3D orbitTargetLocation = new LocationCoordinate3D(value.latitude, value.longitude, 0d);
        orbitRadius = calculateDistance(value.latitude, value.longitude, DroneStatusManager.getInstance().getPreviousLat(), DroneStatusManager.getInstance().getPreviousLong());
        orbitTask = () -> {
            long currentTime = System.currentTimeMillis();
            double newRadius = calculateDistance(value.latitude, value.longitude, DroneStatusManager.getInstance().getPreviousLat(), DroneStatusManager.getInstance().getPreviousLong());
            double aircraftSpeed = getAircraftVelocityX();
            // Example: with orbitRadius 30, a reading of 31.5 keeps 30, while 32.1 replaces it.
            if (Math.abs(newRadius - orbitRadius) >= DISTANCE_THRESHOLD) {
                orbitRadius = newRadius;
            }
            // Roll is applied when the radius is at least minDistance; a negative roll is let
            // through even when it is smaller.
            if(orbitRollCommand != 0 && (orbitRadius >= value.minDistance || orbitRollCommand < 0 ) ) {
                double desiredFlightLimits = 29.039999999999996;
                double stoppingDistance = value.minDistance + desiredFlightLimits;
                // The speed limit grows linearly from 0 at minDistance to MAX_SPEED at
                // stoppingDistance. Example: minDistance 10 gives stoppingDistance 39.04, and at
                // radius 24.52 the limit is 14.52 × 13.2 / 29.04 = 6.6; from 39.04 on it is 13.2.
                double desiredSpeed = orbitRadius >= stoppingDistance? MAX_SPEED : (orbitRadius - value.minDistance) * MAX_SPEED / (stoppingDistance - value.minDistance);
                // If the aircraft's x velocity already exceeds the limit the command is the limit,
                // otherwise the input capped by it; with limit 6.6 and velocity 3, input 8 gives
                // 6.6 and input 4 gives 4.
                double command = aircraftSpeed > desiredSpeed? desiredSpeed: Math.min(orbitRollCommand, desiredSpeed);
                DroneFlightManager.getInstance().setCurrentBodyRollCommand(command);
                DroneFlightManager.getInstance().setRollTime(currentTime);
                orbitRollCommand = 0;
            }
            // Yaw rate is the angular rate speed / radius converted from radians to degrees: speed
            // 2 at radius 20 gives -2 × 180 / (20π) ≈ -5.73.
            DroneFlightManager.getInstance().setCurrentOrbitYawCommand(((-currentOrbitSpeed * 180) / (orbitRadius * Math.PI)));
            DroneFlightManager.getInstance().setYawTime(currentTime);

            DroneFlightManager.getInstance().setCurrentBodyPitchCommand(currentOrbitSpeed);
            DroneFlightManager.getInstance().setPitchTime(currentTime);

            // Only the gimbal pitch follows the target here; the heading is steered by the yaw
            // command above.
            adjustGimbalToCenterTarget(orbitTargetLocation);
        };
        // Handed to TaskScheduler as a repeating task with 0 and 80 as its timing arguments;
        // stopOrbit and reStartOrbit cancel it through orbitTask.
        TaskScheduler.getInstance().scheduleTask(orbitTask, 0, 80);
        Log.d(TAG, "STARTED ORBIT");
    }

    /**
     * Returns 0 when KeyManager has no cached velocity, so the roll cap then compares the limit
     * against 0.
     */
    private double getAircraftVelocityX() {
        Velocity3D velocityObject = KeyManager.getInstance().getValue(KeyTools.createKey(FlightControllerKey.KeyAircraftVelocity));
        if(velocityObject == null) {
            return 0;
        }
        return velocityObject.getX();
    }

    /*
     *  Orbit Speed Manipulation
     */

    private final Runnable orbitSpeedRunnable = new Runnable() {
        // One ramp tick per second. Decelerating moves the speed 0.2 toward 0 and ends the ramp
        // once within 0.2 of zero: 0.6 becomes 0.4, then about 0.2, then 0, and
        // isOrbitSpeedRunning turns false so the next input starts it again. Otherwise the speed
        // moves 0.2 toward plus or minus orbitTargetSpeed without passing it, and ticks keep
        // coming after the target is reached.
        @Override
        public void run() {
            if (isDecelerating) {
                currentOrbitSpeed = (currentOrbitSpeed > 0) ? currentOrbitSpeed - SPEED_STEP : currentOrbitSpeed + SPEED_STEP;
                if (Math.abs(currentOrbitSpeed) <= SPEED_STEP) {
                    currentOrbitSpeed = 0;
                    isDecelerating = false;
                    isOrbitSpeedRunning = false;
                } else {
                    handler.postDelayed(this, INTERVAL_MS);
                }
            } else {
                // Example: target 1.0, direction 1, starting at 0 gives 0.2 on the first tick and
                // 1.0 on the fifth; switching to direction -1 then walks down through 0 to -1.0.
                if (orbitDirection == 1 && currentOrbitSpeed < orbitTargetSpeed) {
                    currentOrbitSpeed = Math.min(currentOrbitSpeed + SPEED_STEP, orbitTargetSpeed);
                } else if (orbitDirection == -1 && currentOrbitSpeed > -orbitTargetSpeed) {
                    currentOrbitSpeed = Math.max(currentOrbitSpeed - SPEED_STEP, -orbitTargetSpeed);
                }
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    /**
     * Fires 1.5 s after the last nonzero pitch input; the ramp's next tick then starts slowing
     * down.
     */
    private final Runnable timeoutRunnable = () -> isDecelerating = true;

    /**
     * Cancels deceleration, rearms the release timeout and posts the ramp only if it is not
     * already ticking, so repeated inputs do not add a second copy of the runnable.
     */
    private void onOrbitControlCommand(int direction, double targetSpeed) {
        orbitDirection = direction;
        orbitTargetSpeed = targetSpeed;
        isDecelerating = false;
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, TIMEOUT_MS);

        if (!isOrbitSpeedRunning) {
            isOrbitSpeedRunning = true;
            handler.post(orbitSpeedRunnable);
        }
    }

    /*
     *  Gimbal Related
     */

    public void adjustGimbalToCenterTarget(LocationCoordinate3D targetLocation) {
        // Projects the GPS target onto the live view and, unless it is already near the center,
        // rotates the gimbal to an absolute pitch meant to bring it there; the horizontal offset
        // is measured but only the vertical angle is used.
        PinPointInfo liveViewPoint = getLiveViewLocationWithGPS(targetLocation);
        if (liveViewPoint.getPinPoints() != null && !liveViewPoint.getPinPoints().isEmpty()) {
            PinPoint pinPoint = liveViewPoint.getPinPoints().get(0);
            double objectX = pinPoint.getX();
            double objectY = pinPoint.getY();
            // Pin coordinates become a percent offset from the center: x 0.53 gives (0.03 × 2 ×
            // 100) = 6, and x 0.5 gives 0.
            double displacementX = (objectX - 0.5) * 2 * 100;
            double displacementY = (objectY - 0.5) * 2 * 100;
            double currentPitch = DroneStatusManager.getInstance().getCurrentGimbalPitch();

            // A 2 percent dead zone on both axes, which is 0.01 from the center in pin
            // coordinates, skips the command.
            double threshold = 2.0;
            if (Math.abs(displacementX) < threshold && Math.abs(displacementY) < threshold) {
                Log.d("GIMBAL", "Target is near the center of the screen. No adjustment needed.");
                return;
            }
            final double[] pitchAngles = DroneCameraManager.getInstance().calculateAnglesToRotate(displacementX, displacementY);
            // The vertical angle is subtracted from the current pitch; the slow click-to-center
            // path negates it the same way.
            final double pitchAngle = currentPitch + (-pitchAngles[1]);
            rotateGimbalByAngle(pitchAngle);
        } else {
            Log.w("GIMBAL", "Failed to retrieve live view point from GPS.");
        }
    }

    /**
     * Sends an absolute-angle rotation with the given value in the pitch slot and zero in the next
     * two; the result is only logged, so callers get no completion signal.
     */
    public void rotateGimbalByAngle(double angleToDegree) {
        GimbalAngleRotation gimbalAngleRotation = new GimbalAngleRotation(GimbalAngleRotationMode.ABSOLUTE_ANGLE, angleToDegree, 0.0, 0.0, false, true, false, 1.0, false, 2);
        KeyManager.getInstance().performAction(gimbalRotateKey, gimbalAngleRotation,
                new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
                    @Override
                    public void onSuccess(EmptyMsg emptyMsg) {
                        Log.d("GIMBAL", "Gimbal rotated to pitch: " + angleToDegree);
                    }

                    @Override
                    public void onFailure(@NonNull IDJIError error) {
                        Log.e("GIMBAL", "Gimbal rotation failed: " + error.description());
                    }
                });
    }

    /**
     * Asks the main camera's stream manager where a GPS point appears in the live view; callers
     * treat a null or empty pin list as no result.
     */
    private PinPointInfo getLiveViewLocationWithGPS(LocationCoordinate3D pointPos) {
        return MediaDataCenter.getInstance().getCameraStreamManager().getLiveViewLocationWithGPS(pointPos, ComponentIndexType.LEFT_OR_MAIN);
    }

    /*
     *  Take photo / Zoom to take photo Related
     */

    public void startZoomAndTakePhoto(ZoomAndTakePhoto data) {
        // Starts at entry 0 and marks the sequence pending, so the centring paths continue it when
        // they finish. Outside test mode each entry is first centred with its deltaX and deltaY
        // and zoomed after that; in test mode the substituted entries go straight to zooming.
        // Needs at least one zoom entry, and two in test mode.
        pendingZoomToIdData = data;
        currentZoomToIdIndex = 0;
        fakeZoomDataIfNeeded(data);
        hasPendingZoomToIdTask = true;
        // The check reads the pending data, which test mode replaces. A missing zoom ratio reads
        // as 1.
        if(pendingZoomToIdData.shouldResetZoom && pendingZoomToIdData.previousZoomLevel == -1) {
            // -1 marks an unknown previous level; it is read here only in that case and restored
            // in finishZoomToID.
            pendingZoomToIdData.previousZoomLevel = KeyManager.getInstance().getValue(KeyTools.createCameraKey(CameraKey.KeyCameraZoomRatios, ComponentIndexType.LEFT_OR_MAIN,
                    CameraLensType.CAMERA_LENS_ZOOM), 1d);
        }
        if(DroneStatusManager.getInstance().isHaiM30Testing()) {
            startZoomToID();
        } else {
            // Stored for click-to-center replies; zoom replies use pendingZoomToIdData.userId
            // instead.
            setUserId(data.userId);
            handleClickToCenter(data.zooms.get(currentZoomToIdIndex).deltaX, data.zooms.get(currentZoomToIdIndex).deltaY, false);
        }
    }

    /**
     * Both the body-rotation timeout and countdownLatchAndProceed can call this for the same
     * entry; the flag lets only the first through until the entry ends.
     */
    private void startZoomToID() {
        if(isZoomToIdRunning || pendingZoomToIdData == null) {
            return;
        }
        isZoomToIdRunning = true;
        handleZoomToID();
    }

    /**
     * Runs after every entry, whether it succeeded or failed; the running flag is cleared before
     * the next entry so startZoomToID accepts it.
     */
    private void handleNextZoomToId() {
        currentZoomToIdIndex++;
        if (currentZoomToIdIndex >= pendingZoomToIdData.zooms.size()) {
            finishZoomToID();
        } else {
            isZoomToIdRunning = false;
            if(DroneStatusManager.getInstance().isHaiM30Testing()) {
                startZoomToID();
            } else {
                handleClickToCenter(pendingZoomToIdData.zooms.get(currentZoomToIdIndex).deltaX, pendingZoomToIdData.zooms.get(currentZoomToIdIndex).deltaY, false);
            }
        }
    }

    /**
     * Ends the sequence: restores virtual stick when tap-zoom turned it off or a zoom reset was
     * requested, asks DroneCameraManager to resume video when the request is marked finished, and
     * restores the saved zoom level, right after a 1x zoom in debug mode or 1.5 s later otherwise.
     */
    private void finishZoomToID() {
        isZoomToIdRunning = false;
        hasPendingZoomToIdTask = false;
        if(shouldRestoreVirtualStick || pendingZoomToIdData.shouldResetZoom) {
            shouldRestoreVirtualStick = false;
            DroneFlightManager.getInstance().enableVirtualStickIfNeeded();
        }
        if(pendingZoomToIdData.finished) {
            DroneCameraManager.getInstance().resumeToVideoModeIfNeeded(resumeVideoAfterZoomToId, false);
            resumeVideoAfterZoomToId = false;
        }
        if(isInDebugMode) {
            DroneCameraManager.getInstance().doInstantZoom(1, new CommonCallbacks.CompletionCallback() {
                @Override
                public void onSuccess() {
                    if(pendingZoomToIdData.shouldResetZoom) {
                        DroneCameraManager.getInstance().doInstantZoom(pendingZoomToIdData.previousZoomLevel, null);
                    }
                }

                @Override
                public void onFailure(IDJIError idjiError) {
                    if (pendingZoomToIdData.shouldResetZoom) {
                        DroneCameraManager.getInstance().doInstantZoom(pendingZoomToIdData.previousZoomLevel, null);
                    }
                }
            });
        } else if(pendingZoomToIdData.shouldResetZoom) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                DroneCameraManager.getInstance().doInstantZoom(pendingZoomToIdData.previousZoomLevel, null);
            }, 1500);
        }
    }

    /**
     * Each call performs the first step still needed and calls itself again after that step
     * succeeds: photo mode (retry after 1 s), then the zoom camera if the stream shows the wide
     * camera (retry after 100 ms), then an instant zoom to this entry's ratio and, if requested
     * and the SD card is valid, one photo. Failures post a zoom-to-take-photo reply, a failed zoom
     * only when a photo was requested, and move to the next entry.
     */
    private void handleZoomToID() {
        if (!VideoStreamingManager.getInstance().isPhotoMode) {
            KeyManager.getInstance().setValue(modeKey, CameraMode.PHOTO_NORMAL, new CommonCallbacks.CompletionCallback() {
                @Override
                public void onSuccess() {
                    resumeVideoAfterZoomToId = true;
                    // The retry reads VideoStreamingManager.isPhotoMode again, so it moves on only
                    // once that flag shows photo mode.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> handleZoomToID(), 1000);
                }

                @Override
                public void onFailure(@NonNull IDJIError idjiError) {
                    EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createZoomToTakePhotoReplyString(false, pendingZoomToIdData.userId, "Failed to switch to Photo Mode")));
                    handleNextZoomToId();
                }
            });
        } else {
            if (VideoStreamingManager.getInstance().currentCameraType  == CameraVideoStreamSourceType.WIDE_CAMERA ) {
                KeyManager.getInstance().setValue(cameraTypeKey, CameraVideoStreamSourceType.ZOOM_CAMERA, new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> handleZoomToID(), 100);
                    }

                    @Override
                    public void onFailure(@NonNull IDJIError idjiError) {
                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createZoomToTakePhotoReplyString(true, pendingZoomToIdData.userId, "Failed to switch camera")));
                        handleNextZoomToId();
                    }
                });
            } else  {
                DroneCameraManager.getInstance().doInstantZoom(pendingZoomToIdData.zooms.get(currentZoomToIdIndex).instantZoom, new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        if(pendingZoomToIdData.shouldTakePhoto) {
                            if(DroneCameraManager.getInstance().isSDCardValid()) {
                                DroneCameraManager.getInstance().setTakingPhoto(true);
                                KeyManager.getInstance().performAction(startShootPhotoKey, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
                                    @Override
                                    public void onSuccess(EmptyMsg emptyMsg) {
                                        DroneCameraManager.getInstance().setTakingPhoto(false);
                                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createTakePhotoString()));
                                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createTakePhotoReplyString(true, "", "Photo Taken")));
                                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createZoomToTakePhotoReplyString(true, pendingZoomToIdData.userId, "Photo Taken")));
                                        // Waits 1 s after a successful shot before the next entry
                                        // starts.
                                        new Handler(Looper.getMainLooper()).postDelayed(() -> handleNextZoomToId(), 1000);
                                    }

                                    @Override
                                    public void onFailure(@NonNull IDJIError error) {
                                        DroneCameraManager.getInstance().setTakingPhoto(false);
                                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createTakePhotoString()));
                                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createTakePhotoReplyString(false, "", error.errorCode())));
                                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createZoomToTakePhotoReplyString(false, pendingZoomToIdData.userId, "Failed to take Photo")));
                                        handleNextZoomToId();
                                    }
                                });
                            } else {
                                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createTakePhotoString()));
                                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createZoomToTakePhotoReplyString(false, pendingZoomToIdData.userId, "Failed to take Photo")));
                                handleNextZoomToId();
                            }
                        } else {
                            handleNextZoomToId();
                        }
                    }

                    @Override
                    public void onFailure(IDJIError idjiError) {
                        if(pendingZoomToIdData.shouldTakePhoto) {
                            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createTakePhotoString()));
                            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createZoomToTakePhotoReplyString(false, pendingZoomToIdData.userId, "Failed to zoom" + idjiError.description())));
                        }
                        handleNextZoomToId();
                    }
                });
            }
        }
    }

    /*
     *  Click To center related
     */

    public void handleClickToCenter(double containerHCenterRatio, double containerVCenterRatio, boolean forcedSlowMethod) {
        // Two ways to center. Unless forcedSlowMethod is set, products other than DJI_MINI_3_PRO
        // use the camera's tap-zoom action on the point. Otherwise the body yaws and the gimbal
        // pitches by computed angles, and the request is refused while another runs, within 100 ms
        // of the last accepted one, without virtual stick, or with isSBSOn true. The ratios are
        // percent offsets from the center.
        if(DroneStatusManager.getInstance().getProductType() != ProductType.DJI_MINI_3_PRO && !forcedSlowMethod) {
            // Maps a percent offset to a 0 to 1 tap position: 40 gives (20 + 50) / 100 = 0.7, -100
            // gives 0 and 0 gives 0.5.
            final double x = (containerHCenterRatio/2  + 50) / 100.0;
            final double y = (containerVCenterRatio/2 + 50) / 100.0;
            if(isTapZoomRunning) {
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createClickToCenterReplyString(false, "C2C03",userId)));
                return;
            }
            isTapZoomRunning = true;
            // The earlier virtual stick state is remembered before it is turned off; the tap-zoom
            // action is sent 500 ms after the switch.
            if(DroneFlightManager.getInstance().isVirtualStickEnabled()) {
                shouldRestoreVirtualStick = true;
            }
            DroneFlightManager.getInstance().disableVirtualStickIfNeeded();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                ZoomTargetPointInfo tapZoomTarget = new ZoomTargetPointInfo(x, y, true, TapZoomMode.UNKNOWN);
                KeyManager.getInstance().performAction(DroneCameraManager.getInstance().getTapZoomKey(), tapZoomTarget, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
                    @Override
                    public void onSuccess(EmptyMsg o) {
                        EventBus.getDefault().post(new SuccessDroneStatusEvent("Done centering gimbal"));
                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createClickToCenterReplyString(true, "", userId)));
                        // After 1 s the pending zoom sequence continues, or virtual stick is
                        // restored when none is pending; with a sequence, restoring waits for
                        // finishZoomToID. isTapZoomRunning clears only then, so new tap requests
                        // get C2C03 until this runs.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            if(hasPendingZoomToIdTask) {
                                startZoomToID();
                            } else if(shouldRestoreVirtualStick) {
                                shouldRestoreVirtualStick = false;
                                DroneFlightManager.getInstance().enableVirtualStickIfNeeded();
                            }
                            isTapZoomRunning = false;
                        }, 1000);
                    }

                    @Override
                    public void onFailure(@NonNull IDJIError error) {
                        if(shouldRestoreVirtualStick) {
                            shouldRestoreVirtualStick = false;
                            DroneFlightManager.getInstance().enableVirtualStickIfNeeded();
                        }
                        EventBus.getDefault().post(new FailureDroneStatusEvent("Failed centering gimbal" + error.description()));
                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createClickToCenterReplyString(false, "C2C07", userId)));
                        isTapZoomRunning = false;
                        // A failed centring skips this zoom entry and moves on instead of zooming.
                        if(hasPendingZoomToIdTask) {
                            handleNextZoomToId();
                        }
                    }
                });
            },500);
        } else if(!shouldDroneTakeGimbalABreak() && !isClickToCenterRunning && DroneFlightManager.getInstance().isVirtualStickEnabled() && !DroneCameraManager.getInstance().isSBSOn()) {
            previousGimbalPitch = DroneStatusManager.getInstance().getCurrentGimbalPitch();
            isClickToCenterRunning = true;
            EventBus.getDefault().post(new InfoDroneStatusEvent("Start centering gimbal"));
            // The first angle is horizontal and drives the body yaw; the second is vertical and is
            // negated for the gimbal.
            double[] locations = DroneCameraManager.getInstance().calculateAnglesToRotate(containerHCenterRatio, containerVCenterRatio);
            double hDelta = locations[0];
            double vDelta = -locations[1];
            if (Math.abs(hDelta) < MIN_GIMBAL_ROTATION_DELTA) {
                hDelta = 0;
            }
            if (Math.abs(vDelta) < MIN_GIMBAL_ROTATION_DELTA) {
                vDelta = 0;
            }
            // Example: angles 0.4 and 0.5 are both below 0.6 and give reply C2C01; 3.0 and 0.5
            // leave only the body turn, so the latch waits for one countdown.
            if(hDelta == 0 && vDelta == 0) {
                Log.d("C2C_LOG", "Too small");
                isClickToCenterRunning = false;
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createClickToCenterReplyString(false, "C2C01",userId)));
                return;
            } else if(hDelta != 0 && vDelta != 0) {
                clickToCenterLatch = new CountDownLatch(2);
            } else {
                clickToCenterLatch = new CountDownLatch(1);
            }
            if(hDelta != 0) {
                rotateBodyUsingVelocityMethod(hDelta);
            }
            if(vDelta != 0) {
                // Starts after 500 ms and samples every 200 ms; once the absolute pitch is no
                // larger than the previous sample the pitch counts as done, and the poller cancels
                // itself and counts the latch down.
                checkWhenPitchIsDoneTask = () -> {
                    if(Math.abs(DroneStatusManager.getInstance().getCurrentGimbalPitch()) <= Math.abs(previousGimbalPitch)) {
                        TaskScheduler.getInstance().cancelTask(checkWhenPitchIsDoneTask);
                        countdownLatchAndProceed();
                    } else {
                        previousGimbalPitch = DroneStatusManager.getInstance().getCurrentGimbalPitch();
                    }
                };
                TaskScheduler.getInstance().scheduleTask(checkWhenPitchIsDoneTask, 500, 200);
            }
            // Relative rotation by vDelta, which is 0 when only the body turns. Success only posts
            // a status; the click-to-center reply comes from countdownLatchAndProceed.
            GimbalAngleRotation gimbalAngleRotation = new GimbalAngleRotation(GimbalAngleRotationMode.RELATIVE_ANGLE, vDelta, 0.0, 0.0, false, true, false, 1.0, false, 2);
            KeyManager.getInstance().performAction(gimbalRotateKey, gimbalAngleRotation,
                    new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
                        @Override
                        public void onSuccess(EmptyMsg emptyMsg) {
                            EventBus.getDefault().post(new SuccessDroneStatusEvent("Done centering gimbal"));
                        }

                        @Override
                        public void onFailure(@NonNull IDJIError error) {
                            EventBus.getDefault().post(new FailureDroneStatusEvent("Failed centering gimbal" + error.description()));
                            Log.d("C2C_LOG", "Too small");
                            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createClickToCenterReplyString(false, "C2C06",userId)));

                        }
                    });
        } else {
            Log.d(TAG, "Drone busy, ignore gimbal command ");
            EventBus.getDefault().post(new InfoDroneStatusEvent("Drone busy, ignore gimbal command"));
            // Reply codes by priority: C2C05 without virtual stick, C2C04 while one is running,
            // and C2C03 for the rest, which covers the 100 ms throttle and isSBSOn.
            if (!DroneFlightManager.getInstance().isVirtualStickEnabled()) {
                Log.d("C2C_LOG", "Needs to turn on VS");
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createClickToCenterReplyString(false, "C2C05",userId)));
            } else if(isClickToCenterRunning) {
                Log.d("C2C_LOG", "Needs to wait");
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createClickToCenterReplyString(false, "C2C04",userId)));
            } else {
                Log.d("C2C_LOG", "Too fast");
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createClickToCenterReplyString(false, "C2C03",userId)));
            }
        }
    }

    /*
     *  Other Utils Related
     */

    public void reStartOrbit(C2CLocation location) {
        // Acts only while the speed is nonzero. The new loop keeps a radius fixed at the distance
        // from the given location to the last known aircraft position and sends only yaw and
        // pitch, with no roll, radius refresh or gimbal aiming; targetOrbit is left as it was.
        if(isExecutingOrbit()) {
            if(orbitTask != null) {
                TaskScheduler.getInstance().cancelTask(orbitTask);
            }
            double newRadius = calculateDistance(location.latitude, location.longitude, DroneStatusManager.getInstance().getPreviousLat(), DroneStatusManager.getInstance().getPreviousLong());
            ToastUtils.INSTANCE.showToastForced("Orbit Radius: " + newRadius);
            orbitTask = () -> {
                long currentTime = System.currentTimeMillis();
                DroneFlightManager.getInstance().setCurrentOrbitYawCommand(((-currentOrbitSpeed * 180) / (newRadius * Math.PI)));
                DroneFlightManager.getInstance().setYawTime(currentTime);
                DroneFlightManager.getInstance().setCurrentBodyPitchCommand(currentOrbitSpeed);
                DroneFlightManager.getInstance().setPitchTime(currentTime);
            };
            TaskScheduler.getInstance().scheduleTask(
                    orbitTask, 0, 80);
        }
    }

    /**
     * Great-circle distance in meters on a sphere of radius 6371000 m, by the spherical law of
     * cosines. One degree of latitude at equal longitude gives about 111195 m, and equal points
     * give 0.
     */
    private double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        double R = 6371000;
        double lat1Rad = lat1 * Math.PI / 180;
        double lat2Rad = lat2 * Math.PI / 180;
        double diffLonRad = (lon1 - lon2) * Math.PI / 180;

        double cosD = Math.sin(lat1Rad) * Math.sin(lat2Rad)
                + Math.cos(lat1Rad) * Math.cos(lat2Rad) * Math.cos(diffLonRad);
        // Rounding can push the cosine just past 1 or -1, where Math.acos returns NaN; clamping
        // keeps very close points at 0 m.
        if (cosD > 1)
            cosD = 1;
        if (cosD < -1)
            cosD = -1;
        double distance = Math.acos(cosD);

        return R * distance;
    }


    /**
     * Starts a body yaw of the given angle unless one is already running, in which case it returns
     * at once. The heading listener stops the turn once the heading passes the stopping point; a
     * timer stops it anyway after angle over yaw speed, so 30 degrees at 20 with a division of 1
     * gives 1500 ms.
     */
    private void rotateBodyUsingVelocityMethod(double relativeAngleInDegree) {
        if(DroneFlightManager.getInstance().getC2cBodyYawRotatingDirection() != 0)  {
            return;
        }
        previousBodyYawDelta = Double.MAX_VALUE;
        DroneFlightManager.getInstance().setC2cBodyYawRotatingDirection((relativeAngleInDegree > 0) ? 1: -1);
        // Keeps the stopping heading within -180 to 180: heading 170 plus 30 gives 200, stored as
        // -160.
        double temp = currentBodyHeading + relativeAngleInDegree;
        if(temp > 180) {
            temp -= 360;
        }  else if (temp < -180) {
            temp += 360;
        }
        bodyRotationStoppingPoint = temp;
        double yawVelocity = C2C_BODY_ROTATION_SPEED / DroneCameraManager.getInstance().getBodyYawDivision();
        TaskScheduler.getInstance().scheduleTask(() -> {
            if(DroneFlightManager.getInstance().getC2cBodyYawRotatingDirection() != 0) {
                Log.d(TAG, "stopBodyRotation: TimedOut");
                stopBodyRotation();
                // stopBodyRotation may already have resumed the sequence through
                // countdownLatchAndProceed; startZoomToID's guard then ignores this second call.
                if(hasPendingZoomToIdTask) {
                    startZoomToID();
                }
            }
        }, (long) Math.abs(1000 * relativeAngleInDegree / yawVelocity));
    }

    /**
     * Throttle where true means reject. A call more than 100 ms after the last accepted one is
     * accepted and becomes the new reference; rejected calls leave it as it was. Accepted at 1000
     * ms, a call at 1080 is rejected and one at 1101 is accepted.
     */
    private boolean shouldDroneTakeGimbalABreak() {
        long currentTime = System.currentTimeMillis();
        long durationBetweenTwoCalls = currentTime - lastGimbalCommandTimestamp;
        if(durationBetweenTwoCalls > 100) {
            lastGimbalCommandTimestamp = currentTime;
            return false;
        }
        return true;
    }

    /**
     * Ends the body turn and resets the speed to 20, so a value from setC2CBodyRotationSpeed
     * applies to one rotation only.
     */
    private void stopBodyRotation() {
        DroneFlightManager.getInstance().setC2cBodyYawRotatingDirection(0);
        C2C_BODY_ROTATION_SPEED = 20;
        countdownLatchAndProceed();
    }

    /**
     * Called once per finished axis; when the latch reaches zero, click-to-center is marked done
     * and the success reply is posted 1 s later.
     */
    private void countdownLatchAndProceed() {
        clickToCenterLatch.countDown();
        if(clickToCenterLatch.getCount() == 0) {
            isClickToCenterRunning = false;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createClickToCenterReplyString(true, "",userId)));
            }, 1000);
            // Continues a pending zoom-to-id once centring is done.
            if(hasPendingZoomToIdTask) {
                startZoomToID();
            }
        }
    }

    /**
     * Test mode only: replaces the pending request with two zero-offset entries carrying the first
     * two zoom ratios rounded to one decimal, and forces zoom reset and photo. Fields not set
     * here, such as userId and previousZoomLevel, keep the defaults of a new ZoomAndTakePhoto.
     */
    private void fakeZoomDataIfNeeded(ZoomAndTakePhoto data) {
        if(!DroneStatusManager.getInstance().isHaiM30Testing()) {
            return;
        }
        pendingZoomToIdData = new ZoomAndTakePhoto();
        List<C2CAndZoom> zooms = new ArrayList<>();

        C2CAndZoom first = new C2CAndZoom();
        first.deltaX = 0;
        first.deltaY = 0;
        first.instantZoom = round(data.zooms.get(0).instantZoom);
        zooms.add(first);

        C2CAndZoom second = new C2CAndZoom();
        second.deltaX = 0;
        second.deltaY = 0;
        second.instantZoom = round(data.zooms.get(1).instantZoom);
        zooms.add(second);

        pendingZoomToIdData.zooms = zooms;
        pendingZoomToIdData.shouldResetZoom = true;
        pendingZoomToIdData.shouldTakePhoto = true;
    }

    private double round(double value) {
        // Formats with one decimal and parses the text back; Locale.US gives a dot separator that
        // Double.valueOf accepts whatever the device locale. 2.37 becomes 2.4.
        return Double.valueOf(String.format(Locale.US, "%.1f", value));
    }

    private LocationCoordinate3D getCurrentAircraftLocation() {
        return KeyManager.getInstance().getValue(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D));
    }

    /*
     *  Some Setters/Getters
     */

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setC2CBodyRotationSpeed(int c2CBodyRotationSpeed) {
        this.C2C_BODY_ROTATION_SPEED = c2CBodyRotationSpeed;
    }

    public int getC2CBodyRotationSpeed() {
        return this.C2C_BODY_ROTATION_SPEED;
    }
    public void setInDebugMode(boolean isInDebugMode) {
        this.isInDebugMode = isInDebugMode;
    }

    /**
     * Holder-class singleton: the instance is created when BillPughSingleton is first loaded, on
     * the first call here.
     */
    public static DroneSmartFeatureManager getInstance() {
        return DroneSmartFeatureManager.BillPughSingleton.INSTANCE;
    }

    /**
     * True only while the ramp holds a nonzero speed; an orbit waiting for input or in its look-at
     * delay reads false here but true in isOrbitActive.
     */
    public boolean isExecutingOrbit() {
        return currentOrbitSpeed != 0;
    }

    /**
     * True from initOrbit until stopOrbit or a failed look-at clears targetOrbit, including the
     * delay before the loop starts.
     */
    public boolean isOrbitActive() {
        return targetOrbit != null;
    }

    public boolean isClickToCenterRunning() {
        return isClickToCenterRunning;
    }

    /*
     *  Change Listeners
     */

    private void setUpDroneDefaultValueAndListeners() {
        // Turns off the distance limit and sets the height limit to the top of the range the
        // aircraft reports, or to 1500 if the range can't be read; both results are only logged.
        // Then seeds the heading and keeps it updated.
        KeyManager.getInstance().setValue(KeyTools.createKey(FlightControllerKey.KeyDistanceLimitEnabled), false, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "Done setting max distance to False");
            }

            @Override
            public void onFailure(@NonNull IDJIError error) {
                Log.d(TAG, "Failed setting max distance to False" + error.description());
            }
        });

        KeyManager.getInstance().getValue(KeyTools.createKey(FlightControllerKey.KeyHeightLimitRange), new CommonCallbacks.CompletionCallbackWithParam<IntValueConfig>() {
            @Override
            public void onSuccess(IntValueConfig intMinMax) {
                int heightLimit = intMinMax.getMax();
                setUpHeightLimit(heightLimit);
            }

            @Override
            public void onFailure(@NonNull IDJIError error) {
                int heightLimit = 1500;
                setUpHeightLimit(heightLimit);
            }
        });
        // Seeds currentBodyHeading so a body turn started before the first change event still has
        // a starting heading.
        Double headingObj = KeyManager.getInstance().getValue(headingKey);
        if(headingObj != null) {
            currentBodyHeading = headingObj;
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createHeadingString(headingObj)));
        }
        // Registered with this instance as holder, so destroy's cancelListen removes it.
        KeyManager.getInstance().listen(headingKey, this, (oldValue, newValue) -> {
            if(newValue != null) {
                currentBodyHeading = newValue;
                //heading checker for c2c
                if(isClickToCenterRunning && DroneFlightManager.getInstance().getC2cBodyYawRotatingDirection() != 0 && !isExecutingOrbit()) {
                    // Skipped while the orbit speed is nonzero. Angular distance to the stopping
                    // heading with wrap-around: 170 against -160 is 330, folded to 30. The turn
                    // stops when this distance grows again, since the heading has then passed the
                    // stopping point; otherwise the smaller value is kept.
                    double currentDelta = Math.abs(currentBodyHeading - bodyRotationStoppingPoint);
                    if(currentDelta > 180) {
                        currentDelta = 360 - currentDelta;
                    }
                    if(currentDelta > previousBodyYawDelta) {
                        if(DroneFlightManager.getInstance().getC2cBodyYawRotatingDirection() != 0) {
                            stopBodyRotation();
                        }
                    } else  {
                        previousBodyYawDelta = currentDelta;
                    }
                }
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createHeadingString(newValue)));
            }

        });
    }

    /**
     * Writes the height limit; callers pass the reported maximum or the 1500 fallback.
     */
    private void setUpHeightLimit(int heightLimit) {
        KeyManager.getInstance().setValue(KeyTools.createKey(FlightControllerKey.KeyHeightLimit), heightLimit, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "Done setting max flight altitude to:" + heightLimit);
            }

            @Override
            public void onFailure(@NonNull IDJIError error) {
                Log.d(TAG, "Failed setting max flight altitude to:" + heightLimit + error.description());
            }
        });
    }

    private static class BillPughSingleton {
        private static final DroneSmartFeatureManager INSTANCE = new DroneSmartFeatureManager();
    }

    /**
     * Private, so getInstance is the only way to reach the shared instance.
     */
    private DroneSmartFeatureManager() {}
}
