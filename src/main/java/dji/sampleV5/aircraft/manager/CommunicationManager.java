/*
 * Connects a WebSocket command channel to the drone's manager singletons. Commands handed to the
 * DroneCommandInterface implementation go to the flight, camera, mission and smart-feature
 * managers, and most of them also notify the optional StatusListener. Status flows the other way
 * through EventBus events and the public send methods. FlightOperation factory methods convert it,
 * and it is sent through the client only when one exists. init must run before commands flow: it
 * creates the client once, starts a periodic connection poll, initializes the managers and
 * registers with EventBus. destroy undoes these steps and drops the client and listener.
 */
package dji.sampleV5.aircraft.manager;

import android.util.Log;

import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import dji.sampleV5.aircraft.data.C2CLocation;
import dji.sampleV5.aircraft.data.FlightOperation;
import dji.sampleV5.aircraft.data.ObjectOrbit;
import dji.sampleV5.aircraft.data.WSResponseData;
import dji.sampleV5.aircraft.data.ZoomAndTakePhoto;
import dji.sampleV5.aircraft.data.event.BaseEvent;
import dji.sampleV5.aircraft.data.event.CompleteFlightEvent;
import dji.sampleV5.aircraft.data.event.FailureDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.FlightOperationEvent;
import dji.sampleV5.aircraft.data.event.InfoDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.SuccessDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.WebSocketEnabledEvent;
import dji.sampleV5.aircraft.scheduler.TaskScheduler;
import dji.sampleV5.aircraft.signaling.DroneCommandInterface;
import dji.sampleV5.aircraft.signaling.DroneDataExchangeWebSocketClient;
import dji.v5.manager.KeyManager;
import dji.v5.manager.diagnostic.DJIDeviceStatus;
import dji.v5.ux.warning.DeviceHealthAndStatusWidgetModel;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunicationManager {

    private final String TAG = CommunicationManager.class.getSimpleName();
    /**
     * Created once in init and cleared in destroy. It is volatile because the polling task and
     * EventBus handlers read it from other threads. Every outgoing message is dropped while it is
     * null.
     */
    private volatile DroneDataExchangeWebSocketClient droneDataClient = null;
    /**
     * Optional UI callback. Each notification checks it for null first, so commands still run when
     * no listener is set.
     */
    private StatusListener listener;
    /**
     * Built during field initialization, but the lambda reads listener and droneDataClient only
     * when it runs, so it sees values that init sets later. The same instance goes to scheduleTask
     * and cancelTask, so it must remain one object.
     */
    private final Runnable socketConnectionTask = getSocketConnectionTask();
    /**
     * Handles each decoded command. Most methods act on a manager singleton first and then call
     * onSocketCommandReceived, so the listener hears of a command after it has been issued.
     */
    private final DroneCommandInterface droneCommandListener = new DroneCommandInterface() {

        // direction must be non-null, since equals is called on it. Values other than "up" and
        // "down" only send the info status and notify the listener. isStopNow is passed through
        // unchanged.
        @Override
        public void onGimbalCommand(final String direction, final boolean isStopNow) {
            sendInfoDroneStatus("Start controlling gimbal " + direction);
            if (direction.equals("up")) {
                DroneCameraManager.getInstance().moveGimbalUp(isStopNow);
            } else if (direction.equals("down")) {
                DroneCameraManager.getInstance().moveGimbalDown(isStopNow);
            }
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // The four stick values and isStopNow go straight to DroneFlightManager with no range
        // check, and no status message is sent for this command.
        @Override
        public void onPositionCommand(final float pitch, final float roll, final float yaw, final float throttle, final boolean isStopNow) {
            DroneFlightManager.getInstance().executePositionCommand(pitch, roll, yaw, throttle, isStopNow);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // The info status is sent before takeOff is called, so the remote side hears of the
        // attempt even if takeOff then throws.
        @Override
        public void onTakeOff(float aboveGroundAltitude, int speed) {
            sendInfoDroneStatus("Start taking off");
            DroneFlightManager.getInstance().takeOff(aboveGroundAltitude, speed);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onGimbalYaw(int value) {
            DroneCameraManager.getInstance().setGimbalYawControlCommand(value);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onStartVideo() {
            DroneCameraManager.getInstance().startRecordVideo();
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onStopVideo() {
            DroneCameraManager.getInstance().stopRecordVideo();
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onTakePhoto(String source) {
            DroneCameraManager.getInstance().takePhoto(source);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // The zoom itself is left to the listener, unlike onRelativeZoom which also calls
        // DroneCameraManager. Without a listener this command has no effect.
        @Override
        public void onZoomControl(String direction, boolean isStopNow) {
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onZoomControl(direction, isStopNow);
            }
        }

        // Adjusts the camera first and then reports the value, so the listener sees a zoom that
        // has already been requested.
        @Override
        public void onRelativeZoom(final float value) {
            DroneCameraManager.getInstance().adjustZoomRelatively(value);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onRelativeZoom(value);
            }
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // As with onZoomControl, the zoom is carried out only through the listener. The listener
        // is notified of the command before it receives matchValue.
        @Override
        public void onInstantZoomControl(final double matchValue) {
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onInstantZoomControl(matchValue);
            }
        }

        // Same pattern as onInstantZoomControl, with isZoomControl forwarded alongside the value.
        @Override
        public void onInstantZoomControlWithControl(final double matchValue, final boolean isZoomControl) {
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onInstantZoomWithControl(matchValue, isZoomControl);
            }
        }

        // The pitch value is applied directly by DroneCameraManager; the listener only learns that
        // a command arrived.
        @Override
        public void onInstantPitchControl(int matchValue) {
            DroneCameraManager.getInstance().doInstantPitch(matchValue);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // Boolean.TRUE.equals treats a null virtual-stick state as off. In that case the failure
        // is reported and the method returns before the listener is notified. Otherwise any
        // non-null result from setMissionAndStart is treated as error text: a result "X" becomes
        // "Failed to start Mission: X". The listener is notified whether or not the mission
        // started.
        @Override
        public void onStartWaypoint(String missionId) {
            Log.d(TAG, "onStartWaypoint" + missionId);
            if (!Boolean.TRUE.equals(DroneFlightManager.getInstance().isVirtualStickEnabled())) {
                sendFailureDroneStatus("Failed to start Mission: VS is OFF");
                return;
            }
            String result = DroneMissionManager.getInstance().setMissionAndStart(missionId);
            if (result != null) {
                sendFailureDroneStatus("Failed to start Mission: " + result);
            }
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // A null targetId keeps whatever user id DroneSmartFeatureManager already holds. The id is
        // set before handleClickToCenter so it is in place when centering runs.
        @Override
        public void onClickToCenter(final double deltaXPercent, final double deltaYPercent, String targetId, boolean forcedSlowMethod) {
            if (targetId != null) {
                DroneSmartFeatureManager.getInstance().setUserId(targetId);
            }
            DroneSmartFeatureManager.getInstance().handleClickToCenter(deltaXPercent, deltaYPercent, forcedSlowMethod);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onClickToFocus(double percentX, double percentY, String userId) {
            DroneCameraManager.getInstance().handleClickToFocus(percentX, percentY, userId);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // Sets the body rotation speed from m2xSpeed and the user id before centering, and always
        // passes true for the forced-slow path.
        @Override
        public void onClickToCenterWithSpeed(final double deltaXPercent, final double deltaYPercent, final int m2xSpeed, final int m2ySpeed, String userId) {
            DroneSmartFeatureManager.getInstance().setC2CBodyRotationSpeed(m2xSpeed);
            DroneSmartFeatureManager.getInstance().setUserId(userId);
            DroneSmartFeatureManager.getInstance().handleClickToCenter(deltaXPercent, deltaYPercent, true);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // Centers first, then restarts the orbit around cameraCenterLocation. Unlike
        // onClickToCenter, userId is set even when it is null.
        @Override
        public void onClickToCenterWithLocation(double deltaXPercent, double deltaYPercent, C2CLocation cameraCenterLocation, String userId) {
            DroneSmartFeatureManager.getInstance().setUserId(userId);
            DroneSmartFeatureManager.getInstance().handleClickToCenter(deltaXPercent, deltaYPercent, true);
            DroneSmartFeatureManager.getInstance().reStartOrbit(cameraCenterLocation);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // Lens names are lower-cased before switching, so "WIDE" and "wide" arrive the same. null
        // is passed through rather than lower-cased.
        @Override
        public void onSwitchLens(String lensType) {
            DroneCameraManager.getInstance().switchCameraLens(lensType == null ? null : lensType.toLowerCase());
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // Toggles based on the current isPhotoMode flag and tells the listener the new mode, where
        // true means the camera is now in photo mode. Unlike most handlers it does not call
        // onSocketCommandReceived.
        @Override
        public void onSwitchCameraMode() {
            if (VideoStreamingManager.getInstance().isPhotoMode) {
                VideoStreamingManager.getInstance().switchToVideoMode();
                if (CommunicationManager.this.listener != null) {
                    CommunicationManager.this.listener.onSwitchCameraMode(false);
                }
            } else {
                VideoStreamingManager.getInstance().switchToPhotoMode();
                if (CommunicationManager.this.listener != null) {
                    CommunicationManager.this.listener.onSwitchCameraMode(true);
                }
            }
        }

        @Override
        public void onStopWaypoint() {
            DroneMissionManager.getInstance().stopMission(false);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onReturnHome() {
            DroneFlightManager.getInstance().startRTH();
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onResetGimbal() {
            DroneCameraManager.getInstance().resetGimbal();
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // The refresh is done entirely by the listener; DroneMissionManager is not called here.
        @Override
        public void onRefreshMission() {
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onRefreshMission();
            }
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onSwitchModeIR(String modeIr) {
            DroneCameraManager.getInstance().toggleInfraredMode(modeIr);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onIsoEnabled(boolean isIsoEnabled) {
            DroneCameraManager.getInstance().switchIsoEnabled(isIsoEnabled);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // Minimum and maximum arrive as separate commands, and no ordering between them is checked
        // here.
        @Override
        public void onCurrentIsoTempMin(int currentIsoTempMin) {
            DroneCameraManager.getInstance().setCurrentIsoTempMin(currentIsoTempMin);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onCurrentIsoTempMax(int currentIsoTempMax) {
            DroneCameraManager.getInstance().setCurrentIsoTempMax(currentIsoTempMax);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onGainMode(String gainModel) {
            DroneCameraManager.getInstance().setGainMode(gainModel);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onZoomAndTakePhoto(ZoomAndTakePhoto params) {
            DroneSmartFeatureManager.getInstance().startZoomAndTakePhoto(params);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // Orbit start and stop are separate commands. reStartOrbit in onClickToCenterWithLocation
        // is a third entry point into the same feature.
        @Override
        public void onStartOrbit(ObjectOrbit params) {
            DroneSmartFeatureManager.getInstance().initOrbit(params);
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onStopOrbit() {
            DroneSmartFeatureManager.getInstance().stopOrbit();
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // Landing is split into start, stop and confirm commands, each forwarded to
        // DroneFlightManager with no state check here.
        @Override
        public void onStartLanding() {
            DroneFlightManager.getInstance().startLanding();
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onStopLanding() {
            DroneFlightManager.getInstance().stopLanding();
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onConfirmLanding() {
            DroneFlightManager.getInstance().confirmLanding();
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        // Publishes a CompleteFlightEvent on the default EventBus instead of calling a manager, so
        // any subscriber can react to the end of the flight.
        @Override
        public void onCompleteFlight() {
            EventBus.getDefault().post(new CompleteFlightEvent());
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
        }

        @Override
        public void onZoomLinkControl(Boolean isActive) {
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onSocketCommandReceived();
            }
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onZoomLinkControl(isActive);
            }
        }

        // Forwards the point without calling onSocketCommandReceived. With no listener the point
        // is dropped.
        @Override
        public void onMeteringPoint(Double x, Double y) {
            if (CommunicationManager.this.listener != null) {
                CommunicationManager.this.listener.onMeteringPoint(x, y);
            }
        }

    };

    /**
     * Always returns true. A null listener argument leaves any existing listener in place. The
     * client is created only when none exists, with a fixed pool of ten threads; later calls reuse
     * it even if the url or authToken differ. The connection poll is scheduled with 0 and 1000 as
     * its timing arguments, then the five managers are initialized. The isRegistered check keeps
     * repeated calls from registering twice, which EventBus would reject.
     */
    public boolean init(LifecycleRegistry lifecycleRegistry, String url, String authToken, StatusListener listener) {
        if (listener != null) {
            setWebSocketStatusListener(listener);
        }

        if (droneDataClient == null) {
            droneDataClient = new DroneDataExchangeWebSocketClient(
                droneCommandListener,
                Executors.newFixedThreadPool(10),
                lifecycleRegistry,
                url, authToken
            );
        }

        TaskScheduler.getInstance().scheduleTask(socketConnectionTask, 0, 1000);

        DroneStatusManager.getInstance().init();
        DroneFlightManager.getInstance().init();
        DroneCameraManager.getInstance().init();
        DroneSmartFeatureManager.getInstance().init();
        DroneMissionManager.getInstance().init();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return true;
    }

    /**
     * Clears the listener first, so command handlers and the poll skip their callbacks during
     * teardown. It then destroys the managers in the order init created them, cancels the poll,
     * disconnects the client and leaves EventBus. Because droneDataClient is null again
     * afterwards, a later init builds a fresh client.
     */
    public void destroy() {
        setWebSocketStatusListener(null);

        DroneStatusManager.getInstance().destroy();
        DroneFlightManager.getInstance().destroy();
        DroneCameraManager.getInstance().destroy();
        DroneSmartFeatureManager.getInstance().destroy();
        DroneMissionManager.getInstance().destroy();

        // Cancels any KeyManager listens registered with this object as holder.
        KeyManager.getInstance().cancelListen(this);

        TaskScheduler.getInstance().cancelTask(socketConnectionTask);

        if (droneDataClient != null) {
            droneDataClient.disconnect();
            droneDataClient = null;
        }

        if (listener != null) {
            listener = null;
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * In BACKGROUND mode EventBus delivers each BaseEvent subtype off the main thread.
     * WebSocketEnabledEvent goes to the listener as a virtual-stick update. The three status
     * events become outgoing status messages, and FlightOperationEvent data is sent unchanged. Any
     * other event, including one with no matching branch, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDroneCommandReceived(BaseEvent event) {
        if (event != null) {
            if (event instanceof WebSocketEnabledEvent) {
                if (listener != null) {
                    listener.onVSStatusUpdate(((WebSocketEnabledEvent) event).isEnabled());
                }
            } else if (event instanceof SuccessDroneStatusEvent) {
                sendSuccessDroneStatus(((SuccessDroneStatusEvent) event).getMessage());
            } else if (event instanceof InfoDroneStatusEvent) {
                sendInfoDroneStatus(((InfoDroneStatusEvent) event).getMessage());
            } else if (event instanceof FailureDroneStatusEvent) {
                sendFailureDroneStatus(((FailureDroneStatusEvent) event).getMessage());
            } else if (event instanceof FlightOperationEvent) {
                sendMessageIfClientIsReady(((FlightOperationEvent) event).getData());
            }
        }
    }

    /**
     * Returns null before init or after destroy.
     */
    public DroneDataExchangeWebSocketClient getDroneDataClient() {
        return droneDataClient;
    }

    /**
     * Passing null detaches the listener; destroy relies on this.
     */
    public void setWebSocketStatusListener(StatusListener listener) {
        this.listener = listener;
    }

    /**
     * Messages are dropped silently while no client exists, for example before init or after
     * destroy; nothing is queued for later.
     */
    private void sendMessageIfClientIsReady(final WSResponseData data) {
        if (droneDataClient != null) {
            droneDataClient.sendFlightOperation(data);
        }
    }

    /**
     * Each status sender wraps a plain message with the matching FlightOperation factory and
     * follows the same drop-when-no-client rule.
     */
    void sendSuccessDroneStatus(String successMessage) {
        sendMessageIfClientIsReady(FlightOperation.createSuccessStatsString(successMessage));
    }

    private void sendFailureDroneStatus(String errorMessage) {
        sendMessageIfClientIsReady(FlightOperation.createErrorStatsString(errorMessage));
    }

    void sendInfoDroneStatus(String infoMessage) {
        sendMessageIfClientIsReady(FlightOperation.createInfoStatsString(infoMessage));
    }

    /**
     * System status, the health list and the network signal are converted by FlightOperation and
     * sent only when a client exists.
     */
    public void sendDroneSystemStatus(DJIDeviceStatus systemStatus) {
        sendMessageIfClientIsReady(FlightOperation.createSystemStatusString(systemStatus));
    }

    public void sendDroneHealthStatus(ArrayList<DeviceHealthAndStatusWidgetModel.DeviceMessage> healthStatus) {
        sendMessageIfClientIsReady(FlightOperation.createSystemHealthsString(healthStatus));
    }

    public void sendNETSignal(int healthSignal) {
        sendMessageIfClientIsReady(FlightOperation.createNETSignalString(healthSignal));
    }

    /**
     * The JVM initializes this holder class only on the first getInstance call, so the single
     * instance is created lazily and exactly once without explicit locking.
     */
    private static class BillPughSingleton {
        private static final CommunicationManager INSTANCE = new CommunicationManager();
    }

    public static CommunicationManager getInstance() {
        return BillPughSingleton.INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private CommunicationManager() {

    }

    /**
     * Callbacks toward the UI. Socket state comes from the periodic poll, virtual-stick state from
     * WebSocketEnabledEvent, and the rest from the command handlers. Each is called on whatever
     * thread runs that poll, event or command; nothing here switches to the main thread.
     */
    public interface StatusListener {

        void onSocketConnectionStatusUpdate(final boolean isOpen);

        void onVSStatusUpdate(final boolean isOpen);

        void onRelativeZoom(final float zoom);

        void onInstantZoomControl(final double matchValue);

        void onInstantZoomWithControl(double zoomLevel, boolean isZoomControl);

        void onZoomControl(String type, boolean isStart);

        void onRefreshMission();

        void onSocketCommandReceived();

        void onSwitchCameraMode(boolean isPhoto);

        void onZoomLinkControl(Boolean isActive);

        void onMeteringPoint(Double originalX, Double originalY);
    }

    /**
     * Reads both fields once into locals, so the null check and the call use the same objects even
     * if destroy clears the fields meanwhile. On every run where both exist it reports
     * client.isOpen, even when the state has not changed.
     */
    private Runnable getSocketConnectionTask() {
        return () -> {
            final StatusListener currentListener = listener;
            final DroneDataExchangeWebSocketClient client = droneDataClient;
            if (currentListener != null && client != null) {
                currentListener.onSocketConnectionStatusUpdate(client.isOpen());
            }
        };
    }


}
