/*
 * Turns drone and app state into outgoing messages. Each static method builds a payload and wraps
 * it, with a fixed message type, in a WSResponseData. The payload is either the raw value, a
 * string, or an org.json object filled through safePut. The methods share no state and need no
 * call order. Many methods reuse the same type, such as "telemetry", "droneStatus", "ir-filter"
 * and "reply_camera_status", so each payload carries only the keys for its own value. Some
 * telemetry values are further nested under a "drone" or "network" object.
 */
package dji.sampleV5.aircraft.data;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import static dji.sampleV5.aircraft.util.Util.safePut;
import dji.sdk.keyvalue.value.camera.CameraSDCardState;
import dji.sdk.keyvalue.value.camera.CameraThermalPalette;
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType;
import dji.sdk.keyvalue.value.camera.ThermalGainMode;
import dji.sdk.keyvalue.value.camera.ThermalGainModeTemperatureRange;
import dji.sdk.keyvalue.value.common.DoublePoint2D;
import dji.sdk.keyvalue.value.common.Velocity3D;
import dji.sdk.keyvalue.value.flightcontroller.AirSenseSystemInformation;
import dji.sdk.keyvalue.value.flightcontroller.EnvTemperatureState;
import dji.sdk.keyvalue.value.flightcontroller.WindDirection;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.v5.manager.diagnostic.DJIDeviceStatus;
import dji.v5.ux.warning.DeviceHealthAndStatusWidgetModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields and no instance methods; every member is a static factory, so nothing needs to be
 * constructed or shared.
 */
public class FlightOperation {

    /**
     * Battery, motor and battery-threshold replies pass the raw value as the payload, with no JSON
     * wrapping and no range check.
     */
    public static WSResponseData createBatteryStatusString(int batteryLevel) {
        return new WSResponseData("battery_status", batteryLevel);
    }

    public static WSResponseData createBatteryNeededToGoHomeString(int batteryLevel) {
        return new WSResponseData("battery_to_go_home", batteryLevel);
    }

    public static WSResponseData createAreMotorsOnString(boolean areMotorsOn) {
        return new WSResponseData("are_motors_on", areMotorsOn);
    }

    public static WSResponseData createBatteryNeededToLandString(int batteryLevel) {
        return new WSResponseData("battery_to_land", batteryLevel);
    }

    /**
     * Info, error and success messages share the "drone_status" type and differ only in the "type"
     * key; createHomeLocationString reuses the same shape.
     */
    public static WSResponseData createInfoStatsString(String value) {
        JSONObject json = new JSONObject();
        safePut(json, "type", "info");
        safePut(json, "message", value);
        return new WSResponseData("drone_status", json);
    }

    /**
     * Unlike the "drone_status" messages, this one uses "droneStatus" and nests code, description
     * and warning level under "systemStatus". systemStatus must be non-null because its methods
     * are called directly.
     */
    public static WSResponseData createSystemStatusString(DJIDeviceStatus systemStatus) {
        JSONObject systemStatusObject = new JSONObject();
        safePut(systemStatusObject, "code", systemStatus.statusCode());
        safePut(systemStatusObject, "title", systemStatus.description());
        safePut(systemStatusObject, "level", systemStatus.warningLevel());

        JSONObject data = new JSONObject();
        safePut(data, "systemStatus", systemStatusObject);

        return new WSResponseData("droneStatus", data);
    }

    /**
     * Coordinates are taken as long and put as passed, so any scaling is up to the caller; both
     * height values sit beside the location object, not inside it.
     */
    public static WSResponseData createFlyToString(
            long latitude,
            long longitude,
            int minimumSafetyHeightATO,
            int minimumTakeoffHeightATO
    ) {
        JSONObject location = new JSONObject();
        safePut(location, "lat", latitude);
        safePut(location, "lng", longitude);

        JSONObject data = new JSONObject();
        safePut(data, "location", location);
        safePut(data, "minimumSafetyHeightATO", minimumSafetyHeightATO);
        safePut(data, "minimumTakeoffHeightATO", minimumTakeoffHeightATO);

        return new WSResponseData("fly-to", data);
    }

    /**
     * The payload is an empty string because the request carries no data;
     * createMissionRefreshedString does the same.
     */
    public static WSResponseData createTakePhotoString() {
        return new WSResponseData("take_photo", "");
    }

    /**
     * Builds one JSON object per message in list order; an empty list yields an empty
     * "systemHealth" array.
     */
    public static WSResponseData createSystemHealthsString(List<DeviceHealthAndStatusWidgetModel.DeviceMessage> healths) {
        JSONArray arrHealth = new JSONArray();
        for (DeviceHealthAndStatusWidgetModel.DeviceMessage msg : healths) {
            JSONObject obj = new JSONObject();
            safePut(obj, "code", msg.getCode());
            // Title and description back each other up: a message with title "" and description
            // "Low GPS" reports "Low GPS" for both, and if both are empty both stay empty.
            safePut(obj, "title", msg.getTitle().isEmpty() ? msg.getDescription() : msg.getTitle());
            safePut(obj, "description", msg.getDescription().isEmpty() ? msg.getTitle() : msg.getDescription());
            safePut(obj, "level", msg.getWarningLevel());
            arrHealth.put(obj);
        }
        JSONObject data = new JSONObject();
        safePut(data, "systemHealth", arrHealth);

        return new WSResponseData("droneStatus", data);
    }

    /**
     * Sends strength under its own "rc_status" type, separate from createRCSignalString, which
     * nests rcSignalQuality under the telemetry "network" object.
     */
    public static WSResponseData createRCSignalStatusString(int rcSignalStrength) {
        JSONObject json = new JSONObject();
        safePut(json, "strength", rcSignalStrength);
        return new WSResponseData("rc_status", json);
    }

    public static WSResponseData createErrorStatsString(String value) {
        JSONObject json = new JSONObject();
        safePut(json, "type", "error");
        safePut(json, "message", value);
        return new WSResponseData("drone_status", json);
    }

    public static WSResponseData createSuccessStatsString(String value) {
        JSONObject json = new JSONObject();
        safePut(json, "type", "success");
        safePut(json, "message", value);
        return new WSResponseData("drone_status", json);
    }

    /**
     * Mission replies pass the message text straight through under a reply type for each action.
     */
    public static WSResponseData createMissionStartedString(String message) {
        return new WSResponseData("reply_start_mission", message);
    }

    public static WSResponseData createMissionCanceledString(String message) {
        return new WSResponseData("reply_cancel_mission", message);
    }

    public static WSResponseData createMissionPausedString(String message) {
        return new WSResponseData("reply_pause_mission", message);
    }

    public static WSResponseData createMissionResumedString(String message) {
        return new WSResponseData("reply_resume_mission", message);
    }

    public static WSResponseData createMissionRefreshedString() {
        return new WSResponseData("reply_refresh_mission", "");
    }

    /**
     * The waypoint index is sent unchanged as the bare payload.
     */
    public static WSResponseData createWayPointReachedString(int index) {
        return new WSResponseData("waypoint_achieved", index);
    }

    /**
     * Sends numeric coordinates under "position", unlike createHomeLocationString, which formats
     * them into message text.
     */
    public static WSResponseData createOGPositionString(double latitude, double longitude) {
        JSONObject json = new JSONObject();
        safePut(json, "latitude", latitude);
        safePut(json, "longitude", longitude);
        return new WSResponseData("position", json);
    }

    public static WSResponseData createAirSenseString(AirSenseSystemInformation airSenseValue) {
        // Jackson turns the SDK object into text, which org.json then reparses so the payload is a
        // JSONObject like the others; the pretty-print whitespace does not survive the reparse.
        ObjectWriter ow = new ObjectMapper().writer().withDefaultPrettyPrinter();
        try {
            String json = ow.writeValueAsString(airSenseValue);
            return new WSResponseData("adsb_in_data", new JSONObject(json));
        } catch (Exception e) {
            return new WSResponseData("adsb_in_data", new JSONObject());
        }
    }

    public static WSResponseData createHomeLocationString(double latitude, double longitude) {
        JSONObject json = new JSONObject();
        safePut(json, "type", "home-location");
        // Uses Java's default double-to-text conversion, so 12.5 and 3.25 give "latitude: 12.5.
        // longitude: 3.25".
        safePut(json, "message", "latitude: " + latitude + ". longitude: " + longitude);
        return new WSResponseData("drone_status", json);
    }

    /**
     * Only groundLevelAltitude comes from the argument; the other five keys are fixed constants
     * sent with every call.
     */
    public static WSResponseData createAltitudeString(double value) {
        JSONObject json = new JSONObject();
        safePut(json, "groundLevelAltitude", value);
        safePut(json, "ceilingAltitude", 400);
        safePut(json, "floorAltitude", 0);
        safePut(json, "heading", 0);
        safePut(json, "maximumAltitude", 500);
        safePut(json, "minimumAltitude", 20);
        return new WSResponseData("altitude", json);
    }

    public static WSResponseData createHeadingString(double value) {
        // Math.round returns a long that is narrowed to int: 359.6 becomes 360, and -0.5 becomes 0
        // because halves round up.
        return new WSResponseData("heading", (int)Math.round(value));
    }

    public static WSResponseData createVirtualStickString(boolean isEnabled) {
        return new WSResponseData("is_virtual_stick_enabled", isEnabled);
    }

    /**
     * The Double is unboxed, so it must not be null; the rounded long is put as is, so -89.5 gives
     * -89.
     */
    public static WSResponseData createGimbalPitchString(Double value) {
        JSONObject json = new JSONObject();
        safePut(json, "gimbalPitch", Math.round(value));
        return new WSResponseData("droneStatus", json);
    }

    public static WSResponseData createGimbalHeadingString(Double value) {
        return new WSResponseData("gimbal_heading", (int) Math.round(value));
    }

    public static WSResponseData createPhotoCountString(int counter) {
        JSONObject json = new JSONObject();
        safePut(json, "photoCount", counter);
        return new WSResponseData("droneStatus", json);
    }

    /**
     * currentZoomLevel is raised to at least 240 before sending, so 120 goes out as 240 while 560
     * is unchanged; max, min and stepCount are passed through unchecked.
     */
    public static WSResponseData createFocalLengthString(int currentZoomLevel, int maxZoomLevel, int minZoomLevel, int stepCount) {
        if (currentZoomLevel < 240) {
            currentZoomLevel = 240;
        }
        JSONObject json = new JSONObject();
        safePut(json, "currentZoomLevel", currentZoomLevel);
        safePut(json, "stepCount", stepCount);
        safePut(json, "maxZoomLevel", maxZoomLevel);
        safePut(json, "minZoomLevel", minZoomLevel);
        return new WSResponseData("reply_camera_status", json);
    }

    /**
     * Only the current level varies: stepCount, max and min are fixed at 6, 672 and 24 on every
     * call, and no lower bound is applied here.
     */
    public static WSResponseData createThermalFocalLengthString(int currentZoomLevel) {
        JSONObject json = new JSONObject();
        safePut(json, "currentZoomLevel", currentZoomLevel);
        safePut(json, "stepCount", 6);
        safePut(json, "maxZoomLevel", 672);
        safePut(json, "minZoomLevel", 24);
        return new WSResponseData("reply_camera_status", json);
    }

    /**
     * Shares "reply_camera_status" with the zoom builders but carries only currentRatio.
     */
    public static WSResponseData createThermalCurrentRatioString(int value) {
        JSONObject json = new JSONObject();
        safePut(json, "currentRatio", value);
        return new WSResponseData("reply_camera_status", json);
    }

    /**
     * Copies the values in order into a JSONArray; an empty array gives an empty "ratios" list,
     * and a null array fails in the loop.
     */
    public static WSResponseData createThermalRatiosString(int[] values) {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        for (int r : values) {
            array.put(r);
        }
        safePut(json, "ratios", array);
        return new WSResponseData("reply_camera_status", json);
    }

    /**
     * Click-to-center and click-to-focus replies echo the requesting userId, and the focus reply
     * also echoes the x and y it was given.
     */
    public static WSResponseData createClickToCenterReplyString(boolean isSuccessful, String message, String user) {
        JSONObject json = new JSONObject();
        safePut(json, "isSuccessful", isSuccessful);
        safePut(json, "message", message);
        safePut(json, "userId", user);
        return new WSResponseData("reply_click_to_center", json);
    }

    public static WSResponseData createClickToFocusReplyString(boolean isSuccessful, String message, String user, double x, double y) {
        JSONObject json = new JSONObject();
        safePut(json, "isSuccessful", isSuccessful);
        safePut(json, "message", message);
        safePut(json, "userId", user);
        safePut(json, "x", x);
        safePut(json, "y", y);
        return new WSResponseData("reply_click_to_focus", json);
    }

    public static WSResponseData createZoomToTakePhotoReplyString(boolean isSuccessful, String user, String reason) {
        JSONObject json = new JSONObject();
        safePut(json, "isSuccessful", isSuccessful);
        safePut(json, "userId", user);
        safePut(json, "reason", reason);
        return new WSResponseData("reply_zoom_to_take_photo", json);
    }

    /**
     * The photoPath argument goes out under the key "mediaId".
     */
    public static WSResponseData createTakePhotoReplyString(boolean isSuccessful, String photoPath, String reason) {
        JSONObject json = new JSONObject();
        safePut(json, "isSuccessful", isSuccessful);
        safePut(json, "mediaId", photoPath);
        safePut(json, "reason", reason);
        return new WSResponseData("reply_take_photo", json);
    }

    /**
     * Maps the flag to the string "video" or "photo" under the "camera-mode" type.
     */
    public static WSResponseData createCameraModeString(boolean isVideo) {
        JSONObject json = new JSONObject();
        safePut(json, "cameraMode", isVideo ? "video" : "photo");
        return new WSResponseData("camera-mode", json);
    }

    /**
     * Only the infrared and wide sources get their own labels; every other source, including null,
     * is reported as "Zoom".
     */
    public static WSResponseData createCameraTypeString(CameraVideoStreamSourceType cameraType) {
        JSONObject json = new JSONObject();
        if (cameraType == CameraVideoStreamSourceType.INFRARED_CAMERA) {
            safePut(json, "cameraType", "IR");
        } else if (cameraType == CameraVideoStreamSourceType.WIDE_CAMERA){
            safePut(json, "cameraType", "Wide");
        } else {
            safePut(json, "cameraType", "Zoom");
        }
        return new WSResponseData("droneStatus", json);
    }

    /**
     * Sends the fixed "SBS" label, which the caller picks rather than this method deriving it from
     * a source type.
     */
    public static WSResponseData createSBSCameraTypeString() {
        JSONObject json = new JSONObject();
        safePut(json, "cameraType", "SBS");
        return new WSResponseData("droneStatus", json);
    }

    /**
     * appVersion is a constant string. Two product types map to their own labels, and any other
     * type, including null, falls through to the third label.
     */
    public static WSResponseData createAppVersionAndDroneTypeString(ProductType droneType) {
        JSONObject json = new JSONObject();
        safePut(json, "appVersion", "188-CE");
        if (droneType == ProductType.DJI_MINI_3_PRO) {
            safePut(json, "droneType", "Mini 3P");
        } else if (droneType == ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES) {
            safePut(json, "droneType", "Mavic 3");
        } else {
            safePut(json, "droneType", "Mavic 3T");
        }
        return new WSResponseData("droneStatus", json);
    }

    /**
     * Velocity components are sent as read from Velocity3D, under the shared "telemetry" type.
     */
    public static WSResponseData createVelocityString(Velocity3D velocity) {
        JSONObject json = new JSONObject();
        safePut(json, "xVelocity", velocity.getX());
        safePut(json, "yVelocity", velocity.getY());
        safePut(json, "zVelocity", velocity.getZ());
        return new WSResponseData("telemetry", json);
    }

    public static WSResponseData createDistanceFromHomeString(float distanceFromHome) {
        JSONObject json = new JSONObject();
        safePut(json, "distanceFromHome", distanceFromHome);
        return new WSResponseData("telemetry", json);
    }

    /**
     * The direction and temperature enums are sent as their toString text, so neither argument may
     * be null.
     */
    public static WSResponseData createWindString(int windSpeed, WindDirection windDirection) {
        JSONObject json = new JSONObject();
        safePut(json, "windSpeed", windSpeed);
        safePut(json, "windDirection", windDirection.toString());
        return new WSResponseData("telemetry", json);
    }

    public static WSResponseData createTempString(EnvTemperatureState temperature) {
        JSONObject json = new JSONObject();
        safePut(json, "temperature", temperature.toString());
        return new WSResponseData("telemetry", json);
    }

    /**
     * sdCardPluggedIn is true only when a state is present and is not NOT_INSERTED, so null counts
     * as unplugged. The flag sits inside a "drone" object within the telemetry payload.
     */
    public static WSResponseData createSDCardString(CameraSDCardState cameraState) {
        JSONObject inside_json = new JSONObject();
        safePut(inside_json, "sdCardPluggedIn", cameraState != null && cameraState != CameraSDCardState.NOT_INSERTED);

        JSONObject outside_json = new JSONObject();
        safePut(outside_json, "drone", inside_json);

        return new WSResponseData("telemetry", outside_json);
    }

    /**
     * The recording state and the start-video reply also nest under "drone", so each of these
     * telemetry messages carries only one inner key.
     */
    public static WSResponseData createRecordingString(boolean isRecording) {
        JSONObject inside_json = new JSONObject();
        safePut(inside_json, "recording", isRecording);

        JSONObject outside_json = new JSONObject();
        safePut(outside_json, "drone", inside_json);

        return new WSResponseData("telemetry", outside_json);
    }

    public static WSResponseData sendRecordingReplyString(String message) {
        JSONObject inside_json = new JSONObject();
        safePut(inside_json, "start-video-reply", message);

        JSONObject outside_json = new JSONObject();
        safePut(outside_json, "drone", inside_json);

        return new WSResponseData("telemetry", outside_json);
    }

    /**
     * The satellite builder and the three signal-quality builders nest their single value under
     * "network" instead of "drone".
     */
    public static WSResponseData createSatelliteString(int satelliteCount) {
        JSONObject inside_json = new JSONObject();
        safePut(inside_json, "gpsNumber", satelliteCount);

        JSONObject outside_json = new JSONObject();
        safePut(outside_json, "network", inside_json);

        return new WSResponseData("telemetry", outside_json);
    }

    public static WSResponseData createRCSignalString(int signalStrength) {
        JSONObject inside_json = new JSONObject();
        safePut(inside_json, "rcSignalQuality", signalStrength);

        JSONObject outside_json = new JSONObject();
        safePut(outside_json, "network", inside_json);

        return new WSResponseData("telemetry", outside_json);
    }

    public static WSResponseData createHDSignalString(int signalStrength) {
        JSONObject inside_json = new JSONObject();
        safePut(inside_json, "videoSignalQuality", signalStrength);

        JSONObject outside_json = new JSONObject();
        safePut(outside_json, "network", inside_json);

        return new WSResponseData("telemetry", outside_json);
    }

    public static WSResponseData createNETSignalString(int signalStrength) {
        JSONObject inside_json = new JSONObject();
        safePut(inside_json, "netSignalQuality", signalStrength);

        JSONObject outside_json = new JSONObject();
        safePut(outside_json, "network", inside_json);

        return new WSResponseData("telemetry", outside_json);
    }

    /**
     * Any mode other than LOW, including null, is reported as HIGH with the high-gain bounds.
     * Bounds are rounded to int, so -20.4 gives -20. The range argument must not be null.
     */
    public static WSResponseData createThermalGainModeString(ThermalGainMode thermalGainMode, ThermalGainModeTemperatureRange thermalGainModeTemperatureRange) {
        JSONObject json = new JSONObject();
        if (thermalGainMode == ThermalGainMode.LOW) {
            safePut(json, "currentGainMode", "LOW");
            safePut(json, "isoTempMin", (int) Math.round(thermalGainModeTemperatureRange.getLowGainMin()));
            safePut(json, "isoTempMax", (int) Math.round(thermalGainModeTemperatureRange.getLowGainMax()));
        } else {
            safePut(json, "currentGainMode", "HIGH");
            safePut(json, "isoTempMin", (int) Math.round(thermalGainModeTemperatureRange.getHighGainMin()));
            safePut(json, "isoTempMax", (int) Math.round(thermalGainModeTemperatureRange.getHighGainMax()));
        }
        return new WSResponseData("ir-filter", json);
    }

    /**
     * The remaining "ir-filter" builders each send one key, so a receiver gets filter state one
     * value at a time.
     */
    public static WSResponseData createThermalIsoEnabledString(boolean isIsoEnabled) {
        JSONObject json = new JSONObject();
        safePut(json, "isIsoEnabled", isIsoEnabled);
        return new WSResponseData("ir-filter", json);
    }

    public static WSResponseData createThermalIsoMinString(int value) {
        JSONObject json = new JSONObject();
        safePut(json, "currentIsoTempMin", value);
        return new WSResponseData("ir-filter", json);
    }

    public static WSResponseData createThermalIsoMaxString(int value) {
        JSONObject json = new JSONObject();
        safePut(json, "currentIsoTempMax", value);
        return new WSResponseData("ir-filter", json);
    }

    public static WSResponseData createThermalGlobalMinString(int value) {
        JSONObject json = new JSONObject();
        safePut(json, "globalTempMin", value);
        return new WSResponseData("ir-filter", json);
    }

    public static WSResponseData createThermalGlobalMaxString(int value) {
        JSONObject json = new JSONObject();
        safePut(json, "globalTempMax", value);
        return new WSResponseData("ir-filter", json);
    }

    public static WSResponseData createCameraThermalPaletteString(CameraThermalPalette value) {
        JSONObject json = new JSONObject();
        // The palette goes out as its toString text, so value must not be null.
        safePut(json, "currentMode", value.toString());
        return new WSResponseData("ir-filter", json);
    }

    /**
     * The locale and zoom-sync flags are also sent under "ir-filter" rather than under a type of
     * their own.
     */
    public static WSResponseData createUSLocaleString(boolean isUsLocale) {
        JSONObject json = new JSONObject();
        safePut(json, "isUSLocale", isUsLocale);
        return new WSResponseData("ir-filter", json);
    }

    public static WSResponseData createZoomLinkString(boolean isZoomLink) {
        JSONObject json = new JSONObject();
        safePut(json, "isZoomSynced", isZoomLink);
        return new WSResponseData("ir-filter", json);
    }

    /**
     * Shares the "reply_zoom_to_take_photo" type with createZoomToTakePhotoReplyString but carries
     * only userId, with no isSuccessful or reason.
     */
    public static WSResponseData createStopAllFlightFeaturesString(String user) {
        JSONObject json = new JSONObject();
        safePut(json, "userId", user);
        return new WSResponseData("reply_zoom_to_take_photo", json);
    }

    /**
     * The landing start and stop replies have the same shape and differ only in type.
     */
    public static WSResponseData createStartLandingReplyString(boolean isSuccessful, String reason) {
        JSONObject json = new JSONObject();
        safePut(json, "isSuccessful", isSuccessful);
        safePut(json, "reason", reason);
        return new WSResponseData("start-landing-reply", json);
    }

    public static WSResponseData createStopLandingReplyString(boolean isSuccessful, String reason) {
        JSONObject json = new JSONObject();
        safePut(json, "isSuccessful", isSuccessful);
        safePut(json, "reason", reason);
        return new WSResponseData("stop-landing-reply", json);
    }

    public static WSResponseData createConfirmLandingString(String reason) {
        JSONObject json = new JSONObject();
        safePut(json, "reason", reason);
        return new WSResponseData("confirm-landing", json);
    }

    /**
     * The payload is an empty JSON object, not an empty string as in createTakePhotoString.
     */
    public static WSResponseData createLandingCompleteString() {
        JSONObject json = new JSONObject();
        return new WSResponseData("landing-completed", json);
    }

    /**
     * The zoom-link and laser toggles put the Boolean under "enable", each in its own message
     * type.
     */
    public static WSResponseData createZoomLinkChangeString(Boolean value) {
        JSONObject json = new JSONObject();
        safePut(json, "enable", value);
        return new WSResponseData("zoom-link-change", json);
    }

    public static WSResponseData createLaserRangeFinderString(Boolean value) {
        JSONObject json = new JSONObject();
        safePut(json, "enable", value);
        return new WSResponseData("laser-range-finder", json);
    }

    /**
     * The four Doubles are put as passed, with no rounding or conversion.
     */
    public static WSResponseData createLaserInformationString(Double distance, Double als, Double latitude, Double longitude) {
        JSONObject json = new JSONObject();
        safePut(json, "distance", distance);
        safePut(json, "als", als);
        safePut(json, "latitude", latitude);
        safePut(json, "longitude", longitude);
        return new WSResponseData("laser-information", json);
    }

    /**
     * The temperature goes beside the metering point's x and y, and point must not be null.
     */
    public static WSResponseData createIRMeteringPointString(Double temp, DoublePoint2D point) {
        JSONObject json = new JSONObject();
        safePut(json, "temperature", temp);
        safePut(json, "x", point.getX());
        safePut(json, "y", point.getY());
        return new WSResponseData("ir-metering-point", json);
    }
}
