/*
 * Binds the views of R.layout.uxsdk_activity_default_layout to typed final fields, so callers can
 * reach them without repeated findViewById calls. A caller either inflates the layout through one
 * of the two inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which looks up every child id in a fixed order. It builds the binding only when all of them are
 * present, and throws on the first absent id instead of returning a partly filled binding. Each
 * instance holds only references set once in the constructor and keeps no other state.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.views.NEOverLayerTopView;
import dji.sampleV5.aircraft.widget.camera.CameraInfraredPanelWidget;
import dji.sampleV5.aircraft.widget.camera.infrared.InfraredSpectralDisplayModeWidget;
import dji.sampleV5.aircraft.widget.camera.laser.LaserToggleWidget;
import dji.sampleV5.aircraft.widget.manualfocus.ManualFocusRingWidget;
import dji.sampleV5.aircraft.widget.panel.CustomSystemStatusListPanelWidget;
import dji.v5.ux.cameracore.widget.cameracapture.recordvideo.RecordVideoWidget;
import dji.v5.ux.cameracore.widget.cameracapture.shootphoto.ShootPhotoWidget;
import dji.v5.ux.cameracore.widget.cameracontrols.lenscontrol.LensControlWidget;
import dji.v5.ux.cameracore.widget.focusexposureswitch.FocusExposureSwitchWidget;
import dji.v5.ux.cameracore.widget.focusmode.FocusModeWidget;
import dji.v5.ux.cameracore.widget.fpvinteraction.FPVInteractionWidget;
import dji.v5.ux.core.panel.topbar.TopBarPanelWidgetV2;
import dji.v5.ux.core.widget.fpv.FPVWidget;
import dji.v5.ux.core.widget.hsi.HorizontalSituationIndicatorWidget;
import dji.v5.ux.core.widget.hsi.PrimaryFlightDisplayWidget;
import dji.v5.ux.core.widget.remainingflighttime.RemainingFlightTimeWidget;
import dji.v5.ux.map.MapWidget;
import dji.v5.ux.training.simulatorcontrol.SimulatorControlWidget;
import dji.v5.ux.visualcamera.CameraVisiblePanelWidget;
import dji.v5.ux.visualcamera.zoom.FocalZoomInfraredWidget;
import dji.v5.ux.visualcamera.zoom.FocalZoomWidget;

public final class UxsdkActivityDefaultLayoutBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. The constructor sets it from its first parameter, which bind
   * fills with the view it was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Taken from R.id.action_label. Like every view field here it is final and assigned once, so
   * re-inflating the layout needs a new binding rather than an update to this one.
   */
  @NonNull
  public final TextView actionLabel;

  /**
   * Spinner at R.id.action_spinner. Nothing here sets its adapter or selection listener, so
   * whoever owns the binding must supply them before it shows any entries.
   */
  @NonNull
  public final Spinner actionSpinner;

  /**
   * Typed as AppCompatImageView, not plain ImageView. The view at R.id.btn_back_setting must be
   * that class or a subclass, or bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatImageView btnBackSetting;

  @NonNull
  public final ImageView btnFloatingMenu;

  @NonNull
  public final ImageView btnFloatingQrCode;

  @NonNull
  public final ImageView btnFloatingSetting;

  /**
   * Typed as FocalZoomInfraredWidget, while widgetFocalZoom is a FocalZoomWidget. The two come
   * from different ids and classes and cannot be swapped in code that uses either.
   */
  @NonNull
  public final FocalZoomInfraredWidget btnFocalZoomIr;

  /**
   * Typed as ConstraintLayout, a container, not a button class. The lookup for
   * R.id.btn_focus_my_location throws ClassCastException if the layout places any view at that id
   * that is not a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout btnFocusMyLocation;

  @NonNull
  public final ImageView btnLeftBarTab;

  @NonNull
  public final AppCompatImageView btnMissionResumePause;

  @NonNull
  public final AppCompatImageView btnMissionStop;

  /**
   * Platform Button, unlike the other clickable-looking fields, which are typed as ImageView or
   * AppCompatImageView.
   */
  @NonNull
  public final Button buttonActionGo;

  @NonNull
  public final ConstraintLayout constraintIncidents;

  /**
   * ConstraintLayout found at R.id.fpv_holder. It is a separate field from widgetPrimaryFpv, which
   * holds the FPVWidget itself.
   */
  @NonNull
  public final ConstraintLayout fpvHolder;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final AppCompatImageView imageCameraMode;

  @NonNull
  public final ImageView imageFullMap;

  @NonNull
  public final ImageView imvMission;

  @NonNull
  public final ImageView imvMissionArrow;

  @NonNull
  public final ImageView imvMissionClose;

  @NonNull
  public final ConstraintLayout incidentsView;

  /**
   * One of the view classes imported from this app's own widget packages rather than dji.v5.ux.
   * Its class therefore has to match the app's InfraredSpectralDisplayModeWidget for the cast in
   * bind to pass.
   */
  @NonNull
  public final InfraredSpectralDisplayModeWidget infraredSpectralDisplayMode;

  @NonNull
  public final LaserToggleWidget laserToggle;

  @NonNull
  public final LinearLayout layoutActionZoomLens;

  @NonNull
  public final LinearLayout layoutAircraftAction;

  @NonNull
  public final ConstraintLayout layoutC2c;

  @NonNull
  public final LinearLayout layoutFabMenu;

  @NonNull
  public final ConstraintLayout layoutLeftBar;

  /**
   * Typed only as View, so the binding exposes no layout-specific methods for it. Callers that
   * need more must cast it themselves.
   */
  @NonNull
  public final View layoutMapTmp;

  @NonNull
  public final ConstraintLayout layoutStick;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final LinearLayout linearClose;

  @NonNull
  public final LinearLayout linearFocalZoomIr;

  @NonNull
  public final LinearLayout linearIncidentCount;

  @NonNull
  public final LinearLayout linearLensControl;

  @NonNull
  public final LinearLayout linearSystemPanel;

  @NonNull
  public final ConstraintLayout missionContentLayout;

  @NonNull
  public final ConstraintLayout missionControlLayout;

  @NonNull
  public final TextView missionLabel;

  @NonNull
  public final ConstraintLayout missionLayout;

  @NonNull
  public final TextView missionState;

  /**
   * NEOverLayerTopView from this app's views package, found at R.id.over_layer_view.
   */
  @NonNull
  public final NEOverLayerTopView overLayerView;

  /**
   * Infrared camera panel, typed with the app's CameraInfraredPanelWidget. By contrast,
   * panelVisualCamera uses CameraVisiblePanelWidget from the dji.v5.ux visualcamera package.
   */
  @NonNull
  public final CameraInfraredPanelWidget panelInfraredCamera;

  @NonNull
  public final TopBarPanelWidgetV2 panelTopBar;

  @NonNull
  public final CameraVisiblePanelWidget panelVisualCamera;

  /**
   * One of three Spinner fields, with actionSpinner and resolutionSpinner. None of them gets an
   * adapter here.
   */
  @NonNull
  public final Spinner rcFrequencySpinner;

  /**
   * One of two RecyclerView fields, with rvIncidents. A RecyclerView shows no items until a layout
   * manager and an adapter are set, and this class sets neither.
   */
  @NonNull
  public final RecyclerView rcMission;

  @NonNull
  public final RecordVideoWidget recordVideoWidget;

  @NonNull
  public final Spinner resolutionSpinner;

  /**
   * When built through bind this is the same object as getRoot(). bind passes the cast root both
   * as the first constructor argument and as the argument named rootView_, so the two root fields
   * differ only in visibility.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvIncidents;

  @NonNull
  public final ShootPhotoWidget shootPhotoWidget;

  /**
   * SwitchCompat, as is switchVirtualStick, while switchPause is a platform Switch. Code that
   * handles all three alike has to use their shared CompoundButton type.
   */
  @NonNull
  public final SwitchCompat switchDebug;

  /**
   * Platform android.widget.Switch, so an AppCompat SwitchCompat placed at R.id.switch_pause would
   * fail the lookup with ClassCastException.
   */
  @NonNull
  public final Switch switchPause;

  @NonNull
  public final SwitchCompat switchVirtualStick;

  @NonNull
  public final TextView textBitrate;

  @NonNull
  public final TextView textBitrateLabel;

  @NonNull
  public final TextView textCpu;

  @NonNull
  public final TextView textDebug;

  /**
   * One of the TextView fields; nothing here sets its text. The binding only hands out the
   * reference, and other code writes to it.
   */
  @NonNull
  public final TextView textWebsocketCommandReceived;

  @NonNull
  public final TextView textWebsocketLabel;

  @NonNull
  public final TextView textWebsocketStatus;

  @NonNull
  public final TextView tvCancelLanding;

  @NonNull
  public final TextView tvCountIncident;

  @NonNull
  public final TextView tvMissionControlTitle;

  @NonNull
  public final TextView tvMissionTitle;

  @NonNull
  public final TextView tvTitleCameraMode;

  @NonNull
  public final TextView tvTitleRcFrequency;

  @NonNull
  public final TextView tvTitleSetting;

  @NonNull
  public final ConstraintLayout viewCameraMode;

  /**
   * Typed as TextView even though the neighbouring view-prefixed fields are containers or plain
   * Views. A layout change at R.id.view_complete_flight must keep a TextView there.
   */
  @NonNull
  public final TextView viewCompleteFlight;

  /**
   * Plain View, so any view class at R.id.view_mission_divider satisfies its lookup.
   */
  @NonNull
  public final View viewMissionDivider;

  @NonNull
  public final ConstraintLayout viewSetting;

  @NonNull
  public final ConstraintLayout viewVisualPanel;

  @NonNull
  public final FocalZoomWidget widgetFocalZoom;

  @NonNull
  public final FocusExposureSwitchWidget widgetFocusExposureSwitch;

  @NonNull
  public final FocusModeWidget widgetFocusMode;

  /**
   * PrimaryFlightDisplayWidget found at R.id.widget_fpv_flight_display_widget. It is distinct from
   * widgetPrimaryFpv, which is an FPVWidget.
   */
  @NonNull
  public final PrimaryFlightDisplayWidget widgetFpvFlightDisplayWidget;

  @NonNull
  public final FPVInteractionWidget widgetFpvInteraction;

  @NonNull
  public final HorizontalSituationIndicatorWidget widgetHorizontalSituationIndicator;

  @NonNull
  public final LensControlWidget widgetLensControl;

  /**
   * ManualFocusRingWidget from this app's manualfocus package, not from the dji.v5.ux camera
   * packages that supply widgetFocusMode and widgetFocusExposureSwitch.
   */
  @NonNull
  public final ManualFocusRingWidget widgetManualFocusRing;

  /**
   * MapWidget from dji.v5.ux.map. layoutMapTmp is a separate, plain View field.
   */
  @NonNull
  public final MapWidget widgetMap;

  /**
   * System status list panel typed with this app's CustomSystemStatusListPanelWidget. The view at
   * R.id.widget_panel_system_status_list must be that class or a subclass.
   */
  @NonNull
  public final CustomSystemStatusListPanelWidget widgetPanelSystemStatusList;

  @NonNull
  public final FPVWidget widgetPrimaryFpv;

  @NonNull
  public final RemainingFlightTimeWidget widgetRemainingFlightTime;

  @NonNull
  public final SimulatorControlWidget widgetSimulatorControl;

  /**
   * Takes the root first, then every view in the same alphabetical order as the fields. The
   * parameter named rootView is stored in rootView_ and the one named rootView_ in rootView. The
   * only call, in bind, passes the same object for both, so the crossing has no effect today. Any
   * change that passes different objects has to respect it.
   */
  private UxsdkActivityDefaultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionLabel, @NonNull Spinner actionSpinner,
      @NonNull AppCompatImageView btnBackSetting, @NonNull ImageView btnFloatingMenu,
      @NonNull ImageView btnFloatingQrCode, @NonNull ImageView btnFloatingSetting,
      @NonNull FocalZoomInfraredWidget btnFocalZoomIr, @NonNull ConstraintLayout btnFocusMyLocation,
      @NonNull ImageView btnLeftBarTab, @NonNull AppCompatImageView btnMissionResumePause,
      @NonNull AppCompatImageView btnMissionStop, @NonNull Button buttonActionGo,
      @NonNull ConstraintLayout constraintIncidents, @NonNull ConstraintLayout fpvHolder,
      @NonNull FrameLayout frameView, @NonNull AppCompatImageView imageCameraMode,
      @NonNull ImageView imageFullMap, @NonNull ImageView imvMission,
      @NonNull ImageView imvMissionArrow, @NonNull ImageView imvMissionClose,
      @NonNull ConstraintLayout incidentsView,
      @NonNull InfraredSpectralDisplayModeWidget infraredSpectralDisplayMode,
      @NonNull LaserToggleWidget laserToggle, @NonNull LinearLayout layoutActionZoomLens,
      @NonNull LinearLayout layoutAircraftAction, @NonNull ConstraintLayout layoutC2c,
      @NonNull LinearLayout layoutFabMenu, @NonNull ConstraintLayout layoutLeftBar,
      @NonNull View layoutMapTmp, @NonNull ConstraintLayout layoutStick,
      @NonNull ConstraintLayout layoutTopBar, @NonNull LinearLayout linearClose,
      @NonNull LinearLayout linearFocalZoomIr, @NonNull LinearLayout linearIncidentCount,
      @NonNull LinearLayout linearLensControl, @NonNull LinearLayout linearSystemPanel,
      @NonNull ConstraintLayout missionContentLayout,
      @NonNull ConstraintLayout missionControlLayout, @NonNull TextView missionLabel,
      @NonNull ConstraintLayout missionLayout, @NonNull TextView missionState,
      @NonNull NEOverLayerTopView overLayerView,
      @NonNull CameraInfraredPanelWidget panelInfraredCamera, @NonNull TopBarPanelWidgetV2 panelTopBar,
      @NonNull CameraVisiblePanelWidget panelVisualCamera, @NonNull Spinner rcFrequencySpinner,
      @NonNull RecyclerView rcMission, @NonNull RecordVideoWidget recordVideoWidget,
      @NonNull Spinner resolutionSpinner, @NonNull ConstraintLayout rootView_,
      @NonNull RecyclerView rvIncidents, @NonNull ShootPhotoWidget shootPhotoWidget,
      @NonNull SwitchCompat switchDebug, @NonNull Switch switchPause,
      @NonNull SwitchCompat switchVirtualStick, @NonNull TextView textBitrate,
      @NonNull TextView textBitrateLabel, @NonNull TextView textCpu, @NonNull TextView textDebug,
      @NonNull TextView textWebsocketCommandReceived, @NonNull TextView textWebsocketLabel,
      @NonNull TextView textWebsocketStatus, @NonNull TextView tvCancelLanding,
      @NonNull TextView tvCountIncident, @NonNull TextView tvMissionControlTitle,
      @NonNull TextView tvMissionTitle, @NonNull TextView tvTitleCameraMode,
      @NonNull TextView tvTitleRcFrequency, @NonNull TextView tvTitleSetting,
      @NonNull ConstraintLayout viewCameraMode, @NonNull TextView viewCompleteFlight,
      @NonNull View viewMissionDivider, @NonNull ConstraintLayout viewSetting,
      @NonNull ConstraintLayout viewVisualPanel, @NonNull FocalZoomWidget widgetFocalZoom,
      @NonNull FocusExposureSwitchWidget widgetFocusExposureSwitch,
      @NonNull FocusModeWidget widgetFocusMode,
      @NonNull PrimaryFlightDisplayWidget widgetFpvFlightDisplayWidget,
      @NonNull FPVInteractionWidget widgetFpvInteraction,
      @NonNull HorizontalSituationIndicatorWidget widgetHorizontalSituationIndicator,
      @NonNull LensControlWidget widgetLensControl,
      @NonNull ManualFocusRingWidget widgetManualFocusRing, @NonNull MapWidget widgetMap,
      @NonNull CustomSystemStatusListPanelWidget widgetPanelSystemStatusList,
      @NonNull FPVWidget widgetPrimaryFpv,
      @NonNull RemainingFlightTimeWidget widgetRemainingFlightTime,
      @NonNull SimulatorControlWidget widgetSimulatorControl) {
    // The first parameter lands in the private field that getRoot returns.
    this.rootView_ = rootView;
    this.actionLabel = actionLabel;
    this.actionSpinner = actionSpinner;
    this.btnBackSetting = btnBackSetting;
    this.btnFloatingMenu = btnFloatingMenu;
    this.btnFloatingQrCode = btnFloatingQrCode;
    this.btnFloatingSetting = btnFloatingSetting;
    this.btnFocalZoomIr = btnFocalZoomIr;
    this.btnFocusMyLocation = btnFocusMyLocation;
    this.btnLeftBarTab = btnLeftBarTab;
    this.btnMissionResumePause = btnMissionResumePause;
    this.btnMissionStop = btnMissionStop;
    this.buttonActionGo = buttonActionGo;
    this.constraintIncidents = constraintIncidents;
    this.fpvHolder = fpvHolder;
    this.frameView = frameView;
    this.imageCameraMode = imageCameraMode;
    this.imageFullMap = imageFullMap;
    this.imvMission = imvMission;
    this.imvMissionArrow = imvMissionArrow;
    this.imvMissionClose = imvMissionClose;
    this.incidentsView = incidentsView;
    this.infraredSpectralDisplayMode = infraredSpectralDisplayMode;
    this.laserToggle = laserToggle;
    this.layoutActionZoomLens = layoutActionZoomLens;
    this.layoutAircraftAction = layoutAircraftAction;
    this.layoutC2c = layoutC2c;
    this.layoutFabMenu = layoutFabMenu;
    this.layoutLeftBar = layoutLeftBar;
    this.layoutMapTmp = layoutMapTmp;
    this.layoutStick = layoutStick;
    this.layoutTopBar = layoutTopBar;
    this.linearClose = linearClose;
    this.linearFocalZoomIr = linearFocalZoomIr;
    this.linearIncidentCount = linearIncidentCount;
    this.linearLensControl = linearLensControl;
    this.linearSystemPanel = linearSystemPanel;
    this.missionContentLayout = missionContentLayout;
    this.missionControlLayout = missionControlLayout;
    this.missionLabel = missionLabel;
    this.missionLayout = missionLayout;
    this.missionState = missionState;
    this.overLayerView = overLayerView;
    this.panelInfraredCamera = panelInfraredCamera;
    this.panelTopBar = panelTopBar;
    this.panelVisualCamera = panelVisualCamera;
    this.rcFrequencySpinner = rcFrequencySpinner;
    this.rcMission = rcMission;
    this.recordVideoWidget = recordVideoWidget;
    this.resolutionSpinner = resolutionSpinner;
    // Crossing assignment: the parameter named rootView_ fills the public rootView field.
    this.rootView = rootView_;
    this.rvIncidents = rvIncidents;
    this.shootPhotoWidget = shootPhotoWidget;
    this.switchDebug = switchDebug;
    this.switchPause = switchPause;
    this.switchVirtualStick = switchVirtualStick;
    this.textBitrate = textBitrate;
    this.textBitrateLabel = textBitrateLabel;
    this.textCpu = textCpu;
    this.textDebug = textDebug;
    this.textWebsocketCommandReceived = textWebsocketCommandReceived;
    this.textWebsocketLabel = textWebsocketLabel;
    this.textWebsocketStatus = textWebsocketStatus;
    this.tvCancelLanding = tvCancelLanding;
    this.tvCountIncident = tvCountIncident;
    this.tvMissionControlTitle = tvMissionControlTitle;
    this.tvMissionTitle = tvMissionTitle;
    this.tvTitleCameraMode = tvTitleCameraMode;
    this.tvTitleRcFrequency = tvTitleRcFrequency;
    this.tvTitleSetting = tvTitleSetting;
    this.viewCameraMode = viewCameraMode;
    this.viewCompleteFlight = viewCompleteFlight;
    this.viewMissionDivider = viewMissionDivider;
    this.viewSetting = viewSetting;
    this.viewVisualPanel = viewVisualPanel;
    this.widgetFocalZoom = widgetFocalZoom;
    this.widgetFocusExposureSwitch = widgetFocusExposureSwitch;
    this.widgetFocusMode = widgetFocusMode;
    this.widgetFpvFlightDisplayWidget = widgetFpvFlightDisplayWidget;
    this.widgetFpvInteraction = widgetFpvInteraction;
    this.widgetHorizontalSituationIndicator = widgetHorizontalSituationIndicator;
    this.widgetLensControl = widgetLensControl;
    this.widgetManualFocusRing = widgetManualFocusRing;
    this.widgetMap = widgetMap;
    this.widgetPanelSystemStatusList = widgetPanelSystemStatusList;
    this.widgetPrimaryFpv = widgetPrimaryFpv;
    this.widgetRemainingFlightTime = widgetRemainingFlightTime;
    this.widgetSimulatorControl = widgetSimulatorControl;
  }

  /**
   * Returns the stored root without any lookup. After inflate with attachToParent true this is
   * still the inflated layout root, not the parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static UxsdkActivityDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's own
    // layout width and height attributes are not applied until it is added somewhere. Passing
    // false here is needed, since true would reach parent.addView with a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. attachToParent true requires a non-null parent,
   * because parent.addView is called on it directly.
   */
  @NonNull
  public static UxsdkActivityDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The framework attach flag is always false, so inflate returns the layout root rather than
    // the parent. A non-null parent still supplies layout params. With true, the returned View
    // would be the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.uxsdk_activity_default_layout, parent, false);
    // Example: inflate(inflater, container, true) adds the root as the last child of container.
    // inflate(inflater, null, true) throws NullPointerException at addView before any binding
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If a lookup fails, the root has already been added to
    // parent and stays there while the exception propagates.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated root and is also the final step of both inflate
   * methods. Each lookup is generic and assigned to a typed local, so a view of the wrong class at
   * a present id throws ClassCastException at that line. That case never reaches the missing-view
   * report below the block. bind returns only a fully populated binding.
   */
  @NonNull
  public static UxsdkActivityDefaultLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A failed check breaks out of this labeled block, skipping the return and leaving id holding
    // the id that failed. When every lookup succeeds the block ends in return, so the code after
    // it runs only after a break.
    missingId: {
      // Example: if R.id.action_label is present but R.id.action_spinner is not, the second check
      // breaks with id equal to R.id.action_spinner. The report then names action_spinner, not
      // action_label and not any later missing id.
      id = R.id.action_label;
      // findChildViewById returns null when it finds no view with this id under rootView, which
      // triggers the break below.
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = R.id.action_spinner;
      Spinner actionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (actionSpinner == null) {
        break missingId;
      }

      id = R.id.btn_back_setting;
      AppCompatImageView btnBackSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSetting == null) {
        break missingId;
      }

      id = R.id.btn_floating_menu;
      ImageView btnFloatingMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingMenu == null) {
        break missingId;
      }

      id = R.id.btn_floating_qr_code;
      ImageView btnFloatingQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingQrCode == null) {
        break missingId;
      }

      id = R.id.btn_floating_setting;
      ImageView btnFloatingSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingSetting == null) {
        break missingId;
      }

      id = R.id.btn_focal_zoom_ir;
      FocalZoomInfraredWidget btnFocalZoomIr = ViewBindings.findChildViewById(rootView, id);
      if (btnFocalZoomIr == null) {
        break missingId;
      }

      id = R.id.btn_focus_my_location;
      ConstraintLayout btnFocusMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnFocusMyLocation == null) {
        break missingId;
      }

      id = R.id.btn_left_bar_tab;
      ImageView btnLeftBarTab = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftBarTab == null) {
        break missingId;
      }

      id = R.id.btn_mission_resume_pause;
      AppCompatImageView btnMissionResumePause = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionResumePause == null) {
        break missingId;
      }

      id = R.id.btn_mission_stop;
      AppCompatImageView btnMissionStop = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionStop == null) {
        break missingId;
      }

      id = R.id.button_action_go;
      Button buttonActionGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionGo == null) {
        break missingId;
      }

      id = R.id.constraint_incidents;
      ConstraintLayout constraintIncidents = ViewBindings.findChildViewById(rootView, id);
      if (constraintIncidents == null) {
        break missingId;
      }

      id = R.id.fpv_holder;
      ConstraintLayout fpvHolder = ViewBindings.findChildViewById(rootView, id);
      if (fpvHolder == null) {
        break missingId;
      }

      id = R.id.frame_view;
      FrameLayout frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.image_camera_mode;
      AppCompatImageView imageCameraMode = ViewBindings.findChildViewById(rootView, id);
      if (imageCameraMode == null) {
        break missingId;
      }

      id = R.id.image_full_map;
      ImageView imageFullMap = ViewBindings.findChildViewById(rootView, id);
      if (imageFullMap == null) {
        break missingId;
      }

      id = R.id.imv_mission;
      ImageView imvMission = ViewBindings.findChildViewById(rootView, id);
      if (imvMission == null) {
        break missingId;
      }

      id = R.id.imv_mission_arrow;
      ImageView imvMissionArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvMissionArrow == null) {
        break missingId;
      }

      id = R.id.imv_mission_close;
      ImageView imvMissionClose = ViewBindings.findChildViewById(rootView, id);
      if (imvMissionClose == null) {
        break missingId;
      }

      id = R.id.incidents_view;
      ConstraintLayout incidentsView = ViewBindings.findChildViewById(rootView, id);
      if (incidentsView == null) {
        break missingId;
      }

      // The lookup's type comes from the local's declared class, so
      // InfraredSpectralDisplayModeWidget must match the view the layout places at this id.
      id = R.id.infrared_spectral_display_mode;
      InfraredSpectralDisplayModeWidget infraredSpectralDisplayMode = ViewBindings.findChildViewById(rootView, id);
      if (infraredSpectralDisplayMode == null) {
        break missingId;
      }

      id = R.id.laser_toggle;
      LaserToggleWidget laserToggle = ViewBindings.findChildViewById(rootView, id);
      if (laserToggle == null) {
        break missingId;
      }

      id = R.id.layout_action_zoom_lens;
      LinearLayout layoutActionZoomLens = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionZoomLens == null) {
        break missingId;
      }

      id = R.id.layout_aircraft_action;
      LinearLayout layoutAircraftAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAircraftAction == null) {
        break missingId;
      }

      id = R.id.layout_c2c;
      ConstraintLayout layoutC2c = ViewBindings.findChildViewById(rootView, id);
      if (layoutC2c == null) {
        break missingId;
      }

      id = R.id.layout_fab_menu;
      LinearLayout layoutFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabMenu == null) {
        break missingId;
      }

      id = R.id.layout_left_bar;
      ConstraintLayout layoutLeftBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftBar == null) {
        break missingId;
      }

      // Declared as View, so this lookup can fail only by absence, never by ClassCastException.
      id = R.id.layout_map_tmp;
      View layoutMapTmp = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapTmp == null) {
        break missingId;
      }

      id = R.id.layout_stick;
      ConstraintLayout layoutStick = ViewBindings.findChildViewById(rootView, id);
      if (layoutStick == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      ConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.linear_close;
      LinearLayout linearClose = ViewBindings.findChildViewById(rootView, id);
      if (linearClose == null) {
        break missingId;
      }

      id = R.id.linear_focal_zoom_ir;
      LinearLayout linearFocalZoomIr = ViewBindings.findChildViewById(rootView, id);
      if (linearFocalZoomIr == null) {
        break missingId;
      }

      id = R.id.linear_incident_count;
      LinearLayout linearIncidentCount = ViewBindings.findChildViewById(rootView, id);
      if (linearIncidentCount == null) {
        break missingId;
      }

      id = R.id.linear_lens_control;
      LinearLayout linearLensControl = ViewBindings.findChildViewById(rootView, id);
      if (linearLensControl == null) {
        break missingId;
      }

      id = R.id.linear_system_panel;
      LinearLayout linearSystemPanel = ViewBindings.findChildViewById(rootView, id);
      if (linearSystemPanel == null) {
        break missingId;
      }

      id = R.id.mission_content_layout;
      ConstraintLayout missionContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionContentLayout == null) {
        break missingId;
      }

      id = R.id.mission_control_layout;
      ConstraintLayout missionControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionControlLayout == null) {
        break missingId;
      }

      id = R.id.mission_label;
      TextView missionLabel = ViewBindings.findChildViewById(rootView, id);
      if (missionLabel == null) {
        break missingId;
      }

      id = R.id.mission_layout;
      ConstraintLayout missionLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionLayout == null) {
        break missingId;
      }

      id = R.id.mission_state;
      TextView missionState = ViewBindings.findChildViewById(rootView, id);
      if (missionState == null) {
        break missingId;
      }

      id = R.id.over_layer_view;
      NEOverLayerTopView overLayerView = ViewBindings.findChildViewById(rootView, id);
      if (overLayerView == null) {
        break missingId;
      }

      id = R.id.panel_infrared_camera;
      CameraInfraredPanelWidget panelInfraredCamera = ViewBindings.findChildViewById(rootView, id);
      if (panelInfraredCamera == null) {
        break missingId;
      }

      id = R.id.panel_top_bar;
      TopBarPanelWidgetV2 panelTopBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTopBar == null) {
        break missingId;
      }

      id = R.id.panel_visual_camera;
      CameraVisiblePanelWidget panelVisualCamera = ViewBindings.findChildViewById(rootView, id);
      if (panelVisualCamera == null) {
        break missingId;
      }

      id = R.id.rc_frequency_spinner;
      Spinner rcFrequencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (rcFrequencySpinner == null) {
        break missingId;
      }

      id = R.id.rc_mission;
      RecyclerView rcMission = ViewBindings.findChildViewById(rootView, id);
      if (rcMission == null) {
        break missingId;
      }

      id = R.id.record_video_widget;
      RecordVideoWidget recordVideoWidget = ViewBindings.findChildViewById(rootView, id);
      if (recordVideoWidget == null) {
        break missingId;
      }

      id = R.id.resolution_spinner;
      Spinner resolutionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (resolutionSpinner == null) {
        break missingId;
      }

      // The root is cast at this point in field order, after the lookups up to resolution_spinner.
      // Example: if the root is not a ConstraintLayout and all earlier ids are present, this line
      // throws ClassCastException. If an earlier id is missing, the NullPointerException report
      // comes first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rv_incidents;
      RecyclerView rvIncidents = ViewBindings.findChildViewById(rootView, id);
      if (rvIncidents == null) {
        break missingId;
      }

      id = R.id.shoot_photo_widget;
      ShootPhotoWidget shootPhotoWidget = ViewBindings.findChildViewById(rootView, id);
      if (shootPhotoWidget == null) {
        break missingId;
      }

      // SwitchCompat here and platform Switch two lookups later; each must match its declared
      // class exactly or by subclass.
      id = R.id.switch_debug;
      SwitchCompat switchDebug = ViewBindings.findChildViewById(rootView, id);
      if (switchDebug == null) {
        break missingId;
      }

      id = R.id.switch_pause;
      Switch switchPause = ViewBindings.findChildViewById(rootView, id);
      if (switchPause == null) {
        break missingId;
      }

      id = R.id.switch_virtual_stick;
      SwitchCompat switchVirtualStick = ViewBindings.findChildViewById(rootView, id);
      if (switchVirtualStick == null) {
        break missingId;
      }

      id = R.id.text_bitrate;
      TextView textBitrate = ViewBindings.findChildViewById(rootView, id);
      if (textBitrate == null) {
        break missingId;
      }

      id = R.id.text_bitrate_label;
      TextView textBitrateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textBitrateLabel == null) {
        break missingId;
      }

      id = R.id.text_cpu;
      TextView textCpu = ViewBindings.findChildViewById(rootView, id);
      if (textCpu == null) {
        break missingId;
      }

      id = R.id.text_debug;
      TextView textDebug = ViewBindings.findChildViewById(rootView, id);
      if (textDebug == null) {
        break missingId;
      }

      id = R.id.text_websocket_command_received;
      TextView textWebsocketCommandReceived = ViewBindings.findChildViewById(rootView, id);
      if (textWebsocketCommandReceived == null) {
        break missingId;
      }

      id = R.id.text_websocket_label;
      TextView textWebsocketLabel = ViewBindings.findChildViewById(rootView, id);
      if (textWebsocketLabel == null) {
        break missingId;
      }

      id = R.id.text_websocket_status;
      TextView textWebsocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (textWebsocketStatus == null) {
        break missingId;
      }

      id = R.id.tv_cancel_landing;
      TextView tvCancelLanding = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLanding == null) {
        break missingId;
      }

      id = R.id.tv_count_incident;
      TextView tvCountIncident = ViewBindings.findChildViewById(rootView, id);
      if (tvCountIncident == null) {
        break missingId;
      }

      id = R.id.tv_mission_control_title;
      TextView tvMissionControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionControlTitle == null) {
        break missingId;
      }

      id = R.id.tv_mission_title;
      TextView tvMissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_camera_mode;
      TextView tvTitleCameraMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCameraMode == null) {
        break missingId;
      }

      id = R.id.tv_title_rc_frequency;
      TextView tvTitleRcFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRcFrequency == null) {
        break missingId;
      }

      id = R.id.tv_title_setting;
      TextView tvTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetting == null) {
        break missingId;
      }

      id = R.id.view_camera_mode;
      ConstraintLayout viewCameraMode = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraMode == null) {
        break missingId;
      }

      id = R.id.view_complete_flight;
      TextView viewCompleteFlight = ViewBindings.findChildViewById(rootView, id);
      if (viewCompleteFlight == null) {
        break missingId;
      }

      // Declared as View, like layoutMapTmp, so any view class at this id is accepted.
      id = R.id.view_mission_divider;
      View viewMissionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMissionDivider == null) {
        break missingId;
      }

      id = R.id.view_setting;
      ConstraintLayout viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.view_visual_panel;
      ConstraintLayout viewVisualPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewVisualPanel == null) {
        break missingId;
      }

      id = R.id.widget_focal_zoom;
      FocalZoomWidget widgetFocalZoom = ViewBindings.findChildViewById(rootView, id);
      if (widgetFocalZoom == null) {
        break missingId;
      }

      id = R.id.widget_focus_exposure_switch;
      FocusExposureSwitchWidget widgetFocusExposureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (widgetFocusExposureSwitch == null) {
        break missingId;
      }

      id = R.id.widget_focus_mode;
      FocusModeWidget widgetFocusMode = ViewBindings.findChildViewById(rootView, id);
      if (widgetFocusMode == null) {
        break missingId;
      }

      id = R.id.widget_fpv_flight_display_widget;
      PrimaryFlightDisplayWidget widgetFpvFlightDisplayWidget = ViewBindings.findChildViewById(rootView, id);
      if (widgetFpvFlightDisplayWidget == null) {
        break missingId;
      }

      id = R.id.widget_fpv_interaction;
      FPVInteractionWidget widgetFpvInteraction = ViewBindings.findChildViewById(rootView, id);
      if (widgetFpvInteraction == null) {
        break missingId;
      }

      id = R.id.widget_horizontal_situation_indicator;
      HorizontalSituationIndicatorWidget widgetHorizontalSituationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetHorizontalSituationIndicator == null) {
        break missingId;
      }

      id = R.id.widget_lens_control;
      LensControlWidget widgetLensControl = ViewBindings.findChildViewById(rootView, id);
      if (widgetLensControl == null) {
        break missingId;
      }

      id = R.id.widget_manual_focus_ring;
      ManualFocusRingWidget widgetManualFocusRing = ViewBindings.findChildViewById(rootView, id);
      if (widgetManualFocusRing == null) {
        break missingId;
      }

      // MapWidget lookup; a view at R.id.widget_map of another class throws ClassCastException
      // here.
      id = R.id.widget_map;
      MapWidget widgetMap = ViewBindings.findChildViewById(rootView, id);
      if (widgetMap == null) {
        break missingId;
      }

      id = R.id.widget_panel_system_status_list;
      CustomSystemStatusListPanelWidget widgetPanelSystemStatusList = ViewBindings.findChildViewById(rootView, id);
      if (widgetPanelSystemStatusList == null) {
        break missingId;
      }

      id = R.id.widget_primary_fpv;
      FPVWidget widgetPrimaryFpv = ViewBindings.findChildViewById(rootView, id);
      if (widgetPrimaryFpv == null) {
        break missingId;
      }

      id = R.id.widget_remaining_flight_time;
      RemainingFlightTimeWidget widgetRemainingFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetRemainingFlightTime == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds no break remains, and control reaches the return with every
      // local non-null.
      id = R.id.widget_simulator_control;
      SimulatorControlWidget widgetSimulatorControl = ViewBindings.findChildViewById(rootView, id);
      if (widgetSimulatorControl == null) {
        break missingId;
      }

      // The root is passed twice, cast again as the first argument and as the local rootView_.
      // Both root fields therefore refer to the same object. The argument order must match the
      // constructor's parameter order, since many arguments share a type and a swap would compile
      // without error.
      return new UxsdkActivityDefaultLayoutBinding((ConstraintLayout) rootView, actionLabel,
          actionSpinner, btnBackSetting, btnFloatingMenu, btnFloatingQrCode, btnFloatingSetting,
          btnFocalZoomIr, btnFocusMyLocation, btnLeftBarTab, btnMissionResumePause, btnMissionStop,
          buttonActionGo, constraintIncidents, fpvHolder, frameView, imageCameraMode, imageFullMap,
          imvMission, imvMissionArrow, imvMissionClose, incidentsView, infraredSpectralDisplayMode,
          laserToggle, layoutActionZoomLens, layoutAircraftAction, layoutC2c, layoutFabMenu,
          layoutLeftBar, layoutMapTmp, layoutStick, layoutTopBar, linearClose, linearFocalZoomIr,
          linearIncidentCount, linearLensControl, linearSystemPanel, missionContentLayout,
          missionControlLayout, missionLabel, missionLayout, missionState, overLayerView,
          panelInfraredCamera, panelTopBar, panelVisualCamera, rcFrequencySpinner, rcMission,
          recordVideoWidget, resolutionSpinner, rootView_, rvIncidents, shootPhotoWidget,
          switchDebug, switchPause, switchVirtualStick, textBitrate, textBitrateLabel, textCpu,
          textDebug, textWebsocketCommandReceived, textWebsocketLabel, textWebsocketStatus,
          tvCancelLanding, tvCountIncident, tvMissionControlTitle, tvMissionTitle,
          tvTitleCameraMode, tvTitleRcFrequency, tvTitleSetting, viewCameraMode, viewCompleteFlight,
          viewMissionDivider, viewSetting, viewVisualPanel, widgetFocalZoom,
          widgetFocusExposureSwitch, widgetFocusMode, widgetFpvFlightDisplayWidget,
          widgetFpvInteraction, widgetHorizontalSituationIndicator, widgetLensControl,
          widgetManualFocusRing, widgetMap, widgetPanelSystemStatusList, widgetPrimaryFpv,
          widgetRemainingFlightTime, widgetSimulatorControl);
    }
    // Runs only after a break. getResourceName turns the int id into a full name of the form
    // package:type/entry, for example "<package>:id/action_spinner", which is easier to trace in a
    // crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Here NullPointerException signals a missing required view, not a null argument. bind has no
    // optional lookups, so code meant to work with a layout variant lacking any of these ids would
    // have to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
