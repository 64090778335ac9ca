/*
 * Downloads waypoint mission files from a server, uploads the chosen one to the aircraft and
 * drives its start, stop, pause and resume through the SDK's waypoint mission manager. Downloads
 * run one at a time: each finished file is added to downloadedMissionList and indexed by mission
 * id in missionIdToIndexMap. setMissionAndStart() looks up a downloaded mission, pushes its KMZ
 * file with setMission(), and a one-shot ready listener calls startMission() when the upload
 * succeeds. The SDK execution-state and wayline-info callbacks, a flight-mode key listener set up
 * in init(), and the public control methods all share the flags hasMissionStarted,
 * hasStoppingStarted and isMissionPaused. Results go out through three optional listener
 * interfaces, EventBus status events and flight-operation events. Incident create and edit
 * requests are also sent from here, with an optional organization scope query.
 */
package dji.sampleV5.aircraft.manager;

import activity.NEMainActivity;

import android.util.Log;

import androidx.annotation.NonNull;

import com.zallelix.data.MissionLocation;
import com.zallelix.data.NEMission;

import dji.sampleV5.aircraft.DJIAircraftApplication;
import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.client.network.ApiServiceManager;
import dji.sampleV5.aircraft.data.FlightOperation;
import dji.sampleV5.aircraft.data.event.FailureDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.FlightOperationEvent;
import dji.sampleV5.aircraft.data.event.SuccessDroneStatusEvent;
import dji.sampleV5.aircraft.models.InboundWebhookPostDto;
import dji.sampleV5.aircraft.models.IncidentLocation;
import dji.sampleV5.aircraft.models.IncidentRequest;
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil;
import dji.sampleV5.aircraft.util.ToastUtils;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.value.flightcontroller.FlightMode;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.KeyManager;
import dji.v5.manager.aircraft.waypoint3.WaylineExecutingInfoListener;
import dji.v5.manager.aircraft.waypoint3.WaypointMissionExecuteStateListener;
import dji.v5.manager.aircraft.waypoint3.WaypointMissionManager;
import dji.v5.manager.aircraft.waypoint3.model.WaylineExecutingInfo;
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState;
import dji.v5.utils.common.ContextUtil;
import dji.v5.ux.core.util.AudioUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both SDK listener interfaces so that setUpListener() can register this one object for
 * execution state and wayline progress.
 */
public class DroneMissionManager implements
        WaypointMissionExecuteStateListener, WaylineExecutingInfoListener {
    private final String TAG = DroneMissionManager.class.getSimpleName();
    /**
     * Queue consumed from the front by downloadAllMissionFiles(). It is the list object passed to
     * setAndDownloadMissions(), so each removal and clearMissions() also shrink the caller's list.
     */
    private List<NEMission> pendingMissionList = new ArrayList<>();
    /**
     * Missions whose file was written, in the order their downloads finished, plus entries
     * appended by createIncident(). Positions must stay stable because missionIdToIndexMap stores
     * indexes into this list.
     */
    public List<NEMission> downloadedMissionList = new ArrayList<>();

    /**
     * Gate for startMission(). It is set when the upload reports 100 progress or succeeds, and
     * cleared by setMission(), init() and destroy().
     */
    public boolean isUploadDone;
    private boolean isInitDone = false;
    /**
     * Passed as the mission name in every missionStateListener update except the download ones,
     * which pass an empty name.
     */
    private String currentMissionName = "";

    /**
     * Set only by setMission(). Its pubId names the mission for the SDK start and stop calls.
     */
    private NEMission currentMission = null;

    /**
     * Distinct waypoint indexes reported during the current run. Its size serves as the
     * reached-waypoint count, and it is cleared by setMissionAndStart().
     */
    private final Set<Integer> waypointIndexSet = new HashSet<>();
    /**
     * Set size at the last report, so progress events fire only when a new index is added.
     */
    private int previousNodeSize = 0;
    /**
     * Preference key under which setMissionAndStart() stores the mission id. Stop, pause and
     * resume read it back and refuse to act when it is empty.
     */
    private static final String MISSION_ID_KEY = "missionId";
    /**
     * Maps a mission id to its position in downloadedMissionList. For a duplicate id, the later
     * download overwrites the index.
     */
    private final HashMap<String, Integer> missionIdToIndexMap = new HashMap<>();

    /**
     * Once true, the flight-mode watcher in init() no longer calls stopMission(). It is set by
     * stopMission() and on FINISHED, and reset only by setMissionAndStart().
     */
    private boolean hasStoppingStarted = false;
    /**
     * Set before a pause request, so that leaving WAYPOINT mode during a pause is not treated as a
     * stop. resumeMission() requires it to be true.
     */
    public boolean isMissionPaused = false;

    private MissionStateListener missionStateListener;
    private ControlModeListener controlModeListener;
    /**
     * Called after a successful KMZ upload. setMissionAndStart() installs one that starts the
     * mission and then removes itself.
     */
    private MissionReadyListener missionReadyListener;

    /**
     * True from the moment a start is requested until a failure, a counted stop or FINISHED. It
     * blocks a second startMission() and gates the per-waypoint listener updates.
     */
    private boolean hasMissionStarted = false;
    private String currentID = "";


    /**
     * Private so that the holder class below creates the only instance.
     */
    private DroneMissionManager() {
    }

    /**
     * Only EXECUTING, FINISHED and ENTER_WAYLINE act here. READY and every other state are
     * ignored.
     */
    @Override
    public void onMissionStateUpdate(@NonNull WaypointMissionExecuteState
                                             waypointMissionExecuteState) {
        // Play sounds and notify listeners when the execution state changes
        if (waypointMissionExecuteState == WaypointMissionExecuteState.READY) {
            // don't do anything
        } else if (waypointMissionExecuteState == WaypointMissionExecuteState.EXECUTING) {
            if (controlModeListener != null)
                controlModeListener.onModeChange(true);

        } else if (waypointMissionExecuteState == WaypointMissionExecuteState.FINISHED) {
            AudioUtil.playSoundInBackground(ContextUtil.getContext().getApplicationContext(),
                    R.raw.mission_voice_finish);
            if (controlModeListener != null)
                controlModeListener.onModeChange(false);
            sendMissionFinished();
            CommunicationManager.getInstance().sendSuccessDroneStatus("Finished Mission Successfully");

            // Worked example: reported indexes 0, 1, 2 produce reached events 0, 1 and 2 as the
            // set grows to sizes 1 to 3, and FINISHED then sends the final count 3. With a single
            // index the final event is skipped.
            int currentSize = waypointIndexSet.size();

            if (currentSize > 1) {
                sendWaypointReached(currentSize);
            }
            if (missionStateListener != null)
                missionStateListener.onStateUpdate(currentMissionName, "Finished");

            // Clearing this lets startMission() run again for the next mission.
            hasMissionStarted = false;
            // The aircraft leaves WAYPOINT mode after finishing; that is not a stop.
            hasStoppingStarted = true;
        } else if (waypointMissionExecuteState == WaypointMissionExecuteState.ENTER_WAYLINE) {
            AudioUtil.playSoundInBackground(ContextUtil.getContext().getApplicationContext(),
                    R.raw.mission_voice_start);
        }
    }

    /**
     * The SDK repeats updates for the same waypoint. The set absorbs repeats, so a report happens
     * only when a new index appears.
     */
    @Override
    public void onWaylineExecutingInfoUpdate(@NonNull WaylineExecutingInfo excutingWaylineInfo) {
        Log.d("HAI13", "currentIndex " + excutingWaylineInfo.getCurrentWaypointIndex() + " waypointIndexSet" +
                waypointIndexSet.size() + "|" + excutingWaylineInfo.getWaylineID() + "|" + excutingWaylineInfo.getMissionFileName());
        waypointIndexSet.add(excutingWaylineInfo.getCurrentWaypointIndex());
        if (previousNodeSize != waypointIndexSet.size()) {
            previousNodeSize = waypointIndexSet.size();
            int currentSize = waypointIndexSet.size();
            Log.d("HAI13", "sendWaypointReached  " + (currentSize - 1));

            // Sends size minus one, the waypoints passed before the current one. For example, the
            // second distinct index gives size 2 and reports 1.
            sendWaypointReached(currentSize - 1);
            CommunicationManager.getInstance().sendInfoDroneStatus("Mission executing: Current:" + currentSize + " Points:" + waypointIndexSet);
            // Waypoint progress reaches the state listener only after startMission() set the
            // started flag.
            if (missionStateListener != null && hasMissionStarted) {
                missionStateListener.onStateUpdate(currentMissionName, "Current WP " + waypointIndexSet.size());
            }
        }
    }

    /**
     * Interrupt reasons change no state and produce no report here.
     */
    @Override
    public void onWaylineExecutingInterruptReasonUpdate(@NonNull IDJIError idjiError) {

    }


    /**
     * The JVM initializes this holder class on the first getInstance() call, and class
     * initialization makes that creation happen only once, even across threads.
     */
    private static class BillPughSingleton {
        private static final DroneMissionManager INSTANCE = new DroneMissionManager();
    }

    public static DroneMissionManager getInstance() {
        return BillPughSingleton.INSTANCE;
    }


    public void setMissionReadyListener(MissionReadyListener missionReadyListener) {
        this.missionReadyListener = missionReadyListener;
    }

    /**
     * Only one state listener is held; a new one replaces the old, and null removes it.
     */
    public void setMissionStateListener(MissionStateListener missionStateListener) {
        this.missionStateListener = missionStateListener;
    }

    public void init() {
        // destroy() clears isInitDone, so the next call registers the flight mode listener that
        // destroy() cancelled.
        if (isInitDone)
            return;
        isInitDone = true;

        // The listener is registered with this object as holder, so KeyManager.cancelListen(this)
        // in tearDownListener() removes it again.
        DJIKey<FlightMode> flightModeDJIKey = KeyTools.createKey(FlightControllerKey.KeyFlightMode);
        KeyManager.getInstance().listen(flightModeDJIKey, this, (oldValue, newValue) -> {
            // Fires only on a transition out of WAYPOINT mode while no stop is in progress and no
            // pause was requested. It passes true, so the stop is reported as successful even if
            // the SDK stop call fails.
            if (newValue != FlightMode.WAYPOINT) {
                if (oldValue == FlightMode.WAYPOINT && !hasStoppingStarted && !isMissionPaused) {
                    stopMission(true);
                }
            }
        });
        isUploadDone = false;
    }

    /**
     * tearDownListener() also nulls all three listener fields, so callers must set them again
     * after a later init().
     */
    public void destroy() {
        isUploadDone = false;
        isInitDone = false;
        tearDownListener();
    }

    public String getCurrentID() {
        return currentID;
    }

    public boolean getHasMissionStarted() {
        return hasMissionStarted;
    }

    /**
     * Returns null when the upload has been started; the start itself then happens asynchronously.
     * Otherwise it returns an error message. The id is stored in preferences before the lookup, so
     * stop, pause and resume see it even when this method returns an error.
     */
    public String setMissionAndStart(String missionId) {
        Log.e(TAG, "setMissionAndStart" + missionId);
        hasMissionStarted = false;
        hasStoppingStarted = false;
        isMissionPaused = false;
        currentID = missionId;


        setUpListener();
        NESharedPreferencesUtil.putString(MISSION_ID_KEY, this.currentID);
        if (downloadedMissionList != null && downloadedMissionList.size() > 0) {
            // Resets waypoint progress so the reached counts for this mission start from zero.
            previousNodeSize = 0;
            waypointIndexSet.clear();
            // Missions added by createIncident() have no map entry, so they end up in the "not
            // downloaded" branch.
            Integer selectedIndex = missionIdToIndexMap.get(this.currentID);
            if (selectedIndex != null) {
                NEMission selectedMission = downloadedMissionList.get(selectedIndex);
                if (!new File(selectedMission.getMissionFileLocation()).exists()) {
                    return "Mission file does not exist";
                }
                currentMissionName = selectedMission.getName();
                Log.d(TAG, "setWaypointsAndStart Waypoint Data:" + selectedMission.getName());
                // Set before setMission(), because the upload callback reads this field when it
                // succeeds. After running once it clears itself, so a later upload does not start
                // anything.
                setMissionReadyListener(() -> {
                    startMission();
                    setMissionReadyListener(null);
                });
                setMission(selectedMission);
            } else {
                return "Mission was not downloaded for this location";
            }
        } else {
            return "Mission was not downloaded for this location";
        }
        // The mission starts once the upload has finished
        return null;
    }

    /**
     * Returns true once the SDK start request is sent; the real outcome arrives in the callback.
     * Returns false when the upload is not done or a start is already in progress.
     */
    public boolean startMission() {
        if (isUploadDone && pendingMissionList != null && !hasMissionStarted) {
            // Set before the asynchronous call so a second call cannot start twice while the first
            // is pending. It is reset on failure, on a stop that counts as done and on FINISHED.
            hasMissionStarted = true;
            // The SDK runs the mission under its file name, the mission's pubId.
            WaypointMissionManager.getInstance().startMission(currentMission.getPubId(), new ArrayList<>(), new CommonCallbacks.CompletionCallback() {

                @Override
                public void onSuccess() {
                    if (controlModeListener != null)
                        controlModeListener.onModeChange(true);

                    EventBus.getDefault().post(new SuccessDroneStatusEvent("Started Mission Successfully"));
                    // Reports the id from setMissionAndStart(), not the pubId used to start the
                    // mission.
                    sendMissionStarted(currentID);
                    if (missionStateListener != null)
                        missionStateListener.onStateUpdate(currentMissionName, "Started");
                    Log.d(TAG, "Start Waypoint Done!");
                }

                @Override
                public void onFailure(@NonNull IDJIError error) {
                    // Clearing the flag allows a retry with startMission().
                    hasMissionStarted = false;

                    Log.d(TAG, "Failed to Start Waypoint " + error.description());
                    if (controlModeListener != null)
                        controlModeListener.onModeChange(false);

                    EventBus.getDefault().post(new FailureDroneStatusEvent("Failed to Start Mission:" + error.description()));
                    if (missionStateListener != null)
                        missionStateListener.onStateUpdate(currentMissionName, "Failed to start");
                }
            });
        } else {
            Log.d(TAG, "uploaded:" + isUploadDone + "| mission" + currentMission);
            return false;
        }
        return true;
    }


    /**
     * When shouldAlwaysSendSuccessEvent is true, an SDK failure still clears the started flag and
     * is reported as a successful stop. The flight-mode watcher in init() uses true.
     */
    public boolean stopMission(boolean shouldAlwaysSendSuccessEvent) {
        // Set first, so that the aircraft leaving WAYPOINT mode while this stop runs does not
        // trigger another stopMission(). It stays true on failure as well.
        hasStoppingStarted = true;
        // An empty stored id means setMissionAndStart() has not stored any id, which leads to the
        // failure branch below.
        final String currentMissionId = NESharedPreferencesUtil.getString(MISSION_ID_KEY, "");
        if (!currentMissionId.isEmpty())
            WaypointMissionManager.getInstance().stopMission(currentMission != null ? currentMission.getPubId() : currentMissionId, new CommonCallbacks.CompletionCallback() {
                @Override
                public void onSuccess() {
                    AudioUtil.playSoundInBackground(ContextUtil.getContext().getApplicationContext(),
                            R.raw.mission_voice_stopped);
                    hasMissionStarted = false;
                    sendMissionCanceled(currentMissionId);
                    EventBus.getDefault().post(new SuccessDroneStatusEvent("Stopped Mission Successfully"));
                    if (controlModeListener != null)
                        controlModeListener.onModeChange(false);

                    if (missionStateListener != null)
                        missionStateListener.onStateUpdate(currentMissionName, "Stopped");
                }

                @Override
                public void onFailure(@NonNull IDJIError error) {
                    // With false, the started flag stays true and the control-mode listener is not
                    // called.
                    if (!shouldAlwaysSendSuccessEvent) {
                        EventBus.getDefault().post(new FailureDroneStatusEvent("Failed to Stop Mission:" + error.description()));

                        if (missionStateListener != null)
                            missionStateListener.onStateUpdate(currentMissionName, "Failed to stop");
                    } else {
                        hasMissionStarted = false;
                        sendMissionCanceled(currentMissionId);
                        EventBus.getDefault().post(new SuccessDroneStatusEvent("Stopped Mission Successfully"));

                        if (missionStateListener != null)
                            missionStateListener.onStateUpdate(currentMissionName, "Stopped");
                    }
                }
            });
        else {
            // Reports the cancel with the literal id "null" because no stored id exists.
            sendMissionCanceled("null");
            EventBus.getDefault().post(new FailureDroneStatusEvent("Failed to Stop Mission:" + " upload not done!"));
            if (missionStateListener != null)
                missionStateListener.onStateUpdate(currentMissionName, "Failed to stop");
            return false;
        }
        return true;
    }

    /**
     * Returns true when the pause request is sent; the outcome arrives in the callback. The paused
     * flag is raised before the request and lowered again only by the failure callback.
     */
    public boolean pauseMission() {
        isMissionPaused = true;
        final String currentMissionId = NESharedPreferencesUtil.getString(MISSION_ID_KEY, "");

        if (!currentMissionId.isEmpty()) {
            DroneFlightManager.getInstance().disableVirtualStickIfNeeded();

            WaypointMissionManager.getInstance().pauseMission(new CommonCallbacks.CompletionCallback() {
                @Override
                public void onSuccess() {
                    AudioUtil.playSoundInBackground(ContextUtil.getContext().getApplicationContext(),
                            R.raw.mission_voice_stopped);
                    sendMissionPaused(currentMissionId);
                    EventBus.getDefault().post(new SuccessDroneStatusEvent("Paused Mission Successfully"));
                    if (controlModeListener != null)
                        controlModeListener.onModeChange(false);

                    if (missionStateListener != null)
                        missionStateListener.onStateUpdate(currentMissionName, "Paused");
                    Log.e(TAG, "Pause Waypoint Done!");
                }

                @Override
                public void onFailure(@NonNull IDJIError error) {
                    // Rolls back the early flag so that resumeMission() refuses and the
                    // flight-mode watcher can act again.
                    isMissionPaused = false;
                    EventBus.getDefault().post(new FailureDroneStatusEvent("Failed to Pause Mission:" + error.description()));
                    if (missionStateListener != null)
                        missionStateListener.onStateUpdate(currentMissionName, "Failed to pause");
                    Log.d(TAG, "Failed to Pause Waypoint " + error.description());
                }
            });
        } else {
            EventBus.getDefault().post(new FailureDroneStatusEvent("Failed to Pause Mission!"));
            if (missionStateListener != null)
                missionStateListener.onStateUpdate(currentMissionName, "Failed to pause");
            return false;
        }

        return true;
    }

    /**
     * Requires a stored id and a successful or pending pause. The flag is cleared before the
     * request, so a second resume is refused while this one is pending, and the failure callback
     * restores it.
     */
    public boolean resumeMission() {
        final String currentMissionId = NESharedPreferencesUtil.getString(MISSION_ID_KEY, "");

        if (!currentMissionId.isEmpty() && isMissionPaused) {
            isMissionPaused = false;
            WaypointMissionManager.getInstance().resumeMission(new CommonCallbacks.CompletionCallback() {
                @Override
                public void onSuccess() {
                    sendMissionResumed(currentMissionId);
                    EventBus.getDefault().post(new SuccessDroneStatusEvent("Resumed Mission Successfully"));
                    if (controlModeListener != null)
                        controlModeListener.onModeChange(true);

                    if (missionStateListener != null)
                        missionStateListener.onStateUpdate(currentMissionName, "Resumed");
                    Log.d(TAG, "Resume Waypoint Done!");
                }

                @Override
                public void onFailure(@NonNull IDJIError error) {
                    isMissionPaused = true;
                    // Unlike the other failure messages, this one carries the error code and not
                    // the description.
                    EventBus.getDefault().post(new FailureDroneStatusEvent("Failed to Resume Mission:" + error.errorCode()));
                    if (missionStateListener != null)
                        missionStateListener.onStateUpdate(currentMissionName, "Failed to resume");
                    Log.d(TAG, "Failed to Resume Waypoint " + error.errorCode());
                }
            });
        } else {
            EventBus.getDefault().post(new FailureDroneStatusEvent("Failed to Resume Mission!"));

            if (missionStateListener != null)
                missionStateListener.onStateUpdate(currentMissionName, "Failed to resume");

            return false;
        }
        return true;
    }

    /**
     * Called from every setMissionAndStart(). Removing this object first means repeated calls
     * leave one registration of each listener.
     */
    public void setUpListener() {
        // To remove duplicate listeners
        WaypointMissionManager.getInstance().removeWaypointMissionExecuteStateListener(this);
        WaypointMissionManager.getInstance().removeWaylineExecutingInfoListener(this);

        WaypointMissionManager.getInstance().addWaypointMissionExecuteStateListener(this);
        WaypointMissionManager.getInstance().addWaylineExecutingInfoListener(this);
    }

    /**
     * The clearAll calls drop every listener registered on the SDK waypoint manager, not only this
     * one.
     */
    private void tearDownListener() {
        missionStateListener = null;
        missionReadyListener = null;
        controlModeListener = null;

        WaypointMissionManager.getInstance().clearAllWaypointMissionExecuteStateListener();
        WaypointMissionManager.getInstance().clearAllWaylineExecutingInfoListener();

        KeyManager.getInstance().cancelListen(this);
    }

    /**
     * Both lists are emptied first, so lookups fail until files arrive. Downloads finish
     * asynchronously, and the state listener gets "Downloaded" when the queue is empty.
     */
    public void setAndDownloadMissions(List<NEMission> newMissions) {
        pendingMissionList = newMissions;
        downloadedMissionList.clear();
        missionIdToIndexMap.clear();

        Log.e(TAG, "currentMission" + pendingMissionList);
        // Download mission files in background
        downloadAllMissionFiles();
    }

    /**
     * A download already in flight still finishes and adds its mission; the chain then stops
     * because the queue is empty.
     */
    public void clearMissions() {
        pendingMissionList.clear();
        downloadedMissionList.clear();
        missionIdToIndexMap.clear();
    }

    /**
     * Adds a local mission entry at once and sends the incident request; the response is only
     * logged. The location gets a fresh random UUID and the time is taken at call time.
     */
    public void createIncident(String incidentName, String userId, String flightId, double latitude, double longitude) {
        IncidentLocation currentLocation = new IncidentLocation(
                UUID.randomUUID().toString(),
                latitude,
                longitude
        );

        // Create the incident object with mission details
        InboundWebhookPostDto incidentDto = new InboundWebhookPostDto(
                userId,
                false,
                currentLocation,
                incidentName,
                incidentName,
                "",
                "",
                getCurrentISOString(),
                flightId,
                null,
                null
        );
        // The id is the coordinates joined by an underscore; for example, 12.5 and 45.25 give
        // "12.5_45.25".
        String missionId = latitude + "_" + longitude;
        NEMission createdMission = new NEMission(missionId, flightId, userId, incidentName, "", 0, "", "", "", false, false, "", 0f, 0,
                new ArrayList<>(), null, "",new MissionLocation(latitude, longitude, 0), flightId, "");

        // The entry has no file location and no index-map entry, so setMissionAndStart() cannot
        // select it.
        downloadedMissionList.add(createdMission);
        if (missionStateListener != null) {
            missionStateListener.onStateUpdate("", "Downloaded");
        }
        // The scope query is added only when an organization id is stored; otherwise the map is
        // empty. The same rule applies in editIncident() and downloadAllMissionFiles().
        String selectedOrgId = NESharedPreferencesUtil.getString(NEMainActivity.Companion.getORGANIZATION_ID_KEY(), "");
        Map<String, String> query = new HashMap<>();
        if (!selectedOrgId.isEmpty()) {
            query.put("scope", "organization");
            query.put("ref", selectedOrgId);
        }
        ApiServiceManager.INSTANCE.getService().createIncident(incidentDto, query).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.e(TAG, "CreateIncident Success" + response.body());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "Failed");
            }
        });
    }

    /**
     * Sends the new location, the current UTC time, and the mission and flight ids for an existing
     * incident. Local mission lists are not changed, and the result is only logged.
     */
    public void editIncident(String incidentId, String missionId, String flightId, double latitude, double longitude) {
        IncidentRequest.Location currentLocation = new IncidentRequest.Location(
                latitude,
                longitude
        );

        IncidentRequest incidentRequest = new IncidentRequest(
                currentLocation,
                getCurrentISOString(),
                missionId,
                flightId
        );

        String selectedOrgId = NESharedPreferencesUtil.getString(NEMainActivity.Companion.getORGANIZATION_ID_KEY(), "");
        Map<String, String> query = new HashMap<>();
        if (!selectedOrgId.isEmpty()) {
            query.put("scope", "organization");
            query.put("ref", selectedOrgId);
        }
        ApiServiceManager.INSTANCE.getService().editIncident(incidentId, incidentRequest, query).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.e(TAG, "EditIncident Success" + response.body());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "Failed");
            }
        });
    }

    public NEMission getCurrentMission() {
        return currentMission;
    }

    /**
     * Same value as getHasMissionStarted(), boxed as a Boolean.
     */
    public Boolean getHasStarted() {
        return hasMissionStarted;
    }

    /**
     * States sent: "Started", "Finished", "Stopped", "Paused", "Resumed", "Uploaded",
     * "Downloaded", "Current WP n", and "Failed to" followed by start, stop, pause, resume or
     * upload.
     */
    public interface MissionStateListener {
        void onStateUpdate(String missionName, String state);
    }

    /**
     * Receives true when execution begins, starts or resumes, and false on finish, a successful
     * stop or pause, or a start failure.
     */
    public interface ControlModeListener {
        void onModeChange(boolean hasStarted);
    }

    public interface MissionReadyListener {
        void onReady();
    }

    public void sendMissionRefreshed() {
        Log.d(TAG, "sendMissionRefreshed");
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createMissionRefreshedString()));
    }

    /**
     * Unlike the other send methods, this posts a status event and not a flight-operation event.
     */
    public void sendMissionFinished() {
        Log.d(TAG, "sendMissionFinished");
        EventBus.getDefault().post(new SuccessDroneStatusEvent("Mission Finished"));
    }

    public void sendMissionStarted(String missionId) {
        Log.d(TAG, "sendMissionStarted");
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createMissionStartedString(missionId)));
    }

    public void sendMissionCanceled(String missionId) {
        Log.d(TAG, "sendMissionCanceled");
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createMissionCanceledString(missionId)));
    }

    public void sendMissionPaused(String missionId) {
        Log.d(TAG, "sendMissionPaused");
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createMissionPausedString(missionId)));
    }

    public void sendMissionResumed(String missionId) {
        Log.d(TAG, "sendMissionResumed");
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createMissionResumedString(missionId)));
    }

    /**
     * The count comes from the waypoint index set: size minus one during execution, or the full
     * size on FINISHED.
     */
    public void sendWaypointReached(int numberOfWaypoint) {
        Log.d(TAG, "sendWaypointReached" + numberOfWaypoint);
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createWayPointReachedString(numberOfWaypoint)));
    }

    // Download all mission files
    private void downloadAllMissionFiles() {
        // Each call takes the head of the queue and requests its file. Both network callbacks call
        // this method again, so downloads run one after another in list order. A failed download
        // is skipped and the chain continues.
        if (!pendingMissionList.isEmpty()) {
            NEMission eachMission = pendingMissionList.remove(0);
            String path = "";
            // The local-debugging flag chooses between the local and remote base paths. The
            // mission id and query tail are appended the same way for both.
            if (DJIAircraftApplication.Companion.getAppInstance().getDEBUGGING_LOCAL()) {
                path = NEMainActivity.Companion.getMISSION_PATH_LOCAL() + "/";
            } else {
                // The request path is base + "/" + missionId
                // + "/download?flightId=" + the selected flight id, for example a base of "m/"
                // with id "a1" and flight "f1" gives "m/a1/download?flightId=f1".
                path = NEMainActivity.Companion.getMISSION_PATH_REMOTE() + "/";
            }
            // Uses an empty flight id when no flight is selected.
            String pathTail = "/download?flightId=" + NESharedPreferencesUtil.getString(NEMainActivity.Companion.getSELECTED_FLIGHT_ID_KEY(), "");
            final String orgId = NESharedPreferencesUtil.getString(NEMainActivity.Companion.getORGANIZATION_ID_KEY(), "");
            Map<String, String> query = new HashMap<>();
            if (!orgId.isEmpty()) {
                query.put("scope", "organization");
                query.put("ref", orgId);
            }
            ApiServiceManager.INSTANCE.getService().downloadMissionFile(path + eachMission.getMissionId() + pathTail, query).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Log.e(TAG, "About to download" + response.body());
                    // The file is named after the pubId with a ".kmz" suffix, so two missions with
                    // the same pubId write to the same file.
                    if (writeResponseBodyToDisk(response, eachMission.getPubId() + ".kmz", eachMission)) {
                        Log.d(TAG, "Downloaded mission file successfully");
                    } else {
                        Log.d(TAG, "Failed to download mission file");
                    }
                    // Continue downloading next mission
                    downloadAllMissionFiles();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "Failed to download mission file");
                    // Continue downloading next mission
                    downloadAllMissionFiles();
                }
            });
        } else {
            Log.d(TAG, "Done downloading all mission");
            if (missionStateListener != null)
                missionStateListener.onStateUpdate("", "Downloaded");
        }
    }

    /**
     * Only one upload result matters: success marks the upload as done and fires the ready
     * listener. Failure leaves isUploadDone false, so startMission() returns false, and the ready
     * listener stays installed for the next upload.
     */
    private void setMission(NEMission mission) {
        currentMission = mission;

        isUploadDone = false;
        File waypointFile = new File(currentMission.getMissionFileLocation());
        if (waypointFile.exists()) {
            WaypointMissionManager.getInstance().pushKMZFileToAircraft(currentMission.getMissionFileLocation(), new CommonCallbacks.CompletionCallbackWithProgress<Double>() {

                @Override
                public void onProgressUpdate(@NonNull Double aDouble) {
                    Log.d(TAG, "Mission upload progress " + aDouble);
                    EventBus.getDefault().post(new SuccessDroneStatusEvent("Mission uploading: " + aDouble));
                    // The Double is unboxed and compared with exactly 100.0, so values such as
                    // 99.9 do not mark the upload as done.
                    if (aDouble == 100)
                        isUploadDone = true;
                }

                @Override
                public void onSuccess() {
                    isUploadDone = true;
                    Log.d(TAG, "Succeeded to Upload Waypoint ");
                    EventBus.getDefault().post(new SuccessDroneStatusEvent("Uploaded Mission Successfully"));
                    if (missionStateListener != null)
                        missionStateListener.onStateUpdate(currentMissionName, "Uploaded");
                    if (missionReadyListener != null)
                        missionReadyListener.onReady();
                }

                @Override
                public void onFailure(@NonNull IDJIError error) {
                    Log.d(TAG, "Failed to Upload Waypoint " + error.description());
                    EventBus.getDefault().post(new FailureDroneStatusEvent("Failed to Upload Mission:" + error.description()));
                    if (missionStateListener != null)
                        missionStateListener.onStateUpdate(currentMissionName, "Failed to upload");
                }
            });
        } else {
            // No upload happens and the mission does not start. setMissionAndStart() checks the
            // file first, so it reports this case as a failure.
            Log.d(TAG, "Mission file does not exist ");
        }
    }

    /**
     * A new formatter is built for each call. The result is UTC with millisecond precision and a
     * literal Z suffix.
     */
    private String getCurrentISOString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC")); // set timezone to UTC for the trailing 'Z'
        return sdf.format(new Date());
    }

    /**
     * Returns true only after the whole body is written. Only then is the file path stored on the
     * mission, the mission appended to the list and its index mapped.
     */
    private boolean writeResponseBodyToDisk(Response<ResponseBody> body, String fileName, NEMission eachMission) {
        try {
            // Files go to the app's external files directory, and an existing file of the same
            // name is overwritten.
            File mission = new File(ContextUtil.getContext().getApplicationContext().getExternalFilesDir(null) + File.separator + fileName);
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                long fileSize = 0;
                long fileSizeDownloaded = 0;
                if (body.body() != null) {
                    // OkHttp reports -1 when the length is unknown. The value is only used in the
                    // progress log.
                    fileSize = body.body().contentLength();
                } else {
                    // A missing body shows a toast and returns false, so the caller moves on to
                    // the next mission.
                    ToastUtils.INSTANCE.showShortToast("No Mission Found!");
                    return false;
                }

                inputStream = body.body().byteStream();
                outputStream = new FileOutputStream(mission);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.d(TAG, "Mission file: " + mission.getAbsolutePath());
                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                ToastUtils.INSTANCE.showShortToast("Mission Downloaded!");
                // prepare for mission
                eachMission.setMissionFileLocation(mission.getAbsolutePath());
                downloadedMissionList.add(eachMission);
                // The index is the new last position; for example, appending to a list of 2 stores
                // index 2.
                missionIdToIndexMap.put(eachMission.getMissionId(), downloadedMissionList.size() - 1);
                return true;
            } catch (IOException e) {
                // A read or write error leaves any partly written file on disk, and the mission is
                // not listed.
                return false;
            } finally {
                // Both streams are closed on every path out of the inner try. An exception from
                // close() is caught by the outer catch, which returns false.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
}
