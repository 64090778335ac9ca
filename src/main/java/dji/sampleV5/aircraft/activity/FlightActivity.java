/*
 * Runs the in-flight screen for a connected aircraft: a live camera view with camera and zoom
 * controls, a swappable mini map showing missions, incidents, the geofence and no-fly zones, and a
 * websocket link to a remote control service. onCreate builds the views and the map. onPostCreate
 * reads SDK keys and requests a websocket token; only a successful reply opens the data exchange,
 * starts video streaming and loads missions, and a runnable 5 s later starts health-status
 * forwarding and mission markers. Remote commands arrive through the StatusListener in
 * initDataExchange and drive the same zoom, camera and virtual-stick controls as the on-screen
 * widgets. EventBus events, received between onStart and onStop, update bitrate, incidents and
 * flight completion, and Rx subscriptions share one CompositeDisposable that onResume creates and
 * onPause disposes.
 */
package dji.sampleV5.aircraft.activity;

import activity.NEMainActivity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.transition.TransitionManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dji.industry.mission.natives.util.NativeCallbackUtils;
import com.zallelix.adapter.MissionsAdapter;
import com.zallelix.data.NEMission;
import com.zallelix.data.NEWaypoint;
import com.tinder.scarlet.Lifecycle;
import com.tinder.scarlet.ShutdownReason;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import dji.sampleV5.aircraft.DJIAircraftApplication;
import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.adapter.FlightIncidentsAdapter;
import dji.sampleV5.aircraft.adapter.YUVListener;
import dji.sampleV5.aircraft.client.network.ApiServiceManager;
import dji.sampleV5.aircraft.data.FlightOperation;
import dji.sampleV5.aircraft.data.GeoFence;
import dji.sampleV5.aircraft.data.NoFlyZone;
import dji.sampleV5.aircraft.data.ObjectOrbit;
import dji.sampleV5.aircraft.data.PhysicalButton;
import dji.sampleV5.aircraft.data.PressType;
import dji.sampleV5.aircraft.data.Point;
import dji.sampleV5.aircraft.data.event.BaseEvent;
import dji.sampleV5.aircraft.data.event.CompleteFlightActionEvent;
import dji.sampleV5.aircraft.data.event.CompleteFlightEvent;
import dji.sampleV5.aircraft.data.event.FailureDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.FlightOperationEvent;
import dji.sampleV5.aircraft.data.event.IncidentsDataEvent;
import dji.sampleV5.aircraft.data.event.InfoDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.OrbitInitEvent;
import dji.sampleV5.aircraft.data.event.StreamNetworkStatsEvent;
import dji.sampleV5.aircraft.data.event.SuccessDroneStatusEvent;
import dji.sampleV5.aircraft.data.event.SwitchMapFPVEvent;
import dji.sampleV5.aircraft.data.event.VideoStreamNetworkStatsEvent;
import dji.sampleV5.aircraft.data.event.VideoStreamRTCStatsEvent;
import dji.sampleV5.aircraft.data.event.VideoStreamSourceStatsEvent;
import dji.sampleV5.aircraft.manager.CommunicationManager;
import dji.sampleV5.aircraft.manager.DroneCameraManager;
import dji.sampleV5.aircraft.manager.DroneFlightManager;
import dji.sampleV5.aircraft.manager.DroneMissionManager;
import dji.sampleV5.aircraft.manager.DroneSmartFeatureManager;
import dji.sampleV5.aircraft.manager.DroneStatusManager;
import dji.sampleV5.aircraft.manager.RcButtonBindingManager;
import dji.sampleV5.aircraft.manager.SessionManager;
import dji.sampleV5.aircraft.manager.VideoStreamingManager;
import dji.sampleV5.aircraft.models.IncidentItem;
import dji.sampleV5.aircraft.pages.SystemSettingsFragment;
import dji.sampleV5.aircraft.scheduler.TaskScheduler;
import dji.sampleV5.aircraft.util.FlightPathStorage;
import dji.sampleV5.aircraft.util.NESharedPreferencesUtil;
import dji.sampleV5.aircraft.util.ToastUtils;
import dji.sampleV5.aircraft.util.Util;
import dji.sampleV5.aircraft.views.NEOverLayerTopView;
import dji.sampleV5.aircraft.views.dialog.CommonActionDialog;
import dji.sampleV5.aircraft.views.dialog.CreateMissionDialog;
import dji.sampleV5.aircraft.views.dialog.GenerateQRInviteDialog;
import dji.sampleV5.aircraft.widget.camera.CameraInfraredPanelWidget;
import dji.sampleV5.aircraft.widget.camera.infrared.InfraredSpectralDisplayModeWidget;
import dji.sampleV5.aircraft.widget.camera.laser.LaserToggleWidget;
import dji.sampleV5.aircraft.widget.manualfocus.ManualFocusRingWidget;
import dji.sampleV5.aircraft.widget.panel.CustomSystemStatusListPanelWidget;
import dji.sdk.keyvalue.key.AirLinkKey;
import dji.sdk.keyvalue.key.BatteryKey;
import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.ProductKey;
import dji.sdk.keyvalue.key.RemoteControllerKey;
import dji.sdk.keyvalue.value.airlink.FrequencyBand;
import dji.sdk.keyvalue.value.camera.CameraFocusMode;
import dji.sdk.keyvalue.value.camera.CameraMode;
import dji.sdk.keyvalue.value.camera.CameraType;
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType;
import dji.sdk.keyvalue.value.camera.LaserWorkMode;
import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.sdk.keyvalue.value.common.DoublePoint2D;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.flightcontroller.AirSenseSystemInformation;
import dji.sdk.keyvalue.value.flightcontroller.FlightMode;
import dji.sdk.keyvalue.value.flightcontroller.RemoteControllerFlightMode;
import dji.sdk.keyvalue.value.flightcontroller.WindDirection;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.IDJIError;
import dji.v5.common.video.channel.VideoChannelType;
import dji.v5.common.video.decoder.DecoderOutputMode;
import dji.v5.common.video.decoder.VideoDecoder;
import dji.v5.common.video.interfaces.IVideoDecoder;
import dji.v5.manager.KeyManager;
import dji.v5.manager.SDKManager;
import dji.v5.manager.datacenter.MediaDataCenter;
import dji.v5.manager.diagnostic.DJIDeviceStatus;
import dji.v5.manager.interfaces.ICameraStreamManager;
import dji.v5.utils.common.JsonUtil;
import dji.v5.utils.common.LogUtils;
import dji.v5.ux.cameracore.widget.cameracapture.recordvideo.RecordVideoWidget;
import dji.v5.ux.cameracore.widget.cameracapture.shootphoto.ShootPhotoWidget;
import dji.v5.ux.cameracore.widget.cameracontrols.lenscontrol.LensControlWidget;
import dji.v5.ux.cameracore.widget.focusexposureswitch.FocusExposureSwitchWidget;
import dji.v5.ux.cameracore.widget.focusmode.FocusModeWidget;
import dji.v5.ux.cameracore.widget.fpvinteraction.FPVInteractionWidget;
import dji.v5.ux.core.base.SchedulerProvider;
import dji.v5.ux.core.extension.ViewExtensions;
import dji.v5.ux.core.panel.topbar.TopBarPanelWidgetV2;
import dji.v5.ux.core.util.CameraUtil;
import dji.v5.ux.core.util.CommonUtils;
import dji.v5.ux.core.util.DataProcessor;
import dji.v5.ux.core.util.UxSharedPreferencesUtil;
import dji.v5.ux.core.widget.focalzoom.FocalZoomBarWidget;
import dji.v5.ux.core.widget.fpv.FPVWidget;
import dji.v5.ux.core.widget.hsi.HorizontalSituationIndicatorWidget;
import dji.v5.ux.core.widget.hsi.PrimaryFlightDisplayWidget;
import dji.v5.ux.core.widget.networksignal.NetworkSignalWidget;
import dji.v5.ux.core.widget.simulator.SimulatorIndicatorWidget;
import dji.v5.ux.core.widget.systemstatus.SystemStatusWidget;
import dji.v5.ux.core.widget.virtualstick.VirtualStickWidget;
import dji.v5.ux.map.MapWidget;
import dji.v5.ux.mapkit.core.camera.DJICameraUpdate;
import dji.v5.ux.mapkit.core.camera.DJICameraUpdateFactory;
import dji.v5.ux.mapkit.core.maps.DJIMap;
import dji.v5.ux.mapkit.core.maps.DJIProjection;
import dji.v5.ux.mapkit.core.maps.DJIUiSettings;
import dji.v5.ux.mapkit.core.models.DJIBitmapDescriptorFactory;
import dji.v5.ux.mapkit.core.models.DJICameraPosition;
import dji.v5.ux.mapkit.core.models.DJILatLng;
import dji.v5.ux.mapkit.core.models.annotations.DJIMarker;
import dji.v5.ux.mapkit.core.models.annotations.DJIMarkerOptions;
import dji.v5.ux.mapkit.core.models.annotations.DJIPolygon;
import dji.v5.ux.mapkit.core.models.annotations.DJIPolygonOptions;
import dji.v5.ux.mapkit.core.models.annotations.DJIPolyline;
import dji.v5.ux.mapkit.core.models.annotations.DJIPolylineOptions;
import dji.v5.ux.training.simulatorcontrol.SimulatorControlWidget;
import dji.v5.ux.visualcamera.CameraVisiblePanelWidget;
import dji.v5.ux.visualcamera.zoom.FocalZoomInfraredWidget;
import dji.v5.ux.visualcamera.zoom.FocalZoomWidget;
import dji.v5.ux.warning.DeviceHealthAndStatusWidget;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlightActivity extends AppCompatActivity {
    /**
     * Length of the one-shot vibration played when a map marker drag starts;
     * VibrationEffect.createOneShot takes it in milliseconds.
     */
    protected static final int DEFAULT_VIBRATION_DURATION = 100;
    /**
     * Preferences key under which the last "name - state" mission text is saved;
     * switchUIToMissionActive reads it back to refill the state label.
     */
    private static final String PREVIOUS_MISSION_STATE__KEY = "previousMissionState";
    /**
     * Keys under which updateLastCameraSource stores the chosen camera index and lens type as enum
     * names.
     */
    public static final String LAST_CAMERA_INDEX = "last_camera_index";
    public static final String LAST_CAMERA_LENS_TYPE = "last_camera_lens_type";
    /**
     * zIndex values for map overlays: incident markers (4) draw above numbered mission markers
     * (3), which draw above the geofence, mask and no-fly polygons (0).
     */
    private final int INCIDENT_MARKER_ELEVATION = 4;
    private final int MISSION_MARKER_ELEVATION = 3;
    private final int POLYGON_ELEVATION = 0;
    /**
     * Holds the Rx subscriptions of the resumed screen. It is null between onPause and the next
     * onResume, so code that adds to it must check for null or run only while the screen is
     * resumed.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * The current wind-warning subscription, kept so that a new tap on the system status widget
     * can take the old one out of the container first.
     */
    private Disposable windWarningDisposable;
    /**
     * Decoder for the primary stream, created in initVideoStreaming once the websocket token has
     * arrived; null before that and after onDestroy.
     */
    private IVideoDecoder videoDecoder;
    private Vibrator vibrator;
    private final String TAG = "FlightActivity";
    /**
     * Latest camera source reported by the FPV widget, starting as UNKNOWN/UNKNOWN. onResume
     * subscribes with a 500 ms throttleLast, so a burst of source changes reaches
     * onCameraSourceUpdated as its last value only.
     */
    private final DataProcessor<CameraSource> cameraSourceProcessor = DataProcessor.create(new CameraSource(ComponentIndexType.UNKNOWN, CameraLensType.UNKNOWN));
    /**
     * True when VideoStreamingManager.init succeeded in initVideoStreaming; it is passed along
     * with every decoded frame.
     */
    private boolean isStreamerSetUp = false;
    /**
     * Position picked in the action spinner; buttonActionGo maps 0 to 4 to last location, gimbal
     * reset, EV up, EV down and complete flight.
     */
    private int selectedAction = 0;
    private int selectedMission = 0;
    /**
     * Websocket connection state from onSocketConnectionStatusUpdate; the complete-flight action
     * of the Go button refuses to open its dialog while it is false.
     */
    private boolean isWSConnected = false;
    /**
     * isFocalZoomIREnable is true while the thermal lens is the source and routes zoom commands to
     * the infrared zoom widget; isFocalZoomEnable decides whether the visible zoom widget may be
     * shown.
     */
    private boolean isFocalZoomIREnable = false;
    private boolean isFocalZoomEnable = false;
    /**
     * isSBS mirrors the infrared widget's side-by-side state and isZoomLink mirrors the zoom-link
     * toggle; both change how zoom commands are split between the two zoom widgets.
     */
    private boolean isSBS = false;
    private boolean isZoomLink = false;
    /**
     * True only while the manual focus ring may be shown; set by the focus-mode observer in
     * initDJISDK and cleared when the battery drops under 20 %.
     */
    private boolean isManualFocusRingEnable = false;
    /**
     * Horizontal offset in pixels that parks the two secondary floating buttons behind the main
     * one while the menu is closed.
     */
    private Float translationX = 100f;
    private OvershootInterpolator interpolator = new OvershootInterpolator();
    /**
     * Lifecycle handed to CommunicationManager.init: onPostCreate moves it to Started and
     * onDestroy to Stopped with a graceful reason.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(0L);
    protected View fpvHolderView;
    protected View mapViewTmp;
    protected FPVWidget primaryFpvWidget;
    protected FPVInteractionWidget fpvInteractionWidget;
    protected MapWidget mapWidget;
    protected PrimaryFlightDisplayWidget pfvFlightDisplayWidget;
    protected CameraVisiblePanelWidget visualCameraPanel;
    protected FocalZoomBarWidget focalZoomBarWidget;
    protected CameraInfraredPanelWidget infraredCameraPanel;
    protected SimulatorControlWidget simulatorControlWidget;
    protected VirtualStickWidget virtualStickWidget;
    protected FocalZoomWidget focalZoomWidget;
    private FocalZoomInfraredWidget focalZoomInfraredWidget;
    protected ManualFocusRingWidget focusRingWidget;
    TopBarPanelWidgetV2 topBarPanel;
    protected SystemStatusWidget systemStatusWidget;
    protected NetworkSignalWidget networkSignalWidget;
    protected HorizontalSituationIndicatorWidget horizontalSituationIndicatorWidget;
    protected CustomSystemStatusListPanelWidget systemStatusListPanelWidget;
    protected LinearLayout linearSystemPanel;
    protected LensControlWidget lensControlWidget;
    protected DeviceHealthAndStatusWidget deviceHealthAndStatusWidget;
    protected ConstraintLayout parentView;
    protected ConstraintLayout viewVisualPanel;
    protected InfraredSpectralDisplayModeWidget displayModeWidget;
    protected LaserToggleWidget laserToggleWidget;
    protected FocusModeWidget focusModeWidget;
    protected FocusExposureSwitchWidget focusExposureSwitchWidget;
    private View viewAircraftAction;
    private LinearLayout linearLensControl;
    private View missionLayout;
    private View missionContentLayout;
    private RecyclerView missionRecyclerview;
    protected TextView textMissionState;
    protected View layoutMissionControl;
    protected ImageView btnMissionPauseResume;
    protected ImageView btnMissionStop;
    protected RecordVideoWidget recordVideoWidget;
    protected ShootPhotoWidget shootPhotoWidget;
    private ImageView imvCameraMode;
    protected ImageView btnFloatingMenu;
    protected ImageView btnFloatingQRCode;
    protected ImageView btnFloatingSetting;
    protected ImageView btnBackSetting;
    protected View viewSetting;
    protected ImageView mapFullButton;
    Spinner cameraModeSpinner;
    Spinner rcFrequencySpinner;
    private View layoutTopBar;
    private LinearLayout linearFocalZoomIR;
    private LinearLayout linearLens;
    private View btnCompleteFlight;
    private View viewVirtualStick;
    protected Button buttonActionGo;
    /**
     * True while the map fills the parent and the camera view is the small rounded window; flipped
     * at the end of swapViewsWithAnimation.
     */
    private boolean isMapFullScreen;
    /**
     * Temporary pin dropped by a long press on the map; tapping it opens the create-mission
     * dialog, and a plain map tap removes it from the map.
     */
    private DJIMarker addMissionMarker;
    /**
     * Map markers for missions, keyed by mission id or by a "lat_lng" string that
     * addMarkerMissions re-keys. Each addMarkerMissions pass removes entries whose key is not a
     * current mission id, both from this map and from the map view.
     */
    private final Map<String, DJIMarker> missionMarkerMap = new HashMap<>();

    private TextView textViewCPU;
    private TextView textViewDebug;
    private SwitchCompat virtualStickSwitch;
    /**
     * Starts true so the virtual-stick checks pass before the first system-status value; the
     * onResume subscription then keeps it in step with the aircraft connection.
     */
    private boolean isAircraftConnected = true;
    private TextView textBitrate;
    private SwitchCompat debugSwitch;

    private NEOverLayerTopView overLayerTopView;
    private ConstraintLayout incidentsView;
    private ConstraintLayout incidentCountView;
    /**
     * Whether the mission list panel is expanded; each tap on missionLayout flips it.
     */
    private Boolean isMissionShow = false;
    private Boolean isShowIncidentsView = false;
    private LinearLayout incidentCloseView;
    private RecyclerView rvIncidents;
    private FlightIncidentsAdapter incidentsAdapter;
    private TextView tvCancelLanding;


    /**
     * Receives each decoded YUV frame and forwards it with its size to the streaming manager,
     * along with whether the streamer was set up.
     */
    private final YUVListener yuvListener = new YUVListener() {
        @Override
        protected void onFrameNew(byte[] yuv, int w, int h, long dataSize) {
            VideoStreamingManager.getInstance().frameNew(yuv, w, h, dataSize, isStreamerSetUp);
        }
    };
    private DJIKey<FrequencyBand> frequencyKey;

    /**
     * Called by the SDK when the set of cameras changes; the work is moved to the UI thread
     * because it updates the FPV widget.
     */
    private final ICameraStreamManager.AvailableCameraUpdatedListener availableCameraUpdatedListener = new ICameraStreamManager.AvailableCameraUpdatedListener() {
        @Override
        public void onAvailableCameraUpdated(@NonNull List<ComponentIndexType> availableCameraList) {
            runOnUiThread(() -> updateFPVWidgetSource(availableCameraList));
        }

        @Override
        public void onCameraStreamEnableUpdate(@NonNull Map<ComponentIndexType, Boolean> cameraStreamEnableMap) {

        }
    };
    /**
     * Set only inside the map-ready callback, so initMap is not blocked from running again before
     * the map has loaded.
     */
    private boolean isMapInitialized = false;

    /**
     * Position of the left side bar; the code here only ever sets ALL_OUT and LEFT_IN.
     */
    enum SideBarState {
        ALL_OUT,
        LEFT_IN,
        RIGHT_IN,
        TOP_IN,
        BOTTOM_IN
    }

    private SideBarState sideBarState = SideBarState.ALL_OUT;
    private DJIMap mMap;
    private LinearLayout linearIncidentsCount;
    private TextView tvIncidentsCount;
    private View btnFocusMyLocation;

    double fakeDataCurrentDelta = 1.0;
    /**
     * Last wind speed and direction sent out. Each wind-related key listener posts both values
     * together, so a change in one resends the last value of the other.
     */
    private int currentWindSpeed = 0;
    private WindDirection currentWindDirection = WindDirection.UNKNOWN;
    /**
     * Time of the last websocket command; the command indicator turns grey only when a delayed
     * check finds no command within the last 450 ms.
     */
    private long lastTimeCommandReceived = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uxsdk_activity_default_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initUI must run before initMap, because the map setup and setupIncidentsList use views
        // that initUI finds.
        initUI(savedInstanceState);
        initMap(savedInstanceState);
        // The launching intent must carry extras: the flight id and websocket URL come from them,
        // and a missing flight id falls back to the saved preference.
        Bundle extras = getIntent().getExtras();
        pubId = extras.getString(NEMainActivity.Companion.getSELECTED_PUB_ID_KEY());
        flightControlUrl = extras.getString(NEMainActivity.Companion.getSELECT_FLIGHT_WS());
        // Cleared so handleShowLaserToggle runs once for this screen, on the first camera source
        // update.
        hasCheckedLaser = false;
        if (pubId == null) {
            pubId = NESharedPreferencesUtil.getString(NEMainActivity.Companion.getSELECTED_PUB_ID_KEY(), "");
        }
        DroneStatusManager.getInstance().setPubId(pubId);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        Log.d(TAG, "FlightActivity FlightId" + pubId);
    }


    /**
     * Wires taps on top-bar widgets and the recenter button. It is called at the end of initUI,
     * after topBarPanel, systemStatusListPanelWidget and btnFocusMyLocation have been found.
     */
    private void initClickListener() {
        if (systemStatusWidget != null) {
            systemStatusWidget.setOnClickListener(v -> {
                // Each tap replaces the previous wind-warning subscription. It is dropped when
                // onPause disposes the container.
                if (windWarningDisposable != null) {
                    compositeDisposable.remove(windWarningDisposable);
                }
                windWarningDisposable = systemStatusListPanelWidget
                        .getWindWarningState()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(windWaringModeState -> DroneFlightManager.getInstance().updateWindWarning(windWaringModeState));
                compositeDisposable.add(windWarningDisposable);
                ViewExtensions.showView(linearSystemPanel);
            });
        }

        // The simulator indicator toggles the simulator panel; when that panel becomes visible,
        // the onResume subscription hides the other panels.
        SimulatorIndicatorWidget simulatorIndicatorWidget = topBarPanel.getSimulatorIndicatorWidget();
        if (simulatorIndicatorWidget != null) {
            simulatorIndicatorWidget.setOnClickListener(v -> {
                ViewExtensions.toggleVisibility(simulatorControlWidget);
            });
        }

        // The recenter button appears when the map camera starts moving with reason 1, which also
        // sets isTouching; this tap clears isTouching, recentres the map and hides the button
        // again.
        btnFocusMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnFocusMyLocation.setVisibility(View.GONE);
                mapWidget.isTouching = false;
                mapWidget.updateCameraPosition(true);

            }
        });
    }

    /**
     * Finds every view and attaches click, spinner and LiveData listeners, plus SDK key listeners
     * for camera mode and the scroll wheel. Key listeners use this activity as holder and are
     * removed by cancelListen in onDestroy; LiveData observers are tied to this activity's
     * lifecycle.
     */
    private void initUI(Bundle savedInstanceState) {

        topBarPanel = findViewById(R.id.panel_top_bar);

        // The status, stick, signal, zoom-bar and health widgets live inside the top bar panel, so
        // they are taken from it rather than found by id.
        systemStatusWidget = topBarPanel.getSystemStatusWidget();
        virtualStickWidget = topBarPanel.getVirtualStickWidget();
        networkSignalWidget = topBarPanel.getNetworkSignalWidget();
        focalZoomBarWidget = topBarPanel.getFocalZoomBarWidget();
        deviceHealthAndStatusWidget = topBarPanel.getDeviceHealthAndStatusWidget();
        simulatorControlWidget = findViewById(R.id.widget_simulator_control);
        lensControlWidget = findViewById(R.id.widget_lens_control);
        linearLensControl = findViewById(R.id.linear_lens_control);
        linearLens = findViewById(R.id.layout_action_zoom_lens);
        infraredCameraPanel = findViewById(R.id.panel_infrared_camera);
        parentView = findViewById(R.id.root_view);
        fpvHolderView = findViewById(R.id.fpv_holder);
        primaryFpvWidget = findViewById(R.id.widget_primary_fpv);
        fpvInteractionWidget = findViewById(R.id.widget_fpv_interaction);
        systemStatusListPanelWidget = findViewById(R.id.widget_panel_system_status_list);
        visualCameraPanel = findViewById(R.id.panel_visual_camera);
        viewVisualPanel = findViewById(R.id.view_visual_panel);
        displayModeWidget = findViewById(R.id.infrared_spectral_display_mode);
        laserToggleWidget = findViewById(R.id.laser_toggle);
        focusModeWidget = findViewById(R.id.widget_focus_mode);
        focusExposureSwitchWidget = findViewById(R.id.widget_focus_exposure_switch);
        pfvFlightDisplayWidget = findViewById(R.id.widget_fpv_flight_display_widget);
        focalZoomWidget = findViewById(R.id.widget_focal_zoom);
        focusRingWidget = findViewById(R.id.widget_manual_focus_ring);
        horizontalSituationIndicatorWidget = findViewById(R.id.widget_horizontal_situation_indicator);
        recordVideoWidget = findViewById(R.id.record_video_widget);
        shootPhotoWidget = findViewById(R.id.shoot_photo_widget);
        missionLayout = findViewById(R.id.mission_layout);
        missionContentLayout = findViewById(R.id.mission_content_layout);
        imvCameraMode = findViewById(R.id.image_camera_mode);
        focalZoomInfraredWidget = findViewById(R.id.btn_focal_zoom_ir);
        linearFocalZoomIR = findViewById(R.id.linear_focal_zoom_ir);
        viewVirtualStick = findViewById(R.id.layout_stick);
        viewAircraftAction = findViewById(R.id.layout_aircraft_action);
        layoutTopBar = findViewById(R.id.layout_top_bar);
        btnFloatingMenu = findViewById(R.id.btn_floating_menu);
        btnFloatingQRCode = findViewById(R.id.btn_floating_qr_code);
        btnFloatingSetting = findViewById(R.id.btn_floating_setting);
        btnFocusMyLocation = findViewById(R.id.btn_focus_my_location);
        tvCancelLanding = findViewById(R.id.tv_cancel_landing);
        linearIncidentsCount = findViewById(R.id.linear_incident_count);
        tvIncidentsCount = findViewById(R.id.tv_count_incident);
        incidentsView = findViewById(R.id.incidents_view);
        incidentCountView = findViewById(R.id.constraint_incidents);
        incidentCloseView = findViewById(R.id.linear_close);
        rvIncidents = findViewById(R.id.rv_incidents);
        linearSystemPanel = findViewById(R.id.linear_system_panel);
        // The incident count badge stays hidden until an IncidentsDataEvent with at least one
        // incident arrives.
        linearIncidentsCount.setVisibility(View.GONE);
        // Parks the two secondary floating buttons transparent and offset before any click can
        // open the menu.
        initFabMenu();
        // Opening the incident list first closes the floating menu, so the incident panel and the
        // widgets of the open menu are not shown together.
        incidentCountView.setOnClickListener(v -> {
            if (btnFloatingMenu.isSelected()) {
                btnFloatingMenu.setSelected(false);
                closeMenu();
                updateViewWidget(btnFloatingMenu.isSelected());
            }
            isShowIncidentsView = true;
            // The panel slides in with translation 0 and out with 9999 px, so its visibility never
            // changes; isShowIncidentsView follows the slide.
            incidentsView.animate().translationX(0).start();
        });
        incidentCloseView.setOnClickListener(v -> {
            isShowIncidentsView = false;
            incidentsView.animate().translationX(9999).start();
        });

        // Registered here and removed again in onDestroy.
        MediaDataCenter.getInstance().getCameraStreamManager().addAvailableCameraUpdatedListener(availableCameraUpdatedListener);

        // The FPV widget reports each new device and lens pair into cameraSourceProcessor instead
        // of acting on it directly, so the throttle set up in onResume decides when the UI reacts.
        primaryFpvWidget.setOnFPVStreamSourceListener((devicePosition, lensType) -> {
            LogUtils.i(TAG, devicePosition, lensType);
            cameraSourceProcessor.onNext(new CameraSource(devicePosition, lensType));
        });

        primaryFpvWidget.setCameraSourceNameVisible(false);
        primaryFpvWidget.setCameraSourceSideVisible(false);
        // Capture errors from the record and shoot widgets go to the same camera manager handler.
        recordVideoWidget.setOnRecordVideoErrorListener(error -> DroneCameraManager.getInstance().handleErrorRecordVideoAndShootPhoto(error));
        shootPhotoWidget.setShootPhotoErrorListener(error -> DroneCameraManager.getInstance().handleErrorRecordVideoAndShootPhoto(error));
        overLayerTopView = findViewById(R.id.over_layer_view);
        textBitrate = findViewById(R.id.text_bitrate);
        textViewCPU = findViewById(R.id.text_cpu);
        textViewDebug = findViewById(R.id.text_debug);

        // With the app flag set, the debug and CPU texts are hidden; otherwise they are shown and
        // the QR-code button is hidden instead.
        if (DJIAircraftApplication.Companion.getAppInstance().getIS_CENTINUS()){
            textViewDebug.setVisibility(View.GONE);
            textViewCPU.setVisibility(View.GONE);
        }else {
            textViewDebug.setVisibility(View.VISIBLE);
            textViewCPU.setVisibility(View.VISIBLE);
            btnFloatingQRCode.setVisibility(View.GONE);
        }

        textViewCPU.setText("");

        mapFullButton = findViewById(R.id.image_full_map);
        mapViewTmp = findViewById(R.id.layout_map_tmp);
        buttonActionGo = findViewById(R.id.button_action_go);
        btnMissionPauseResume = findViewById(R.id.btn_mission_resume_pause);
        btnMissionStop = findViewById(R.id.btn_mission_stop);
        layoutMissionControl = findViewById(R.id.mission_control_layout);
        textMissionState = findViewById(R.id.mission_state);
        missionRecyclerview = findViewById(R.id.rc_mission);

        viewSetting = findViewById(R.id.view_setting);
        btnBackSetting = findViewById(R.id.btn_back_setting);
        // The main floating button keeps the menu state in its selected flag; other code reads
        // isSelected() to decide whether zoom, lens and mission controls may be shown.
        btnFloatingMenu.setOnClickListener(v -> {
            btnFloatingMenu.setSelected(!btnFloatingMenu.isSelected());
            if (btnFloatingMenu.isSelected()) {
                openMenu();
            } else {
                closeMenu();
            }
            updateViewWidget(btnFloatingMenu.isSelected());
        });
        // performClick on the main button closes the menu before the dialog opens, since this
        // button is only reachable while the menu is open.
        btnFloatingQRCode.setOnClickListener(v -> {
            btnFloatingMenu.performClick();
            new GenerateQRInviteDialog(this, pubId).show();
        });
        btnFloatingSetting.setOnClickListener(v -> {
            btnFloatingMenu.performClick();
            SystemSettingsFragment buttonFragment = new SystemSettingsFragment();
            buttonFragment.show(getSupportFragmentManager(), "SystemSettingsFragment");
        });
        btnBackSetting.setOnClickListener(v -> {
            viewSetting.setVisibility(View.GONE);
        });

        buttonActionGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedAction == 0) {
                    double previousLong = DroneStatusManager.getInstance().getPreviousLong();
                    double previousLat = DroneStatusManager.getInstance().getPreviousLat();
                    double previousAltitude = DroneStatusManager.getInstance().getPreviousAltitude();
                    // A stored location of exactly 0, 0, 0 counts as no location. Otherwise the
                    // coordinates are shown and passed to an ACTION_VIEW intent as a map query
                    // URI.
                    if (previousLat == 0 && previousLong == 0 && previousAltitude == 0) {
                        ToastUtils.INSTANCE.showShortToast("NO Last Location");
                    } else {
                        ToastUtils.INSTANCE.showLongToast("Last Location:[" + (previousLat) + "," + (previousLong) + "," + previousAltitude + "]");
                        String geoUri = "http://maps.google.com/maps?q=loc:" + previousLat + "," + previousLong + " (Last Location)";
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                        startActivity(intent);
                    }
                } else if (selectedAction == 1) {
                    DroneCameraManager.getInstance().resetGimbal();
                    ToastUtils.INSTANCE.showShortToast("Gimbal reset!");
                } else if (selectedAction == 2) {
                    DroneCameraManager.getInstance().increaseEV();
                } else if (selectedAction == 3) {
                    DroneCameraManager.getInstance().decreaseEV();
                } else if (selectedAction == 4) {
                    if (!isWSConnected) {
                        ToastUtils.INSTANCE.showShortToast("Wait for WS!");
                    } else {
                        showCompleteFlightDialog();
                    }
                }
            }
        });

        // The tag PAUSE or RESUME is set by switchUIToMissionActive, which is also what makes this
        // control visible. After the command the button is refreshed 1 s later from the manager's
        // isMissionPaused flag.
        btnMissionPauseResume.setOnClickListener(v -> {
            if (btnMissionPauseResume.getTag().equals("PAUSE")) {
                DroneMissionManager.getInstance().pauseMission();
            } else {
                DroneMissionManager.getInstance().resumeMission();
            }
            btnMissionPauseResume.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switchUIToMissionActive();
                }
            }, 1000);
        });
        // The UI is not changed here; it follows whatever state the mission manager then reports
        // to the mission state listener.
        btnMissionStop.setOnClickListener(v -> {
            DroneMissionManager.getInstance().stopMission(false);
            ToastUtils.INSTANCE.showToastForced("Stopping Mission");
        });

        /**
         * Actions Spinner
         */
        Spinner spinnerItem = findViewById(R.id.action_spinner);
        ArrayAdapter<CharSequence> adapterItem = ArrayAdapter.createFromResource(getApplicationContext(),
                R.array.action_spinner, R.layout.action_spinner_item);
        adapterItem.setDropDownViewResource(R.layout.action_spinner_dropdown_item);
        spinnerItem.setAdapter(adapterItem);
        // Picking an item only records it and shows the Go button; nothing runs until that button
        // is tapped.
        spinnerItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                buttonActionGo.setVisibility(View.VISIBLE);
                selectedAction = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Switches the streaming manager between photo and video; the camera-mode key listener
        // below refreshes the capture widgets when the camera reports the change.
        imvCameraMode.setOnClickListener(view -> {
            if (VideoStreamingManager.getInstance().isPhotoMode) {
                VideoStreamingManager.getInstance().switchToVideoMode();
            } else {
                VideoStreamingManager.getInstance().switchToPhotoMode();
            }
        });


        cameraModeSpinner = findViewById(R.id.resolution_spinner);
        ArrayAdapter<CharSequence> adapterItemCameraMode = ArrayAdapter.createFromResource(getApplicationContext(),
                R.array.resolution_spinner, R.layout.action_spinner_new_item);
        adapterItemCameraMode.setDropDownViewResource(R.layout.action_spinner_dropdown_new_item);
        cameraModeSpinner.setAdapter(adapterItemCameraMode);


        // Position 1 is photo and 0 is video, matching cameraListener, which sends
        // setCameraMode(0) for position 0 and setCameraMode(1) for any other.
        if (VideoStreamingManager.getInstance().isPhotoMode) {
            cameraModeSpinner.setSelection(1);
        } else {
            cameraModeSpinner.setSelection(0);// setting the default selected position
        }

        /**
         * Complete Flight button
         */
        btnCompleteFlight = findViewById(R.id.view_complete_flight);
        btnCompleteFlight.setOnClickListener(v -> {
            showCompleteFlightDialog();
        });

        // Shows the record or shoot widget for the current mode without reinitialising the
        // streaming manager.
        updateViewCameraCapture(false);

        /**
         * Attach the selection listener after a short delay so the initial selection does not trigger it.
         */
        cameraModeSpinner.postDelayed(cameraListener, 2000);
        // set default background resource for the spinner dropdown
        cameraModeSpinner.setPopupBackgroundResource(R.drawable.bg_drop_view_spinner);


        // Mission state changes may arrive off the UI thread; the handler below works by matching
        // text in the state string.
        DroneMissionManager.getInstance().setMissionStateListener((missionName, currentState) -> {
            // This UI thread
            textMissionState.post(() -> {
                // End states reset the UI and the drawn mission path, "Downloaded" rebuilds the
                // mission list and markers, and any other state is treated as a running mission.
                if (currentState.contains("Finished") || currentState.contains("Stopped") || currentState.contains("Failed to start")) {
                    switchUIToMissionInActive();
                    mapWidget.resetMissionPath();
                } else if (currentState.contains("Downloaded")) {
                    DroneMissionManager.getInstance().sendMissionRefreshed();
                    initMissions();
                    if (DroneMissionManager.getInstance().getHasMissionStarted()) {
                        switchUIToMissionActive();
                    }
                } else {
                    switchUIToMissionActive();
                }
                // Drawing the path needs mapWidget, which is null after onDestroy.
                if (DroneMissionManager.getInstance().getHasMissionStarted()) {
                    if (mapWidget != null) {
                        showMissionPath();
                    }
                }

                // switchUIToMissionActive above wrote the previously saved text; this replaces it
                // with the new line, for example "Inspection - Executing", and saves it for the
                // next refresh.
                if ((missionName != null) && (!missionName.isEmpty())) {
                    String sMissionStateWithName = MessageFormat.format("{0} - {1}", missionName, currentState);
                    textMissionState.setText(sMissionStateWithName);

                    // Save the previous state to shared preferences
                    NESharedPreferencesUtil.putString(PREVIOUS_MISSION_STATE__KEY, sMissionStateWithName);
                }

            });
        });


        /**
         * Left bar tab
         */
        ConstraintLayout leftBar = findViewById(R.id.layout_left_bar);
        // Each tap first slides the bar out if it was in, then brings it in only if it was not.
        // Taps therefore alternate: ALL_OUT to LEFT_IN at -9 px, then LEFT_IN to a bar moved 495
        // dp left and ALL_OUT.
        ImageView leftBarTab = findViewById(R.id.btn_left_bar_tab);
        leftBarTab.setOnClickListener(v -> {
            hideAllSideBars();
            if (sideBarState != SideBarState.LEFT_IN) {
                leftBarTab.setImageResource(R.drawable.double_left_white);
                sideBarState = SideBarState.LEFT_IN;
                leftBar.setTranslationX(-9);
                leftBarTab.setTranslationX(-9);

            } else {
                sideBarState = SideBarState.ALL_OUT;

            }
        });

        ImageView imvMissionArrow = findViewById(R.id.imv_mission_arrow);

        // Expands or collapses the mission list and swaps the arrow icon; the close button and a
        // mission pick reuse this through performClick.
        missionLayout.setOnClickListener(v -> {
            if (isMissionShow) {
                ViewExtensions.hideViewY(missionContentLayout);
                imvMissionArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_right));
            } else {
                ViewExtensions.showViewY(missionContentLayout);
                imvMissionArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_left));
            }
            isMissionShow = !isMissionShow;
        });

        View imvMissionClose = findViewById(R.id.imv_mission_close);
        imvMissionClose.setOnClickListener(v -> missionLayout.performClick());

        // Keeps the zoom bar's focus distance in step with the visible zoom widget.
        focalZoomWidget.focalZoomWidgetView.getFocusDistanceValue().observe(this, value -> {
            focalZoomBarWidget.setFocusDistance(value);
        });
        // Side-by-side on: visible zoom is allowed and shown, and the SBS type and ratios are sent
        // out. Off: visible zoom is disabled, zoom link is turned off, and a thermal camera-type
        // event is sent if the main stream is the infrared camera.
        focalZoomInfraredWidget.getSbsStateValue().observe(this, value -> {
            isSBS = value;
            DroneCameraManager.getInstance().updateIsSBS(value);
            if (value) {
                DroneCameraManager.getInstance().sendCameraSBSTypeEvent();
                DroneStatusManager.getInstance().sendCurrentRatios();
                isFocalZoomEnable = true;
                focalZoomWidget.setVisibility(View.VISIBLE);
            } else {
                isFocalZoomEnable = false;
                CameraVideoStreamSourceType currentCameraType = KeyManager.getInstance().getValue(KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource, ComponentIndexType.LEFT_OR_MAIN));
                if (currentCameraType == CameraVideoStreamSourceType.INFRARED_CAMERA) {
                    DroneCameraManager.getInstance().sendCameraTypeEvent(CameraVideoStreamSourceType.INFRARED_CAMERA, false, false);
                }
                focalZoomWidget.setVisibility(View.GONE);
                infraredCameraPanel.getWidgetZoomLink().onUpdateZoomLink(false, false);
            }
            fpvInteractionWidget.updateSbSValue(value);
        });
        // Each zoom-link change is reported on EventBus. Turning it on hides the separate infrared
        // zoom row, copies the infrared zoom value into the visible zoom widget and forces
        // side-by-side on if it was off; turning it off brings the row back only for the thermal
        // lens with the menu open.
        infraredCameraPanel.getWidgetZoomLink().getLinkZoomEnabledLiveData().observe(this, enable -> {
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createZoomLinkString(enable)));
            isZoomLink = enable;
            if (enable) {
                linearFocalZoomIR.setVisibility(View.GONE);
                focalZoomWidget.updateFocalDistance((float) focalZoomInfraredWidget.getCurrentZoomValue());
                if (!isSBS) {
                    focalZoomInfraredWidget.setSbsState(true);
                    displayModeWidget.changeMode();
                }
            } else {
                if (isFocalZoomIREnable && btnFloatingMenu.isSelected()) {
                    linearFocalZoomIR.setVisibility(View.VISIBLE);
                }
            }
            focalZoomInfraredWidget.setLinkZoomEnabled(enable);
            focalZoomWidget.updateZoomLinkEnable(enable);
        });

        // Tapping the small map swaps it with the camera view and closes the incident panel.
        mapViewTmp.setOnClickListener(v -> {
            swapViewsWithAnimation();
            hideIncidentsView();
        });

        // Records the lens picked in the lens control. The index is always LEFT_OR_MAIN, and types
        // other than zoom, wide and infrared keep the wide default; for example INFRARED_CAMERA
        // stores LEFT_OR_MAIN with CAMERA_LENS_THERMAL.
        lensControlWidget.setOnChangeSourceListener(new Function1<CameraVideoStreamSourceType, Unit>() {
            @Override
            public Unit invoke(CameraVideoStreamSourceType cameraVideoStreamSourceType) {
                ComponentIndexType indexType = ComponentIndexType.LEFT_OR_MAIN;
                CameraLensType lensType = CameraLensType.CAMERA_LENS_WIDE;
                switch (cameraVideoStreamSourceType) {
                    case ZOOM_CAMERA:
                        lensType = CameraLensType.CAMERA_LENS_ZOOM;
                        isFocalZoomEnable = true;
                        break;
                    case WIDE_CAMERA:
                        lensType = CameraLensType.CAMERA_LENS_WIDE;
                        isFocalZoomEnable = true;
                        break;
                    case INFRARED_CAMERA:
                        lensType = CameraLensType.CAMERA_LENS_THERMAL;
                        break;
                    default:
                        break;
                }
                updateLastCameraSource(indexType, lensType);
                return null;
            }
        });

        initClickListener();


        /**
         * Check photo or video mode
         */
        DJIKey<CameraMode> modeKey = KeyTools.createKey(CameraKey.KeyCameraMode);
        // Reads the mode once, then the listener keeps isPhotoMode current. Only PHOTO_NORMAL
        // counts as photo; every other mode counts as video.
        VideoStreamingManager.getInstance().isPhotoMode = KeyManager.getInstance().getValue(modeKey) == CameraMode.PHOTO_NORMAL;

        KeyManager.getInstance().listen(modeKey, this, new CommonCallbacks.KeyListener<CameraMode>() {
            @Override
            public void onValueChange(@Nullable CameraMode oldValue, @Nullable CameraMode value) {
                VideoStreamingManager.getInstance().isPhotoMode = value == CameraMode.PHOTO_NORMAL;
                Log.e("VideoStreamingManager", "2 isPhotoMode" + VideoStreamingManager.getInstance().isPhotoMode + "|" + oldValue);
                updateViewCameraCapture(false);
            }
        });

        // Scroll wheel ticks: null and 0 are ignored. With the thermal lens active the value goes
        // to the infrared zoom, so 3 becomes applyZoomLevel(3); otherwise it goes to step zooming.
        KeyManager.getInstance().listen(KeyTools.createKey(RemoteControllerKey.KeyScrollWheel), this,
                (oldValue, newValue) -> {
                    if ((newValue != null) && (newValue != 0)) {
                        if (isFocalZoomIREnable) {
                            focalZoomInfraredWidget.applyZoomLevel(newValue.intValue());
                        } else {
                            DroneCameraManager.getInstance().doStepZooming(newValue);
                        }
                    }
                });
    }

    /**
     * Creates the incident list adapter. A tap opens the options dialog and, when the map is full
     * screen, moves the map camera to the incident at zoom 15.
     */
    private void setupIncidentsList() {
        incidentsAdapter = new FlightIncidentsAdapter(item -> {
            showIncidentOptionsDialog(item);
            if (isMapFullScreen) {

                DJICameraPosition cameraPosition = new DJICameraPosition(
                        new DJILatLng(item.getData().getLocation().getLat(), item.getData().getLocation().getLng()),
                        15f);
                DJICameraUpdate cameraUpdate = DJICameraUpdateFactory.newCameraPosition(cameraPosition);
                if (mapWidget != null && mapWidget.getMap() != null) {
                    mapWidget.getMap().moveCamera(cameraUpdate);
                }

            }
            return Unit.INSTANCE;
        });
        rvIncidents.setAdapter(incidentsAdapter);
        rvIncidents.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Slides the incident panel off screen; the panel stays laid out and visible.
     */
    private void hideIncidentsView() {
        isShowIncidentsView = false;
        incidentsView.animate().translationX(9999).start();
    }

    /**
     * Offers fly-to and resolve for one incident. Fly-to needs a mission in missionList with a
     * matching incident id; when several match, the last one wins, and with none the option and
     * its divider are hidden.
     */
    private void showIncidentOptionsDialog(IncidentItem incident) {
        Dialog dialog = new Dialog(FlightActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_incident_option);
        dialog.setCancelable(true);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        }

        TextView tvFlyTo = dialog.findViewById(R.id.tv_fly_to);
        TextView tvResolve = dialog.findViewById(R.id.tv_resolve);
        View line = dialog.findViewById(R.id.line_view);
        NEMission currentMission = null;
        for (NEMission neMission : missionList) {
            if (Objects.equals(neMission.getIncidentId(), incident.getIncidentId())) {
                currentMission = neMission;
            }
        }
        NEMission finalCurrentMission = currentMission;
        if (currentMission == null) {
            tvFlyTo.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // Fly-to takes off first and starts the matched mission only from the take-off success
        // callback.
        tvFlyTo.setOnClickListener(v -> {

            dialog.dismiss();
            isShowIncidentsView = false;
            incidentsView.animate().translationX(9999).start();
            if (finalCurrentMission != null) {
                DroneFlightManager.getInstance().takeOffAndCallback(new NativeCallbackUtils.CommonCallback() {
                    @Override
                    public void onSuccess() throws InterruptedException {
                        DroneMissionManager.getInstance().setMissionAndStart(finalCurrentMission.getMissionId());
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        ToastUtils.INSTANCE.showShortToast("Starting Mission Failed");
                    }
                });
            } else {
                ToastUtils.INSTANCE.showShortToast("Need added pin before!");
            }
        });
        tvResolve.setOnClickListener(v -> {
            dialog.dismiss();
            // The id is kept locally unless the server call fails, so later incident lists do
            // not show it again in this activity.
            resolvedIncidentIds.add(incident.getIncidentId());
            // The row leaves the adapter at once. On a failed response the id is taken out of the
            // set again, but the row only comes back with the next incident list.
            List<IncidentItem> newList = new ArrayList<>(incidentsAdapter.getCurrentList());
            newList.removeIf(item -> item.getIncidentId().equals(incident.getIncidentId()));
            incidentsAdapter.updateData(newList);

            // The organisation scope is added only when an organisation id is saved; every API
            // call on this screen follows the same rule.
            String orgId = NESharedPreferencesUtil.getString(NEMainActivity.Companion.getORGANIZATION_ID_KEY(), "");
            Map<String, String> queryParameters = new HashMap<>();
            if (!orgId.isEmpty()) {
                queryParameters.put("scope", "organization");
                queryParameters.put("ref", orgId);
            }
            ApiServiceManager.INSTANCE.getService().resolveIncident(incident.getIncidentId(), queryParameters).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        ToastUtils.INSTANCE.showToastForced("Incident Resolved!");
                    } else {
                        resolvedIncidentIds.remove(incident.getIncidentId());
                        ToastUtils.INSTANCE.showToastForced("Failed to resolve incident");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    resolvedIncidentIds.remove(incident.getIncidentId());
                    ToastUtils.INSTANCE.showToastForced("Failed to resolve incident");
                }
            });
        });

        // Any dismissal, including a cancel by back or by an outside tap, clears the adapter's
        // selection.
        dialog.setOnDismissListener(d -> {
            incidentsAdapter.resetSelected();
        });

        dialog.show();

    }

    /**
     * Maps key codes 131 to 136, in order, to presses of L1, L2, L3, R1, R2 and R3, but only on
     * the remote controller model that RcButtonBindingManager recognises. Every key still goes on
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            case 131: {
                if (RcButtonBindingManager.INSTANCE.isDjiRcPlus()) {
                    RcButtonBindingManager.INSTANCE.onButtonEvent(PhysicalButton.L1, PressType.PRESS);
                }
                break;
            }
            case 132: {
                if (RcButtonBindingManager.INSTANCE.isDjiRcPlus()) {
                    RcButtonBindingManager.INSTANCE.onButtonEvent(PhysicalButton.L2, PressType.PRESS);
                }
                break;
            }
            case 133: {
                if (RcButtonBindingManager.INSTANCE.isDjiRcPlus()) {
                    RcButtonBindingManager.INSTANCE.onButtonEvent(PhysicalButton.L3, PressType.PRESS);
                }
                break;
            }
            case 134: {
                if (RcButtonBindingManager.INSTANCE.isDjiRcPlus()) {
                    RcButtonBindingManager.INSTANCE.onButtonEvent(PhysicalButton.R1, PressType.PRESS);
                }
                break;
            }
            case 135: {
                if (RcButtonBindingManager.INSTANCE.isDjiRcPlus()) {
                    RcButtonBindingManager.INSTANCE.onButtonEvent(PhysicalButton.R2, PressType.PRESS);
                }
                break;
            }
            case 136: {
                if (RcButtonBindingManager.INSTANCE.isDjiRcPlus()) {
                    RcButtonBindingManager.INSTANCE.onButtonEvent(PhysicalButton.R3, PressType.PRESS);
                }
                break;
            }
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Shows or hides the controls that belong to the open floating menu, animated through a
     * delayed transition on the root. Showing respects the flags: the infrared row only for the
     * thermal lens, visible zoom only when isFocalZoomEnable, the focus ring only when
     * isManualFocusRingEnable as well, and the mission panel only outside waypoint flight mode and
     * when isNotMini3Pro passes.
     */
    private void updateViewWidget(boolean isShow) {
        runOnUiThread(() -> {
            TransitionManager.beginDelayedTransition(parentView);

            if (isShow) {
                viewAircraftAction.setVisibility(View.VISIBLE);
                linearLensControl.setVisibility(View.VISIBLE);
                if (isFocalZoomIREnable) {
                    linearFocalZoomIR.setVisibility(View.VISIBLE);
                }
                if (isFocalZoomEnable) {
                    focalZoomWidget.setVisibility(View.VISIBLE);
                    if (isManualFocusRingEnable) {
                        focusRingWidget.setVisibility(View.VISIBLE);
                    }
                }
                KeyManager keyManager = KeyManager.getInstance();
                FlightMode currentFlightMode = keyManager.getValue(KeyTools.createKey(FlightControllerKey.KeyFlightMode));
                if (currentFlightMode != FlightMode.WAYPOINT) {
                    if (isNotMini3Pro()) {
                        missionLayout.setVisibility(View.VISIBLE);
                    }
                }
                layoutTopBar.setVisibility(View.VISIBLE);
            } else {
                // Hiding mixes INVISIBLE and GONE: the action view, zoom widget, mission panel and
                // top bar keep their space, while the lens row, infrared row and focus ring give
                // it up.
                viewAircraftAction.setVisibility(View.INVISIBLE);
                linearLensControl.setVisibility(View.GONE);
                linearFocalZoomIR.setVisibility(View.GONE);
                focalZoomWidget.setVisibility(View.INVISIBLE);
                missionLayout.setVisibility(View.INVISIBLE);
                layoutTopBar.setVisibility(View.INVISIBLE);
                focusRingWidget.setVisibility(View.GONE);
            }
            // The lens row slides 450 px left when the menu opens and back to 0 when it closes.
            linearLens.post(() -> linearLens.animate().translationX(isShow ? -450f : 0).setDuration(50).start());
        });
    }

    /**
     * Fetches missions for the saved location id and flight id. A non-empty result goes to the
     * mission manager for download, whose Downloaded state later rebuilds the list; an empty or
     * missing body clears the manager, the markers and missionList. No saved location id only
     * shows a toast.
     */
    private void refreshMissionList() {
        String locationId = NESharedPreferencesUtil.getString("location_id", "");

        if (!locationId.isEmpty()) {
            String orgId = NESharedPreferencesUtil.getString(NEMainActivity.Companion.getORGANIZATION_ID_KEY(), "");

            Map<String, String> queryParameters = new HashMap<>();
            if (!orgId.isEmpty()) {
                queryParameters.put("scope", "organization");
                queryParameters.put("ref", orgId);
            }

            // The request path is the local or the remote mission path, chosen by the app's
            // local-debugging flag.
            ApiServiceManager.INSTANCE.getService().getMissionListByLocationId(DJIAircraftApplication.Companion.getAppInstance().getDEBUGGING_LOCAL() ? NEMainActivity.Companion.getMISSION_PATH_LOCAL() : NEMainActivity.Companion.getMISSION_PATH_REMOTE(), locationId, NESharedPreferencesUtil.getString(NEMainActivity.Companion.getSELECTED_FLIGHT_ID_KEY(), ""), queryParameters).enqueue(new Callback<List<NEMission>>() {
                @Override
                public void onResponse(Call<List<NEMission>> call, Response<List<NEMission>> response) {
                    if (response.body() != null && !response.body().isEmpty()) {
                        DroneMissionManager.getInstance().setAndDownloadMissions(response.body());
                    } else {
                        ToastUtils.INSTANCE.showShortToast("No Mission found for this location!");
                        DroneMissionManager.getInstance().clearMissions();
                        missionMarkerMap.forEach((key, value) -> {
                            value.remove();
                        });
                        missionMarkerMap.clear();
                        missionList.clear();
                    }
                }

                @Override
                public void onFailure(Call<List<NEMission>> call, Throwable t) {
                    ToastUtils.INSTANCE.showToastForced("Couldn't download Missions!");
                }
            });
        } else {
            ToastUtils.INSTANCE.showToastForced("Couldn't download Missions!");
        }
    }


    /**
     * Draws the running mission's waypoints as a path. An empty current id, or an id not found in
     * missionList, draws nothing.
     */
    private void showMissionPath() {

        String missionId = DroneMissionManager.getInstance().getCurrentID();
        if (!Objects.equals(missionId, "")) {
            NEMission mission = missionList.stream().filter(e -> missionId.equals(e.getMissionId())).findFirst().orElse(null);
            if (mission != null) {
                ArrayList<DJILatLng> missionPaths = new ArrayList<>();
                for (NEWaypoint waypoint : mission.getWaypoints()) {
                    missionPaths.add(new DJILatLng(waypoint.getLocation().getLat(), waypoint.getLocation().getLng()));
                }
                mapWidget.setMissionPath(missionPaths);
            }
        }


    }

    /**
     * Slides the left bar and its tab 495 dp to the left when the bar is in; the caller changes
     * sideBarState itself.
     */
    private void hideAllSideBars() {
        ConstraintLayout leftBar = findViewById(R.id.layout_left_bar);
        ImageView leftBarTab = findViewById(R.id.btn_left_bar_tab);
        Resources r = getResources();
        float pxLeft = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                495,
                r.getDisplayMetrics()
        );
        float pxRight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                195,
                r.getDisplayMetrics()
        );
        if (sideBarState == SideBarState.LEFT_IN) {
            leftBar.setTranslationX(-pxLeft);
            leftBarTab.setTranslationX(-pxLeft);
            leftBarTab.setImageResource(R.drawable.double_right_white);
        }
    }

    /**
     * Shows the running-mission controls and hides the mission picker. The pause button's tag and
     * icon follow isMissionPaused, and the label is refilled from the last saved state text;
     * nothing happens when isNotMini3Pro is false.
     */
    private void switchUIToMissionActive() {
        if (isNotMini3Pro()) {
            textMissionState.setVisibility(View.VISIBLE);
            layoutMissionControl.setVisibility(View.VISIBLE);
            missionLayout.setVisibility(View.GONE);
            if (DroneMissionManager.getInstance().isMissionPaused) {
                btnMissionPauseResume.setTag("RESUME");
                btnMissionPauseResume.setImageResource(R.drawable.ic_mission_action_resume);
            } else {
                btnMissionPauseResume.setTag("PAUSE");
                btnMissionPauseResume.setImageResource(R.drawable.ic_mission_action_pause);
            }
            textMissionState.setText(NESharedPreferencesUtil.getString(PREVIOUS_MISSION_STATE__KEY, ""));
        }
    }

    /**
     * Clears the state text and hides the mission controls; the mission picker returns only if the
     * floating menu is open and isNotMini3Pro passes.
     */
    private void switchUIToMissionInActive() {
        textMissionState.setText("");
        layoutMissionControl.setVisibility(View.GONE);
        if (btnFloatingMenu.isSelected() && isNotMini3Pro()) {
            missionLayout.setVisibility(View.VISIBLE);
        } else {
            missionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Confirming the dialog runs callCompleteFlightAPI.
     */
    private void showCompleteFlightDialog() {
        CommonActionDialog dialog = new CommonActionDialog(this, getString(R.string.complete_the_flight), getString(R.string.msg_complete_the_flight), getString(R.string.complete_flight), getString(R.string.cancel), this::callCompleteFlightAPI);
        dialog.show();
    }

    /**
     * Marks the flight complete on the server. On success the leave time is saved and the screen
     * finishes; an HTTP error shows its status code and the screen stays open.
     */
    private void callCompleteFlightAPI() {
        String orgId = NESharedPreferencesUtil.getString(NEMainActivity.Companion.getORGANIZATION_ID_KEY(), "");

        Map<String, String> queryParameters = new HashMap<>();
        if (!orgId.isEmpty()) {
            queryParameters.put("scope", "organization");
            queryParameters.put("ref", orgId);
        }
        ApiServiceManager.INSTANCE.getService().putCompleteFlight("/admin/flights/" + pubId + "/complete", queryParameters).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    ToastUtils.INSTANCE.showToastForced("Failed to complete flight :" + response.code());
                    return;
                }

                ToastUtils.INSTANCE.showToastForced(getString(R.string.flight_completed));

                NESharedPreferencesUtil.putLong(NEMainActivity.Companion.getLEAVE_FLIGHT_TIME_KEY(), System.currentTimeMillis());
                finish();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastForced("Failed to complete flight :" + t.getMessage());
            }
        });
    }

    /**
     * Swaps which of the camera view and the map fills the parent, animating both sizes over 500
     * ms. The small one is brought to front and clipped by a rounded outline, the large one loses
     * the clip. widgetWidth and widgetHeight are set in initDJISDK, so this must not run before
     * onPostCreate.
     */
    private void swapViewsWithAnimation() {
        runOnUiThread(() -> {
            ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int left = 0;
                    int top = 0;
                    int right = view.getWidth();
                    int bottom = view.getHeight();
                    float cornerRadiusDP = 18f;
                    int cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDP, getResources().getDisplayMetrics());

                    // The rectangle starts one radius above and left of the view, so three rounded
                    // corners fall outside it; with a 36 px radius it becomes (-36, -36, width,
                    // height) and only the bottom-right corner shows a curve.
                    outline.setRoundRect(left - cornerRadius, top - cornerRadius, right, bottom, cornerRadius);
                }
            };

            View fullScreenView = fpvHolderView;
            MapWidget miniMapView = mapWidget;
            FrameLayout parent = (FrameLayout) fullScreenView.getParent();
            int fullWidth = parent.getWidth();
            int fullHeight = parent.getHeight();

            // Map currently full screen: the camera view grows back, the map shrinks to the mini
            // size, and the map is recentred on the aircraft with the recenter button hidden.
            if (isMapFullScreen) {
                animateResizeView(fullScreenView, miniMapView.getWidth(), miniMapView.getHeight(), fullWidth, fullHeight);
                animateResizeView(miniMapView, fullScreenView.getWidth(), fullScreenView.getHeight(), widgetWidth, widgetHeight);
                miniMapView.bringToFront();
                miniMapView.setOutlineProvider(outlineProvider);
                miniMapView.setClipToOutline(true);
                btnFocusMyLocation.setVisibility(View.GONE);
                miniMapView.isTouching = false;
                miniMapView.updateCameraPosition(true);
                fullScreenView.setOutlineProvider(null);
                fullScreenView.setClipToOutline(false);
            } else {
                animateResizeView(miniMapView, miniMapView.getWidth(), miniMapView.getHeight(), fullWidth, fullHeight);
                animateResizeView(fullScreenView, fullScreenView.getWidth(), fullScreenView.getHeight(), widgetWidth, widgetHeight);
                fullScreenView.bringToFront();
                fullScreenView.setOutlineProvider(outlineProvider);
                fullScreenView.setClipToOutline(true);
                miniMapView.setOutlineProvider(null);
                miniMapView.setClipToOutline(false);
            }
            // Markers are rebuilt after the flip because createMarkerBitmap shows the incident
            // label background only while the map is full screen.
            isMapFullScreen = !isMapFullScreen;
            addMarkerMissions();
        });
    }

    /**
     * Runs width and height animators together for 500 ms. On the parent's next loop pass the view
     * is measured and laid out at the end size and that size is written into its layout params, so
     * the final size holds whatever the animators did. A view without a parent only gets the
     * animators.
     */
    private void animateResizeView(View view, int startWidth, int startHeight, int endWidth, int endHeight) {
        ObjectAnimator widthAnimator = ObjectAnimator.ofInt(view, "width", startWidth, endWidth);
        ObjectAnimator heightAnimator = ObjectAnimator.ofInt(view, "height", startHeight, endHeight);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(widthAnimator, heightAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();

        ViewGroup parentMap = (ViewGroup) view.getParent();
        if (parentMap == null) {
            return;
        }
        parentMap.post(() -> {
            view.measure(View.MeasureSpec.makeMeasureSpec(endWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(endHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, endWidth, endHeight);

            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = endWidth;
            params.height = endHeight;
            view.setLayoutParams(params);

            view.forceLayout();
            view.requestLayout();
        });
    }

    /**
     * Same animators as animateResizeView, but the end size is written to the layout params at
     * once instead of after a post.
     */
    private void animateResize(View view, int startWidth, int startHeight, int endWidth, int endHeight) {

        ObjectAnimator widthAnimator = ObjectAnimator.ofInt(view, "width", startWidth, endWidth);
        ObjectAnimator heightAnimator = ObjectAnimator.ofInt(view, "height", startHeight, endHeight);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(widthAnimator, heightAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = endWidth;
        params.height = endHeight;
        view.setLayoutParams(params);

        view.forceLayout();
        view.requestLayout();
    }


    /**
     * Replays the current stream source into the lens control 1 s later so its buttons match the
     * camera; nothing happens while the SDK has no source value.
     */
    private void initFocalZoom() {
        CameraVideoStreamSourceType currentCameraType = KeyManager.getInstance().getValue(KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource, ComponentIndexType.LEFT_OR_MAIN));
        if (currentCameraType != null) {
            lensControlWidget.postDelayed(() -> {
                lensControlWidget.dealLensBtnClicked(currentCameraType);
            }, 1000);
        }
    }

    /**
     * Sets up the virtual-stick and debug switches. When custom button 2 reads as pressed at
     * start, virtual stick is enabled right away if the remote is in P mode.
     */
    private void initVirtualStick() {
        virtualStickSwitch = findViewById(R.id.switch_virtual_stick);
        debugSwitch = findViewById(R.id.switch_debug);
        if (KeyManager.getInstance() == null) {
            ToastUtils.INSTANCE.showToastForced("DJI SDK not ready!");
            this.finish();
        }
        boolean isVirtualStick = Boolean.TRUE.equals(KeyManager.getInstance().getValue(KeyTools.createKey(RemoteControllerKey.KeyCustomButton2Down)));
        if (isVirtualStick && canUseVirtualStick()) {
            if (DroneFlightManager.getInstance().getRCFlightMode() == RemoteControllerFlightMode.P) {
                DroneFlightManager.getInstance().enableVirtualStickIfNeeded();
                virtualStickSwitch.setChecked(true);
                ToastUtils.INSTANCE.showShortToast("VS is now ON");
            } else {
                ToastUtils.INSTANCE.showToastForced("Switch to N mode first!");
                virtualStickSwitch.setChecked(false);
            }
            virtualStickWidget.setStateVirtualStick(virtualStickSwitch.isChecked());
        }

        // Every user or program change of the switch lands here, unless shouldIgnoreSwitchEvent
        // was set for it.
        virtualStickSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (shouldIgnoreSwitchEvent) {
                shouldIgnoreSwitchEvent = false;
                return;
            }
            // Marks the next onVSStatusUpdate as an echo of this local toggle so that update does
            // not flip the switch back. The flag is set even for changes that are then refused.
            vsSwitchedFromMobile = true;

            // Turning on is refused while the drone is not idle. The switch is put back from
            // inside this listener, which does not call the listener again, so no disable command
            // is sent.
            if (isChecked && !DroneStatusManager.getInstance().isDroneIdle()) {
                ToastUtils.INSTANCE.showToastForced("Failed to enable Virtual Stick. Please cancel the current operation and try turning on Virtual Stick again");
                virtualStickSwitch.setChecked(false);
                virtualStickWidget.setStateVirtualStick(false);
                return;
            }

            // Enabling needs P mode on the remote; any other mode turns the switch back off.
            if (canUseVirtualStick()) {
                if (isChecked) {
                    if (DroneFlightManager.getInstance().getRCFlightMode() == RemoteControllerFlightMode.P) {
                        DroneFlightManager.getInstance().enableVirtualStickIfNeeded();
                        ToastUtils.INSTANCE.showShortToast("VS is now ON");
                    } else {
                        ToastUtils.INSTANCE.showToastForced("Switch to N mode first!");
                        virtualStickSwitch.setChecked(false);
                        virtualStickWidget.setStateVirtualStick(false);
                    }
                } else {
                    DroneFlightManager.getInstance().disableVirtualStickIfNeeded();
                    ToastUtils.INSTANCE.showShortToast("VS is now OFF");
                }
            } else {
                virtualStickSwitch.setChecked(false);
                virtualStickWidget.setStateVirtualStick(false);
            }
        });

        // The debug switch only sets the smart-feature manager's debug mode.
        debugSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                DroneSmartFeatureManager.getInstance().setInDebugMode(true);
            } else {
                DroneSmartFeatureManager.getInstance().setInDebugMode(false);
            }
        });
    }

    /**
     * Returns false with a toast when the SDK is not registered or no aircraft is connected; the
     * connection flag comes from the system-status subscription in onResume.
     */
    private boolean canUseVirtualStick() {
        if (!SDKManager.getInstance().isRegistered()) {
            ToastUtils.INSTANCE.showToastForced(getString(R.string.msg_sdk_is_not_initialized));
            return false;
        }
        if (!isAircraftConnected) {
            ToastUtils.INSTANCE.showToastForced(getString(R.string.msg_no_aircraft_connected));
            return false;
        }
        return true;
    }

    /**
     * Fills the band spinner and selects the current band; positions 0, 1 and 2 are multi-band,
     * 2.4 GHz and 5.8 GHz. A saved app-level position wins, but a saved 0 counts as nothing saved,
     * so the band is then read from the aircraft. The selection listener is attached 2 s later, so
     * this initial selection sends no band change.
     */
    private void initFrequencySwitcher() {
        frequencyKey = KeyTools.createKey(AirLinkKey.KeyFrequencyBand);
        rcFrequencySpinner = findViewById(R.id.rc_frequency_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getApplicationContext(),
                R.array.rc_frequency_spinner,
                R.layout.action_spinner_new_item);
        adapter.setDropDownViewResource(R.layout.action_spinner_dropdown_new_item);
        rcFrequencySpinner.setAdapter(adapter);
        rcFrequencySpinner.postDelayed(setRcFrequencyListener, 2000);
        rcFrequencySpinner.setPopupBackgroundResource(R.drawable.bg_drop_view_spinner);
        int lastSelectedFrequency = DJIAircraftApplication.Companion.getAppInstance().getSELECTED_FREQUENCY_BAND();
        if (lastSelectedFrequency != 0) {
            rcFrequencySpinner.setSelection(lastSelectedFrequency);
        } else {
            KeyManager.getInstance().getValue(frequencyKey, new CommonCallbacks.CompletionCallbackWithParam<FrequencyBand>() {
                @Override
                public void onSuccess(FrequencyBand frequencyBand) {
                    switch (frequencyBand) {
                        case BAND_MULTI:
                            rcFrequencySpinner.setSelection(0);
                            break;
                        case BAND_2_DOT_4G:
                            rcFrequencySpinner.setSelection(1);
                            break;
                        case BAND_5_DOT_8G:
                            rcFrequencySpinner.setSelection(2);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onFailure(@NonNull IDJIError error) {
                    Log.d(TAG, "getFrequencyBand onFailure" + error.description());
                }
            });
        }
    }

    /**
     * Saves the main stream source value and whether side-by-side thermal was on; called from
     * onStop.
     */
    private void persistCameraSettings() {
        CameraVideoStreamSourceType currentCameraType = KeyManager.getInstance().getValue(KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource, ComponentIndexType.LEFT_OR_MAIN));
        if (currentCameraType != null) {
            NESharedPreferencesUtil.putInt(NEMainActivity.Companion.getSELECTED_CAMERA_LENS_KEY(), currentCameraType.value());
        }
        if (focalZoomInfraredWidget != null) {
            NESharedPreferencesUtil.putBoolean(NEMainActivity.Companion.getTHERMAL_SBS_ENABLED_KEY(), Boolean.TRUE.equals(focalZoomInfraredWidget.getSbsStateValue().getValue()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop, where the subscriber is
        // unregistered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Camera settings are saved each time the screen stops.
        persistCameraSettings();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Records when the user left the flight, as callCompleteFlightAPI also does on success.
        NESharedPreferencesUtil.putLong(NEMainActivity.Companion.getLEAVE_FLIGHT_TIME_KEY(), System.currentTimeMillis());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        Log.d("Jeff", "onDestroy: Starting cleanup");

        // Clears the temperature point on the FPV overlay before the reset is posted for the
        // remote side.
        fpvInteractionWidget.resetPointTemperature();
        // Reset the IR metering point
        EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createIRMeteringPointString(0.0, new DoublePoint2D(-1.0, -1.0))));

        // Cleanup composite disposable
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        // Stops a late token reply from opening the data exchange for a destroyed screen.
        if (wsTokenCall != null && !wsTokenCall.isCanceled()) {
            wsTokenCall.cancel();
        }


        if (mMap != null) {
            mMap.clear();
        }

        if (mapWidget != null) {
            mapWidget.onPause();
            mapWidget.onDestroy();
            mapWidget = null;
        }

        if (incidentsAdapter != null) {
            incidentsAdapter.onDestroy();
        }

        missionMarkerMap.clear();

        if (addMissionMarker != null) {
            addMissionMarker = null;
        }

        if (lensControlWidget != null) {
            lensControlWidget.removeCallbacks(null);
        }

        // The screen's views post to their window's one handler: what is still pending there is dropped.
        if (parentView != null && parentView.getHandler() != null) {
            parentView.getHandler().removeCallbacksAndMessages(null);
        }

        if (virtualStickSwitch != null) {
            // Cancels the 5 s startup runnable if the screen dies first, and detaches the listener
            // before the switch reference is dropped.
            virtualStickSwitch.removeCallbacks(virtualStickRunnable);
            virtualStickSwitch.setOnCheckedChangeListener(null);
            virtualStickSwitch = null;
        }

        if (debugSwitch != null) {
            debugSwitch.setOnCheckedChangeListener(null);
        }

        if (rcFrequencySpinner != null) {
            // Cancels the delayed attachment of the band listener.
            rcFrequencySpinner.removeCallbacks(setRcFrequencyListener);
            rcFrequencySpinner.setAdapter(null);
            rcFrequencySpinner = null;
        }

        frequencyKey = null;

        // Moves the websocket lifecycle to Stopped with a graceful reason before
        // CommunicationManager is destroyed.
        lifecycleRegistry.onNext(new Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL));
        // Removes every key listener registered with this activity as holder, from initUI and
        // initDJISDK.
        KeyManager.getInstance().cancelListen(this);
        MediaDataCenter.getInstance().getVideoStreamManager().clearAllStreamSourcesListeners();
        VideoStreamingManager.getInstance().destroy();
        CommunicationManager.getInstance().destroy();

        if (videoDecoder != null) {
            videoDecoder.removeYuvDataListener(yuvListener);
            videoDecoder.clearAllYuvDataListeners();
            videoDecoder.destroy();
            videoDecoder = null;
        }

        // onStop has already unregistered in the usual lifecycle, so this second attempt is
        // wrapped and a failure is only logged.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Log.w("Jeff", "EventBus unregister failed: " + e.getMessage());
        }

        MediaDataCenter.getInstance().getCameraStreamManager()
                .removeAvailableCameraUpdatedListener(availableCameraUpdatedListener);

        if (cameraModeSpinner != null) {
            cameraModeSpinner.removeCallbacks(null);
            cameraModeSpinner = null;
        }

        if (btnMissionPauseResume != null) {
            btnMissionPauseResume.removeCallbacks(null);
        }

        // Detaches the mission state listener, whose callbacks touch views that are nulled below.
        DroneMissionManager.getInstance().setMissionStateListener(null);

        // Stops the AR overlay task scheduled on OrbitInitEvent.
        if (arTask != null) {
            arTask.cancel();
            arTask = null;
        }

        primaryFpvWidget = null;
        mapWidget = null;
        systemStatusListPanelWidget = null;
        simulatorControlWidget = null;
        systemStatusWidget = null;
        pfvFlightDisplayWidget = null;
        visualCameraPanel = null;
        btnFloatingMenu = null;
        viewAircraftAction = null;

        // Cleanup UI components
        lensControlWidget = null;
        focalZoomWidget = null;
        focalZoomInfraredWidget = null;
        focusRingWidget = null;
        missionLayout = null;
        missionContentLayout = null;
        textMissionState = null;
        layoutMissionControl = null;
        btnMissionPauseResume = null;
        layoutTopBar = null;
        btnCompleteFlight = null;
        cameraModeSpinner = null;
        mapViewTmp = null;
        focalZoomBarWidget = null;

        // Call super.onDestroy() last
        super.onDestroy();

        Log.d(TAG, "onDestroy: Cleanup finished");
    }

    @Override
    protected void onResume() {
        // Builds a fresh CompositeDisposable and adds the subscriptions that only make sense while
        // resumed; onPause disposes all of them together.
        super.onResume();
        if (mapWidget != null) {
            mapWidget.onResume();
        }

        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        // Closing the system status panel hides it and shows the Go button again.
        compositeDisposable.add(systemStatusListPanelWidget.closeButtonPressed()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((close) -> {
                    if (close) {
                        ViewExtensions.hideView(linearSystemPanel);
                        buttonActionGo.setVisibility(View.VISIBLE);
                    }
                }));

        // When the simulator panel becomes visible, the other panels are hidden.
        compositeDisposable.add(simulatorControlWidget.getUIStateUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((simulatorControlWidgetState) -> {
                    if (simulatorControlWidgetState instanceof SimulatorControlWidget.UIState.VisibilityUpdated && ((SimulatorControlWidget.UIState.VisibilityUpdated) simulatorControlWidgetState).isVisible()) {
                        hideOtherPanels(simulatorControlWidget);
                    }

                }));

        // Source updates are throttled on a computation thread with a 500 ms throttleLast and then
        // handled on the UI thread; three lens changes within 200 ms give one call, with the last
        // lens.
        compositeDisposable.add(cameraSourceProcessor.toFlowable()
                .observeOn(SchedulerProvider.computation())
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .subscribe((cameraSourceInfo) -> runOnUiThread(() -> onCameraSourceUpdated(cameraSourceInfo.devicePosition, cameraSourceInfo.lensType))));

        compositeDisposable.add(systemStatusWidget.getWidgetModel().getSystemStatus().observeOn(SchedulerProvider.computation()).subscribe(result -> runOnUiThread(() -> {
            // UNKNOWN and AIRCRAFT_DISCONNECT count as disconnected; every other status counts as
            // connected.
            isAircraftConnected = result != DJIDeviceStatus.UNKNOWN && result != DJIDeviceStatus.AIRCRAFT_DISCONNECT;
            if (!isAircraftConnected) {
                // On disconnect the switch is forced off as a pure UI change. The ignore flag
                // keeps the listener from calling disableVirtualStickIfNeeded; an unchecked switch
                // fires no change, so the flag is set only when there is one to swallow.
                shouldIgnoreSwitchEvent = virtualStickSwitch.isChecked();
                virtualStickSwitch.setChecked(false);
                virtualStickWidget.setStateVirtualStick(false);
            }
        })));

        // Restores health forwarding after a pause, but only once the startup runnable has started
        // it the first time.
        if (statusForwardingStarted) {
            subscribeStatusForwarding();
        }

        DroneCameraManager.getInstance().sendUSLocale();
    }

    /**
     * Hides every listed panel except the one passed in; the list holds only the simulator panel,
     * so passing that panel hides nothing.
     */
    private void hideOtherPanels(View widget) {
        View[] panels = new View[]{simulatorControlWidget};
        for (View panel : panels) {
            if (widget != panel) {
                panel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPause() {
        // Disposing ends the system-status, camera-source, forwarding and any wind-warning
        // subscriptions; the null tells onResume to build a new container.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        if (mapWidget != null) {
            mapWidget.onPause();
        }
        super.onPause();
    }

    /**
     * Mini-map size from resources, read in initDJISDK and used as the small size in
     * swapViewsWithAnimation.
     */
    private int widgetHeight;
    private int widgetWidth;
    /**
     * The pending websocket-token request, cancelled in onDestroy.
     */
    private Call<String> wsTokenCall;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Second setup stage. initDJISDK sets the mini-map size and key listeners, the token
        // request starts the websocket, video and missions asynchronously, the lifecycle is marked
        // Started, and virtualStickSwitch must exist from initVirtualStick before
        // virtualStickRunnable is posted 5 s later.
        super.onPostCreate(savedInstanceState);
        // Silences the WebRTC logger and one streaming library logger.
        Logger.getLogger("org.webrtc.Logging").setLevel(Level.OFF);
        Logger.getLogger("com.zallelix.v2.m3.Logging").setLevel(Level.OFF);
        initDJISDK();
        initVideoStreamingAndWebSocket();
        lifecycleRegistry.onNext(Lifecycle.State.Started.INSTANCE);
        initFocalZoom();
        initVirtualStick();
        initFrequencySwitcher();
        virtualStickSwitch.postDelayed(virtualStickRunnable, 5000);
    }

    /**
     * Loads the map widget and registers the ready callback, where most map behaviour is set up.
     * The incident list and the map's rounded outline are set up whether or not the map load
     * threw.
     */
    private void initMap(Bundle savedInstanceState) {
        if (isMapInitialized) {
            return;
        }
        try {
            mapWidget = findViewById(R.id.widget_map);

            MapWidget.OnMapReadyListener onMapReadyListener = map -> {
                // Runs once the map is loaded: keeps it as mMap, turns off zoom controls, uses
                // hybrid tiles, locks the centre on the aircraft and enables home, gimbal, flight
                // path and aircraft markers.
                mMap = map;
                isMapInitialized = true;
                DJIUiSettings settings = map.getUiSettings();
                if (settings != null) {
                    settings.setZoomControlsEnabled(false);
                }
                map.setMapType(DJIMap.MapType.HYBRID);
                mapWidget.setHomeMarkerEnabled(true);
                mapWidget.setMapCenterLock(MapWidget.MapCenterLock.AIRCRAFT);
                mapWidget.setGimbalAttitudeEnabled(true);
                mapWidget.setFlightPathEnabled(true);
                mapWidget.setAircraftMarkerEnabled(true);
                mapWidget.setAutoFrameMapEnabled(true);
                mapWidget.setDirectionToHomeEnabled(false);
                // Marker taps: the temporary pin opens the create-mission dialog; a mission marker
                // opens the fly/orbit popup only outside waypoint flight mode and when the mission
                // has a file location. Returning false lets the map also run its default marker
                // handling.
                mapWidget.setOnMarkerClickListener(new DJIMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(DJIMarker marker) {
                        hideIncidentsView();
                        if ((addMissionMarker != null) && (addMissionMarker == marker)) {
                            addMissionMarker.remove();
                            showDialogCreateMission(marker.getPosition());
                        } else {
                            if (marker.getTag() instanceof NEMission) {
                                NEMission mission = (NEMission) marker.getTag();
                                KeyManager keyManager = KeyManager.getInstance();
                                FlightMode currentFlightMode = keyManager.getValue(KeyTools.createKey(FlightControllerKey.KeyFlightMode));
                                if (currentFlightMode != FlightMode.WAYPOINT) {
                                    if (mission.getMissionFileLocation() != null && !mission.getMissionFileLocation().isEmpty()) {
                                        showPopupFlyMissionAtMarker(marker);
                                    }
                                }
                            }
                        }
                        return false;
                    }
                });

                // No-fly zones are redrawn only when the zoom moves at least 0.2 from the last
                // redraw, and each redraw reads the dash sizes from mapWidget again. Last 14.0 and
                // camera at 14.1 keeps them; 14.5 redraws and stores 14.5.
                map.setOnCameraChangeListener(cameraPosition -> {
                    if (Math.abs(cameraPosition.zoom - mapWidget.currentZoom) >= 0.2f) {
                        mapWidget.currentZoom = cameraPosition.zoom;
                        drawNoFlyZones();
                    }
                });

                map.setOnMapClickListener(latLng -> {
                    if (addMissionMarker != null) {
                        addMissionMarker.remove();
                    }
                });
                // A long press drops a single pin: any previous pin is removed, a layout is
                // measured, drawn into a bitmap and used as the icon, anchored at its bottom
                // centre on the pressed point.
                map.setOnMapLongClickListener(latLng -> {
                    if (isNotMini3Pro()) {
                        if (addMissionMarker != null) {
                            addMissionMarker.remove();
                            addMissionMarker = null;
                        }
                        View markerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_marker_mission_add_pin, null);
                        markerView.measure(0, 0);
                        markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());

                        Bitmap bitmap = Bitmap.createBitmap(markerView.getMeasuredWidth(), markerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        markerView.draw(canvas);

                        DJIMarkerOptions missionMarkerOptions = new DJIMarkerOptions().position(latLng).icon(DJIBitmapDescriptorFactory.fromBitmap(bitmap)).anchor(0.5f, 1f);

                        addMissionMarker = map.addMarker(missionMarkerOptions);
                    }
                });

                // Tapping a mission marker's info window opens the same popup, without the
                // flight-mode check used for marker taps.
                map.setOnInfoWindowClickListener(marker -> {
                    if (marker.getTag() instanceof NEMission) {
                        showPopupFlyMissionAtMarker(marker);
                    }
                });

                // Dragging a mission marker vibrates at start and, at the end, sends the marker's
                // new position as the incident location.
                map.setOnMarkerDragListener(new DJIMap.OnMarkerDragListener() {
                    @Override
                    public void onMarkerDragStart(DJIMarker marker) {
                        if (vibrator != null && vibrator.hasVibrator()) {
                            vibrator.vibrate(VibrationEffect.createOneShot(DEFAULT_VIBRATION_DURATION, VibrationEffect.DEFAULT_AMPLITUDE));
                        }
                    }


                    @Override
                    public void onMarkerDrag(DJIMarker marker) {

                    }

                    @Override
                    public void onMarkerDragEnd(DJIMarker marker) {
                        if (marker.getTag() instanceof NEMission) {
                            NEMission mission = (NEMission) marker.getTag();
                            DroneMissionManager.getInstance().editIncident(mission.getIncidentId(), mission.getMissionId(), mission.getFlightId(), marker.getPosition().getLatitude(), marker.getPosition().getLongitude());
                        }
                    }

                });

                // For reason 1, isTouching is set and the recenter button is shown; other reasons
                // change nothing.
                map.setOnCameraMoveStartedListener(reason -> {
                    if (reason == 1) {
                        btnFocusMyLocation.setVisibility(View.VISIBLE);
                        mapWidget.isTouching = true;
                    }
                });

                // Overlays are drawn 2 s after the map is ready: geofence, no-fly zones, the
                // stored flight path and, for a running mission, its path.
                mapWidget.postDelayed(() -> {
                    drawGeofenceArea();
                    drawNoFlyZones();
                    handleLoadOldPaths();
                    if (DroneMissionManager.getInstance().getHasMissionStarted()) {
                        if (mapWidget != null) {
                            showMissionPath();
                        }
                    }
                }, 2000);


                mapWidget.setActivityHelper(this);
            };

            // initMapLibreMap loads the map and later calls the ready listener; onCreate forwards
            // the saved state to the map view.
            mapWidget.initMapLibreMap(getApplicationContext(), onMapReadyListener);

            mapWidget.onCreate(savedInstanceState);

        } catch (Exception exception) {

        }

        setupIncidentsList();

        ViewOutlineProvider outlineProvider1 = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int left = 0;
                int top = 0;
                int right = view.getWidth();
                int bottom = view.getHeight();
                float cornerRadiusDP = 18f;
                int cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDP, getResources().getDisplayMetrics());

                outline.setRoundRect(left - cornerRadius, top - cornerRadius, right, bottom, cornerRadius);
            }
        };

        // The same outline as in swapViewsWithAnimation, rounding only the bottom-right corner,
        // applied on the next loop pass.
        mapWidget.post(() -> {
            mapWidget.setOutlineProvider(outlineProvider1);
            mapWidget.setClipToOutline(true);
        });

        TimerTask timerTaskWithDifferentCounts = new TimerTask() {
            @Override
            public void run() {
                fakeDataCurrentDelta += 1;
                new AirSenseSystemInformation();
            }
        };
    }

    private void handleLoadOldPaths() {
        // Restores the path stored under this flight id.
        List<DJILatLng> savePaths = FlightPathStorage.INSTANCE.getFlightPath(pubId);
        // An empty saved path is cleared from storage. A non-empty one is drawn and the stored
        // path may grow again 1 s later.
        if (savePaths.isEmpty()) {
            FlightPathStorage.INSTANCE.clearFlightPath(pubId);
        } else {
            mapWidget.initFlightPath(savePaths);
            // Path storage is allowed to grow 1 s after the old path is drawn.
            new Handler().postDelayed(() -> {
                DroneStatusManager.getInstance().allowStoringPath();
            }, 1000);
        }
    }

    /**
     * Overlays drawn for no-fly zones, kept so drawNoFlyZones can remove them before each redraw.
     */
    private List<DJIPolyline> dashedPolylines = new ArrayList<>();
    private List<DJIPolygon> drawnPolygons = new ArrayList<>();

    /**
     * Removes the previous no-fly overlays, then unwraps the zones passed in the intent extras and
     * draws each one. Without extras or without the zone list, only the removal happens.
     */
    private void drawNoFlyZones() {
        // Clear existing no-fly zones
        if (!dashedPolylines.isEmpty()) {
            for (DJIPolyline polyline : dashedPolylines) {
                if (polyline != null) {
                    polyline.remove();
                }
            }
            dashedPolylines.clear();
        }

        if (!drawnPolygons.isEmpty()) {
            for (DJIPolygon polygon : drawnPolygons) {
                if (polygon != null) {
                    polygon.remove();
                }
            }
            drawnPolygons.clear();
        }

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }

        ArrayList<Parcelable> wrappedNoFlyZones = extras.getParcelableArrayList(NEMainActivity.Companion.getNO_FLY_ZONES_KEY());

        if (wrappedNoFlyZones == null) {
            return;
        }

        List<NoFlyZone> noFlyZones = new ArrayList<>();
        for (Parcelable parcelable : wrappedNoFlyZones) {
            NoFlyZone nfz = Parcels.unwrap(parcelable);
            noFlyZones.add(nfz);
        }

        for (NoFlyZone noFlyZone : noFlyZones) {
            drawNoFlyZoneItem(noFlyZone);
        }
    }

    /**
     * Draws the first ring of a zone as a translucent red polygon with a dashed outline.
     * Coordinates are longitude, latitude pairs; shorter pairs are skipped, and fewer than 3
     * usable points draw nothing.
     */
    private void drawNoFlyZoneItem(NoFlyZone item) {
        if (item.getGeometry().getCoordinates().isEmpty() || mMap == null) {
            return;
        }

        // Only ring 0 is used; any further rings in the geometry are left out.
        ArrayList<ArrayList<Double>> polygon = (ArrayList) item.getGeometry().getCoordinates().get(0);
        List<DJILatLng> pathPoints = new ArrayList<>();

        for (List<Double> point : polygon) {
            if (point.size() >= 2) {
                double lng = point.get(0);
                double lat = point.get(1);
                pathPoints.add(new DJILatLng(lat, lng));
            }
        }

        if (pathPoints.size() < 3) {
            return;
        }

        DJIPolygonOptions geoPolygonOptions = new DJIPolygonOptions()
                .addAll(pathPoints)
                .strokeWidth(0f)
                .fillColor(Color.argb(100, 178, 34, 34))
                .zIndex(POLYGON_ELEVATION);

        DJIPolygon gon = mMap.addPolygon(geoPolygonOptions);
        drawnPolygons.add(gon);

        double dashLengthMeters = mapWidget.getScaledDashLength();
        double gapMeters = mapWidget.getScaledGapLength();
        float dashWidth = mapWidget.getScaledDashWidth();

        // The modulo closes the ring: with 4 points the edges are 0-1, 1-2, 2-3 and 3-0.
        for (int i = 0; i < pathPoints.size(); i++) {
            DJILatLng start = pathPoints.get(i);
            DJILatLng end = pathPoints.get((i + 1) % pathPoints.size());
            List<DJIPolyline> dashedLines = mapWidget.addDashedLine(start, end, dashLengthMeters, gapMeters, dashWidth, POLYGON_ELEVATION);
            dashedPolylines.addAll(dashedLines);
        }
    }

    /**
     * Draws the geofence from the intent extras: a transparent polygon, a dashed blue border and a
     * tinted mask outside it, and passes the path to mapWidget. Coordinates are longitude,
     * latitude pairs, and fewer than 3 usable points draw nothing.
     */
    private void drawGeofenceArea() {
        Bundle extra = getIntent().getExtras();
        Parcelable parcelable = extra != null ? extra.getParcelable(NEMainActivity.Companion.getGEOFENCE_KEY()) : null;
        if (parcelable == null || mMap == null) return;

        GeoFence geoFence = Parcels.unwrap(parcelable);
        if (geoFence.geometry == null || geoFence.geometry.getCoordinates().isEmpty()) return;

        ArrayList<ArrayList<Double>> polygon = (ArrayList) geoFence.geometry.getCoordinates().get(0);
        List<Point> coordinates = new ArrayList<>();
        for (List<Double> point : polygon) {
            if (point.size() >= 2) {
                double lng = point.get(0);
                double lat = point.get(1);
                coordinates.add(new Point(lat, lng));
            }
        }
        if (coordinates.size() < 3) return;

        List<DJILatLng> pathPoints = new ArrayList<>();
        for (Point vertex : coordinates) {
            pathPoints.add(new DJILatLng(vertex.lat, vertex.lng));
        }

        // The path is made clockwise: a counterclockwise ring is reversed.
        boolean isCounterClockwise = isCounterClockwise(coordinates);
        if (isCounterClockwise) {
            Collections.reverse(pathPoints);
        }

        // For type "polygon" the first point is repeated at the end, which also makes
        // drawDashedPolylineBorder draw the closing edge; other types leave the ring open.
        if ("polygon".equalsIgnoreCase(geoFence.type)) {
            pathPoints.add(pathPoints.get(0));
        }

        mapWidget.updateGeofenceArea(pathPoints);

        DJIPolygonOptions geoPolygonOptions = new DJIPolygonOptions()
                .addAll(pathPoints)
                .strokeWidth(0f)
                .fillColor(Color.TRANSPARENT)
                .zIndex(POLYGON_ELEVATION);
        DJIPolygon gon = mMap.addPolygon(geoPolygonOptions);

        int dashColor = Color.parseColor("#6295E3");
        float dashWidth = 10f;
        // Dash and gap are 0.0002 each, measured along the edge in raw degree units of latitude
        // and longitude.
        double dashLengthDeg = 0.0002;
        double gapLengthDeg = 0.0002;
        drawDashedPolylineBorder(pathPoints, dashColor, dashWidth, dashLengthDeg, gapLengthDeg);
        // Must stay last, because drawOutsideMask may reverse pathPoints in place.
        drawOutsideMask(pathPoints);
    }

    /**
     * Shoelace-style sum over all edges, closing edge first, of (lng2 - lng1) * (lat2 + lat1) with
     * longitude as x; a negative sum means counterclockwise. Points (lat, lng) (0,0), (0,1),
     * (1,1), (1,0) give 0 + 0 + 0 - 2 = -2, so true. Fewer than 2 points return false.
     */
    private boolean isCounterClockwise(List<Point> points) {
        if (points == null || points.size() < 2) return false;
        double sum = (points.get(0).lng - points.get(points.size() - 1).lng) * (points.get(0).lat + points.get(points.size() - 1).lat);
        for (int i = 1; i < points.size(); i++) {
            sum += (points.get(i).lng - points.get(i - 1).lng) * (points.get(i).lat + points.get(i - 1).lat);
        }
        return sum < 0;
    }

    /**
     * Walks each edge from its start in alternating dash and gap steps along the unit direction
     * and draws only the dash steps. A step that would pass the edge end stops that edge, leaving
     * the last partial piece blank: an edge 0.0005 long with 0.0002 dash and gap draws one dash
     * and stops when the next dash would end at 0.0006. Zero-length edges are skipped.
     */
    private void drawDashedPolylineBorder(List<DJILatLng> points, int color, float width, double dashLength, double gapLength) {
        // Edges join consecutive points only; the last-to-first edge is drawn only when the list
        // repeats its first point.
        for (int i = 0; i < points.size() - 1; i++) {
            DJILatLng start = points.get(i);
            DJILatLng end = points.get(i + 1);
            double deltaLat = end.latitude - start.latitude;
            double deltaLng = end.longitude - start.longitude;
            double totalDistance = Math.sqrt(deltaLat * deltaLat + deltaLng * deltaLng);
            if (totalDistance <= 0) continue;
            double dirLat = deltaLat / totalDistance;
            double dirLng = deltaLng / totalDistance;
            double curLat = start.latitude;
            double curLng = start.longitude;
            boolean drawing = true;
            while (true) {
                double segDistLat = dirLat * (drawing ? dashLength : gapLength);
                double segDistLng = dirLng * (drawing ? dashLength : gapLength);
                double nextLat = curLat + segDistLat;
                double nextLng = curLng + segDistLng;
                // The end test is done per axis by direction sign; a zero component never trips
                // its own test because that coordinate does not change.
                if ((dirLat >= 0 && nextLat > end.latitude) ||
                        (dirLat < 0 && nextLat < end.latitude) ||
                        (dirLng >= 0 && nextLng > end.longitude) ||
                        (dirLng < 0 && nextLng < end.longitude)) {
                    break;
                }
                if (drawing) {
                    DJIPolylineOptions polylineOptions = new DJIPolylineOptions()
                            .add(new DJILatLng(curLat, curLng), new DJILatLng(nextLat, nextLng))
                            .color(color)
                            .width(width)
                            .zIndex(POLYGON_ELEVATION);
                    mMap.addPolyline(polylineOptions);
                }
                curLat = nextLat;
                curLng = nextLng;
                drawing = !drawing;
            }
        }
    }

    /**
     * Builds one polygon path from a closed rectangle at latitudes ±85 and longitudes ±180,
     * followed by the fence points, and fills it with the fence blue at alpha 50. The rectangle
     * runs clockwise, and the fence points are reversed in the caller's list unless already
     * counterclockwise, so the two rings wind in opposite directions.
     */
    private void drawOutsideMask(List<DJILatLng> userPolygon) {
        if (userPolygon == null || userPolygon.size() < 3 || mMap == null) return;
        List<DJILatLng> outerBounds = Arrays.asList(
                new DJILatLng(85.0, -180.0),
                new DJILatLng(85.0, 180.0),
                new DJILatLng(-85.0, 180.0),
                new DJILatLng(-85.0, -180.0),
                new DJILatLng(85.0, -180.0)
        );
        List<DJILatLng> maskPath = new ArrayList<>(outerBounds);
        List<Point> tempPoints = new ArrayList<>();
        for (DJILatLng latLng : userPolygon) {
            Point point = new Point();
            point.lat = latLng.latitude;
            point.lng = latLng.longitude;
            tempPoints.add(point);
        }
        boolean isCounterClockwise = isCounterClockwise(tempPoints);

        if (!isCounterClockwise) {
            Collections.reverse(userPolygon);
        }
        maskPath.addAll(userPolygon);

        DJIPolygonOptions maskPolygon = new DJIPolygonOptions()
                .addAll(maskPath)
                .strokeWidth(0f)
                .fillColor(ColorUtils.setAlphaComponent(Color.parseColor("#6295E3"), 50))
                .zIndex(POLYGON_ELEVATION);
        mMap.addPolygon(maskPolygon);
    }

    /**
     * Reads the mini-map size and registers key listeners for wind, AirSense, battery and landing,
     * plus the focus-mode observer that decides whether the manual focus ring is allowed. Every
     * key listener uses this activity as holder and is removed by cancelListen in onDestroy.
     */
    private void initDJISDK() {
        widgetHeight = (int) getResources().getDimension(R.dimen.mini_map_height);
        widgetWidth = (int) getResources().getDimension(R.dimen.mini_map_width);
        // Wind speed is kept and sent only once the situation indicator knows a wind direction.
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyWindSpeed), this, (oldValue, newValue) -> {
            if (newValue == null) {
                return;
            }
            if (horizontalSituationIndicatorWidget.getCurrentWindDirection() == null) {
                return;
            }
            currentWindSpeed = newValue;
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createWindString(currentWindSpeed, currentWindDirection)));
        });
        // The direction comes from the situation indicator rather than from the key value;
        // velocity and attitude changes below resend it the same way.
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyWindDirection), this, (oldValue, newValue) -> {
            if (horizontalSituationIndicatorWidget.getCurrentWindDirection() == null) {
                return;
            }
            currentWindDirection = horizontalSituationIndicatorWidget.getCurrentWindDirection();
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createWindString(currentWindSpeed, currentWindDirection)));
        });
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyAircraftVelocity), this, (oldValue, newValue) -> {
            if (horizontalSituationIndicatorWidget.getCurrentWindDirection() == null) {
                return;
            }
            currentWindDirection = horizontalSituationIndicatorWidget.getCurrentWindDirection();
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createWindString(currentWindSpeed, currentWindDirection)));
        });
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyAircraftAttitude), this, (oldValue, newValue) -> {
            if (horizontalSituationIndicatorWidget.getCurrentWindDirection() == null) {
                return;
            }
            currentWindDirection = horizontalSituationIndicatorWidget.getCurrentWindDirection();
            EventBus.getDefault().post(new FlightOperationEvent(FlightOperation.createWindString(currentWindSpeed, currentWindDirection)));
        });

        DJIKey<AirSenseSystemInformation> airSenseSystemInformationKey = KeyTools.createKey(FlightControllerKey.KeyAirSenseSystemInformation);

        // Applies the current AirSense state once; the listener below then follows changes.
        AirSenseSystemInformation currentStatus = KeyManager.getInstance().getValue(airSenseSystemInformationKey);

        if (currentStatus != null && mapWidget != null) {
            deviceHealthAndStatusWidget.getWidgetModel().updateDeviceMessage();
            mapWidget.updateAirSenseSystemInformation(currentStatus);
        }

        KeyManager.getInstance().listen(airSenseSystemInformationKey, this, (key1, newValue) -> {
            deviceHealthAndStatusWidget.getWidgetModel().updateDeviceMessage();
            if (newValue != null && mapWidget != null) {
                mapWidget.updateAirSenseSystemInformation(newValue);
            }
        });

        focusModeWidget.getCameraFocusModeValue().observe(this, cameraFocusMode -> {
            if (cameraFocusMode == null) {
                return;
            }
            Integer percentBattery = KeyManager.getInstance().getValue(KeyTools.createKey(BatteryKey.KeyChargeRemainingInPercent, ComponentIndexType.LEFT_OR_MAIN));
            CameraType cameraType = KeyManager.getInstance().getValue(KeyTools.createKey(CameraKey.KeyCameraType, ComponentIndexType.LEFT_OR_MAIN));

            // The ring is allowed only with battery above 20 %, visible zoom enabled, manual focus
            // and one of the two listed camera types; 21 % qualifies, 20 % does not.
            if (percentBattery != null && percentBattery > 20 && isFocalZoomEnable && cameraFocusMode == CameraFocusMode.MANUAL && (cameraType == CameraType.M30 || cameraType == CameraType.M30T)) {
                isManualFocusRingEnable = true;
                if (btnFloatingMenu.isSelected()) {
                    focusRingWidget.setVisibility(View.VISIBLE);
                }
            } else {
                isManualFocusRingEnable = false;
                focusRingWidget.setVisibility(View.GONE);
            }
            focusExposureSwitchWidget.disableFocusExposureSwitch(isManualFocusRingEnable);
        });

        KeyManager.getInstance().listen(KeyTools.createKey(BatteryKey.KeyChargeRemainingInPercent, ComponentIndexType.LEFT_OR_MAIN), this, (oldValue, newValue) -> {
            // Below 20 % the ring is switched off and disableFocusExposureSwitch gets false; a
            // reading of exactly 20 changes nothing here.
            if ((newValue != null) && (newValue < 20)) {
                isManualFocusRingEnable = false;
                focusRingWidget.setVisibility(View.GONE);
                focusExposureSwitchWidget.disableFocusExposureSwitch(isManualFocusRingEnable);
            }
        });

        // The cancel-landing label shows only while landing mode is true and the motors are on; a
        // null value hides it.
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyIsInLandingMode), this, (oldValue, newValue) -> {
            Boolean isAreMotorsOn = Boolean.TRUE.equals(KeyManager.getInstance().getValue(KeyTools.createKey(FlightControllerKey.KeyAreMotorsOn)));
            if (newValue != null) {
                if ((isAreMotorsOn) && (newValue)) {
                    tvCancelLanding.setVisibility(View.VISIBLE);
                } else {
                    tvCancelLanding.setVisibility(View.GONE);
                }
            } else {
                tvCancelLanding.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Pairs a camera position with a lens type so both travel as one value through
     * cameraSourceProcessor.
     */
    private static class CameraSource {
        ComponentIndexType devicePosition;
        CameraLensType lensType;

        public CameraSource(ComponentIndexType devicePosition, CameraLensType lensType) {
            this.devicePosition = devicePosition;
            this.lensType = lensType;
        }
    }

    private String sessionId;
    /**
     * The flight id, taken from the intent or from preferences; it names the flight in token,
     * completion, path and streaming calls.
     */
    private String pubId = null;
    private String flightControlUrl = "";

    /**
     * Connects CommunicationManager with the token and URL, tied to lifecycleRegistry, and handles
     * what the remote side sends: connection state, command pulses, virtual-stick state, camera
     * mode, zoom and metering commands, and mission refresh. View changes are posted to their
     * views.
     */
    private void initDataExchange(String wsToken, String wsUrl) {
        CommunicationManager.getInstance().init(lifecycleRegistry, wsUrl, wsToken, new CommunicationManager.StatusListener() {
            @Override
            public void onSocketConnectionStatusUpdate(boolean isConnected) {

                // Read by the complete-flight action of the Go button.
                isWSConnected = isConnected;

                if (textBitrate != null) {
                    textBitrate.post(() -> {
                        if (isConnected) {
                            ((TextView) findViewById(R.id.text_websocket_status)).setText("Connected");
                            ((TextView) findViewById(R.id.text_websocket_status)).setTextColor(FlightActivity.this.getResources().getColor(R.color.uxsdk_green_500));
                        } else {
                            ((TextView) findViewById(R.id.text_websocket_status)).setText("Disconnected");
                            ((TextView) findViewById(R.id.text_websocket_status)).setTextColor(FlightActivity.this.getResources().getColor(R.color.uxsdk_red_500));
                        }
                    });
                }
                // The locale is sent again on every connection change.
                DroneCameraManager.getInstance().sendUSLocale();
            }

            @Override
            public void onSocketCommandReceived() {
                lastTimeCommandReceived = System.currentTimeMillis();
                if (textBitrate != null) {
                    textBitrate.post(() -> {
                        ((TextView) findViewById(R.id.text_websocket_command_received)).setTextColor(FlightActivity.this.getResources().getColor(R.color.uxsdk_green_500));
                    });
                    // The indicator stays green while commands keep coming, because each check
                    // greys it only when the newest command is at least 450 ms old. Commands at 0
                    // and 300 ms: the check at 500 ms sees 200 ms and keeps green, the check at
                    // 800 ms sees 500 ms and turns grey.
                    textBitrate.postDelayed(() -> {
                        long current = System.currentTimeMillis();
                        if ((current - lastTimeCommandReceived) >= 450) {
                            ((TextView) findViewById(R.id.text_websocket_command_received)).setTextColor(FlightActivity.this.getResources().getColor(R.color.gray));
                        }
                    }, 500);
                }
            }

            @Override
            public void onVSStatusUpdate(boolean isON) {
                // A status that echoes a local toggle is skipped once. Otherwise the switch is set
                // to match after 500 ms, with shouldIgnoreSwitchEvent set only when the state
                // really changes, so the listener sends no command back.
                if (virtualStickSwitch != null) {
                    if (vsSwitchedFromMobile) {
                        vsSwitchedFromMobile = false;
                        return;
                    }
                    virtualStickSwitch.postDelayed(() -> {
                        if (isON) {
                            if (!virtualStickSwitch.isChecked()) {
                                shouldIgnoreSwitchEvent = true;
                                virtualStickSwitch.setChecked(true);
                            }
                            EventBus.getDefault().post(new InfoDroneStatusEvent("Switched VirtualStick: ON"));
                        } else {
                            if (virtualStickSwitch.isChecked()) {
                                shouldIgnoreSwitchEvent = true;
                                virtualStickSwitch.setChecked(false);
                            }
                            EventBus.getDefault().post(new InfoDroneStatusEvent("Switched VirtualStick: OFF"));
                        }
                        virtualStickWidget.setStateVirtualStick(virtualStickSwitch.isChecked());
                    }, 500);
                }
            }

            @Override
            public void onSwitchCameraMode(boolean isPhoto) {
                // The capture widgets are refreshed after 1 s without reinitialising the streaming
                // manager; isPhoto itself is not read.
                if (textViewDebug != null) {
                    textViewDebug.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateViewCameraCapture(false);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onRelativeZoom(float value) {
                // A relative zoom from the remote side sets the visible zoom widget's focus
                // distance.
                focalZoomWidget.focalZoomWidgetView.setFocusDistanceValue(value);
            }

            @Override
            public void onRefreshMission() {
                refreshMissionList();
            }

            @Override
            public void onInstantZoomControl(double zoomLevel) {
                // Thermal lens: the level goes to the infrared widget; otherwise it becomes an
                // instant zoom of the visible camera.
                if (isFocalZoomIREnable) {
                    focalZoomInfraredWidget.applyZoomLevel(zoomLevel);
                } else {
                    DroneCameraManager.getInstance().doInstantZoom(zoomLevel, null);
                }
            }

            @Override
            public void onInstantZoomWithControl(double zoomLevelValue, boolean isRightSide) {
                // With thermal and side-by-side, the right side drives the infrared zoom and the
                // left side the visible zoom; without side-by-side both go to the infrared zoom.
                if (isFocalZoomIREnable) {
                    if (isSBS) {
                        if (isRightSide) {
                            focalZoomInfraredWidget.applyZoomLevel(zoomLevelValue);
                        } else {
                            focalZoomWidget.focalZoomWidgetView.setFocusDistanceValue((float) zoomLevelValue);
                        }
                    } else {
                        focalZoomInfraredWidget.applyZoomLevel(zoomLevelValue);
                    }
                } else {
                    DroneCameraManager.getInstance().doInstantZoom(zoomLevelValue, null);
                }
            }

            @Override
            public void onZoomLinkControl(Boolean isEnable) {
                infraredCameraPanel.getWidgetZoomLink().onUpdateZoomLink(isEnable, true);
            }

            @Override
            public void onZoomControl(String action, boolean isRightSide) {
                // With thermal but no side-by-side, an action containing "in" zooms the infrared
                // view by +1 and one containing "out" by -1; with side-by-side the visible zoom
                // widget handles the action.
                if (isFocalZoomIREnable) {
                    if (isSBS) {
                        focalZoomWidget.focalZoomWidgetView.onHandleControl(action);
                    } else {
                        if (action.contains("in")) {
                            focalZoomInfraredWidget.applyZoomLevel(1);
                        } else if (action.contains("out")) {
                            focalZoomInfraredWidget.applyZoomLevel(-1);
                        }
                    }
                } else {
                    DroneCameraManager.getInstance().zoomControl(action, isRightSide);
                }
            }

            @Override
            public void onMeteringPoint(Double x, Double y) {
                // Sets the temperature metering point on the FPV overlay from the remote
                // coordinates.
                fpvInteractionWidget.updateTemperaturePoint(x, y, true);
            }
        });
    }

    /**
     * Requests a control token for this flight. Only a 200 response starts the data exchange,
     * video streaming and mission list; any other response, or a failure while the screen is
     * alive, shows a toast and closes the screen. An empty session id skips the request and posts
     * a failure status event.
     */
    private void initVideoStreamingAndWebSocket() {
        sessionId = SessionManager.INSTANCE.getSessionId();
        if (!sessionId.isEmpty()) {
            String orgId = NESharedPreferencesUtil.getString(NEMainActivity.Companion.getORGANIZATION_ID_KEY(), "");

            Map<String, String> queryParameters = new HashMap<>();
            if (!orgId.isEmpty()) {
                queryParameters.put("scope", "organization");
                queryParameters.put("ref", orgId);
            }
            // Both the path and the droneId parameter carry pubId.
            wsTokenCall = ApiServiceManager.INSTANCE.getService().getWSToken("/api/flights/" + pubId + "/control-token/?isDrone=true&droneId=" + pubId, queryParameters);
            wsTokenCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response != null && response.code() == 200) {
                        String wsToken = response.body();
                        Log.d("HAI13", "Got WS token");
                        initDataExchange(wsToken, flightControlUrl);
                        initVideoStreaming();
                        initMissions();
                    } else {
                        ToastUtils.INSTANCE.showToastForced("Failed to get WS token");
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    Log.d("HAI13", "FAILED");
                    if (!isFinishing() && !isDestroyed()) {
                        ToastUtils.INSTANCE.showToastForced("Failed to get WS token");
                        finish();
                    }
                }
            });
            // Posted as soon as the request is queued, before its result is known.
            EventBus.getDefault().post(new SuccessDroneStatusEvent("Got Auth0 Cookie"));
        } else {
            EventBus.getDefault().post(new FailureDroneStatusEvent("Failed to get Auth0 Cookie"));
        }
    }

    /**
     * The running AR overlay task, replaced on each OrbitInitEvent.
     */
    private TimerTask arTask = null;
    /**
     * vsSwitchedFromMobile and shouldIgnoreSwitchEvent keep the switch listener and
     * onVSStatusUpdate from echoing each other's changes.
     */
    private boolean vsSwitchedFromMobile = false;
    private boolean shouldIgnoreSwitchEvent = false;
    /**
     * Set by virtualStickRunnable; lets onResume restore health forwarding only after it has
     * started once.
     */
    private boolean statusForwardingStarted = false;

    /**
     * Attached 2 s after initUI so the initial setSelection does not change the camera mode.
     * Position 0 sends mode 0 and any other sends 1; 1 s later the capture widgets are refreshed
     * with a streaming reinit.
     */
    private final Runnable cameraListener = () -> {
        if (cameraModeSpinner == null) {
            return;
        }
        cameraModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    VideoStreamingManager.getInstance().setCameraMode(0);
                } else {
                    VideoStreamingManager.getInstance().setCameraMode(1);
                }
                cameraModeSpinner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateViewCameraCapture(true);
                    }
                }, 1000);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    };

    /**
     * Attached 2 s after initFrequencySwitcher. Each pick is saved app-wide and sent as a band: 0
     * is multi-band, 2 is 5.8 GHz and anything else 2.4 GHz.
     */
    private final Runnable setRcFrequencyListener = () -> {
        if (rcFrequencySpinner == null) {
            return;
        }
        rcFrequencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DJIAircraftApplication.Companion.getAppInstance().setSELECTED_FREQUENCY_BAND(position);
                FrequencyBand band = FrequencyBand.BAND_2_DOT_4G;
                if (position == 0) {
                    band = FrequencyBand.BAND_MULTI;
                } else if (position == 2) {
                    band = FrequencyBand.BAND_5_DOT_8G;
                }
                KeyManager.getInstance().setValue(frequencyKey, band, new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.INSTANCE.showShortToast("Switched Band!");
                    }

                    @Override
                    public void onFailure(@NonNull IDJIError error) {
                        ToastUtils.INSTANCE.showToastForced("Failed to switch Band " + error.description());
                        Log.d(TAG, "setFrequencyBand onFailure" + error.description());
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    };

    /**
     * Runs once, 5 s after onPostCreate: sends the camera type, starts health forwarding, shows
     * the mission picker or the running-mission controls when the menu is open, and places mission
     * markers.
     */
    private final Runnable virtualStickRunnable = new Runnable() {
        @Override
        public void run() {
            VideoStreamingManager.getInstance().sendCameraTypeEvent();
            // These subscriptions start here, 5 s after onPostCreate. A later onPause disposes
            // them with the rest of the container, and onResume adds them again.
            statusForwardingStarted = true;
            // If the screen is paused at this moment, forwarding starts with the next onResume
            // instead.
            if (compositeDisposable != null) {
                subscribeStatusForwarding();
            }

            if (isNotMini3Pro()) {
                if (btnFloatingMenu.isSelected()) {
                    KeyManager keyManager = KeyManager.getInstance();
                    FlightMode currentFlightMode = keyManager.getValue(KeyTools.createKey(FlightControllerKey.KeyFlightMode));
                    if (currentFlightMode != FlightMode.WAYPOINT) {
                        missionLayout.setVisibility(View.VISIBLE);
                    } else {
                        switchUIToMissionActive();
                    }
                }
            }

            addMarkerMissions();
        }
    };

    /**
     * Forwards health messages and system status to the remote side on an io thread.
     * compositeDisposable must be non-null here; both callers check it or have just created it.
     */
    private void subscribeStatusForwarding() {
        DeviceHealthAndStatusWidget deviceHealthAndStatusWidget = topBarPanel.getDeviceHealthAndStatusWidget();
        if (deviceHealthAndStatusWidget != null) {
            compositeDisposable.add(deviceHealthAndStatusWidget.getWidgetModel().getDeviceMessageProcessor().toFlowable().observeOn(SchedulerProvider.io()).subscribe((deviceMessages) -> CommunicationManager.getInstance().sendDroneHealthStatus(deviceMessages)));
        }
        if (systemStatusWidget != null) {
            compositeDisposable.add(systemStatusWidget.getWidgetModel().getSystemStatus().observeOn(SchedulerProvider.io()).subscribe(deviceStatus -> CommunicationManager.getInstance().sendDroneSystemStatus(deviceStatus)));
        }
    }

    /**
     * Missions shown on this screen, copied from the mission manager's downloaded list by
     * initMissions; markers, the incident dialog and the mission path read it.
     */
    private final List<NEMission> missionList = new ArrayList<>();
    /**
     * Incident ids resolved on this screen, filtered out of every later incident list.
     */
    private Set<String> resolvedIncidentIds = new HashSet<>();

    /**
     * Rebuilds missionList from the downloaded missions and switches the UI by flight mode:
     * waypoint mode counts as a running mission and sets up the manager's listener. The adapter
     * and markers are then rebuilt.
     */
    private void initMissions() {
        missionList.clear();

        ArrayList<String> missionArray = new ArrayList<>();
        for (NEMission eachMission : DroneMissionManager.getInstance().downloadedMissionList) {
            missionList.add(eachMission);
            missionArray.add(eachMission.getName());
        }
        DJIKey<FlightMode> flightModeKey = KeyTools.createKey(FlightControllerKey.KeyFlightMode);
        FlightMode currentFlightMode = KeyManager.getInstance().getValue(flightModeKey);
        if (currentFlightMode == FlightMode.WAYPOINT) {
            switchUIToMissionActive();
            DroneMissionManager.getInstance().setUpListener();
        } else {
            switchUIToMissionInActive();
        }
        initMissionsV2();
    }

    /**
     * Creates a new adapter on each call. A pick within range starts that mission and collapses
     * the picker; positions out of range are ignored.
     */
    private void initMissionsV2() {
        MissionsAdapter missionsAdapter = new MissionsAdapter(this);
        missionsAdapter.setList(missionList);
        missionRecyclerview.setAdapter(missionsAdapter);
        missionRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        missionsAdapter.setMissionSelectListener(position -> {
            selectedMission = position;
            if ((selectedMission >= 0) && (selectedMission < missionList.size())) {
                NEMission selectedMissionObject = missionList.get(selectedMission);
                DroneMissionManager.getInstance().setMissionAndStart(selectedMissionObject.getMissionId());
                ToastUtils.INSTANCE.showShortToast("Starting Mission: " + selectedMissionObject.getName());
                missionLayout.performClick();
            }
        });
        addMarkerMissions();

    }

    /**
     * Creates an incident at the pin with the entered name, the session user id and the saved
     * flight id.
     */
    private void showDialogCreateMission(DJILatLng latLng) {
        CreateMissionDialog dialog = new CreateMissionDialog(this, name -> {
            String userId = SessionManager.INSTANCE.getUserId();
            String flightId = NESharedPreferencesUtil.getString(NEMainActivity.Companion.getSELECTED_FLIGHT_ID_KEY(), "");
            DroneMissionManager.getInstance().createIncident(name, userId, flightId, latLng.getLatitude(), latLng.getLongitude());
        });
        dialog.show();
    }


    /**
     * Brings the map markers in line with missionList. Missions with a flight id get draggable
     * incident markers with a name bitmap, updated in place when they exist; missions without one
     * get numbered pins created once and afterwards only moved.
     */
    private void addMarkerMissions() {
        // Without a map the call retries every 2 s while there are missions and isNotMini3Pro
        // passes.
        if (mMap == null || missionList == null) {
            // Retry later while the map is not ready yet
            if (mMap == null && missionList != null && !missionList.isEmpty() && isNotMini3Pro()) {
                new Handler().postDelayed(this::addMarkerMissions, 2000);
            }
            return;
        }
        if (!isNotMini3Pro()) {
            return;
        }
        Set<String> newMissionIds = new HashSet<>();

        for (NEMission mission : missionList) {
            if (mission == null) continue;

            String missionId = mission.getMissionId();
            newMissionIds.add(missionId);
            DJILatLng position = new DJILatLng(mission.getIconLocation().getLat(), mission.getIconLocation().getLng());

            // A flight id that is null or empty takes the numbered-pin branch.
            if (mission.getFlightId() != null && !mission.getFlightId().isEmpty()) {
                // A marker stored under the icon position string, such as "12.5_104.25", is moved
                // to the mission id and retagged.
                String missionIdTmp = (mission.getIconLocation().getLat()) + "_" + (mission.getIconLocation().getLng());
                if (missionMarkerMap.containsKey(missionIdTmp)) {
                    missionId = mission.getMissionId();
                    DJIMarker marker = missionMarkerMap.remove(missionIdTmp);
                    if (marker != null) {
                        marker.setTag(mission);
                        missionMarkerMap.put(missionId, marker);
                    }
                }
                if (missionMarkerMap.containsKey(missionId)) {
                    DJIMarker marker = missionMarkerMap.get(missionId);
                    if (marker != null) {
                        marker.setPosition(position);
                        marker.setTag(mission);

                        // The icon is redrawn on each pass, so it follows name changes and the
                        // full-screen label.
                        Bitmap markerBitmap = createMarkerBitmap(getApplicationContext(), mission.getName(), isMapFullScreen);
                        marker.setIcon(DJIBitmapDescriptorFactory.fromBitmap(markerBitmap));
                    }
                } else {

                    Bitmap markerBitmap = createMarkerBitmap(getApplicationContext(), mission.getName(), isMapFullScreen);
                    DJIMarkerOptions options = new DJIMarkerOptions().position(position).icon(DJIBitmapDescriptorFactory.fromBitmap(markerBitmap)).anchor(0.5f, 0.9f).visible(true).zIndex(INCIDENT_MARKER_ELEVATION).draggable(true);
                    DJIMarker marker = mMap.addMarker(options);

                    if (marker != null) {
                        marker.setTag(mission);
                        missionMarkerMap.put(missionId, marker);
                    }
                }
            } else {
                String title = getFilteredMissionIndex(missionId);
                // computeIfAbsent creates the pin only once; its title is not redrawn on later
                // passes.
                DJIMarker marker = missionMarkerMap.computeIfAbsent(missionId, id -> {
                    DJIMarkerOptions options1 = new DJIMarkerOptions().position(position).icon(DJIBitmapDescriptorFactory.fromBitmap(Util.createMissionMarkerBitmap(FlightActivity.this, title))).anchor(0.5f, 1f).zIndex(MISSION_MARKER_ELEVATION).visible(true);

                    return mMap.addMarker(options1);
                });

                if (marker != null) {
                    marker.setPosition(position);
                }
            }
        }

        // Runs after the loop so every current id is known; removed entries also leave the map
        // view.
        missionMarkerMap.entrySet().removeIf(entry -> {
            if (!newMissionIds.contains(entry.getKey())) {
                entry.getValue().remove();
                return true;
            }
            return false;
        });
    }


    /**
     * Renders the incident marker layout offscreen: measured without limits, laid out at its
     * measured size and drawn into an ARGB bitmap. The label background shows only when isFull is
     * true.
     */
    private Bitmap createMarkerBitmap(Context context, String title, boolean isFull) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.marker_incident, null);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        LinearLayout layoutBg = view.findViewById(R.id.layout_incident);
        tvTitle.setText(title);

        if (isFull) {
            layoutBg.setVisibility(View.VISIBLE);
        } else {
            layoutBg.setVisibility(View.GONE);
        }

        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }


    /**
     * Shows a 320 px wide popup with fly-to and orbit just above the marker. Both actions take off
     * first and start only from the take-off success callback.
     */
    private void showPopupFlyMissionAtMarker(DJIMarker marker) {
        NEMission mission = (NEMission) marker.getTag();
        View popupView = getLayoutInflater().inflate(R.layout.popup_marker_mission_incident, null);
        PopupWindow popupWindow = new PopupWindow(popupView, 320, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        View btnFlyHere = popupView.findViewById(R.id.tv_fly_to);
        View btnOrBit = popupView.findViewById(R.id.tv_orbit);


        btnFlyHere.setOnClickListener(v -> {
            popupWindow.dismiss();

            DroneFlightManager.getInstance().takeOffAndCallback(new NativeCallbackUtils.CommonCallback() {
                @Override
                public void onSuccess() throws InterruptedException {
                    DroneMissionManager.getInstance().setMissionAndStart(mission.getMissionId());
                    ToastUtils.INSTANCE.showShortToast("Starting Mission: " + mission.getName());
                }

                @Override
                public void onFailure(int errorCode) {
                    ToastUtils.INSTANCE.showShortToast("Starting Mission Failed");
                }
            });
        });

        btnOrBit.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The orbit targets the marker position with speed 5.0 and minimum distance 10.0,
            // flagged as coming from a pin.
            ObjectOrbit objectOrbit = new ObjectOrbit();
            objectOrbit.latitude = marker.getPosition().getLatitude();
            objectOrbit.longitude = marker.getPosition().getLongitude();
            objectOrbit.speed = 5.0;
            objectOrbit.isFromPinLocation = true;
            objectOrbit.minDistance = 10.0;

            DroneFlightManager.getInstance().takeOffAndCallback(new NativeCallbackUtils.CommonCallback() {
                @Override
                public void onSuccess() throws InterruptedException {
                    DroneSmartFeatureManager.getInstance().initOrbit(objectOrbit);
                }

                @Override
                public void onFailure(int errorCode) {
                    ToastUtils.INSTANCE.showShortToast("Starting OrBit Failed");
                }
            });
        });

        // The popup is placed at the marker's projected screen position, 50 px higher.
        DJIProjection projection = mMap.getProjection();
        android.graphics.Point screenPosition = projection.toScreenLocation(marker.getPosition());

        popupWindow.showAtLocation(mapWidget, Gravity.NO_GRAVITY,
                screenPosition.x,
                screenPosition.y - 50);
    }

    /**
     * Returns the 1-based position of the mission among those with a null flight id, as a string.
     * For [A without flight, B with flight, C without flight], C gives "2"; an id not found gives
     * "".
     */
    private String getFilteredMissionIndex(String missionId) {
        int filteredIndex = 0;

        for (NEMission mission : missionList) {
            if (mission.getFlightId() == null) {
                if (mission.getMissionId().equals(missionId)) {
                    return "" + (filteredIndex + 1);
                }
                filteredIndex++;
            }
        }
        return "";
    }

    /**
     * Creates a 1920x1080 YUV decoder for the primary stream and feeds its frames to yuvListener,
     * then sets up the streamer for this flight. Called only after the websocket token has
     * arrived.
     */
    private void initVideoStreaming() {
        videoDecoder = new VideoDecoder(getApplicationContext(), VideoChannelType.PRIMARY_STREAM_CHANNEL, DecoderOutputMode.YUV_MODE, null, 1920, 1080);
        videoDecoder.addYuvDataListener(yuvListener);
        isStreamerSetUp = (VideoStreamingManager.getInstance().init(pubId));
        if (isStreamerSetUp) {
            Log.d("VideoStreamingManager", "Done setup streamer!");
        } else {
            Log.d("VideoStreamingManager", "Failed setup streamer!");
        }
        // updateViewCameraCapture(true) calls VideoStreamingManager.init again before refreshing
        // the widgets.
        updateViewCameraCapture(true);
    }

    @Subscribe
    public void onLoadIncidentsData(IncidentsDataEvent incidentsDataEvent) {
        // The badge counts every incident in the event, including ones resolved here, while the
        // list drops those; 5 incoming with 1 resolved locally gives a badge of 5 and 4 rows.
        if (incidentsDataEvent.getData().isEmpty()) {
            linearIncidentsCount.setVisibility(View.GONE);
            tvIncidentsCount.setText("0");
        } else {
            linearIncidentsCount.setVisibility(View.VISIBLE);
            tvIncidentsCount.setText(String.valueOf(incidentsDataEvent.getData().size()));
        }
        List<IncidentItem> list = new ArrayList<>();
        for (IncidentItem item : incidentsDataEvent.getData()) {
            if (!resolvedIncidentIds.contains(item.getIncidentId())) {
                list.add(item);
            }
        }
        if (incidentsAdapter != null) {
            incidentsAdapter.updateData(list);
        }
    }

    @Subscribe
    public void handleVideoStreamingManagerEvent(@Nullable BaseEvent baseEvent) {
        // Dispatches streaming and flight events by type; view work is posted to its view.
        if (baseEvent == null) {
            return;
        }
        if (baseEvent instanceof VideoStreamNetworkStatsEvent) {
            double bitrate = ((VideoStreamNetworkStatsEvent) baseEvent).getBitrate();

            textBitrate.post(() -> {
                // One decimal, rounded down, with a dot separator in any locale. 2.57 shows "Good
                // (2.5Mbps)"; above 3 is Best, 2 up to 3 Good, 1 up to 2 Ok, above 0 Poor.
                DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                df.setRoundingMode(RoundingMode.DOWN);

                String bitrateStr = df.format(bitrate);
                if (bitrate > 3) {
                    bitrateStr = "Best" + " (" + bitrateStr + "Mbps)";
                    textBitrate.setTextColor(getResources().getColor(R.color.uxsdk_green_500));
                } else if (bitrate >= 2) {
                    bitrateStr = "Good" + " (" + bitrateStr + "Mbps)";
                    textBitrate.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                } else if (bitrate >= 1) {
                    bitrateStr = "Ok" + " (" + bitrateStr + "Mbps)";
                    textBitrate.setTextColor(getResources().getColor(R.color.uxsdk_yellow_500));
                } else if (bitrate > 0) {
                    bitrateStr = "Poor" + " (" + bitrateStr + "Mbps)";
                    textBitrate.setTextColor(getResources().getColor(R.color.uxsdk_white));
                } else {
                    bitrateStr = "No Connection";
                    textBitrate.setTextColor(getResources().getColor(R.color.uxsdk_red_500));
                }
                textBitrate.setText(bitrateStr);

                if (bitrate > 0) {
                    // The integer cast truncates, so 2.57 is sent as 2 and 0.4 as 0.
                    CommunicationManager.getInstance().sendNETSignal((int) bitrate);
                    Log.d("Jeff","bitRate " + bitrate);
                    networkSignalWidget.updateStateNetwork(bitrate);
                } else {
                    // Without a stream bitrate the phone's own network decides: 4 when connected,
                    // 0 when not.
                    if (NEMainActivity.Companion.isNetworkConnected()) {
                        CommunicationManager.getInstance().sendNETSignal(4);
                        networkSignalWidget.updateStateNetwork(4);
                        Log.d("Jeff","network connected 4");

                    } else {
                        CommunicationManager.getInstance().sendNETSignal(0);
                        networkSignalWidget.updateStateNetwork(0);
                        Log.d("Jeff","network lost 0");
                    }
                }
            });
        } else if (baseEvent instanceof VideoStreamRTCStatsEvent) {
            textViewCPU.post(() -> {
                textViewCPU.setText("CPU:" + ((VideoStreamRTCStatsEvent) baseEvent).getCpuTotalUsage() + " Mem:" + ((VideoStreamRTCStatsEvent) baseEvent).getMemoryTotalUsage() + " txLoss:" + ((VideoStreamRTCStatsEvent) baseEvent).getTxPackageLoss() + " rxLoss" + ((VideoStreamRTCStatsEvent) baseEvent).getRxPackageLoss());
            });
        } else if (baseEvent instanceof VideoStreamSourceStatsEvent) {
            // Source stats are not shown
        } else if (baseEvent instanceof OrbitInitEvent) {
            // Any running overlay task is cancelled before the one for the new orbit location is
            // scheduled.
            if (arTask != null) {
                arTask.cancel();
            }
            arTask = getARTask(((OrbitInitEvent) baseEvent).getLocation());
            TaskScheduler.getInstance().scheduleTask(arTask, 0, 50);
        } else if (baseEvent instanceof CompleteFlightEvent) {
            FlightActivity activity = this;
            runOnUiThread(() -> {
                CommonActionDialog dialog = new CommonActionDialog(FlightActivity.this, getString(R.string.complete_the_flight),
                        getString(R.string.msg_confirm_exit_after_flight_complete), getString(R.string.leave),
                        getString(R.string.cancel), activity::finish);
                dialog.show();
            });
        } else if (baseEvent instanceof SwitchMapFPVEvent) {
            swapViewsWithAnimation();
        } else if (baseEvent instanceof StreamNetworkStatsEvent) {
            textBitrate.post(() -> {
                String bitrateStr;
                int stats = ((StreamNetworkStatsEvent) baseEvent).getStats();
                int netValue = 0;
                // Stats 1 to 5 map to Best, Good, Poor, Bad, Bad and to widget levels 4, 3, 2, 1,
                // 1; anything else is No Connection. The raw stats value, not the level, is sent
                // to the remote side.
                switch (stats) {
                    case 1:
                        bitrateStr = "Best";
                        netValue = 4;
                        textBitrate.setTextColor(getResources().getColor(R.color.uxsdk_green_500));
                        break;
                    case 2:
                        bitrateStr = "Good";
                        netValue = 3;
                        textBitrate.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                        break;
                    case 3:
                        bitrateStr = "Poor";
                        netValue = 2;
                        textBitrate.setTextColor(getResources().getColor(R.color.uxsdk_yellow_500));
                        break;
                    case 4:
                    case 5:
                        bitrateStr = "Bad";
                        netValue = 1;
                        textBitrate.setTextColor(getResources().getColor(R.color.uxsdk_white));
                        break;
                    default:
                        bitrateStr = "No Connection";
                        textBitrate.setTextColor(getResources().getColor(R.color.uxsdk_red_500));
                        break;
                }
                textBitrate.setText(bitrateStr);
                CommunicationManager.getInstance().sendNETSignal(stats);

                if (netValue > 0) {
                    networkSignalWidget.updateStateNetwork(netValue);
                } else {
                    if (NEMainActivity.Companion.isNetworkConnected()) {
                        networkSignalWidget.updateStateNetwork(4);
                    } else {
                        networkSignalWidget.updateStateNetwork(0);
                    }
                }
            });

        } else if (baseEvent instanceof CompleteFlightActionEvent) {
            showCompleteFlightDialog();
        }
    }

    /**
     * Each run projects the GPS point into live-view coordinates of the main camera and hands them
     * to the overlay.
     */
    private TimerTask getARTask(LocationCoordinate3D point) {
        return new TimerTask() {
            @Override
            public void run() {
                overLayerTopView.setPoint(MediaDataCenter.getInstance().getCameraStreamManager().getLiveViewLocationWithGPS(point, ComponentIndexType.LEFT_OR_MAIN));

            }
        };
    }

    /**
     * One camera is used as is; with several, getSuitableSource picks by fixed priority, so
     * [PORT_1, RIGHT] picks RIGHT. A null list changes nothing.
     */
    private void updateFPVWidgetSource(List<ComponentIndexType> cameraList) {
        LogUtils.i(TAG, JsonUtil.toJson(cameraList));
        if (cameraList == null) {
            return;
        }
        List<ComponentIndexType> availableCameraList = new ArrayList<>(cameraList);
        if (availableCameraList.size() == 1) {//single-source scene
            primaryFpvWidget.updateVideoSource(cameraList.get(0));
            return;
        }
        ComponentIndexType primaryVideoSource = getSuitableSource(availableCameraList, ComponentIndexType.LEFT_OR_MAIN);
        primaryFpvWidget.updateVideoSource(primaryVideoSource);
        availableCameraList.remove(primaryVideoSource);
    }

    //get an available source by priority
    private ComponentIndexType getSuitableSource(List<ComponentIndexType> availableCameraList, ComponentIndexType defaultSource) {
        // Priority is LEFT_OR_MAIN, RIGHT, UP, PORT_1 to PORT_4, then VISION_ASSIST; a list with
        // none of these returns defaultSource.
        if (availableCameraList.contains(ComponentIndexType.LEFT_OR_MAIN)) {
            return ComponentIndexType.LEFT_OR_MAIN;
        }
        if (availableCameraList.contains(ComponentIndexType.RIGHT)) {
            return ComponentIndexType.RIGHT;
        }
        if (availableCameraList.contains(ComponentIndexType.UP)) {
            return ComponentIndexType.UP;
        }
        if (availableCameraList.contains(ComponentIndexType.PORT_1)) {
            return ComponentIndexType.PORT_1;
        }
        if (availableCameraList.contains(ComponentIndexType.PORT_2)) {
            return ComponentIndexType.PORT_2;
        }
        if (availableCameraList.contains(ComponentIndexType.PORT_3)) {
            return ComponentIndexType.PORT_3;
        }
        if (availableCameraList.contains(ComponentIndexType.PORT_4)) {
            return ComponentIndexType.PORT_4;
        }
        if (availableCameraList.contains(ComponentIndexType.VISION_ASSIST)) {
            return ComponentIndexType.VISION_ASSIST;
        }
        return defaultSource;
    }

    /**
     * Applies a new camera source to every camera widget and recomputes the zoom flags.
     * isFocalZoomEnable is true for zoom or wide lenses, for the product type that isNotMini3Pro
     * excludes, or for thermal with side-by-side; isFocalZoomIREnable only for thermal. Thermal
     * without side-by-side therefore enables the infrared zoom only.
     */
    private void onCameraSourceUpdated(ComponentIndexType devicePosition, CameraLensType lensType) {
        LogUtils.i(TAG, "onCameraSourceUpdated", devicePosition, lensType);
        if (!btnFloatingMenu.isSelected()) {
            linearLensControl.setVisibility(View.GONE);
            linearFocalZoomIR.setVisibility(View.GONE);
            linearLens.post(() -> linearLens.animate().translationX(0).setDuration(50).start());
        }

        ProductType productType = KeyManager.getInstance().getValue(KeyTools.createKey(ProductKey.KeyProductType));
        ToastUtils.INSTANCE.showLongToast("Lens Type Updated");

        isFocalZoomEnable = lensType == CameraLensType.CAMERA_LENS_ZOOM || lensType == CameraLensType.CAMERA_LENS_WIDE || productType == ProductType.DJI_MINI_3_PRO || (lensType == CameraLensType.CAMERA_LENS_THERMAL && isSBS);
        isFocalZoomIREnable = lensType == CameraLensType.CAMERA_LENS_THERMAL;

        if (isFocalZoomEnable && btnFloatingMenu.isSelected()) {
            focalZoomWidget.setVisibility(View.VISIBLE);
            focusRingWidget.setVisibility(isManualFocusRingEnable ? View.VISIBLE : View.INVISIBLE);
        } else {
            focalZoomWidget.setVisibility(View.INVISIBLE);
            focusRingWidget.setVisibility(View.INVISIBLE);
        }

        if (isFocalZoomIREnable) {
            DroneCameraManager.getInstance().sendVisualFocal();
        }

        if (isFocalZoomIREnable && btnFloatingMenu.isSelected()) {
            linearFocalZoomIR.setVisibility(View.VISIBLE);
            if (isZoomLink) {
                linearFocalZoomIR.setVisibility(View.GONE);
                // With zoom link on, the visible zoom widget gets half the infrared zoom value; 8
                // becomes 4.0.
                focalZoomWidget.updateFocalDistance((float) (focalZoomInfraredWidget.getCurrentZoomValue() / 2.0));
            } else {
                linearFocalZoomIR.setVisibility(View.VISIBLE);
            }
            focalZoomInfraredWidget.setLinkZoomEnabled(isZoomLink);
            focalZoomWidget.updateZoomLinkEnable(isZoomLink);
        } else {
            linearFocalZoomIR.setVisibility(View.GONE);
        }

        focalZoomBarWidget.updateViewFocalZoomBarWidget(lensType, productType);

        // updateCameraSourceForce is used for the product type that isNotMini3Pro excludes,
        // updateCameraSource for all others.
        if (productType == ProductType.DJI_MINI_3_PRO) {
            focalZoomWidget.updateCameraSourceForce(devicePosition, lensType);
        } else {
            focalZoomWidget.updateCameraSource(devicePosition, lensType);
        }
        fpvInteractionWidget.updateCameraSource(devicePosition, lensType);
        DroneCameraManager.getInstance().updateGimbalIndex(CommonUtils.getGimbalIndex(devicePosition));
        lensControlWidget.updateCameraSource(devicePosition, lensType);
        infraredCameraPanel.updateCameraSource(devicePosition, lensType);
        visualCameraPanel.updateCameraSource(devicePosition, lensType);
        displayModeWidget.updateCameraSource(devicePosition, lensType);
        focusModeWidget.updateCameraSource(devicePosition, lensType);
        focusExposureSwitchWidget.updateCameraSource(devicePosition, lensType);
        horizontalSituationIndicatorWidget.updateCameraSource(devicePosition, lensType);
        updateViewVisibility(devicePosition, lensType);
        updateInteractionEnabled();
    }

    /**
     * Stores enum names, for example LEFT_OR_MAIN and CAMERA_LENS_ZOOM.
     */
    private void updateLastCameraSource(ComponentIndexType devicePosition, CameraLensType lensType) {
        NESharedPreferencesUtil.putString(LAST_CAMERA_INDEX, devicePosition.name());
        NESharedPreferencesUtil.putString(LAST_CAMERA_LENS_TYPE, lensType.name());
    }

    /**
     * Shows the flight display only for FPV-type positions, the infrared panel only for IR-capable
     * lenses, and the focus and visual controls only for sources that are neither. The laser check
     * runs once per screen.
     */
    private void updateViewVisibility(ComponentIndexType devicePosition, CameraLensType lensType) {
        pfvFlightDisplayWidget.setVisibility(CameraUtil.isFPVTypeView(devicePosition) ? View.VISIBLE : View.INVISIBLE);
        focusModeWidget.setVisibility(!CameraUtil.isFPVTypeView(devicePosition) && !CameraUtil.isSupportLensIR(lensType) ? View.VISIBLE : View.INVISIBLE);
        focusExposureSwitchWidget.setVisibility(!CameraUtil.isFPVTypeView(devicePosition) && !CameraUtil.isSupportLensIR(lensType) ? View.VISIBLE : View.INVISIBLE);
        horizontalSituationIndicatorWidget.setSimpleModeEnable(!CameraUtil.isFPVTypeView(devicePosition));
        infraredCameraPanel.setVisibility(CameraUtil.isSupportLensIR(lensType) ? View.VISIBLE : View.INVISIBLE);
        setViewShowHide(viewVisualPanel, !CameraUtil.isFPVTypeView(devicePosition) && !CameraUtil.isSupportLensIR(lensType));
        if (!hasCheckedLaser) {
            handleShowLaserToggle(devicePosition, lensType);
        }
    }

    /**
     * Set once handleShowLaserToggle has run; reset in onCreate.
     */
    private Boolean hasCheckedLaser = false;

    /**
     * Hides the laser toggle first, then shows it only for a source that is neither FPV-type nor
     * IR-capable, and only when the laser mode can be read and then set to OPEN_ON_DEMAND.
     */
    private void handleShowLaserToggle(ComponentIndexType devicePosition, CameraLensType lensType) {
        laserToggleWidget.setVisibility(View.GONE);
        hasCheckedLaser = true;
        if (CameraUtil.isFPVTypeView(devicePosition) || CameraUtil.isSupportLensIR(lensType)) {
            laserToggleWidget.setVisibility(View.GONE);
        } else {
            KeyManager.getInstance().getValue(KeyTools.createKey(CameraKey.KeyLaserWorkMode), new CommonCallbacks.CompletionCallbackWithParam<LaserWorkMode>() {
                @Override
                public void onSuccess(LaserWorkMode laserWorkMode) {
                    KeyManager.getInstance().setValue(KeyTools.createKey(CameraKey.KeyLaserWorkMode), LaserWorkMode.OPEN_ON_DEMAND, new CommonCallbacks.CompletionCallback() {
                        @Override
                        public void onSuccess() {
                            laserToggleWidget.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailure(@NonNull IDJIError idjiError) {
                            laserToggleWidget.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull IDJIError idjiError) {
                    laserToggleWidget.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Hides by moving the view 9999 px up instead of changing its visibility; showing moves it
     * back to 0.
     */
    private void setViewShowHide(View view, boolean isShow) {
        if (isShow) {
            view.animate().translationY(0).start();
        } else {
            view.animate().translationY(-9999).start();
        }
    }

    /**
     * Touch interaction on the camera view is off for FPV-type cameras.
     */
    private void updateInteractionEnabled() {
        fpvInteractionWidget.setInteractionEnabled(!CameraUtil.isFPVTypeView(primaryFpvWidget.getWidgetModel().getCameraIndex()));
    }

    /**
     * Shows the record widget in video mode and the shoot widget in photo mode; isInit first
     * reinitialises the streaming manager for this flight.
     */
    private void updateViewCameraCapture(boolean isInit) {
        if (isInit) {
            VideoStreamingManager.getInstance().init(pubId);
        }
        if (!VideoStreamingManager.getInstance().isPhotoMode) {
            recordVideoWidget.setVisibility(View.VISIBLE);
            shootPhotoWidget.setVisibility(View.INVISIBLE);
            imvCameraMode.setImageResource(R.drawable.ic_camera_video);

        } else {
            recordVideoWidget.setVisibility(View.INVISIBLE);
            shootPhotoWidget.setVisibility(View.VISIBLE);
            imvCameraMode.setImageResource(R.drawable.ic_camera);
        }
    }

    /**
     * False for the excluded product type and also while the product type is unknown, which keeps
     * mission UI hidden until the type is known.
     */
    private boolean isNotMini3Pro() {
        return DroneStatusManager.getInstance().getProductType() != null && DroneStatusManager.getInstance().getProductType() != ProductType.DJI_MINI_3_PRO;
    }

    /**
     * Start state of the menu: secondary buttons transparent and offset by translationX.
     */
    private void initFabMenu() {
        btnFloatingQRCode.setAlpha(0f);
        btnFloatingSetting.setAlpha(0f);
        btnFloatingQRCode.setTranslationX(translationX);
        btnFloatingSetting.setTranslationX(translationX);
    }

    /**
     * Opening slides the secondary buttons to 0 and fades them in over 300 ms with overshoot;
     * closeMenu reverses both.
     */
    private void openMenu() {
        btnFloatingMenu.setImageResource(R.drawable.uxsdk_ic_floating_menu_collapse);
        btnFloatingQRCode.animate().translationX(0).alpha(1f).setInterpolator(interpolator).setDuration(300).start();
        btnFloatingSetting.animate().translationX(0).alpha(1f).setInterpolator(interpolator).setDuration(300).start();
    }

    private void closeMenu() {
        btnFloatingMenu.setImageResource(R.drawable.uxsdk_ic_floating_menu_expand);
        btnFloatingQRCode.animate().translationX(translationX).alpha(0f).setInterpolator(interpolator).setDuration(300).start();
        btnFloatingSetting.animate().translationX(translationX).alpha(0f).setInterpolator(interpolator).setDuration(300).start();
    }

}
