/*
 * Collects the aircraft's state and republishes it as FlightOperationEvent messages on the default
 * EventBus. init() reads current values once, registers KeyManager listeners for later changes,
 * and schedules two repeating tasks. Readings that later calls need are cached in fields shared by
 * the listener callbacks, the tasks and the public getters: position, altitude, link quality,
 * gimbal attitude, home point, idle state and motor state. Position updates also append points to
 * a per-pubId flight path in FlightPathStorage. Go-home and landing transitions stop flight
 * features, switch virtual stick off and later switch it back on. init() must run before any value
 * is published, and destroy() undoes the tasks and listeners.
 */
package dji.sampleV5.aircraft.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.data.FlightOperation;
import dji.sampleV5.aircraft.data.PhysicalButton;
import dji.sampleV5.aircraft.data.PressType;
import dji.sampleV5.aircraft.data.WSResponseData;
import dji.sampleV5.aircraft.data.event.FailureDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.FlightOperationEvent;
import dji.sampleV5.aircraft.data.event.WebSocketEnabledEvent;
import dji.sampleV5.aircraft.scheduler.TaskScheduler;
import dji.sampleV5.aircraft.util.FlightPathStorage;
import dji.sampleV5.aircraft.util.ToastUtils;
import dji.sdk.keyvalue.key.AirLinkKey;
import dji.sdk.keyvalue.key.BatteryKey;
import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.GimbalKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.ProductKey;
import dji.sdk.keyvalue.key.RemoteControllerKey;
import dji.sdk.keyvalue.value.camera.CameraSDCardState;
import dji.sdk.keyvalue.value.camera.CameraThermalPalette;
import dji.sdk.keyvalue.value.camera.ThermalGainMode;
import dji.sdk.keyvalue.value.camera.ThermalGainModeTemperatureRange;
import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.sdk.keyvalue.value.common.LocationCoordinate2D;
import dji.sdk.keyvalue.value.common.Velocity3D;
import dji.sdk.keyvalue.value.flightcontroller.AirSenseSystemInformation;
import dji.sdk.keyvalue.value.flightcontroller.EnvTemperatureState;
import dji.sdk.keyvalue.value.flightcontroller.FCGoHomeState;
import dji.sdk.keyvalue.value.flightcontroller.FlightMode;
import dji.sdk.keyvalue.value.flightcontroller.GoHomeState;
import dji.sdk.keyvalue.value.flightcontroller.LowBatteryRTHInfo;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.sdk.keyvalue.value.remotecontroller.FiveDimensionPressedStatus;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.KeyManager;
import dji.v5.manager.intelligent.IMissionInfoListener;
import dji.v5.manager.intelligent.IntelligentFlightManager;
import dji.v5.manager.intelligent.spotlight.SportLightState;
import dji.v5.manager.intelligent.spotlight.SpotLightInfo;
import dji.v5.manager.intelligent.spotlight.SpotLightTarget;
import dji.v5.utils.common.ContextUtil;
import dji.v5.ux.core.communication.GlobalPreferencesManager;
import dji.v5.ux.core.util.AudioUtil;
import dji.v5.ux.core.util.UnitConversionUtil;
import dji.v5.ux.mapkit.core.models.DJILatLng;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A single instance exists, held by the nested holder class. The private constructor only runs the
 * field initializers, so keys and task Runnables exist from construction, while listeners and
 * tasks start only in init().
 */
public class DroneStatusManager {
    /**
     * Tag for the Log calls that report the static location and AirSense readings.
     */
    private final String TAG = DroneStatusManager.class.getSimpleName();

    /**
     * Last raw uplink quality, satellite count and downlink quality. Each is null until its key
     * reports or the initial getValue returns a value, and the telemetry methods skip a null one.
     */
    private Integer currentRcSignal;
    private Integer currentSatelliteCount;
    private Integer currentVideoSignalValue;
    /**
     * Filled only by a successful getHomeLocationAndSendToServer(). Failures post an invalid home
     * but leave this field as it was, so distance-to-home keeps using the last good home point.
     */
    private LocationCoordinate2D homeLocation;
    /**
     * Keys built once so the same key object serves both the initial getValue and the listen call.
     */
    private final DJIKey<Integer> satelliteCountKey = KeyTools.createKey(FlightControllerKey.KeyGPSSatelliteCount);
    private final DJIKey<Integer> rcSignalKey = KeyTools.createKey(AirLinkKey.KeyUpLinkQualityRaw);
    private final DJIKey<Integer> videoSignalKey = KeyTools.createKey(AirLinkKey.KeyDownLinkQualityRaw);
    private final DJIKey<Double> yawRelativeToHeadingKey = KeyTools.createKey(GimbalKey.KeyYawRelativeToAircraftHeading);
    private final DJIKey<CameraSDCardState> SDCardStateKey = KeyTools.createKey(CameraKey.KeyCameraSDCardState);
    private final DJIKey<Velocity3D> horizontalVelocityKey = KeyTools.createKey(FlightControllerKey.KeyAircraftVelocity);
    private final DJIKey<EnvTemperatureState> envTempKey = KeyTools.createKey(FlightControllerKey.KeyEnvTemperatureState);

    /**
     * Every thermal key targets the LEFT_OR_MAIN component's thermal lens. Readings from other
     * lenses or gimbal positions are not followed.
     */
    private final DJIKey<CameraThermalPalette> thermalPaletteKey = KeyTools.createCameraKey(CameraKey.KeyThermalPalette, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
    private final DJIKey<Double> thermalGlobalMinTemperatureKey = KeyTools.createCameraKey(CameraKey.KeyThermalGlobalMinTemperature, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
    private final DJIKey<Double> thermalGlobalMaxTemperatureKey = KeyTools.createCameraKey(CameraKey.KeyThermalGlobalMaxTemperature, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
    private final DJIKey<Boolean> thermalIsothermEnabledKey = KeyTools.createCameraKey(CameraKey.KeyThermalIsothermEnabled, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
    private final DJIKey<Integer> thermalIsothermLowerKey = KeyTools.createCameraKey(CameraKey.KeyThermalIsothermLowerValue, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
    private final DJIKey<Integer> thermalIsothermUpperKey = KeyTools.createCameraKey(CameraKey.KeyThermalIsothermUpperValue, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
    private final DJIKey<ThermalGainMode> thermalGainModeKey = KeyTools.createCameraKey(CameraKey.KeyThermalGainMode, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
    private final DJIKey<ThermalGainModeTemperatureRange> thermalGainModeTemperatureRangeKey = KeyTools.createCameraKey(CameraKey.KeyThermalGainModeTemperatureRange, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL);
    /**
     * Read from ProductKey in setUpDroneStatsListener(). If it is then null or unrecognized, a
     * listener replaces it with the next non-null value.
     */
    private ProductType productType = null;
    /**
     * Set on the motors task's first run and never reset, even by destroy() or a later init(). The
     * phone-location lookup it guards therefore runs at most once per instance.
     */
    private boolean sentFakeLocation = false;
    /**
     * Zero in previousLat or previousLong means "position unknown" to every check in this class.
     * init() resets both to zero before the listeners start.
     */
    private double previousLat = 0;
    private double previousLong = 0;
    private double previousAltitude = 0;
    /**
     * Wall-clock milliseconds of the last phone-location attempt. It throttles
     * getPhoneLocationAndSendToServerIfNeeded() to one pass per five seconds.
     */
    private long lastTelemetryTimestamp = 0;
    /**
     * Cached from the gimbal attitude for the getters. Only the pitch is posted.
     */
    private double currentGimbalPitch = 0;
    private double currentGimbalRoll = 0;
    /**
     * Zero until KeyConfirmLandingHeight reports. A value that is not positive makes the
     * confirmation message use 0.3 instead.
     */
    private double confirmLandingHeight = 0;
    /**
     * Records whether virtual stick was on when GO_HOME, AUTO_LANDING or FORCE_LANDING began. It
     * is read when RTH returns to IDLE or landing mode ends, and nothing here clears it.
     */
    private boolean resumeToVirtualStickState = false;
    private final boolean isHaiM30Testing = false;
    /**
     * Null until KeyAreMotorsOn reports. A null value suppresses both the immediate message and
     * the once-per-run repeat in the motors task.
     */
    private Boolean areMotorsOn = null;
    /**
     * True while the last spotlight mission update had state SPOTLIGHT. turnOnOffSpotlight() uses
     * it to choose between start and stop.
     */
    private boolean spotLightStatus = false;
    /**
     * Kept so setUpDroneStatsListener() and destroy() can unregister the exact listener they
     * added.
     */
    private IMissionInfoListener<SpotLightInfo, SpotLightTarget> spotLightListener;
    /**
     * Both Runnables are created once, so init() and destroy() hand TaskScheduler the same
     * references when scheduling and cancelling.
     */
    private final Runnable motorsOnTask = getMotorsOnTask();
    private final Runnable locationTask = getTelemetryTask();
    /**
     * Starts true and is only ever assigned true or false, so isDroneIdle() cannot unbox a null.
     * RTH, pre-ascent and landing set it false. Only a GoHomeStatus of IDLE sets it true again.
     */
    private Boolean isIdle = true;
    /**
     * Key under which FlightPathStorage loads and saves the path. It is empty until setPubId() is
     * called.
     */
    private String pubId = "";
    /**
     * While true, a stored path of two or more points is not extended. It is cleared by
     * allowStoringPath() or when a short path is seeded, and nothing in this class sets it back to
     * true.
     */
    private Boolean firstTimeStorePath = true;



    /**
     * Resets the cached position first, so only the static location read inside
     * setUpDroneStatsListener() or later updates can set it. Then it starts the motors task and
     * the telemetry task. It always returns true.
     */
    public boolean init() {
        previousLat = 0;
        previousLong = 0;
        previousAltitude = 0;
        setUpDroneStatsListener();
        // The motors task repeats the motor state and, on its first run, attempts the one-time
        // phone-location lookup.
        TaskScheduler.getInstance().scheduleTask(motorsOnTask, 0, 1000);
        TaskScheduler.getInstance().scheduleTask(locationTask, 0, 500);
        return true;
    }

    /**
     * Cancels both tasks and drops every KeyManager listener registered with this instance as
     * holder, which covers all listen calls in setUpDroneStatsListener(). Cached values such as
     * homeLocation, productType and sentFakeLocation survive.
     */
    public void destroy() {
        TaskScheduler.getInstance().cancelTask(motorsOnTask);
        TaskScheduler.getInstance().cancelTask(locationTask);
        KeyManager.getInstance().cancelListen(this);
        if (spotLightListener != null) {
            IntelligentFlightManager.getInstance().getSpotLightManager().removeMissionInfoListener(spotLightListener);
            spotLightListener = null;
        }
    }

    // Return singleton
    public static DroneStatusManager getInstance() {
        // The holder class is initialized by the JVM on first access, which makes creation lazy
        // and thread-safe without locking.
        return BillPughSingleton.INSTANCE;
    }

    public boolean isDroneIdle() {
        return isIdle;
    }

    public double getPreviousAltitude() {
        return previousAltitude;
    }

    public void setPubId(String pubId) {
        this.pubId = pubId;
    }

    /**
     * Lets saveFlightPathPoint() extend a path that already has two or more points.
     */
    public void allowStoringPath() {
        this.firstTimeStorePath = false;
    }

    /**
     * Copies the stored path before changing it, so storage is replaced only through
     * saveFlightPath. A path with fewer than two points is seeded instead of filtered. An empty
     * path becomes [P, P], and [A] becomes [A, P]. Seeding also clears firstTimeStorePath. Longer
     * paths grow only after allowStoringPath() or a seed, and only when the point moved enough
     * from the last stored point.
     */
    private void saveFlightPathPoint(double newLat, double newLng) {
        List<DJILatLng> existingPath = new ArrayList<>(FlightPathStorage.INSTANCE.getFlightPath(pubId));
        DJILatLng newPoint = new DJILatLng(newLat, newLng);

        if (existingPath.size() >= 2 ){
            DJILatLng firstPoint = existingPath.get(0);
        }else {
            firstTimeStorePath = false;
            existingPath.add(newPoint);
            // The path was empty before this call, so the point is stored twice to reach two
            // entries.
            if(existingPath.size() == 1){
                existingPath.add(newPoint);
            }
            FlightPathStorage.INSTANCE.saveFlightPath(pubId, existingPath);
            return;
        }


        // Until the flag is cleared, a path restored with two or more points is left untouched.
        if(firstTimeStorePath) return;

        DJILatLng lastPoint = existingPath.get(existingPath.size() - 1);

        // Movement is tested per axis in degrees against the last stored point. For last (10.0,
        // 20.0): new (10.000004, 20.000006) has deltaLng 0.000006 > 0.000005 and is stored. New
        // (10.000003, 20.000003) is below on both axes and is dropped.
        double deltaLat = Math.abs(lastPoint.getLatitude() - newLat);
        double deltaLng = Math.abs(lastPoint.getLongitude() - newLng);

        //Save point only if the coordinates have moved enough since the last stored point
        if (deltaLat > 0.000005 || deltaLng > 0.000005) {
            existingPath.add(newPoint);
            FlightPathStorage.INSTANCE.saveFlightPath(pubId, existingPath);
        }

    }

    /**
     * Posts the position, stores a path point, then posts the distance to home and the last link
     * values. The distance needs homeLocation, which only getHomeLocationAndSendToServer() fills;
     * Location.distanceBetween writes metres into results[0]. Each link value is skipped until its
     * key has reported. This overload posts the position and stores a path point whenever the
     * position is known, and is also the telemetry task.
     */
    private void sendTelemetryAndLog() {
        // A zero on either coordinate counts as unknown, so the position post and the path point
        // are skipped.
        if ((previousLat != 0) && (previousLong != 0)) {
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createOGPositionString(previousLat, previousLong)));

            // Save flight path point
            saveFlightPathPoint(previousLat, previousLong);
        }

        float[] results = new float[1];
        if (homeLocation != null) {
            Location.distanceBetween(previousLat, previousLong, homeLocation.getLatitude(), homeLocation.getLongitude(), results);
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createDistanceFromHomeString(results[0])));
        }

        if (currentRcSignal != null) {
            sendMessageIfClientIsReady(FlightOperation.createRCSignalString(currentRcSignal));
        }

        if (currentSatelliteCount != null) {
            sendMessageIfClientIsReady(FlightOperation.createSatelliteString(currentSatelliteCount));
        }

        if (currentVideoSignalValue != null) {
            sendMessageIfClientIsReady(FlightOperation.createHDSignalString(currentVideoSignalValue));
        }
    }

    /**
     * Unlike the no-argument overload, this one posts the position without checking for zero
     * coordinates. It stores a path point only when asked. Its one caller passes true after
     * confirming both coordinates are non-zero.
     */
    private void sendTelemetryAndLog(boolean storePath) {
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createOGPositionString(previousLat, previousLong)));

        // Save flight path point
        if(storePath){
            saveFlightPathPoint(previousLat, previousLong);
        }

        float[] results = new float[1];
        if (homeLocation != null) {
            Location.distanceBetween(previousLat, previousLong, homeLocation.getLatitude(), homeLocation.getLongitude(), results);
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createDistanceFromHomeString(results[0])));
        }

        if (currentRcSignal != null) {
            sendMessageIfClientIsReady(FlightOperation.createRCSignalString(currentRcSignal));
        }

        if (currentSatelliteCount != null) {
            sendMessageIfClientIsReady(FlightOperation.createSatelliteString(currentSatelliteCount));
        }

        if (currentVideoSignalValue != null) {
            sendMessageIfClientIsReady(FlightOperation.createHDSignalString(currentVideoSignalValue));
        }
    }

    /**
     * Runs at most once per five seconds. Example: with the last attempt at t, a call at t+5000
     * returns and one at t+5001 proceeds. The timestamp is updated before any other check, so
     * attempts that find nothing still count. A known aircraft position is sent as is. Otherwise
     * the phone's last known location replaces the cached coordinates and is sent like an aircraft
     * fix, which also stores a path point.
     */
    public void getPhoneLocationAndSendToServerIfNeeded() {
        long now = System.currentTimeMillis();
        if ((now - lastTelemetryTimestamp) <= (5 * 1000L)) {
            return;
        }
        lastTelemetryTimestamp = now;

        if ((previousLat != 0) && (previousLong != 0)) {
            sendTelemetryAndLog();
            return;
        }

        // getSystemService can return null, in which case nothing is sent.
        LocationManager locationManager = (LocationManager) ContextUtil.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }

        // Both fine and coarse location permissions must be granted. Without them
        // getLastKnownLocation would throw a SecurityException, so the method returns quietly.
        if ((ActivityCompat.checkSelfPermission(ContextUtil.getContext().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) || (ActivityCompat.checkSelfPermission(ContextUtil.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return;
        }

        // The GPS provider is tried first and the passive provider second. Either may have no fix
        // and return null, and then nothing is sent.
        Location lastKnownLocationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastKnownLocationGPS != null) {
            previousLat = lastKnownLocationGPS.getLatitude();
            previousLong = lastKnownLocationGPS.getLongitude();
            sendTelemetryAndLog();
        } else {
            Location loc = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (loc != null) {
                previousLat = loc.getLatitude();
                previousLong = loc.getLongitude();
                sendTelemetryAndLog();
            }
        }
    }

    public boolean isHaiM30Testing() {
        return isHaiM30Testing;
    }

    /**
     * Two asynchronous reads run in sequence: first whether a home point is set, then the point
     * itself. Each read runs only if the one before it succeeded. Every failure, null or false
     * result posts the invalid (-1, -1) home. Only a non-null point updates homeLocation and is
     * posted.
     */
    public void getHomeLocationAndSendToServer() {
        DJIKey<Boolean> isHomeLocationSetKey = KeyTools.createKey(FlightControllerKey.KeyIsHomeLocationSet);
        KeyManager.getInstance().getValue(isHomeLocationSetKey, new CommonCallbacks.CompletionCallbackWithParam<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean == null || (!aBoolean)) {
                    sendInvalidHomeLocation();
                    return;
                }
                DJIKey<LocationCoordinate2D> homeLocationKey = KeyTools.createKey(FlightControllerKey.KeyHomeLocation);
                KeyManager.getInstance().getValue(homeLocationKey, new CommonCallbacks.CompletionCallbackWithParam<LocationCoordinate2D>() {
                    @Override
                    public void onSuccess(LocationCoordinate2D locationCoordinate2D) {
                        if (locationCoordinate2D != null) {
                            homeLocation = locationCoordinate2D;
                            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createHomeLocationString(locationCoordinate2D.getLatitude(), locationCoordinate2D.getLongitude())));
                        } else {
                            sendInvalidHomeLocation();
                        }
                    }

                    @Override
                    public void onFailure(IDJIError idjiError) {
                        sendInvalidHomeLocation();
                    }
                });
            }

            @Override
            public void onFailure(IDJIError idjiError) {
                sendInvalidHomeLocation();
            }
        });
    }

    public ProductType getProductType() {
        return productType;
    }

    public double getPreviousLong() {
        return previousLong;
    }

    public double getPreviousLat() {
        return previousLat;
    }

    public double getCurrentGimbalPitch() {
        return currentGimbalPitch;
    }

    public double getCurrentGimbalRoll() {
        return currentGimbalRoll;
    }

    /**
     * Public so AirSense data can also be posted from outside; the initial read and the listener
     * call it too.
     */
    public void sendAirSenseInfo(AirSenseSystemInformation asi) {
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createAirSenseString(asi)));
    }

    /**
     * A synchronous one-off read of the thermal zoom ratio. intValue() truncates, so 2.7 is sent
     * as 2, and nothing is sent if the key has no value yet.
     */
    public void sendCurrentRatios() {
        Double value = KeyManager.getInstance().getValue(KeyTools.createCameraKey(CameraKey.KeyThermalZoomRatios, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL));
        if (value != null) {
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createThermalCurrentRatioString(value.intValue())));
        }
    }

    private void sendCameraThermalPalette(CameraThermalPalette previousThermalPalette) {
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createCameraThermalPaletteString(previousThermalPalette)));
    }

    /**
     * The message needs both the mode and its temperature range. The range is read synchronously
     * when the mode arrives. No listener watches the range key, so a range that appears later is
     * not sent until the mode itself changes again.
     */
    private void sendThermalGainMode(ThermalGainMode thermalGainMode) {
        ThermalGainModeTemperatureRange gainModeTempRange = KeyManager.getInstance().getValue(thermalGainModeTemperatureRangeKey);
        if (gainModeTempRange != null && thermalGainMode != null) {
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createThermalGainModeString(thermalGainMode, gainModeTempRange)));
        }
    }

    private void sendThermalIsoEnabled(Boolean thermalIsoEnabled) {
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createThermalIsoEnabledString(thermalIsoEnabled)));
    }

    private void sendThermalIsoMin(Integer thermalIsoMin) {
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createThermalIsoMinString(thermalIsoMin)));
    }

    private void sendThermalIsoMax(Integer thermalIsoMax) {
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createThermalIsoMaxString(thermalIsoMax)));
    }

    private void sendThermalGlobalMin(Double thermalGlobalMinTemp) {
        // Math.round rounds halves upward before the int cast: 36.6 becomes 37 and -3.5 becomes
        // -3. Callers pass only non-null values, which the unboxing needs.
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createThermalGlobalMinString((int) Math.round(thermalGlobalMinTemp))));
    }

    private void sendThermalGlobalMax(Double thermalGlobalMaxTemp) {
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createThermalGlobalMaxString((int) Math.round(thermalGlobalMaxTemp))));
    }

    /**
     * Binds the no-argument overload, so each run applies the zero-coordinate check before posting
     * the position.
     */
    private Runnable getTelemetryTask() {
        return this::sendTelemetryAndLog;
    }

    /**
     * Each run repeats the last known motor state. On the first run only, it tries the
     * phone-location lookup. If setUpDroneStatsListener() already made that lookup less than five
     * seconds earlier, the throttle swallows this call, and the flag keeps it from being retried
     * here.
     */
    private Runnable getMotorsOnTask() {
        return () -> {
            if (areMotorsOn != null) {
                sendMessageIfClientIsReady(FlightOperation.createAreMotorsOnString(areMotorsOn));
            }

            if (!sentFakeLocation) {
                sentFakeLocation = true;
                getPhoneLocationAndSendToServerIfNeeded();
            }
        };
    }

    //Drone Things
    private void setUpDroneStatsListener() {
        // The pattern throughout is a synchronous read to publish the current value, followed by a
        // listener for later changes. A read that returns null only skips the initial message.
        productType = KeyManager.getInstance().getValue(KeyTools.createKey(ProductKey.KeyProductType));
        // Removes the listener from an earlier init() so spotlight updates are not delivered
        // twice.
        if (spotLightListener != null) {
            IntelligentFlightManager.getInstance().getSpotLightManager().removeMissionInfoListener(spotLightListener);
        }
        spotLightListener = new IMissionInfoListener<SpotLightInfo, SpotLightTarget>() {
            @Override
            public void onMissionInfoUpdate(SpotLightInfo spotLightInfo) {
                // spotLightStatus follows only whether the state equals SPOTLIGHT; every other
                // state counts as off.
                spotLightStatus = spotLightInfo.getState() == SportLightState.SPOTLIGHT;
            }

            @Override
            public void onMissionTargetUpdate(SpotLightTarget spotLightTarget) {

            }
        };
        IntelligentFlightManager.getInstance().getSpotLightManager().addMissionInfoListener(spotLightListener);

        // The product type is followed for changes only when the initial read gave no usable type.
        // Null updates are ignored, so a known type is never cleared.
        if ((productType == null) || (productType == ProductType.UNRECOGNIZED) || (productType == ProductType.UNKNOWN)) {
            KeyManager.getInstance().listen(KeyTools.createKey(ProductKey.KeyProductType), this, (oldValue, newValue) -> {
                if (newValue != null) {
                    productType = newValue;
                }
            });
        }

        // An asynchronous read of the virtual stick state, posted once on success. A failure is
        // reported through FailureDroneStatusEvent with the SDK error description.
        KeyManager.getInstance().getValue(KeyTools.createKey(FlightControllerKey.KeyVirtualStickEnabled), new CommonCallbacks.CompletionCallbackWithParam<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean != null) {
                    Log.d("DroneDebug", "KeyManager post createVirtualStickString " + aBoolean);
                    EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createVirtualStickString(aBoolean)));
                }
            }

            @Override
            public void onFailure(IDJIError idjiError) {
                EventBus.getDefault().post(new FailureDroneStatusEvent("Failed to switch VirtualStick: " + idjiError.description()));
            }
        });

        // Pitch and roll are cached both from the initial read and from each update, but only the
        // pitch is posted.
        DJIKey<Attitude> keyGimbalAttitude = KeyTools.createKey(GimbalKey.KeyGimbalAttitude);
        Attitude gimbalAttitude = KeyManager.getInstance().getValue(keyGimbalAttitude);
        if (gimbalAttitude != null) {
            currentGimbalPitch = gimbalAttitude.getPitch();
            currentGimbalRoll = gimbalAttitude.getRoll();
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createGimbalPitchString(currentGimbalPitch)));
        }

        KeyManager.getInstance().listen(keyGimbalAttitude, this, (oldValue, newValue) -> {
            if (newValue != null) {
                currentGimbalPitch = newValue.getPitch();
                currentGimbalRoll = newValue.getRoll();
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createGimbalPitchString(currentGimbalPitch)));
            }

        });

        // Only the press edge (true) acts. The photo request is posted when VideoStreamingManager
        // reports photo mode; otherwise the user gets a forced toast.
        KeyManager.getInstance().listen(KeyTools.createKey(RemoteControllerKey.KeyShutterButtonDown), this, (oldValue, newValue) -> {
            if (newValue != null && newValue) {
                if (VideoStreamingManager.getInstance().isPhotoMode) {
                    EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createTakePhotoString()));
                } else {
                    ToastUtils.INSTANCE.showToastForced("Change to photo mode to take photo");
                }
            }
        });

        KeyManager.getInstance().listen(SDCardStateKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createSDCardString(newValue)));
            }
        });

        KeyManager.getInstance().listen(horizontalVelocityKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createVelocityString(newValue)));
            }
        });

        KeyManager.getInstance().listen(envTempKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createTempString(newValue)));
            }
        });

        // Battery messages depend on the low-battery RTH info. The initial messages need that
        // info, and the listener fires on its changes, not on the percentage key. The percentage
        // is read synchronously each time, and when productType is known the app version and drone
        // type go out with it.
        DJIKey<Integer> percentageKey = KeyTools.createKey(BatteryKey.KeyChargeRemainingInPercent);
        DJIKey<LowBatteryRTHInfo> percentageThresholdKey = KeyTools.createKey(FlightControllerKey.KeyLowBatteryRTHInfo);
        LowBatteryRTHInfo lowBatteryRthInfo = KeyManager.getInstance().getValue(percentageThresholdKey);
        if (lowBatteryRthInfo != null) {
            Integer batteryPercent = KeyManager.getInstance().getValue(percentageKey);
            if (batteryPercent != null) {
                sendMessageIfClientIsReady(FlightOperation.createBatteryStatusString(batteryPercent));
            }
            sendMessageIfClientIsReady(FlightOperation.createBatteryNeededToGoHomeString(lowBatteryRthInfo.getBatteryPercentNeededToGoHome()));
            sendMessageIfClientIsReady(FlightOperation.createBatteryNeededToLandString(lowBatteryRthInfo.getBatteryPercentNeededToLand()));
        }

        KeyManager.getInstance().listen(percentageThresholdKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                Integer batteryPercent = KeyManager.getInstance().getValue(percentageKey);
                if (batteryPercent != null) {
                    sendMessageIfClientIsReady(FlightOperation.createBatteryStatusString(batteryPercent));
                    if (productType != null) {
                        sendMessageIfClientIsReady(FlightOperation.createAppVersionAndDroneTypeString(productType));
                    }
                }
                sendMessageIfClientIsReady(FlightOperation.createBatteryNeededToGoHomeString(newValue.getBatteryPercentNeededToGoHome()));
                sendMessageIfClientIsReady(FlightOperation.createBatteryNeededToLandString(newValue.getBatteryPercentNeededToLand()));
            }
        });

        // A sound plays whenever the aircraft reports that a home point is set.
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyIsHomeLocationSet), this, (oldValue, newValue) -> {
            if (newValue != null && newValue) {
                AudioUtil.playSoundInBackground(ContextUtil.getContext().getApplicationContext(), R.raw.tips_voice_home_point_is_update);
            }
        });

        // RETURNING_TO_HOME marks the drone busy and refreshes the home point. LANDING marks it
        // busy and posts telemetry. A change from RETURNING_TO_HOME to IDLE switches virtual stick
        // back on if it was on before the go-home began and is now off. Only IDLE sets isIdle
        // true; any other state leaves it unchanged.
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyGoHomeStatus), this, (oldValue, newValue) -> {
            if (newValue != null) {
                if (newValue == GoHomeState.RETURNING_TO_HOME) {
                    isIdle = false;
                    getHomeLocationAndSendToServer();
                } else if (newValue == GoHomeState.LANDING) {
                    isIdle = false;
                    sendTelemetryAndLog();
                } else {// Case: RC exits the RTH mode which puts the drone in IDLE mode
                    if ((oldValue == GoHomeState.RETURNING_TO_HOME) && (newValue == GoHomeState.IDLE)) {
                        if (resumeToVirtualStickState && (!DroneFlightManager.getInstance().isVirtualStickEnabled())) {
                            DroneFlightManager.getInstance().enableVirtualStickIfNeeded();
                        }
                    }
                    if (newValue == GoHomeState.IDLE) {
                        isIdle = true;
                    }
                }
            }
        });

        // Only PREASCENDING acts here. It marks the drone busy and fetches the home point, so
        // distance-to-home is available before RTH climbs.
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyGoHomeState), this, (oldValue, newValue) -> {
            if (newValue == FCGoHomeState.PREASCENDING) {
                isIdle = false;
                getHomeLocationAndSendToServer();
            }
        });

        // This listener and the one registered further down on the same key each handle a
        // different edge. This one reacts to entering landing mode.
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyIsInLandingMode), this, (oldValue, newValue) -> {
            if (newValue != null && newValue) {
                isIdle = false;
                sendTelemetryAndLog();
            }
        });

        // The landing modes post fresh telemetry, and GO_HOME plays a sound and refreshes the home
        // point. For GO_HOME, AUTO_LANDING and FORCE_LANDING, but not ATTI_LANDING, the virtual
        // stick state is recorded before it is switched off. Recording it afterwards would always
        // store false and prevent the later switch back on. Flight features are stopped and the
        // WebSocket is signalled off.
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyFlightMode), this, (oldValue, newValue) -> {
            if (newValue != null) {
                if ((newValue == FlightMode.AUTO_LANDING) || (newValue == FlightMode.FORCE_LANDING) || (newValue == FlightMode.ATTI_LANDING)) {
                    sendTelemetryAndLog();
                } else if (newValue == FlightMode.GO_HOME) {
                    AudioUtil.playSoundInBackground(ContextUtil.getContext().getApplicationContext(), R.raw.tips_voice_gohome);
                    getHomeLocationAndSendToServer();
                }

                if ((newValue == FlightMode.GO_HOME) || (newValue == FlightMode.AUTO_LANDING) || (newValue == FlightMode.FORCE_LANDING)) {
                    resumeToVirtualStickState = DroneFlightManager.getInstance().isVirtualStickEnabled();
                    sendStopAllFlightFeaturesCommand();
                    DroneFlightManager.getInstance().setVirtualStickEnabled(false);
                    EventBus.getDefault().post(new WebSocketEnabledEvent(false));
                }
            }
        });

        // Gimbal yaw relative to the aircraft heading, posted now and on every non-null change.
        Double yawRelativeToHeading = KeyManager.getInstance().getValue(yawRelativeToHeadingKey);
        if (yawRelativeToHeading != null) {
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createGimbalHeadingString(yawRelativeToHeading)));
        }

        KeyManager.getInstance().listen(yawRelativeToHeadingKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createGimbalHeadingString(newValue)));
            }
        });

        // A non-zero static fix is posted and starts the stored path. A zero fix falls back to the
        // phone location. A null read does neither and leaves the cached coordinates at zero.
        DJIKey<LocationCoordinate2D> locationKey = KeyTools.createKey(FlightControllerKey.KeyAircraftLocation);
        LocationCoordinate2D aircraftLocation = KeyManager.getInstance().getValue(locationKey);
        Log.d(TAG, "Got static location" + aircraftLocation);
        if (aircraftLocation != null) {
            previousLat = aircraftLocation.getLatitude();
            previousLong = aircraftLocation.getLongitude();
            if ((previousLat != 0) && (previousLong != 0)) {
                sendTelemetryAndLog(true);
            } else {
                getPhoneLocationAndSendToServerIfNeeded();
            }
        }

        // Every non-null update, whichever branch runs, replaces the cached coordinates and posts
        // position, path point, distance and link values through the zero-checked overload.
        KeyManager.getInstance().listen(locationKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                if (isLocationDeltaBigEnough(newValue.getLatitude(), newValue.getLongitude())) {
                    previousLat = newValue.getLatitude();
                    previousLong = newValue.getLongitude();
                    sendTelemetryAndLog();
                } else {
                    previousLat = newValue.getLatitude();
                    previousLong = newValue.getLongitude();
                    sendTelemetryAndLog();
                }
            }
        });

        // Null values are stored too. A null then stops both the immediate message and the motors
        // task's repeat until a non-null value arrives.
        DJIKey<Boolean> areMotorsOnKey = KeyTools.createKey(FlightControllerKey.KeyAreMotorsOn);
        KeyManager.getInstance().listen(areMotorsOnKey, this, (oldValue, newValue) -> {
            areMotorsOn = newValue;
            if (areMotorsOn != null) {
                sendMessageIfClientIsReady(FlightOperation.createAreMotorsOnString(areMotorsOn));
            }
        });

        // The cached altitude is what getPreviousAltitude() returns and what sendAltitude() posts.
        DJIKey<Double> altitudeKey = KeyTools.createKey(FlightControllerKey.KeyAltitude);
        Double altitude = KeyManager.getInstance().getValue(altitudeKey);
        if (altitude != null) {
            previousAltitude = altitude;
            sendAltitude();
        }
        KeyManager.getInstance().listen(altitudeKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                previousAltitude = newValue;
                sendAltitude();
            }
        });


        // Each link listener caches its value for the telemetry task and posts it at once.
        KeyManager.getInstance().listen(satelliteCountKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                currentSatelliteCount = newValue;
                sendMessageIfClientIsReady(FlightOperation.createSatelliteString(currentSatelliteCount));
            }
        });

        KeyManager.getInstance().listen(rcSignalKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                currentRcSignal = newValue;
                sendMessageIfClientIsReady(FlightOperation.createRCSignalString(currentRcSignal));
            }
        });

        KeyManager.getInstance().listen(videoSignalKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                currentVideoSignalValue = newValue;
                sendMessageIfClientIsReady(FlightOperation.createHDSignalString(currentVideoSignalValue));
            }
        });

        // These reads come after the listeners are registered and overwrite the cached values,
        // with null if the read returns none.
        currentRcSignal = KeyManager.getInstance().getValue(rcSignalKey);
        if (currentRcSignal != null) {
            sendMessageIfClientIsReady(FlightOperation.createRCSignalString(currentRcSignal));
        }

        currentVideoSignalValue = KeyManager.getInstance().getValue(videoSignalKey);
        if (currentVideoSignalValue != null) {
            sendMessageIfClientIsReady(FlightOperation.createHDSignalString(currentVideoSignalValue));
        }

        currentSatelliteCount = KeyManager.getInstance().getValue(satelliteCountKey);
        if (currentSatelliteCount != null) {
            sendMessageIfClientIsReady(FlightOperation.createSatelliteString(currentSatelliteCount));
        }

        // AirSense information is posted once from a synchronous read and then on every non-null
        // change, with both logged.
        DJIKey<AirSenseSystemInformation> airSenseKey = KeyTools.createKey(FlightControllerKey.KeyAirSenseSystemInformation);
        AirSenseSystemInformation asi = KeyManager.getInstance().getValue(airSenseKey);
        Log.d(TAG, "Got static airsense" + asi);
        if (asi != null) {
            sendAirSenseInfo(asi);
        }
        KeyManager.getInstance().listen(airSenseKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                Log.d(TAG, "Got dynamic airsense" + newValue);
                sendAirSenseInfo(newValue);
            }

        });

        // The zoom ratio is truncated with intValue(), the same as in sendCurrentRatios().
        KeyManager.getInstance().listen(KeyTools.createCameraKey(CameraKey.KeyThermalZoomRatios, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL), this, (oldValue, newValue) -> {
            if (newValue != null) {
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createThermalCurrentRatioString(newValue.intValue())));
            }

        });

        // The thermal settings below all follow the same read-then-listen pattern, and null values
        // are never posted.
        CameraThermalPalette thermalPaletteValue = KeyManager.getInstance().getValue(thermalPaletteKey);
        if (thermalPaletteValue != null) {
            sendCameraThermalPalette(thermalPaletteValue);
        }
        KeyManager.getInstance().listen(thermalPaletteKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                sendCameraThermalPalette(newValue);
            }
        });

        ThermalGainMode thermalGainModeValue = KeyManager.getInstance().getValue(thermalGainModeKey);
        if (thermalGainModeValue != null) {
            sendThermalGainMode(thermalGainModeValue);
        }
        KeyManager.getInstance().listen(thermalGainModeKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                sendThermalGainMode(newValue);
            }
        });

        Boolean thermalIsoEnabledValue = KeyManager.getInstance().getValue(thermalIsothermEnabledKey);
        if (thermalIsoEnabledValue != null) {
            sendThermalIsoEnabled(thermalIsoEnabledValue);
        }
        KeyManager.getInstance().listen(thermalIsothermEnabledKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                sendThermalIsoEnabled(newValue);
            }
        });

        Integer thermalIsoMinValue = KeyManager.getInstance().getValue(thermalIsothermLowerKey);
        if (thermalIsoMinValue != null) {
            sendThermalIsoMin(thermalIsoMinValue);
        }
        KeyManager.getInstance().listen(thermalIsothermLowerKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                sendThermalIsoMin(newValue);
            }
        });

        Integer thermalIsoMaxValue = KeyManager.getInstance().getValue(thermalIsothermUpperKey);
        if (thermalIsoMaxValue != null) {
            sendThermalIsoMax(thermalIsoMaxValue);
        }
        KeyManager.getInstance().listen(thermalIsothermUpperKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                sendThermalIsoMax(newValue);
            }
        });

        Double thermalGlobalMinTempValue = KeyManager.getInstance().getValue(thermalGlobalMinTemperatureKey);
        if (thermalGlobalMinTempValue != null) {
            sendThermalGlobalMin(thermalGlobalMinTempValue);
        }
        KeyManager.getInstance().listen(thermalGlobalMinTemperatureKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                sendThermalGlobalMin(newValue);
            }
        });

        Double thermalGlobalMaxTempValue = KeyManager.getInstance().getValue(thermalGlobalMaxTemperatureKey);
        if (thermalGlobalMaxTempValue != null) {
            sendThermalGlobalMax(thermalGlobalMaxTempValue);
        }
        KeyManager.getInstance().listen(thermalGlobalMaxTemperatureKey, this, (oldValue, newValue) -> {
            if (newValue != null) {
                sendThermalGlobalMax(newValue);
            }
        });

        // Pressing the RC pause button stops all flight features; the release (false) is ignored.
        KeyManager.getInstance().listen(KeyTools.createKey(RemoteControllerKey.KeyPauseButtonDown), this, (oldValue, newValue) -> {
            if (newValue != null && newValue) {
                sendStopAllFlightFeaturesCommand();
            }
        });

        // Landing mode is read synchronously when the event arrives. If the flag rises while the
        // aircraft is landing, the confirmation text is posted. If it falls from true to false
        // while still landing, an empty text is posted. Outside landing mode nothing is posted.
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyIsLandingConfirmationNeeded), this, (oldValue, newValue) -> {
            boolean isInLanding = Boolean.TRUE.equals(KeyManager.getInstance().getValue(KeyTools.createKey(FlightControllerKey.KeyIsInLandingMode)));
            if (newValue != null && newValue && isInLanding) {
                String message = createLandingConfirmationMessage();
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createConfirmLandingString(message)));
            } else if ((oldValue != null && oldValue) && (newValue != null && !newValue) && isInLanding) {
                EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createConfirmLandingString("")));
            }
        });

        // Acts only when landing mode ends (true to false). With the motors off, the landing is
        // reported complete. With them still on, the landing counts as cancelled and a successful
        // stop reply is posted. In both cases virtual stick is switched back on if it was recorded
        // as on and is now off.
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyIsInLandingMode), this, (oldValue, newValue) -> {
            if (newValue != null) {
                boolean isAreMotorsOn = Boolean.TRUE.equals(KeyManager.getInstance().getValue(KeyTools.createKey(FlightControllerKey.KeyAreMotorsOn)));
                if ((oldValue != null && oldValue) && !newValue) {
                    if (!isAreMotorsOn) {
                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createLandingCompleteString()));
                    } else {
                        // cancel button pressed by user
                        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createStopLandingReplyString(true, "")));
                    }
                    // there is a scenario where the landing gets cancelled before landing mode gets to here, we need to re-enable VS in this case
                    if (resumeToVirtualStickState && (!DroneFlightManager.getInstance().isVirtualStickEnabled())) {
                        DroneFlightManager.getInstance().enableVirtualStickIfNeeded();
                    }
                }
            }
        });

        // Caches the height used by createLandingConfirmationMessage(); null updates keep the
        // previous value.
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyConfirmLandingHeight), this, (oldValue, newValue) -> {
            if (newValue != null) {
                confirmLandingHeight = newValue;
            }
        });

        // Custom button 1 is reported as FN when isDjiRcN1() is true and as C1 otherwise. Button
        // releases are ignored.
        KeyManager.getInstance().listen(KeyTools.createKey(RemoteControllerKey.KeyCustomButton1Down), this, (oldValue, newValue) -> {
            if (newValue != null && newValue) {
                if (RcButtonBindingManager.INSTANCE.isDjiRcN1()) {
                    RcButtonBindingManager.INSTANCE.onPhysicalButtonPressed(PhysicalButton.FN);
                } else {
                    RcButtonBindingManager.INSTANCE.onPhysicalButtonPressed(PhysicalButton.C1);
                }
            }
        });

        KeyManager.getInstance().listen(KeyTools.createKey(RemoteControllerKey.KeyCustomButton2Down), this, (oldValue, newValue) -> {
            if (newValue != null && newValue) {
                RcButtonBindingManager.INSTANCE.onPhysicalButtonPressed(PhysicalButton.C2);
            }
        });

        KeyManager.getInstance().listen(KeyTools.createKey(RemoteControllerKey.KeyCustomButton3Down), this, (oldValue, newValue) -> {
            if (newValue != null && newValue) {
                RcButtonBindingManager.INSTANCE.onPhysicalButtonPressed(PhysicalButton.C3);
            }
        });

        // The checks run in a fixed order: middle press, then left, right, up and down. The first
        // true flag wins, so a status with several flags set sends one event. A status with none
        // set sends nothing.
        KeyManager.getInstance().listen(KeyTools.createKey(RemoteControllerKey.KeyFiveDimensionPressedStatus), this, (oldValue, newValue) -> {
            if (newValue != null) {
                if (newValue.getMiddlePressed()) {
                    RcButtonBindingManager.INSTANCE.onButtonEvent(PhysicalButton.BUTTON_5D, PressType.PRESS);
                } else if (newValue.getLeftwards()) {
                    RcButtonBindingManager.INSTANCE.onButtonEvent(PhysicalButton.BUTTON_5D, PressType.LEFT);
                } else if (newValue.getRightwards()) {
                    RcButtonBindingManager.INSTANCE.onButtonEvent(PhysicalButton.BUTTON_5D, PressType.RIGHT);
                } else if (newValue.getUpwards()) {
                    RcButtonBindingManager.INSTANCE.onButtonEvent(PhysicalButton.BUTTON_5D, PressType.UP);
                } else if (newValue.getDownwards()) {
                    RcButtonBindingManager.INSTANCE.onButtonEvent(PhysicalButton.BUTTON_5D, PressType.DOWN);
                }
            }
        });

    }

    /**
     * Toggles virtual stick according to DroneFlightManager's current state.
     */
    public void onOffVirtualStick() {
        if (DroneFlightManager.getInstance().isVirtualStickEnabled()) {
            DroneFlightManager.getInstance().disableVirtualStickIfNeeded();
        } else {
            DroneFlightManager.getInstance().enableVirtualStickIfNeeded();
        }
    }

    /**
     * The choice relies on the last spotlight mission update, so it may act on a stale state until
     * the next update arrives.
     */
    public void turnOnOffSpotlight() {
        if (spotLightStatus) {
            stopSpotlight();
        } else {
            startSpotlight();
        }
    }

    /**
     * The stop command carries the user id from SessionManager and is posted as an event.
     */
    public void sendStopAllFlightFeaturesCommand() {
        String userId = SessionManager.INSTANCE.getUserId();
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createStopAllFlightFeaturesString(userId)));
    }

    /**
     * The unit is "ft" only when the preference manager exists and reports IMPERIAL; otherwise it
     * is "m". Example: with confirmLandingHeight still 0 and metric units, the text is "Aircraft
     * has descended to 0.3 m".
     */
    private String createLandingConfirmationMessage() {
        String unit = "m";
        if (GlobalPreferencesManager.getInstance() != null) {
            UnitConversionUtil.UnitType unitType = GlobalPreferencesManager.getInstance().getUnitType();
            unit = (unitType == UnitConversionUtil.UnitType.IMPERIAL) ? "ft" : "m";
        }
        double landingConfirmationHeight = (confirmLandingHeight > 0) ? confirmLandingHeight : 0.3;
        return "Aircraft has descended to " + landingConfirmationHeight + " " + unit;
    }

    /**
     * Starts the spotlight mission with null arguments. The callbacks do nothing, so the result
     * shows only through spotLightListener.
     */
    private void startSpotlight() {
        IntelligentFlightManager.getInstance().getSpotLightManager().startMission(null, null, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(IDJIError idjiError) {

            }
        });
    }

    /**
     * Stops the spotlight mission. As in startSpotlight(), the outcome shows only through the
     * mission listener.
     */
    private void stopSpotlight() {
        IntelligentFlightManager.getInstance().getSpotLightManager().stopMission(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(IDJIError idjiError) {

            }
        });
    }

    /**
     * Compares the larger of the two per-axis degree differences with 0.000001. Example: previous
     * (10.0, 20.0) and new (10.0000005, 20.000002) give a maximum of 0.000002, so the result is
     * true.
     */
    private boolean isLocationDeltaBigEnough(double newLat, double newLong) {
        double latDelta = Math.abs(newLat - previousLat);
        double longDelta = Math.abs(newLong - previousLong);
        double diff = Math.max(latDelta, longDelta);
        final double ONE_METER_IN_LONG_LAT = 0.000001;
        return (diff >= ONE_METER_IN_LONG_LAT);
    }

    /**
     * (-1, -1) is the marker for "no valid home point".
     */
    private void sendInvalidHomeLocation() {
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createHomeLocationString(-1, -1)));
    }

    /**
     * Posts the cached altitude, so callers must update previousAltitude first.
     */
    private void sendAltitude() {
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createAltitudeString(previousAltitude)));
    }

    /**
     * Wraps the message in a FlightOperationEvent and posts it on the default EventBus, the same
     * route as the direct posts elsewhere in this class.
     */
    private void sendMessageIfClientIsReady(@NonNull WSResponseData flightOperation) {
        EventBus.getDefault().post(new FlightOperationEvent(flightOperation));
    }

    // static inner class doesn't hold an implicit reference to the outer object
    private static class BillPughSingleton {
        private static final DroneStatusManager INSTANCE = new DroneStatusManager();
    }

    /**
     * Private, so getInstance() is the only way to obtain the manager.
     */
    private DroneStatusManager() {
    }

}
