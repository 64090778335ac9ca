/*
 * Shows the user's bookings in a list, lets them filter by time span and, if allowed, by
 * organization, and turns a tapped booking into a flight that the calling screen receives as this
 * activity's result. On creation it reads the drone serial and session id. With a session, it
 * starts the organization request and the first booking load. Later reloads come from spinner
 * changes, debounced by 300 ms, or from pull-to-refresh. Tapping a booking starts a chain of
 * asynchronous calls: check the flight's ops status, compare its drone serial with the connected
 * one, assign the drone, make the flight ready if its status is "unavailable", download missions,
 * then return the flight data. The shared fields bookingTimeSpan, selectedOrganization,
 * isUserAction, isLoadingBooking and hasInitBookings connect these paths, and a failed check,
 * assignment or make-ready step clears the adapter's selection.
 */
package dji.sampleV5.aircraft.activity;

import activity.NEMainActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zallelix.adapter.BookingsAdapter;
import com.zallelix.data.APIResponse;
import com.zallelix.data.Booking;
import com.zallelix.data.NEDefaultResponse;
import com.zallelix.data.NEMission;

import data.Organization;

import dji.sampleV5.aircraft.DJIAircraftApplication;
import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.client.network.ApiServiceManager;
import dji.sampleV5.aircraft.data.FlightOps;
import dji.sampleV5.aircraft.data.FlightStatus;
import dji.sampleV5.aircraft.data.GeoFence;
import dji.sampleV5.aircraft.data.NoFlyZone;
import dji.sampleV5.aircraft.manager.DroneMissionManager;
import dji.sampleV5.aircraft.manager.SessionManager;
import dji.sampleV5.aircraft.util.DialogUtil;
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil;
import dji.sampleV5.aircraft.util.ToastUtils;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.v5.manager.KeyManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TimerTask;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingsActivity extends AppCompatActivity {
    private static final  String TAG = BookingsActivity.class.getSimpleName();

    /**
     * Value sent as the "timespan" query parameter. It starts as "current", which is also what the
     * first spinner item maps to; any other item stores its label lowercased.
     */
    private String bookingTimeSpan = "current";
    /**
     * Device time zone ID, such as "UTC", appended to every booking request as "timezone".
     */
    private final String timeZone = TimeZone.getDefault().getID();

    /**
     * Starts from the intent extra, which is null if the extra is absent, and is replaced by the
     * flight controller's serial whenever the key listener reports one. Flight ops compare against
     * it, so a null value counts as a mismatch for any flight that carries a drone serial.
     */
    private String droneSN = "";
    /**
     * Last mission list received while opening a booking; null after an HTTP error response.
     */
    private List<NEMission>  downloadedMissions;
    private BookingsAdapter bookingsAdapter;

    private String sessionId;
    /**
     * True once an organization list has loaded; the first booking load reads it to decide whether
     * to show the organization row.
     */
    private Boolean hasOrgs = false;
    /**
     * Set when the first booking load answers, whether it succeeds or fails. Until then, spinner
     * changes only update fields and trigger no reload, so a change made during that load is
     * fetched only by a later reload.
     */
    private Boolean hasInitBookings = false;
    /**
     * Scope for every request; null means no "scope"/"ref" parameters are sent.
     */
    private Organization selectedOrganization;
    /**
     * Set by the touch listener of either spinner and not reset anywhere here. After the first
     * touch, later selections on either spinner, programmatic ones included, pass the guard.
     */
    private boolean isUserAction = false; // to check if user chose from Spinner
    /**
     * True from the moment a debounced reload starts until its callback runs. Spinner selections
     * made in that window are dropped, not queued.
     */
    private boolean isLoadingBooking = false;
    /**
     * The pending debounced reload, kept so that a newer change or onDestroy can cancel it.
     */
    private Runnable refreshRunnable;
    /**
     * Main-looper handler, so the debounced reload runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_nav);

        // Must run before initUI, which hands droneSN to the adapter. Its network calls are only
        // enqueued here. Retrofit delivers callbacks on the main thread, so they cannot run before
        // onCreate returns and initUI has built the adapter.
        getAuth0();
        listenToDroneSerialNumber();

        initUI();
    }

    // Downloads the missions for the location, then goes back to the main menu
    private void downloadMissionAndGoBackToMain(String id, String flightId, String locationId, String userId, GeoFence geoFence, List<NoFlyZone> noFlyZones, String flightWS) {
        // Stores the location id before the request, so it is saved even when the download fails.
        NESharedPreferencesUtil.putString(NEMainActivity.Companion.getLOCATION_ID_KEY(), locationId);

        // The same organization scope block appears in every flight call, so all steps of one
        // booking use the same scope.
        Map<String, String> queryParameters = new HashMap<String, String>();
        if (this.selectedOrganization != null){
            queryParameters.put("scope", "organization");
            queryParameters.put("ref", this.selectedOrganization.getOrganizationId());
        }

        // Download the mission and then go back to main
        ApiServiceManager.INSTANCE.getService().getMissionListByLocationId(
                (DJIAircraftApplication.Companion.getAppInstance().getDEBUGGING_LOCAL()) ? NEMainActivity.Companion.getMISSION_PATH_LOCAL() :  NEMainActivity.Companion.getMISSION_PATH_REMOTE(),
                locationId, flightId,  queryParameters
        ).enqueue(new Callback<List<NEMission>>() {
            @Override
            public void onResponse(Call<List<NEMission>> call, Response<List<NEMission>> response) {
                // Null for an HTTP error response; in that case no missions are handed over, but
                // the return still happens below.
                downloadedMissions = response.body();

                if (downloadedMissions != null && downloadedMissions.size() >0){
                    Log.d(TAG, "got missions"+downloadedMissions.size() );
                    DroneMissionManager.getInstance().setAndDownloadMissions(response.body());
                }

                // Wait 2 seconds before returning
                findViewById(R.id.auth_status_text).postDelayed(new TimerTask() {
                    @Override
                    public void run() {
                        // The order here is flightId then id, the reverse of this method's own
                        // parameters.
                        navigateBackToMainMenu(flightId, id, userId, geoFence, noFlyZones, flightWS);
                    }
                }, 2000);
            }
            @Override
            public void onFailure(Call<List<NEMission>> call, Throwable t) {
                Log.d("DBG13", "Failed to get mission:"+t.getMessage());
                // A failed download still returns the flight to the caller, only without missions.
                navigateBackToMainMenu(flightId, id, userId, geoFence, noFlyZones, flightWS);
            }
        });
    }

    private void initUI(){
        bookingsAdapter = new BookingsAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview_bookings);

        recyclerView.setAdapter(bookingsAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Gets the serial known at this point; the key listener pushes later values.
        bookingsAdapter.setDroneSN(droneSN);
        bookingsAdapter.setBookingSelectListener((id, flightId, locationId, isReady, geofence, position, userId, noFlyZones, flightWS) -> {

            // Check if can be responsible for the flight
            boolean canBeResponsibleForFlight = NESharedPreferencesUtil.getBoolean(NEMainActivity.Companion.getUSER_CAN_BE_RESPONSIBLE_KEY(),false);

            if (canBeResponsibleForFlight){
                ToastUtils.INSTANCE.showShortToast("Assigning drone & making ready...");
                // With no stored drone id, nothing further runs after the toast and the row stays
                // selected.
                String droneId = NESharedPreferencesUtil.getString(NEMainActivity.Companion.getDRONE_ID_KEY(), "");

                if (!droneId.isEmpty()) {
                    checkFlightStatus(id, droneId, userId, flightId, locationId, geofence, noFlyZones, flightWS);
                }
            } else {
                // Clears the row the adapter marked as selected before the permission dialog
                // appears.
                bookingsAdapter.setSelectedBookingId(null);

                showNoPermissionDialog();
            }

       });


        // Setup Spinner
        Spinner spinner = findViewById(R.id.booking_time_spinner);
        // Items come from a string-array resource; each label is read back in onItemSelected.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this,
                R.array.booking_timespinner,
                R.layout.action_spinner_item
        );
        adapter.setDropDownViewResource(R.layout.action_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Set the touch listener to detect user touch activity
        spinner.setOnTouchListener((v, event) -> {
            isUserAction = true;
            // Returning false leaves the touch to the spinner's normal handling, so it still
            // opens.
            return false; // Return false to allow default handling
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                // Ignore programmatic selections (i.e., selection done by code rather than user)
                if (!isUserAction)  return;

                // Drops the choice while a debounced reload is running; the spinner keeps showing
                // it, but the fields stay unchanged.
                if (isLoadingBooking) return;

                // position is the selected index, id is the adapter's id
                String newTimeSpan = (String) adapter.getItem(position);

                // Avoid calling the API if the selected value is the same as the current one
                if (!newTimeSpan.equals(bookingTimeSpan)) {
                    ToastUtils.INSTANCE.showShortToast("New Time!"+newTimeSpan);

                    // Update the bookingTimeSpan and refresh the bookings
                    if (position == 0) {
                        bookingTimeSpan = "current";  // The first item maps to "current"
                    } else {
                        bookingTimeSpan = newTimeSpan.toLowerCase();
                    }

                    if (hasInitBookings) {
                        // Debounced so that quick changes on both spinners give one request.
                        debounceRefreshBooking();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        swipeRefreshLayout = findViewById(R.id.swipe_refresh);

        // Pull-to-refresh goes straight to refreshBooking, without the debounce or the
        // isLoadingBooking guard.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Show the refresh icon and start refreshing logic here
            swipeRefreshLayout.setRefreshing(true);
            refreshBooking();

        });


    }

    /**
     * First step after a booking tap. It posts to the booking's ops endpoint and passes the
     * returned FlightOps on; any missing reply ends the chain with a toast and a cleared
     * selection.
     */
    private void checkFlightStatus(String id, String droneId, String userId, String flightId, String locationId, GeoFence geofence, List<NoFlyZone> noFlyZones, String flightWS) {
        Map<String, String> queryParameters = new HashMap<String, String>();
        if (this.selectedOrganization != null){
            queryParameters.put("scope", "organization");
            queryParameters.put("ref", this.selectedOrganization.getOrganizationId());
        }
        String checkStatusPath = "/api/flights/" + id + "/ops";
        Call<FlightOps> call = ApiServiceManager.INSTANCE.getService().postStatusFlight(checkStatusPath, queryParameters);

        call.enqueue(new Callback<FlightOps>() {
            @Override
            public void onResponse(Call<FlightOps> call, Response<FlightOps> response) {
                // A null body covers both an empty reply and an HTTP error response. Either clears
                // the selection, as the other failures do, so Enter can be tapped again.
                if (response.body() == null) {
                    resetBookingSelection();
                    ToastUtils.INSTANCE.showToastForced(getString(R.string.msg_unable_start_flight));
                    return;
                }
                handleFlightOpsResponse(response.body(), id, droneId, userId, flightId, locationId, geofence, noFlyZones, flightWS);
            }

            @Override
            public void onFailure(Call<FlightOps> call, Throwable t) {
                resetBookingSelection();
                ToastUtils.INSTANCE.showToastForced(getString(R.string.msg_unable_start_flight));
            }
        });
    }

    /**
     * Decides between the drone-mismatch dialog and assignment, using the status inside FlightOps.
     */
    private void handleFlightOpsResponse(FlightOps flightOps, String id, String droneId, String userId, String flightId, String locationId, GeoFence geofence, List<NoFlyZone> noFlyZones, String flightWS) {
        FlightStatus flightStatus = flightOps.getStatus();

        if (flightStatus == null) {
            resetBookingSelection();
            ToastUtils.INSTANCE.showToastForced(getString(R.string.msg_unable_start_flight));
            return;
        }

        // Mismatch needs a serial on the flight. For example, a flight with serial "A" while the
        // connected drone reports "B" shows the dialog with the flight's drone name and assigns
        // nothing. A null serial on the flight goes on to assignment.
        if (flightStatus.getDroneSn() != null && !flightStatus.getDroneSn().equals(this.droneSN)) {
            runOnUiThread(() -> {
                resetBookingSelection();
                DialogUtil.INSTANCE.showDialogNotify(this,
                        getString(R.string.connection_error),
                        String.format(getString(R.string.connection_error_msg), flightStatus.getDroneName()),
                        getString(R.string.close_text));
            });
        } else {
            assignDroneToFlight(id, droneId, userId, flightStatus, flightId, locationId, geofence, noFlyZones, flightWS);
        }
    }

    /**
     * Posts the drone id and user id to the flight's drone endpoint. flightStatus is the status
     * read before assignment, and its name picks the next step.
     */
    private void assignDroneToFlight(String id, String droneId, String userId, FlightStatus flightStatus, String flightId, String locationId, GeoFence geofence, List<NoFlyZone> noFlyZones, String flightWS) {
        Map<String, String> queryParameters = new HashMap<>();
        if (selectedOrganization != null) {
            queryParameters.put("scope", "organization");
            queryParameters.put("ref", selectedOrganization.getOrganizationId());
        }
        String assignDronePath = "/admin/flights/" + id + "/drone";

        Call<NEDefaultResponse> call = ApiServiceManager.INSTANCE.getService()
                .postAssignDroneToFlight(assignDronePath, droneId, userId, queryParameters);

        call.enqueue(new Callback<NEDefaultResponse>() {
            @Override
            public void onResponse(Call<NEDefaultResponse> call, Response<NEDefaultResponse> response) {
                // An HTTP error stops the chain as makeFlightReady does. On success, a flight whose
                // status name is exactly "unavailable" is made ready first; any other status goes
                // straight to the mission download.
                if (!response.isSuccessful()) {
                    ToastUtils.INSTANCE.showToastForced("HTTP Error: " + response.code());
                    resetBookingSelection();
                } else if ("unavailable".equals(flightStatus.getName())) {
                    makeFlightReady(id, userId, flightId, locationId, geofence, noFlyZones, flightWS);
                } else {
                    downloadMissionAndGoBackToMain(id, flightId, locationId, userId, geofence, noFlyZones, flightWS);
                }
            }

            @Override
            public void onFailure(Call<NEDefaultResponse> call, Throwable t) {
                // Transport failure shows no toast, only a log line and a cleared selection.
                Log.d("DBG","postAssignDroneToFlight err "+t.toString());
                resetBookingSelection();
            }
        });
    }

    /**
     * Puts the flight into the ready state for this user. Only a successful response continues to
     * the mission download.
     */
    private void makeFlightReady(String id, String userId, String flightId, String locationId, GeoFence geofence, List<NoFlyZone> noFlyZones, String flightWS) {
        Map<String, String> queryParameters = new HashMap<>();
        if (selectedOrganization != null) {
            queryParameters.put("scope", "organization");
            queryParameters.put("ref", selectedOrganization.getOrganizationId());
        }
        String makeReadyPath = "/admin/flights/" + id + "/ready";

        Call<APIResponse> call = ApiServiceManager.INSTANCE.getService()
                .putMakeReadyEncoded(makeReadyPath, userId, queryParameters);

        call.enqueue(new Callback<APIResponse>() {
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                if (response.isSuccessful()) {
                    downloadMissionAndGoBackToMain(id, flightId, locationId, userId, geofence, noFlyZones, flightWS);
                } else {
                    ToastUtils.INSTANCE.showToastForced("HTTP Error: " + response.code());
                    resetBookingSelection();
                }
            }

            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                // Transport failure ends the chain silently apart from the cleared selection.
                resetBookingSelection();
            }
        });
    }

    private void resetBookingSelection() {
        // Null check because onDestroy clears bookingsAdapter while network callbacks may still
        // arrive.
        if (this.bookingsAdapter != null) this.bookingsAdapter.setSelectedBookingId(null);
    }

    private void showNoPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission error");
        builder.setMessage("The current user does not have enough permission for this action.");
        builder.setPositiveButton("Ok", (dialog, id) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Without a session id, only the "Cookie not found" text is shown; no organization or booking
     * request is made and the list stays as the layout left it.
     */
    private void getAuth0(){
        droneSN = getIntent().getStringExtra(NEMainActivity.Companion.getDRONE_SN_KEY());
        sessionId = SessionManager.INSTANCE.getSessionId();

        // Ensure the cookie exists
        if (sessionId.isEmpty()){
            findViewById(R.id.auth_status_text).setVisibility(View.VISIBLE);
            findViewById(R.id.auth_log_text).setVisibility(View.GONE);
            ((TextView)findViewById(R.id.auth_status_text)).setText("Cookie not found");
        } else {
            // Both requests are enqueued together and may answer in either order, so hasOrgs can
            // still be false when the first bookings arrive. getOrgs shows the organization row
            // itself when it succeeds.
            getOrgs();
            getBookingsFirstTime();

        }
    }

    private void getOrgs(){
        // Is user able to get orgs?
        boolean canGetOrgs = NESharedPreferencesUtil.getBoolean(NEMainActivity.Companion.getUSER_CAN_SWITCH_ORGANIZATION()  ,false);

        if (canGetOrgs){
            ApiServiceManager.INSTANCE.getService().getListOrganization(NEMainActivity.Companion.getORGANIZATIONS_PATH()).enqueue(new Callback<List<Organization>>() {
                @Override
                public void onResponse(Call<List<Organization>> call, Response<List<Organization>> response) {
                    if(response.isSuccessful() && response.body() != null){
                        List<Organization> orgList = response.body();

                        hasOrgs = true;
                        findViewById(R.id.linear_orgs).setVisibility(View.VISIBLE);

                        // Setup Spinner
                        Spinner spinner = findViewById(R.id.spinner_orgs);
                        ArrayAdapter<Organization> adapter = new ArrayAdapter<>(
                                BookingsActivity.this,
                                R.layout.action_spinner_item,
                                orgList
                        );
                        adapter.setDropDownViewResource(R.layout.action_spinner_dropdown_item);
                        spinner.setAdapter(adapter);

                        // Restores the saved organization by id. With no match, or nothing saved,
                        // selectedOrganization stays null, so reloads go unscoped even though the
                        // first load used the saved id.
                        String localOrgId  = NESharedPreferencesUtil.getString(
                                NEMainActivity.Companion.getORGANIZATION_ID_KEY(),
                                ""
                        );

                        if (!localOrgId.isEmpty()){
                            for (int i = 0; i < orgList.size(); i++){
                                if (orgList.get(i).getOrganizationId().equals(localOrgId)){
                                    // This programmatic selection reaches onItemSelected only past
                                    // the isUserAction guard, which keeps it from starting a
                                    // reload until the user has touched a spinner.
                                    spinner.setSelection(i);
                                    selectedOrganization = orgList.get(i);
                                    break;
                                }
                            }
                        }

                        // Set the touch listener to detect user touch activity
                        spinner.setOnTouchListener((v, event) -> {
                            isUserAction = true;
                            return false;
                        });

                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                                // Ignore programmatic selections (i.e., selection done by code rather than user)
                                if (!isUserAction)  return;

                                if (isLoadingBooking) return;

                                // position is the selected index, id is the adapter's id
                                Organization selectedOrg = adapter.getItem(position);

                                if (selectedOrg != null) {

                                    selectedOrganization = selectedOrg;

                                    // Saving the id makes the next opening's first load and this
                                    // screen's restore pick the same organization.
                                    NESharedPreferencesUtil.putString(NEMainActivity.Companion.getORGANIZATION_ID_KEY(), selectedOrg.getOrganizationId());

                                    if (hasInitBookings) {
                                        debounceRefreshBooking();
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                // Do nothing
                            }
                        });

                    } else {
                        // An HTTP error or empty body hides the organization row and leaves the
                        // scope unset.
                        findViewById(R.id.linear_orgs).setVisibility(View.GONE);
                        hasOrgs = false;
                    }
                }

                @Override
                public void onFailure(Call<List<Organization>> call, Throwable t) {
                    findViewById(R.id.linear_orgs).setVisibility(View.GONE);
                    hasOrgs = false;
                }
            });
        }
    }


    private void listenToDroneSerialNumber(){
        // Registered with this activity as owner; onDestroy cancels it with cancelListen(this).
        // Each new serial updates both the field used for comparison and the adapter.
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeySerialNumber), this, (oldValue, newValue) -> {
            droneSN = newValue;
            bookingsAdapter.setDroneSN(newValue);
        });
    }

    /**
     * Initial load. The list stays hidden behind "Loading..." until the answer arrives, and the
     * answer sets hasInitBookings, which lets spinner changes reload.
     */
    private void getBookingsFirstTime() {
        ((TextView)findViewById(R.id.auth_status_text)).setText("Loading...");
        findViewById(R.id.auth_status_text).setVisibility(View.VISIBLE);

        // For example, with the saved organization id "42" and the UTC zone, the query becomes
        // timespan=current&timezone=UTC&scope=organization&ref=42.
        String url = NEMainActivity.Companion.getBOOKING_PATH()+"timespan="+this.bookingTimeSpan+"&timezone="+this.timeZone;

        // Get the org id if set
        String localOrgId  = NESharedPreferencesUtil.getString(
                NEMainActivity.Companion.getORGANIZATION_ID_KEY(),
                ""
        );

        if (!localOrgId.isEmpty()){
            url += "&scope=organization&ref="+localOrgId;
        }

        findViewById(R.id.swipe_refresh).setVisibility(View.GONE);

        ApiServiceManager.INSTANCE.getService()
                .getGuidedBookings(url)
                .enqueue(
                        new Callback<List<Booking>>() {
                            @Override
                            public void onResponse(Call<List<Booking>> call, Response<List<Booking>> response) {
                                // Null after onDestroy, so a late answer changes nothing.
                                if (bookingsAdapter == null) return;
                                hasInitBookings = true;
                                findViewById(R.id.auth_status_text).setVisibility(View.GONE);

                                findViewById(R.id.swipe_refresh).setVisibility(View.VISIBLE);

                                // An HTTP error puts the server's error text in the status view.
                                // If reading it throws, the text stays "Loading..." and the branch
                                // below makes it visible.
                                if (response.errorBody() != null) {
                                    try {
                                        String errorMessage = String.format("Fetch booking failed 1 :%s", response.errorBody().string());
                                        findViewById(R.id.auth_status_text).setVisibility(View.VISIBLE);
                                        findViewById(R.id.auth_log_text).setVisibility(View.GONE);
                                        ((TextView)findViewById(R.id.auth_status_text)).setText(errorMessage);
                                    } catch (IOException ignored) {

                                    }
                                }


                                if (response.body() != null && response.body().size()>0) {
                                    List<Booking> bookingList = response.body();

                                    bookingsAdapter.setList(bookingList);

                                    if (bookingList.size() >0){
                                        findViewById(R.id.auth_status_text).setVisibility(View.GONE);

                                        findViewById(R.id.linearLayout_time_chooser).setVisibility(View.VISIBLE);
                                        if (hasOrgs) {
                                            findViewById(R.id.linear_orgs).setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        ((TextView)findViewById(R.id.auth_status_text)).setText("No bookings!");
                                        findViewById(R.id.auth_status_text).setVisibility(View.VISIBLE);

                                        findViewById(R.id.linearLayout_time_chooser).setVisibility(View.VISIBLE);
                                        if (!hasOrgs) {
                                            findViewById(R.id.linear_orgs).setVisibility(View.VISIBLE);
                                        }
                                    }


                                } else {
                                    // No bookings
                                    bookingsAdapter.setList(new ArrayList<>());
                                    bookingsAdapter.notifyDataSetChanged();
                                    if (response.errorBody() == null) {
                                        ((TextView)findViewById(R.id.auth_status_text)).setText("No bookings!");
                                    }
                                    findViewById(R.id.auth_status_text).setVisibility(View.VISIBLE);
                                    findViewById(R.id.linearLayout_time_chooser).setVisibility(View.VISIBLE);
                                    if (hasOrgs) {
                                        findViewById(R.id.linear_orgs).setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<Booking>> call, Throwable t) {
                                if (bookingsAdapter == null) return;
                                hasInitBookings = true;
                                findViewById(R.id.auth_status_text).setVisibility(View.VISIBLE);
                                findViewById(R.id.auth_log_text).setVisibility(View.GONE);
                                findViewById(R.id.swipe_refresh).setVisibility(View.VISIBLE);
                                // Shows an empty list with the failure message; the time chooser
                                // stays hidden on this path.
                                bookingsAdapter.setList(new ArrayList<>());
                                ((TextView)findViewById(R.id.auth_status_text)).setText(String.format("Fetch booking failed 2:%s", t.getMessage()));
                                Log.d("DBG10","get booking  onFailure" + t.getMessage());
                            }
                        }
                );
    }

    /**
     * Restarts a 300 ms timer on each call. For example, an organization change at 0 ms and a time
     * change at 100 ms cancel the first runnable and give one request at 400 ms with both values.
     */
    private void debounceRefreshBooking() {
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);  // Remove previous runnable
        }

        refreshRunnable = () -> {
            // The flag is only set when the timer fires, so changes during the 300 ms wait still
            // reset the timer.
            isLoadingBooking = true;
            // Reads selectedOrganization when the timer fires, not when it was set.
            refreshBookingWithOrg(selectedOrganization);  // Actual network call happens here
        };

        handler.postDelayed(refreshRunnable, 300);  // Delay of 300ms
    }


    /**
     * Clears the list and shows "Loading..." before the request. A null organization sends no
     * scope, unlike the first load, which falls back to the saved id.
     */
    private void refreshBookingWithOrg(Organization organization) {
        findViewById(R.id.auth_status_text).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.auth_status_text)).setText("Loading...");
        bookingsAdapter.setList(new ArrayList<>());

        String url = NEMainActivity.Companion.getBOOKING_PATH()+"timespan="+this.bookingTimeSpan+"&timezone="+this.timeZone;

        if (organization != null){
            url += "&scope=organization&ref="+organization.getOrganizationId();
        }

        ApiServiceManager.INSTANCE.getService()
                .getGuidedBookings(url)
                .enqueue(
                        new Callback<List<Booking>>() {
                            @Override
                            public void onResponse(Call<List<Booking>> call, Response<List<Booking>> response) {
                                // Cleared before the adapter check, so the flag never stays set
                                // after this activity is destroyed.
                                isLoadingBooking = false;
                                if (bookingsAdapter == null) return;
                                // A null body leaves the list cleared. The text shows the error
                                // code for an HTTP error, as the first load and pull-to-refresh
                                // do, and "No bookings!" otherwise.
                                if (response.body() != null) {
                                    List<Booking> bookingList = response.body();
                                    bookingsAdapter.setList(bookingList);

                                    if (response.body().isEmpty()){
                                        ((TextView)findViewById(R.id.auth_status_text)).setText("No bookings!");
                                        findViewById(R.id.auth_status_text).setVisibility(View.VISIBLE);
                                    } else {
                                        findViewById(R.id.auth_status_text).setVisibility(View.GONE);
                                    }
                                } else {
                                    ((TextView)findViewById(R.id.auth_status_text)).setText(response.errorBody() != null ? String.format("Fetch booking failed 1 :%s", response.code()) : "No bookings!");
                                    findViewById(R.id.auth_status_text).setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onFailure(Call<List<Booking>> call, Throwable t) {
                                isLoadingBooking = false;
                                findViewById(R.id.auth_status_text).setVisibility(View.VISIBLE);
                                findViewById(R.id.auth_log_text).setVisibility(View.GONE);
                                ((TextView)findViewById(R.id.auth_status_text)).setText(String.format("Fetch booking failed 2:%s", t.getMessage()));
                            }
                        }
                );
    }

    /**
     * Pull-to-refresh reload. It keeps the current list when the body is null, and it can run at
     * the same time as a debounced reload because it leaves isLoadingBooking alone.
     */
    private void refreshBooking(){


        String url = NEMainActivity.Companion.getBOOKING_PATH()+"timespan="+this.bookingTimeSpan+"&timezone="+this.timeZone;

        if (this.selectedOrganization != null){
            url += "&scope=organization&ref="+this.selectedOrganization.getOrganizationId();
        }

        ApiServiceManager.INSTANCE.getService()
                .getGuidedBookings(url)
                .enqueue(
                        new Callback<List<Booking>>() {
                            @Override
                            public void onResponse(Call<List<Booking>> call, Response<List<Booking>> response) {
                                // Stops the refresh indicator on every outcome.
                                swipeRefreshLayout.setRefreshing(false);
                                // The error text is set before the adapter check, so it shows even
                                // when the list can no longer be updated.
                                if (response.errorBody() != null) {
                                    findViewById(R.id.auth_status_text).setVisibility(View.VISIBLE);
                                    findViewById(R.id.auth_log_text).setVisibility(View.GONE);
                                    ((TextView)findViewById(R.id.auth_status_text)).setText(String.format("Fetch booking failed 1 :%s", response.code()));
                                }
                                if (bookingsAdapter == null) return;
                                if (response.body() != null) {
                                    List<Booking> bookingList = response.body();
                                    bookingsAdapter.setList(bookingList);
                                    bookingsAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailure(Call<List<Booking>> call, Throwable t) {
                                swipeRefreshLayout.setRefreshing(false);
                                findViewById(R.id.auth_status_text).setVisibility(View.VISIBLE);
                                findViewById(R.id.auth_log_text).setVisibility(View.GONE);
                                ((TextView)findViewById(R.id.auth_status_text)).setText(String.format("Fetch booking failed 2:%s", t.getMessage()));
                                Log.d("DBG10","get booking  onFailure" + t.getMessage());
                            }
                        }
                );
    }


    /**
     * Puts the booking id under the pub id key and flightId under the flight id key. The geofence
     * is wrapped with Parceler. No-fly zones are only added when the list is non-empty, so the
     * caller sees no extra for either null or empty.
     */
    private void navigateBackToMainMenu(String flightId, String id, String userId, GeoFence geoFence, List<NoFlyZone> noFlyZones, String flightWS){
        Intent returnIntent = new Intent();

        returnIntent.putExtra(NEMainActivity.Companion.getSELECTED_PUB_ID_KEY(), id);
        returnIntent.putExtra(NEMainActivity.Companion.getSELECTED_FLIGHT_ID_KEY(), flightId);
        returnIntent.putExtra(NEMainActivity.Companion.getUSER_ID_KEY(), userId);

        returnIntent.putExtra(NEMainActivity.Companion.getGEOFENCE_KEY(), Parcels.wrap(geoFence));
        returnIntent.putExtra(NEMainActivity.Companion.getSELECT_FLIGHT_WS(), flightWS);
        if (noFlyZones != null && !noFlyZones.isEmpty()){
            returnIntent.putExtra(NEMainActivity.Companion.getNO_FLY_ZONES_KEY(), Parcels.wrap(noFlyZones));
        }
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Neither path sets a result, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        Log.d(TAG, "onDestroy: cleanup start");


        // Clears listeners for this owner
        try {
            // Wrapped so that a failing cancel still lets the rest of the cleanup and
            // super.onDestroy run.
            KeyManager.getInstance().cancelListen(this);
        } catch (Exception e) {
            Log.w(TAG, "cancelListen failed: " + e.getMessage());
        }

        // Release the adapter and the RecyclerView reference to it
        RecyclerView rv = findViewById(R.id.recyclerview_bookings);
        // Detaching the adapter and nulling the field makes late network callbacks, which check
        // bookingsAdapter, return early.
        if (rv != null) rv.setAdapter(null);
        if (bookingsAdapter != null) {
            bookingsAdapter = null;
        }

        // Stops a debounced reload that has not started yet, so no request is sent after
        // destruction.
        if (refreshRunnable != null) handler.removeCallbacks(refreshRunnable);

        super.onDestroy();
        Log.d(TAG, "onDestroy: cleanup finished");
    }

}
