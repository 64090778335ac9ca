/*
 * Turns remote stick commands into virtual stick advanced parameters that a 40 ms scheduled task
 * sends to the aircraft, and wraps the takeoff, landing, confirm-landing and return-home actions.
 * It also watches the remote controller flight mode and wind warnings, and reports results on the
 * EventBus. executePositionCommand and the takeoff altitude monitor write per-axis command values
 * and timestamps, and the periodic task reads them and sends each axis only while its command is
 * fresh. The virtual stick state listener keeps isVirtualStickEnabled up to date, and the stick
 * task, the takeoff throttle and return-home all check that flag. init must run before any stick
 * output is sent, and destroy cancels the scheduled tasks and removes the listeners.
 */
package dji.sampleV5.aircraft.manager;

import android.os.Handler;
import android.util.Log;

import com.dji.industry.mission.natives.util.NativeCallbackUtils;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.data.FlightOperation;
import dji.sampleV5.aircraft.data.event.FailureDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.FlightOperationEvent;
import dji.sampleV5.aircraft.data.event.InfoDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.SuccessDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.WebSocketEnabledEvent;
import dji.sampleV5.aircraft.scheduler.TaskScheduler;
import dji.sampleV5.aircraft.util.ToastUtils;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.flightcontroller.FlightControlAuthorityChangeReason;
import dji.sdk.keyvalue.value.flightcontroller.FlightCoordinateSystem;
import dji.sdk.keyvalue.value.flightcontroller.RemoteControllerFlightMode;
import dji.sdk.keyvalue.value.flightcontroller.RollPitchControlMode;
import dji.sdk.keyvalue.value.flightcontroller.VerticalControlMode;
import dji.sdk.keyvalue.value.flightcontroller.VirtualStickFlightControlParam;
import dji.sdk.keyvalue.value.flightcontroller.WindWarning;
import dji.sdk.keyvalue.value.flightcontroller.YawControlMode;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.KeyManager;
import dji.v5.manager.aircraft.virtualstick.VirtualStickManager;
import dji.v5.manager.aircraft.virtualstick.VirtualStickState;
import dji.v5.manager.aircraft.virtualstick.VirtualStickStateListener;
import dji.v5.utils.common.ContextUtil;
import dji.v5.ux.core.util.AudioUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide singleton reached through getInstance, so every caller shares the same command
 * fields and scheduled tasks.
 */
public class DroneFlightManager {
    private final String TAG = DroneFlightManager.class.getSimpleName();
    private RemoteControllerFlightMode rcFlightMode = RemoteControllerFlightMode.UNKNOWN;
    /**
     * Null means no virtual stick state has been reported yet; the state task posts nothing while
     * it is null, and the stick task, startRTH and the takeoff throttle act only when it is TRUE.
     */
    private Boolean isVirtualStickEnabled = null;
    /**
     * Period of the stick output task, 40 ms or 25 sends per second; the takeoff monitor also runs
     * at this period.
     */
    private static final int VIRTUAL_STICK_MIN_INTERVAL_MS = 40;
    private long takeoffStartTimestamp = 0;
    /**
     * Takeoff timeout in milliseconds, counted from takeoffStartTimestamp, which is set when the
     * takeoff action succeeds.
     */
    private static final long TAKE_OFF_TIME_OUT = 60000;
    /**
     * Replaced on every call to scheduleTakeoffAltitudeMonitor; it is only scheduled after the
     * takeoff action reports success.
     */
    private Runnable takeoffTimerTask;
    private long lastFlightCommandTime = 0;
    private long lastWSTimestamp = 0;

    /**
     * Time of the last nonzero command on each axis; the stick task sends a command only while it
     * is less than 350 ms old.
     */
    private long pitchTime = 0;
    private long yawTime = 0;
    private long rollTime = 0;
    private long throttleTime = 0;

    private double currentBodyPitchCommand= 0;
    /**
     * Each reset flag makes the stick task send one zero after its axis goes stale, then leave
     * that axis unset until a fresh command clears the flag.
     */
    private boolean pitchReset = false;

    private double currentBodyYawCommand= 0;
    /**
     * Yaw rate supplied from outside through setCurrentOrbitYawCommand and used in place of the
     * body yaw command while an orbit is executing.
     */
    private double currentOrbitYawCommand = 0;
    private boolean yawReset = false;

    /**
     * Base yaw rate for manual yaw; the stick task divides it by the camera body yaw division and
     * scales it by the command divided by 35.
     */
    private final double BODY_ROTATION_SPEED = 10;

    private double currentBodyThrottleCommand= 0;

    private boolean rollReset = false;
    private boolean throttleReset = false;

    private double currentBodyRollCommand = 0;

    // Click to center variables
    // The sign gives the yaw rotation direction, 0 = not rotating
    private int c2cBodyYawRotatingDirection = 0;
    /**
     * Only stored and returned by its accessors in this class.
     */
    private boolean isUserInteracting = false;

    private final Runnable virtualStickTask;
    private final Runnable stateVirtualStickTask;

    /**
     * The two runnables are built once so that the same instances are scheduled in init and
     * cancelled in destroy.
     */
    private DroneFlightManager() {
        virtualStickTask = getVirtualStickTask();
        stateVirtualStickTask = getStateVirtualStickTask();
    }

    /**
     * Disables virtual stick and installs the listeners before it schedules the tasks, so the
     * stick task starts with the flag either null or reported by the listener. Both tasks start
     * with no delay. The method returns true on every call.
     */
    public boolean init() {
        windWarningEnable = true;
        setUpVirtualStick();
        setUpFlightAndDroneListeners();
        // Virtual stick state is posted every 1000 ms. Stick output is sent with a period of
        // VIRTUAL_STICK_MIN_INTERVAL_MS milliseconds.
        TaskScheduler.getInstance().scheduleTask(stateVirtualStickTask, 0, 1000);
        TaskScheduler.getInstance().scheduleTask(virtualStickTask, 0, VIRTUAL_STICK_MIN_INTERVAL_MS);
        return true;
    }

    /**
     * Stops both periodic tasks and any takeoff monitor. cancelListen(this) removes the flight
     * mode and wind warning listeners, since both were registered with this object as holder.
     */
    public void destroy() {
        TaskScheduler.getInstance().cancelTask(virtualStickTask);
        TaskScheduler.getInstance().cancelTask(stateVirtualStickTask);
        TaskScheduler.getInstance().cancelTask(takeoffTimerTask);
        VirtualStickManager.getInstance().removeVirtualStickStateListener(virtualStickStateListener);
        KeyManager.getInstance().cancelListen(this);
        windWarningEnable = true;
    }

    /**
     * While an orbit is active, pitch and roll go to the orbit feature, yaw is ignored and only
     * throttle is stored. Otherwise all four axes are stored. A timestamp moves only on a nonzero
     * value, so a zero stores zero and the stick task then sends that axis's single reset zero on
     * its next tick.
     */
    public void executePositionCommand(float pitch, float roll, float yaw, float throttle, boolean shouldFinish) {

        long now = System.currentTimeMillis();
        if (DroneSmartFeatureManager.getInstance().isOrbitActive()) {
            if (throttle != 0) setThrottleTime(now);
            DroneSmartFeatureManager.getInstance().updateOrbitPitch(pitch);
            DroneSmartFeatureManager.getInstance().updateOrbitRoll(roll);
            setCurrentBodyThrottleCommand(throttle);
        } else {
            if (pitch != 0) setPitchTime(now);
            if (roll != 0) setRollTime(now);
            if (yaw != 0) setYawTime(now);
            if (throttle != 0) setThrottleTime(now);

            setCurrentBodyYawCommand(yaw);
            setCurrentBodyPitchCommand(pitch);
            setCurrentBodyRollCommand(roll);
            setCurrentBodyThrottleCommand(throttle);
        }

    }

    /**
     * The altitude monitor is built before the takeoff action so takeoffTimerTask exists by the
     * time onSuccess schedules it.
     */
    public void takeOff(float targetAlt,  int speed) {
        Log.d("HAIGIMBAL", "onTakeOff :" +targetAlt);
        AudioUtil.playSoundInBackground(ContextUtil.getContext().getApplicationContext(), R.raw.tips_voice_takeoff);
        Log.d(TAG, "Start taking off");

        scheduleTakeoffAltitudeMonitor(targetAlt, speed);

        DJIKey.ActionKey<EmptyMsg, EmptyMsg> takeOffKey = KeyTools.createKey(FlightControllerKey.KeyStartTakeoff);
        KeyManager.getInstance().performAction(takeOffKey, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
            @Override
            public void onSuccess(EmptyMsg object) {
                Log.d(TAG, "Finished taking off");
                EventBus.getDefault().post(new SuccessDroneStatusEvent("Finished taking off step 1"));

                // The timeout counts from the aircraft's acknowledgement, not from the request.
                takeoffStartTimestamp = System.currentTimeMillis();
                // The monitor starts after a 1000 ms delay and then runs every 40 ms, feeding
                // throttle until the target altitude is reached or the timeout passes.
                TaskScheduler.getInstance().scheduleTask(takeoffTimerTask, 1000, VIRTUAL_STICK_MIN_INTERVAL_MS);
            }

            @Override
            public void onFailure(IDJIError error) {
                Log.d(TAG, "Failed taking off" + error.description());
                EventBus.getDefault().post(new FailureDroneStatusEvent("Failed taking off" + error.description()));
            }
        });
    }

    /**
     * If the motors are already on, the callback succeeds at once and no takeoff is sent.
     * Otherwise it takes off with a 50 target altitude and a throttle speed of 10, and reports
     * success 5 seconds after the action is acknowledged, whether or not the monitor has reached
     * the altitude yet.
     */
    public void takeOffAndCallback(NativeCallbackUtils.CommonCallback callback){
        // Boolean.TRUE.equals treats a null key value as motors off.
        boolean isAreMotorsOn = Boolean.TRUE.equals(KeyManager.getInstance().getValue(KeyTools.createKey(FlightControllerKey.KeyAreMotorsOn)));
        if(isAreMotorsOn){
            try {
                callback.onSuccess();
            } catch (InterruptedException e) {
                // The callback's onSuccess declares InterruptedException, so it is rethrown
                // wrapped as unchecked.
                throw new RuntimeException(e);
            }
        } else {
            AudioUtil.playSoundInBackground(ContextUtil.getContext().getApplicationContext(), R.raw.tips_voice_takeoff);
            scheduleTakeoffAltitudeMonitor(50, 10);
            DJIKey.ActionKey<EmptyMsg, EmptyMsg> takeOffKey = KeyTools.createKey(FlightControllerKey.KeyStartTakeoff);
            KeyManager.getInstance().performAction(takeOffKey, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
                @Override
                public void onSuccess(EmptyMsg object) {
                    EventBus.getDefault().post(new SuccessDroneStatusEvent("Finished taking off step 1"));

                    takeoffStartTimestamp = System.currentTimeMillis();
                    TaskScheduler.getInstance().scheduleTask(takeoffTimerTask, 1000, VIRTUAL_STICK_MIN_INTERVAL_MS);

                    new Handler().postDelayed(()->{
                        try {
                            callback.onSuccess();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }, 5000);
                }

                @Override
                public void onFailure(IDJIError error) {
                    EventBus.getDefault().post(new FailureDroneStatusEvent("Failed taking off" + error.description()));
                    // Failure is reported to the caller with code 1.
                    callback.onFailure(1);
                }
            });
        }
    }

    /**
     * Both outcomes are reported as a start-landing reply string inside a FlightOperationEvent.
     */
    public void startLanding() {
        DJIKey.ActionKey<EmptyMsg, EmptyMsg> startLandingKey = KeyTools.createKey(FlightControllerKey.KeyStartAutoLanding);
        KeyManager.getInstance().performAction(startLandingKey, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
            @Override
            public void onSuccess(EmptyMsg object) {
                Log.d(TAG, "Finished start landing");
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createStartLandingReplyString(true, "Start landing")));
            }

            @Override
            public void onFailure(IDJIError error) {
                Log.d(TAG, "Failed start landing" + error.description());
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createStartLandingReplyString(false, "Failed start landing" + error.description())));
            }
        });
    }

    public void stopLanding() {
        DJIKey.ActionKey<EmptyMsg, EmptyMsg> stopLandingKey = KeyTools.createKey(FlightControllerKey.KeyStopAutoLanding);
        KeyManager.getInstance().performAction(stopLandingKey, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
            @Override
            public void onSuccess(EmptyMsg object) {
                Log.d(TAG, "Finished stop landing");
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createStopLandingReplyString(true, "Stop landing")));
            }

            @Override
            public void onFailure(IDJIError error) {
                Log.d(TAG, "Failed stop landing" + error.description());
                // When the drone is idle, a failed stop is reported as nothing to cancel rather
                // than with the SDK error text.
                String desp = DroneStatusManager.getInstance().isDroneIdle() ? "Nothing to cancel" : "Failed stop landing" + error.description();
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createStopLandingReplyString(false, desp)));
            }
        });
    }

    /**
     * Sends the landing confirmation action; the result is only logged, and no event is posted.
     */
    public void confirmLanding() {
        DJIKey.ActionKey<EmptyMsg, EmptyMsg> stopLandingKey = KeyTools.createKey(FlightControllerKey.KeyConfirmLanding);
        KeyManager.getInstance().performAction(stopLandingKey, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
            @Override
            public void onSuccess(EmptyMsg object) {
                Log.d(TAG, "Finished stop landing");
            }

            @Override
            public void onFailure(IDJIError error) {
                Log.d(TAG, "Failed stop landing" + error.description());
            }
        });
    }

    public Boolean isVirtualStickEnabled() {
        return isVirtualStickEnabled;
    }

    public void setVirtualStickEnabled(boolean isVirtualStickEnabled) {
        this.isVirtualStickEnabled = isVirtualStickEnabled;
    }

    /**
     * Sets the speed level to 1.0 and requests virtual stick, retrying once on failure. Only a
     * second failure shows a toast and posts WebSocketEnabledEvent(false). Advanced mode is
     * switched on right after the request without waiting for its callback, since the stick task
     * sends advanced parameters.
     */
    public void enableVirtualStickIfNeeded(){
        VirtualStickManager.getInstance().setSpeedLevel(1.0);
        VirtualStickManager.getInstance().enableVirtualStick(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                Log.d("DroneDebug", "enableVirtualStickIfNeeded success");
            }

            @Override
            public void onFailure(IDJIError error) {
                VirtualStickManager.getInstance().enableVirtualStick(new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        Log.d("DroneDebug", "again enableVirtualStickIfNeeded success");
                    }

                    @Override
                    public void onFailure(IDJIError error) {
                        Log.d("DroneDebug", "again enableVirtualStickIfNeeded onFailure " + error.errorCode());
                        ToastUtils.INSTANCE
                                .showToastForced("Failed to enable Virtual Stick. Please cancel the current operation and try turning on Virtual Stick again");
                        EventBus.getDefault().post(new WebSocketEnabledEvent(false));
                    }
                });
            }
        });
        VirtualStickManager.getInstance()
                .setVirtualStickAdvancedModeEnabled(true);
        Log.d("DroneDebug", "VirtualStickManager.getInstance().setVirtualStickAdvancedModeEnabled(true);");

    }

    /**
     * Advanced mode is turned off before the disable request. A failed disable is retried once,
     * and further failure is ignored.
     */
    public void disableVirtualStickIfNeeded(){
        VirtualStickManager.getInstance()
                .setVirtualStickAdvancedModeEnabled(false);
        VirtualStickManager.getInstance().disableVirtualStick(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(IDJIError error) {
                VirtualStickManager.getInstance().disableVirtualStick(new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(IDJIError error) {

                    }
                });
            }
        });
    }

    public RemoteControllerFlightMode getRCFlightMode() {
        return rcFlightMode;
    }

    /**
     * Holder class: the JVM creates INSTANCE when getInstance first touches this class, which
     * makes creation lazy and done once.
     */
    private static class BillPughSingleton {
        private static final DroneFlightManager INSTANCE = new DroneFlightManager();
    }

    public static DroneFlightManager getInstance() {
        return BillPughSingleton.INSTANCE;
    }

    /**
     * Sign gives the rotation direction and 0 means not rotating; the stick task multiplies it by
     * the click-to-center rotation speed.
     */
    public int getC2cBodyYawRotatingDirection() {
        return c2cBodyYawRotatingDirection;
    }

    public void setC2cBodyYawRotatingDirection(int c2cBodyYawRotatingDirection) {
        this.c2cBodyYawRotatingDirection = c2cBodyYawRotatingDirection;
    }

    public void setCurrentBodyThrottleCommand(double value) {
        currentBodyThrottleCommand = value;
    }

    public long getThrottleTime() {
        return throttleTime;
    }

    public void setThrottleTime(long value) {
        throttleTime = value;
    }

    public void setCurrentOrbitYawCommand(double value) {
        currentOrbitYawCommand = value;
    }

    public void setCurrentBodyYawCommand(double value) {
        currentBodyYawCommand = value;;
    }

    public void setYawTime(long value) {
        yawTime = value;
    }

    public void setPitchTime(long value) {
        pitchTime = value;
    }

    public void setRollTime(long value) {
        rollTime = value;
    }

    public void setCurrentBodyPitchCommand(double value) {
        currentBodyPitchCommand = value;
    }

    public void setCurrentBodyRollCommand(double value) {
        currentBodyRollCommand = value;
    }

    public void setUserInteracting(boolean isUserInteracting) {
        this.isUserInteracting = isUserInteracting;
    }

    public boolean isUserInteracting() {
        return isUserInteracting;
    }

    /**
     * Return-home is requested only when virtual stick is reported enabled; a null or false flag
     * just logs.
     */
    public void startRTH() {
        if (Boolean.TRUE.equals(isVirtualStickEnabled)) {
            Log.d(TAG, "onReturnHome");
            DJIKey.ActionKey<EmptyMsg, EmptyMsg> keyStartGoHome = KeyTools.createKey(FlightControllerKey.KeyStartGoHome);

            KeyManager.getInstance().performAction(
                    keyStartGoHome, new CommonCallbacks.CompletionCallbackWithParam<EmptyMsg>() {
                        @Override
                        public void onSuccess(EmptyMsg emptyMsg) {
                            EventBus.getDefault().post(new SuccessDroneStatusEvent("Start RTH Successfully"));
                        }

                        @Override
                        public void onFailure(IDJIError error) {
                            EventBus.getDefault().post(new FailureDroneStatusEvent("Failed to start RTH"));
                        }
                    }
            );
        } else {
            Log.d(TAG, "Won't return home, VS is off.");
        }
    }

    private Boolean windWarningEnable = true;
    /**
     * Shows a toast only when the setting actually changes; the wind warning listener reads the
     * stored value before it plays any sound.
     */
    public void updateWindWarning(Boolean enableWindWarning) {
        if (enableWindWarning == windWarningEnable) {
            return;
        }
        windWarningEnable = enableWindWarning;
        if (enableWindWarning) {
            ToastUtils.INSTANCE.showToastForced("Turn On Wind Warning");
        } else {
            ToastUtils.INSTANCE.showToastForced("Turn Off Wind Warning");
        }
    }

    /**
     * Builds one parameter object per tick in body frame, with velocity control for roll, pitch
     * and throttle and angular velocity for yaw. Example for pitch: a command of 2.0 stamped at
     * 1000 ms is sent on the tick at 1200 (200 ms old). On the tick at 1400 it is 400 ms old, so 0
     * is sent once and pitchReset is set, and later ticks leave pitch unset until a new nonzero
     * command arrives.
     */
    private Runnable getVirtualStickTask() {
        return () -> {
            long now = System.currentTimeMillis();
            // Nothing is sent while the flag is null or false.
            if (!Boolean.TRUE.equals(isVirtualStickEnabled())) {
                return;
            } else {
                long pitchTimeDelta = now - pitchTime;
                long yawTimeDelta = now - yawTime;
                long rollTimeDelta = now - rollTime;
                long throttleTimeDelta = now - throttleTime;

                VirtualStickFlightControlParam param = new VirtualStickFlightControlParam();
                param.setYawControlMode(YawControlMode.ANGULAR_VELOCITY);
                param.setRollPitchControlMode(RollPitchControlMode.VELOCITY);
                param.setVerticalControlMode(VerticalControlMode.VELOCITY);
                param.setRollPitchCoordinateSystem(FlightCoordinateSystem.BODY);

                // A command is only applied while it is fresh (< 350 ms); otherwise a single zero is sent
                if (currentBodyPitchCommand != 0 && pitchTimeDelta < 350 ) {
                    param.setPitch(currentBodyPitchCommand);
                    pitchReset = false;
                } else {
                    if (!pitchReset){
                        pitchReset = true;
                        param.setPitch(0.);
                    }
                }

                // Click-to-center rate: the feature's rotation speed divided by the camera body
                // yaw division, signed by the direction. Example: speed 20, division 2, direction
                // -1 gives -10.
                double rotationSpeed = DroneSmartFeatureManager.getInstance().getC2CBodyRotationSpeed() / DroneCameraManager.getInstance().getBodyYawDivision();
                double c2cBodyRotationSpeed = c2cBodyYawRotatingDirection * rotationSpeed;

                // During an orbit, yaw is set on every tick without a freshness check, and
                // yawReset is cleared so one zero is sent once the orbit ends.
                if (DroneSmartFeatureManager.getInstance().isExecutingOrbit()) {
                    yawReset = false;

                    if (DroneSmartFeatureManager.getInstance().isClickToCenterRunning() && c2cBodyYawRotatingDirection != 0) {
                        param.setYaw(currentOrbitYawCommand + c2cBodyRotationSpeed);
                    } else {
                        param.setYaw(currentOrbitYawCommand);
                    }
                } else {
                    // Click-to-center yaw takes priority over the manual yaw command when both are
                    // present.
                    if (DroneSmartFeatureManager.getInstance().isClickToCenterRunning() && c2cBodyYawRotatingDirection != 0) {
                        yawReset = false;
                        param.setYaw(c2cBodyRotationSpeed);
                    } else if (currentBodyYawCommand != 0 && yawTimeDelta < 350 ) {
                        yawReset = false;
                        // Example: body yaw division 2 and a command of 17.5 give (10 / 2) * (17.5
                        // / 35) = 2.5.
                        double rotationSpeed1 = (BODY_ROTATION_SPEED / DroneCameraManager.getInstance().getBodyYawDivision()) * (currentBodyYawCommand / 35);
                        param.setYaw(rotationSpeed1);
                    } else {
                        if (!yawReset){
                            yawReset = true;
                            param.setYaw(0.);
                        }
                    }
                }

                if (currentBodyThrottleCommand != 0 && throttleTimeDelta < 350 ) {
                    throttleReset = false;
                    param.setVerticalThrottle(currentBodyThrottleCommand);
                } else {
                    if (!throttleReset){
                        throttleReset = true;
                        param.setVerticalThrottle(0.);
                    }
                }

                if (currentBodyRollCommand != 0 && rollTimeDelta < 350 ) {
                    rollReset = false;
                    param.setRoll(currentBodyRollCommand);
                } else {
                    if (!rollReset){
                        rollReset = true;
                        param.setRoll(0.);
                    }
                }

                // Sent on every enabled tick, even when every axis was left unset.
                VirtualStickManager.getInstance().sendVirtualStickAdvancedParam(param);

            }
        };
    }

    /**
     * Every second, once the state is known, posts the current virtual stick flag as a
     * FlightOperationEvent.
     */
    private Runnable getStateVirtualStickTask() {
        return () -> {
            if (isVirtualStickEnabled() == null) {
                return;
            }
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createVirtualStickString(isVirtualStickEnabled())));
        };
    }

    /**
     * Reads the current flight mode once, then tracks changes. Any non-null mode other than P
     * posts WebSocketEnabledEvent(false). The info event is posted on every change and shows the
     * last known mode when the new value is null.
     */
    private void setUpFlightAndDroneListeners() {
        DJIKey<RemoteControllerFlightMode> rcFlightModeKey = KeyTools.createKey(
                FlightControllerKey.KeyRemoteControllerFlightMode);
        rcFlightMode = KeyManager.getInstance().getValue(rcFlightModeKey);
        KeyManager.getInstance().listen(rcFlightModeKey, this, (oldValue, newValue) -> {
            Log.d(TAG, "PreviousRCFlightMode" + oldValue + "CurrentRCFlightMode" + newValue);
            if (newValue != null) {
                rcFlightMode = newValue;
                if (newValue != RemoteControllerFlightMode.P) {
                    Log.d("DroneDebug", "setUpFlightAndDroneListeners " + newValue);
                    EventBus.getDefault().post(new WebSocketEnabledEvent(false));
                }
            }
            EventBus.getDefault().post(new InfoDroneStatusEvent("FlightMode: " + rcFlightMode));
        });

        // Wind warnings sound at most once per cooldown: LEVEL_1 sets a 5 s cooldown and LEVEL_2 a
        // 3 s cooldown. Example: LEVEL_2 at 10000 ms blocks further sounds until 13000 ms. Other
        // levels play nothing and leave the cooldown unchanged. The cooldown is checked before the
        // enable setting.
        DJIKey<WindWarning> windWarningDJIKey = KeyTools.createKey(FlightControllerKey.KeyWindWarning);
        KeyManager.getInstance().listen(windWarningDJIKey, this, (oldValue, newValue) -> {
            if (newValue == null) {
                return;
            }

            long currentTime = System.currentTimeMillis();

            if (currentTime < nextActiveTime) {
                return;
            }

            if (!windWarningEnable) {
                return;
            }

            switch (newValue) {
                case LEVEL_1:
                    nextActiveTime = currentTime + 5000;
                    AudioUtil.playSoundInBackground(ContextUtil.getContext().getApplicationContext(), R.raw.high_wind_warning);
                    break;
                case LEVEL_2:
                    nextActiveTime = currentTime + 3000;
                    AudioUtil.playSoundInBackground(ContextUtil.getContext().getApplicationContext(), R.raw.high_wind_warning);
                    break;
            }
        });
    }

    /**
     * Cancels the previous monitor before replacing it, so only the latest target drives throttle.
     * The new runnable is not scheduled here.
     */
    private void scheduleTakeoffAltitudeMonitor(float targetAltitude, int speed) {
        if (takeoffTimerTask != null) {
            TaskScheduler.getInstance().cancelTask(takeoffTimerTask);
        }
        takeoffTimerTask = () -> {
            // Altitude reached: throttle is zeroed, the monitor cancels itself and the home
            // location is sent.
            if (DroneStatusManager.getInstance().getPreviousAltitude() >= targetAltitude) {
                EventBus.getDefault().post(new SuccessDroneStatusEvent("Finished taking off step 2"));

                setCurrentBodyThrottleCommand(0);
                TaskScheduler.getInstance().cancelTask(takeoffTimerTask);
                DroneStatusManager.getInstance().getHomeLocationAndSendToServer();
            } else {

                long now = System.currentTimeMillis();
                // The timeout path does the same cleanup but posts a failure event instead.
                if (now - takeoffStartTimestamp >= TAKE_OFF_TIME_OUT) {
                    Log.d(TAG, "Take off timed out");
                    EventBus.getDefault().post(new FailureDroneStatusEvent("Take off timed out"));
                    setCurrentBodyThrottleCommand(0);
                    TaskScheduler.getInstance().cancelTask(takeoffTimerTask);
                    DroneStatusManager.getInstance().getHomeLocationAndSendToServer();
                    return;
                }

                // Restamping the throttle time each 40 ms tick keeps the command inside the stick
                // task's 350 ms freshness window, so a speed of 10 is sent continuously while
                // climbing. With virtual stick off, no throttle is fed and only the timeout can
                // end the monitor.
                if (Boolean.TRUE.equals(isVirtualStickEnabled)) {
                    Log.d(TAG, "Take off throttling");
                    setCurrentBodyThrottleCommand(speed);
                    setThrottleTime(System.currentTimeMillis());
                    lastFlightCommandTime = getThrottleTime();
                } else {
                    Log.d(TAG, "Take off but vs off");
                }
            }
        };
    }

    /**
     * The state listener is installed before the disable request, so it is already in place when
     * state updates arrive.
     */
    private void setUpVirtualStick(){
        VirtualStickManager.getInstance().setVirtualStickStateListener(virtualStickStateListener);
        VirtualStickManager.getInstance().setVirtualStickAdvancedModeEnabled(false);
        disableVirtualStickIfNeeded();
    }

    /**
     * Deadline before which wind warnings stay silent; it starts at 0, so the first warning plays.
     */
    private long nextActiveTime = 0;
    /**
     * The FlightOperationEvent, limited by the 100 ms gate, carries the flag held before this
     * update, because the new state is stored only afterwards. The WebSocketEnabledEvent is posted
     * on every update with the new value.
     */
    private final VirtualStickStateListener virtualStickStateListener = new VirtualStickStateListener() {
        @Override
        public void onVirtualStickStateUpdate(VirtualStickState state) {
            Log.d("DroneDebug", "onVirtualStickStateUpdate trigger");

            if (!shouldDroneTakeAWSBreak()) {
                if (isVirtualStickEnabled != null) {
                    Log.d("DroneDebug", "post event createVirtualStickString with value = " + isVirtualStickEnabled);
                    EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createVirtualStickString(isVirtualStickEnabled)));
                }
            }

            isVirtualStickEnabled = state.isVirtualStickEnable();
            Log.d("DroneDebug", "websocket enabled event " + isVirtualStickEnabled);
            EventBus.getDefault().post(new WebSocketEnabledEvent(isVirtualStickEnabled));
        }

        @Override
        public void onChangeReasonUpdate(FlightControlAuthorityChangeReason changedReason) {
        }
    };

    // Lets at most one websocket state post through per 100 ms
    private boolean shouldDroneTakeAWSBreak() {
        // lastWSTimestamp moves only when a post is let through. Example: calls at 1000, 1050 and
        // 1120 ms let the first through, hold the second (50 ms) and let the third through (120
        // ms).
        long now = System.currentTimeMillis();
        if (now - lastWSTimestamp > 100) {
            lastWSTimestamp = now;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns false and restamps when at least 40 ms have passed since lastFlightCommandTime,
     * which the takeoff monitor also sets to its throttle time; otherwise returns true without
     * restamping.
     */
    private boolean shouldDroneTakeFlightABreak() {
        long now = System.currentTimeMillis();
        Log.d( "DroneCommandListener", "Delta:" + (now - lastFlightCommandTime));
        if (now - lastFlightCommandTime >= VIRTUAL_STICK_MIN_INTERVAL_MS) {
            lastFlightCommandTime = now;
            return false;
        } else {
            return true;
        }
    }
}
