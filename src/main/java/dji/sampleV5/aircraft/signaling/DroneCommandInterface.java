/*
 * Defines the callback contract for drone commands: DroneDataExchangeWebSocketClient passes an
 * implementation of it to DroneDataExchangeScarletClient as the command listener. The methods
 * cover takeoff, landing and return home, velocity positioning, camera capture and video, lens and
 * infrared settings, zoom, gimbal control, click-to-center and focus, orbit, waypoint missions,
 * and mission state. Camera-related calls name the target camera with a cameraSide string. Lens,
 * IR mode, gain mode and gimbal commands are also passed as plain strings rather than typed
 * values.
 */
package dji.sampleV5.aircraft.signaling;

import dji.sampleV5.aircraft.data.C2CLocation;
import dji.sampleV5.aircraft.data.ObjectOrbit;
import dji.sampleV5.aircraft.data.ZoomAndTakePhoto;

public interface DroneCommandInterface {
    void onTakeOff(float altitude, int speed);
    void onReturnHome();
    void onPositionCommand(float altitude, float vx, float vy, float vz, boolean heave);
    void onStartLanding();
    void onConfirmLanding();
    void onStopLanding();
    void onSwitchCameraMode();
    void onInstantPitchControl(int pitch);
    void onTakePhoto(String cameraSide);
    void onStartVideo();
    void onStopVideo();
    void onStartOrbit(ObjectOrbit objectOrbit);
    void onStopOrbit();
    void onZoomAndTakePhoto(ZoomAndTakePhoto zoomAndTakePhoto);
    void onZoomControl(String cameraSide,boolean isZoomIn);
    void onSwitchLens(String lens);
    void onSwitchModeIR(String modeIR);
    void onCurrentIsoTempMin(int minTemp);
    void onCurrentIsoTempMax(int maxTemp);
    void onIsoEnabled(boolean isoEnabled);
    /**
     * The coordinates are boxed Doubles, so an implementation may receive null for either of them.
     */
    void onMeteringPoint(Double x,Double y);
    void onGainMode(String gainMode);
    void onResetGimbal();
    void onRelativeZoom(float relativeZoom);
    void onInstantZoomControlWithControl(double zoom,boolean isZoomIn);
    void onInstantZoomControl(double zoom);
    void onClickToCenter(double x, double y, String cameraSide,boolean isThreeDimension);
    void onGimbalYaw(int yaw);
    void onStartWaypoint(String missionFileName);
    void onStopWaypoint();
    void onGimbalCommand(String command,boolean isThreeDimension);
    void onClickToCenterWithLocation(double x, double y, C2CLocation c2CLocation,String cameraSide);
    void onClickToCenterWithSpeed(double x, double y, int speed,int control,String cameraSide);
    void onCompleteFlight();
    void onRefreshMission();
    void onClickToFocus(double x, double y,String cameraSide);
    /**
     * The value is a boxed Boolean, so it may be null as well as true or false.
     */
    void onZoomLinkControl(Boolean zoomLinkIsOn);
}
