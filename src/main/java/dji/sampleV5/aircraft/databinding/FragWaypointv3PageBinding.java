/*
 * Gives typed access to the views of the frag_waypointv3_page layout, so callers never look views
 * up by id themselves. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required id under that root, wraps the included mission_setting_home_panel view in
 * its own binding, and only then calls the private constructor. The first id that cannot be found
 * ends bind with a NullPointerException naming it, so an instance exists only when every
 * referenced view was found. All fields are final and set once, and the object holds no other
 * state.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.v5.ux.accessory.DescSpinnerCell;
import dji.v5.ux.map.MapWidget;

/**
 * Implements ViewBinding, so code that handles bindings generically can reach the layout through
 * getRoot without knowing the concrete view fields.
 */
public final class FragWaypointv3PageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBreakpointResume;

  @NonNull
  public final Button btnEditKmz;

  @NonNull
  public final Button btnMissionPause;

  @NonNull
  public final Button btnMissionQuery;

  @NonNull
  public final Button btnMissionResume;

  @NonNull
  public final Button btnMissionResumeWithBp;

  @NonNull
  public final Button btnMissionStart;

  @NonNull
  public final Button btnMissionStop;

  @NonNull
  public final Button btnMissionUpload;

  @NonNull
  public final Button btnWaylineSelect;

  @NonNull
  public final DescSpinnerCell heightmode;

  @NonNull
  public final ImageView kmlImg;

  /**
   * Typed as a ConstraintLayout container rather than a Button, so click handling or child lookups
   * go through the layout itself.
   */
  @NonNull
  public final ConstraintLayout kmzBtn;

  @NonNull
  public final Button kmzSave;

  @NonNull
  public final ImageButton mapLocate;

  @NonNull
  public final MapWidget mapWidget;

  @NonNull
  public final TextView missionExecuteStateTv;

  @NonNull
  public final ConstraintLayout missionPanelContainer;

  /**
   * A nested binding, not a view: bind finds the included layout's root by
   * mission_setting_home_panel and binds it separately, so the include's inner views are reached
   * through this object.
   */
  @NonNull
  public final ViewMissionSettingHomeBinding missionSettingHomePanel;

  @NonNull
  public final TextView missionUploadStateTv;

  @NonNull
  public final ToggleButton panelExpandBtn;

  @NonNull
  public final DescSpinnerCell resumeType;

  @NonNull
  public final Spinner spMapSwitch;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView waylineAircraftDistance;

  @NonNull
  public final TextView waylineAircraftHeight;

  @NonNull
  public final TextView waylineAircraftSpeed;

  @NonNull
  public final TextView waylineExecuteStateTv;

  @NonNull
  public final TextView waypintActionStateTv;

  @NonNull
  public final ToggleButton waypointAdd;

  @NonNull
  public final NestedScrollView waypointButtonList;

  @NonNull
  public final ToggleButton waypointInterest;

  @NonNull
  public final Button waypointsClear;

  @NonNull
  public final EditText wpBreakIndex;

  @NonNull
  public final EditText wpBreakProgress;

  private FragWaypointv3PageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBreakpointResume, @NonNull Button btnEditKmz,
      @NonNull Button btnMissionPause, @NonNull Button btnMissionQuery,
      @NonNull Button btnMissionResume, @NonNull Button btnMissionResumeWithBp,
      @NonNull Button btnMissionStart, @NonNull Button btnMissionStop, @NonNull Button btnMissionUpload,
      @NonNull Button btnWaylineSelect, @NonNull DescSpinnerCell heightmode, @NonNull ImageView kmlImg,
      @NonNull ConstraintLayout kmzBtn, @NonNull Button kmzSave, @NonNull ImageButton mapLocate,
      @NonNull MapWidget mapWidget, @NonNull TextView missionExecuteStateTv,
      @NonNull ConstraintLayout missionPanelContainer,
      @NonNull ViewMissionSettingHomeBinding missionSettingHomePanel,
      @NonNull TextView missionUploadStateTv, @NonNull ToggleButton panelExpandBtn,
      @NonNull DescSpinnerCell resumeType, @NonNull Spinner spMapSwitch, @NonNull View splitLine,
      @NonNull TextView waylineAircraftDistance, @NonNull TextView waylineAircraftHeight,
      @NonNull TextView waylineAircraftSpeed, @NonNull TextView waylineExecuteStateTv,
      @NonNull TextView waypintActionStateTv, @NonNull ToggleButton waypointAdd,
      @NonNull NestedScrollView waypointButtonList, @NonNull ToggleButton waypointInterest,
      @NonNull Button waypointsClear, @NonNull EditText wpBreakIndex,
      @NonNull EditText wpBreakProgress) {
    this.rootView = rootView;
    this.btnBreakpointResume = btnBreakpointResume;
    this.btnEditKmz = btnEditKmz;
    this.btnMissionPause = btnMissionPause;
    this.btnMissionQuery = btnMissionQuery;
    this.btnMissionResume = btnMissionResume;
    this.btnMissionResumeWithBp = btnMissionResumeWithBp;
    this.btnMissionStart = btnMissionStart;
    this.btnMissionStop = btnMissionStop;
    this.btnMissionUpload = btnMissionUpload;
    this.btnWaylineSelect = btnWaylineSelect;
    this.heightmode = heightmode;
    this.kmlImg = kmlImg;
    this.kmzBtn = kmzBtn;
    this.kmzSave = kmzSave;
    this.mapLocate = mapLocate;
    this.mapWidget = mapWidget;
    this.missionExecuteStateTv = missionExecuteStateTv;
    this.missionPanelContainer = missionPanelContainer;
    this.missionSettingHomePanel = missionSettingHomePanel;
    this.missionUploadStateTv = missionUploadStateTv;
    this.panelExpandBtn = panelExpandBtn;
    this.resumeType = resumeType;
    this.spMapSwitch = spMapSwitch;
    this.splitLine = splitLine;
    this.waylineAircraftDistance = waylineAircraftDistance;
    this.waylineAircraftHeight = waylineAircraftHeight;
    this.waylineAircraftSpeed = waylineAircraftSpeed;
    this.waylineExecuteStateTv = waylineExecuteStateTv;
    this.waypintActionStateTv = waypintActionStateTv;
    this.waypointAdd = waypointAdd;
    this.waypointButtonList = waypointButtonList;
    this.waypointInterest = waypointInterest;
    this.waypointsClear = waypointsClear;
    this.wpBreakIndex = wpBreakIndex;
    this.wpBreakProgress = wpBreakProgress;
  }

  /**
   * Returns the view bind received, which is the layout's top-level element when the instance came
   * from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the root's layout_ attributes and the view is left
   * detached.
   */
  @NonNull
  public static FragWaypointv3PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWaypointv3PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the layout root itself rather
    // than parent, which bind needs; parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.frag_waypointv3_page, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout with every id below among its descendants;
   * otherwise this throws ClassCastException at the final cast, or NullPointerException for the
   * first absent id.
   */
  @NonNull
  public static FragWaypointv3PageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Each lookup stores its id in id before searching, so after a break id still holds the one
    // that failed. Ids are tried in field order: if btn_mission_pause and kmz_save were both
    // absent, only btn_mission_pause would be reported.
    missingId: {
      id = R.id.btn_breakpoint_resume;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id.
      Button btnBreakpointResume = ViewBindings.findChildViewById(rootView, id);
      if (btnBreakpointResume == null) {
        break missingId;
      }

      id = R.id.btn_editKmz;
      Button btnEditKmz = ViewBindings.findChildViewById(rootView, id);
      if (btnEditKmz == null) {
        break missingId;
      }

      id = R.id.btn_mission_pause;
      Button btnMissionPause = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionPause == null) {
        break missingId;
      }

      id = R.id.btn_mission_query;
      Button btnMissionQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionQuery == null) {
        break missingId;
      }

      id = R.id.btn_mission_resume;
      Button btnMissionResume = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionResume == null) {
        break missingId;
      }

      id = R.id.btn_mission_resume_with_bp;
      Button btnMissionResumeWithBp = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionResumeWithBp == null) {
        break missingId;
      }

      id = R.id.btn_mission_start;
      Button btnMissionStart = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionStart == null) {
        break missingId;
      }

      id = R.id.btn_mission_stop;
      Button btnMissionStop = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionStop == null) {
        break missingId;
      }

      id = R.id.btn_mission_upload;
      Button btnMissionUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionUpload == null) {
        break missingId;
      }

      id = R.id.btn_wayline_select;
      Button btnWaylineSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnWaylineSelect == null) {
        break missingId;
      }

      id = R.id.heightmode;
      DescSpinnerCell heightmode = ViewBindings.findChildViewById(rootView, id);
      if (heightmode == null) {
        break missingId;
      }

      id = R.id.kml_img;
      ImageView kmlImg = ViewBindings.findChildViewById(rootView, id);
      if (kmlImg == null) {
        break missingId;
      }

      id = R.id.kmz_btn;
      ConstraintLayout kmzBtn = ViewBindings.findChildViewById(rootView, id);
      if (kmzBtn == null) {
        break missingId;
      }

      id = R.id.kmz_save;
      Button kmzSave = ViewBindings.findChildViewById(rootView, id);
      if (kmzSave == null) {
        break missingId;
      }

      id = R.id.map_locate;
      ImageButton mapLocate = ViewBindings.findChildViewById(rootView, id);
      if (mapLocate == null) {
        break missingId;
      }

      id = R.id.map_widget;
      MapWidget mapWidget = ViewBindings.findChildViewById(rootView, id);
      if (mapWidget == null) {
        break missingId;
      }

      id = R.id.mission_execute_state_tv;
      TextView missionExecuteStateTv = ViewBindings.findChildViewById(rootView, id);
      if (missionExecuteStateTv == null) {
        break missingId;
      }

      id = R.id.mission_panel_container;
      ConstraintLayout missionPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (missionPanelContainer == null) {
        break missingId;
      }

      id = R.id.mission_setting_home_panel;
      // Kept as a plain View because it is the root of an included layout; it must pass the null
      // check before it can be bound.
      View missionSettingHomePanel = ViewBindings.findChildViewById(rootView, id);
      if (missionSettingHomePanel == null) {
        break missingId;
      }
      // Delegates to the nested binding, which resolves the include's own child views from this
      // subtree; any failure there surfaces before the remaining lookups run.
      ViewMissionSettingHomeBinding binding_missionSettingHomePanel = ViewMissionSettingHomeBinding.bind(missionSettingHomePanel);

      id = R.id.mission_upload_state_tv;
      TextView missionUploadStateTv = ViewBindings.findChildViewById(rootView, id);
      if (missionUploadStateTv == null) {
        break missingId;
      }

      id = R.id.panel_expand_btn;
      ToggleButton panelExpandBtn = ViewBindings.findChildViewById(rootView, id);
      if (panelExpandBtn == null) {
        break missingId;
      }

      id = R.id.resumeType;
      DescSpinnerCell resumeType = ViewBindings.findChildViewById(rootView, id);
      if (resumeType == null) {
        break missingId;
      }

      id = R.id.sp_map_switch;
      Spinner spMapSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spMapSwitch == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.wayline_aircraft_distance;
      TextView waylineAircraftDistance = ViewBindings.findChildViewById(rootView, id);
      if (waylineAircraftDistance == null) {
        break missingId;
      }

      id = R.id.wayline_aircraft_height;
      TextView waylineAircraftHeight = ViewBindings.findChildViewById(rootView, id);
      if (waylineAircraftHeight == null) {
        break missingId;
      }

      id = R.id.wayline_aircraft_speed;
      TextView waylineAircraftSpeed = ViewBindings.findChildViewById(rootView, id);
      if (waylineAircraftSpeed == null) {
        break missingId;
      }

      id = R.id.wayline_execute_state_tv;
      TextView waylineExecuteStateTv = ViewBindings.findChildViewById(rootView, id);
      if (waylineExecuteStateTv == null) {
        break missingId;
      }

      id = R.id.waypint_action_state_tv;
      TextView waypintActionStateTv = ViewBindings.findChildViewById(rootView, id);
      if (waypintActionStateTv == null) {
        break missingId;
      }

      id = R.id.waypoint_add;
      ToggleButton waypointAdd = ViewBindings.findChildViewById(rootView, id);
      if (waypointAdd == null) {
        break missingId;
      }

      id = R.id.waypoint_button_list;
      NestedScrollView waypointButtonList = ViewBindings.findChildViewById(rootView, id);
      if (waypointButtonList == null) {
        break missingId;
      }

      id = R.id.waypoint_interest;
      ToggleButton waypointInterest = ViewBindings.findChildViewById(rootView, id);
      if (waypointInterest == null) {
        break missingId;
      }

      id = R.id.waypoints_clear;
      Button waypointsClear = ViewBindings.findChildViewById(rootView, id);
      if (waypointsClear == null) {
        break missingId;
      }

      id = R.id.wp_break_index;
      EditText wpBreakIndex = ViewBindings.findChildViewById(rootView, id);
      if (wpBreakIndex == null) {
        break missingId;
      }

      id = R.id.wp_break_progress;
      EditText wpBreakProgress = ViewBindings.findChildViewById(rootView, id);
      if (wpBreakProgress == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The cast assumes the layout's top element is a
      // ConstraintLayout, matching the rootView field type.
      return new FragWaypointv3PageBinding((ConstraintLayout) rootView, btnBreakpointResume,
          btnEditKmz, btnMissionPause, btnMissionQuery, btnMissionResume, btnMissionResumeWithBp,
          btnMissionStart, btnMissionStop, btnMissionUpload, btnWaylineSelect, heightmode, kmlImg,
          kmzBtn, kmzSave, mapLocate, mapWidget, missionExecuteStateTv, missionPanelContainer,
          binding_missionSettingHomePanel, missionUploadStateTv, panelExpandBtn, resumeType,
          spMapSwitch, splitLine, waylineAircraftDistance, waylineAircraftHeight,
          waylineAircraftSpeed, waylineExecuteStateTv, waypintActionStateTv, waypointAdd,
          waypointButtonList, waypointInterest, waypointsClear, wpBreakIndex, wpBreakProgress);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message points at the layout entry; it throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
