/*
 * Binds the frag_intelligent_flight_page layout to final, typed references for its 36 required
 * child views and its ConstraintLayout root, so callers reach each button, text view, scroll
 * container, map and surface without repeated ID lookups. Either inflate method builds the view
 * tree from the layout resource, optionally attaches it to a parent, and hands the root to bind;
 * bind can also be called directly on a tree that already exists. bind looks up every required ID
 * in a fixed order and either calls the private constructor with all of them or throws, naming the
 * first absent ID. Once built, the binding keeps no state beyond these final fields.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.views.OverLayerTopView;
import dji.v5.ux.map.MapWidget;

/**
 * Because the constructor is private, bind is the only way to get an instance, whether it is
 * called directly or through inflate.
 */
public final class FragIntelligentFlightPageBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout before
   * storing it here, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is set once by the constructor and is non-null whenever an
   * instance exists, because bind refuses to construct the binding if any lookup returns null.
   */
  @NonNull
  public final Button btnConfirmTarget;

  @NonNull
  public final Button btnHideMsg;

  @NonNull
  public final Button btnLockPoiCircularVelocity;

  @NonNull
  public final Button btnLockPoiGimbalPitch;

  @NonNull
  public final Button btnSelectAutoTarget;

  @NonNull
  public final Button btnSelectCamera;

  @NonNull
  public final Button btnSelectLens;

  @NonNull
  public final Button btnSelectSmartTrackIndex;

  @NonNull
  public final Button btnSetFlyToHeight;

  @NonNull
  public final Button btnSetFlyToMode;

  @NonNull
  public final Button btnSetPoiCircleSpeed;

  @NonNull
  public final Button btnShowFpv;

  @NonNull
  public final Button btnShowMap;

  @NonNull
  public final Button btnStartAutoSensing;

  @NonNull
  public final Button btnStartFlyToMission;

  @NonNull
  public final Button btnStartPoiMissionForConsume;

  @NonNull
  public final Button btnStartPoiMissionForIndustry;

  @NonNull
  public final Button btnStartSmartTrack;

  @NonNull
  public final Button btnStartSpotlightForConsume;

  @NonNull
  public final Button btnStartSpotlightForIndustry;

  @NonNull
  public final Button btnStopAutoSensing;

  @NonNull
  public final Button btnStopFlyToMission;

  @NonNull
  public final Button btnStopPoiMission;

  @NonNull
  public final Button btnStopSmartTrack;

  @NonNull
  public final Button btnStopSpotlight;

  @NonNull
  public final Button btnUpdatePoiMissionTarget;

  @NonNull
  public final NestedScrollView buttonList;

  @NonNull
  public final TextView intelligentFlightInfoTv;

  /**
   * line, line0, line1 and line2 are typed only as View, yet bind requires each of them like every
   * other field, so a layout missing any one makes bind throw.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final MapWidget mapWidget;

  @NonNull
  public final OverLayerTopView overLayerView;

  @NonNull
  public final SurfaceView svCamera;

  /**
   * The only ToggleButton among the fields; unlike the Button fields, it carries a checked state
   * that callers read from the view itself.
   */
  @NonNull
  public final ToggleButton waypointAdd;

  /**
   * Takes the root and then the 36 children in the same order as the field declarations; bind
   * passes them by position, so reordering parameters without changing that call would silently
   * swap views of the same type, such as two Buttons.
   */
  private FragIntelligentFlightPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmTarget, @NonNull Button btnHideMsg,
      @NonNull Button btnLockPoiCircularVelocity, @NonNull Button btnLockPoiGimbalPitch,
      @NonNull Button btnSelectAutoTarget, @NonNull Button btnSelectCamera,
      @NonNull Button btnSelectLens, @NonNull Button btnSelectSmartTrackIndex,
      @NonNull Button btnSetFlyToHeight, @NonNull Button btnSetFlyToMode,
      @NonNull Button btnSetPoiCircleSpeed, @NonNull Button btnShowFpv, @NonNull Button btnShowMap,
      @NonNull Button btnStartAutoSensing, @NonNull Button btnStartFlyToMission,
      @NonNull Button btnStartPoiMissionForConsume, @NonNull Button btnStartPoiMissionForIndustry,
      @NonNull Button btnStartSmartTrack, @NonNull Button btnStartSpotlightForConsume,
      @NonNull Button btnStartSpotlightForIndustry, @NonNull Button btnStopAutoSensing,
      @NonNull Button btnStopFlyToMission, @NonNull Button btnStopPoiMission,
      @NonNull Button btnStopSmartTrack, @NonNull Button btnStopSpotlight,
      @NonNull Button btnUpdatePoiMissionTarget, @NonNull NestedScrollView buttonList,
      @NonNull TextView intelligentFlightInfoTv, @NonNull View line, @NonNull View line0,
      @NonNull View line1, @NonNull View line2, @NonNull MapWidget mapWidget,
      @NonNull OverLayerTopView overLayerView, @NonNull SurfaceView svCamera,
      @NonNull ToggleButton waypointAdd) {
    // These are plain assignments with no checks, because bind has already rejected any missing
    // view before calling here.
    this.rootView = rootView;
    this.btnConfirmTarget = btnConfirmTarget;
    this.btnHideMsg = btnHideMsg;
    this.btnLockPoiCircularVelocity = btnLockPoiCircularVelocity;
    this.btnLockPoiGimbalPitch = btnLockPoiGimbalPitch;
    this.btnSelectAutoTarget = btnSelectAutoTarget;
    this.btnSelectCamera = btnSelectCamera;
    this.btnSelectLens = btnSelectLens;
    this.btnSelectSmartTrackIndex = btnSelectSmartTrackIndex;
    this.btnSetFlyToHeight = btnSetFlyToHeight;
    this.btnSetFlyToMode = btnSetFlyToMode;
    this.btnSetPoiCircleSpeed = btnSetPoiCircleSpeed;
    this.btnShowFpv = btnShowFpv;
    this.btnShowMap = btnShowMap;
    this.btnStartAutoSensing = btnStartAutoSensing;
    this.btnStartFlyToMission = btnStartFlyToMission;
    this.btnStartPoiMissionForConsume = btnStartPoiMissionForConsume;
    this.btnStartPoiMissionForIndustry = btnStartPoiMissionForIndustry;
    this.btnStartSmartTrack = btnStartSmartTrack;
    this.btnStartSpotlightForConsume = btnStartSpotlightForConsume;
    this.btnStartSpotlightForIndustry = btnStartSpotlightForIndustry;
    this.btnStopAutoSensing = btnStopAutoSensing;
    this.btnStopFlyToMission = btnStopFlyToMission;
    this.btnStopPoiMission = btnStopPoiMission;
    this.btnStopSmartTrack = btnStopSmartTrack;
    this.btnStopSpotlight = btnStopSpotlight;
    this.btnUpdatePoiMissionTarget = btnUpdatePoiMissionTarget;
    this.buttonList = buttonList;
    this.intelligentFlightInfoTv = intelligentFlightInfoTv;
    this.line = line;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.mapWidget = mapWidget;
    this.overLayerView = overLayerView;
    this.svCamera = svCamera;
    this.waypointAdd = waypointAdd;
  }

  /**
   * Returns the stored root, typed as ConstraintLayout rather than View so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is left
   * unattached.
   */
  @NonNull
  public static FragIntelligentFlightPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragIntelligentFlightPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root rather than the parent;
    // a non-null parent still lets the inflater build layout parameters for that root.
    View root = inflater.inflate(R.layout.frag_intelligent_flight_page, parent, false);
    // Attaching is done here instead, so attachToParent may be true only when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the inflated tree has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves every child by ID beneath rootView in declaration order and builds the binding only
   * when all 36 are found. It throws NullPointerException naming the first missing ID, and
   * ClassCastException if rootView is not a ConstraintLayout or a found view's class does not
   * match its field.
   */
  @NonNull
  public static FragIntelligentFlightPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, which is then reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that failed; a successful pass returns from inside the block, so the code after
    // it is reached only through a break.
    missingId: {
      // id is reassigned before every lookup, which makes the reported ID the first one missing:
      // if both btn_hide_msg and sv_camera are absent, only btn_hide_msg is reported.
      id = R.id.btn_confirm_target;
      // findChildViewById searches the views under rootView and returns null when none of them has
      // this ID.
      Button btnConfirmTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTarget == null) {
        break missingId;
      }

      id = R.id.btn_hide_msg;
      Button btnHideMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnHideMsg == null) {
        break missingId;
      }

      id = R.id.btn_lock_poi_circular_velocity;
      Button btnLockPoiCircularVelocity = ViewBindings.findChildViewById(rootView, id);
      if (btnLockPoiCircularVelocity == null) {
        break missingId;
      }

      id = R.id.btn_lock_poi_gimbal_pitch;
      Button btnLockPoiGimbalPitch = ViewBindings.findChildViewById(rootView, id);
      if (btnLockPoiGimbalPitch == null) {
        break missingId;
      }

      id = R.id.btn_select_auto_target;
      Button btnSelectAutoTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAutoTarget == null) {
        break missingId;
      }

      id = R.id.btn_select_camera;
      Button btnSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCamera == null) {
        break missingId;
      }

      id = R.id.btn_select_lens;
      Button btnSelectLens = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLens == null) {
        break missingId;
      }

      id = R.id.btn_select_smart_track_index;
      Button btnSelectSmartTrackIndex = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSmartTrackIndex == null) {
        break missingId;
      }

      id = R.id.btn_set_fly_to_height;
      Button btnSetFlyToHeight = ViewBindings.findChildViewById(rootView, id);
      if (btnSetFlyToHeight == null) {
        break missingId;
      }

      id = R.id.btn_set_fly_to_mode;
      Button btnSetFlyToMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSetFlyToMode == null) {
        break missingId;
      }

      id = R.id.btn_set_poi_circle_speed;
      Button btnSetPoiCircleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPoiCircleSpeed == null) {
        break missingId;
      }

      id = R.id.btn_show_fpv;
      Button btnShowFpv = ViewBindings.findChildViewById(rootView, id);
      if (btnShowFpv == null) {
        break missingId;
      }

      id = R.id.btn_show_map;
      Button btnShowMap = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMap == null) {
        break missingId;
      }

      id = R.id.btn_start_auto_sensing;
      Button btnStartAutoSensing = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAutoSensing == null) {
        break missingId;
      }

      id = R.id.btn_start_fly_to_mission;
      Button btnStartFlyToMission = ViewBindings.findChildViewById(rootView, id);
      if (btnStartFlyToMission == null) {
        break missingId;
      }

      id = R.id.btn_start_poi_mission_for_consume;
      Button btnStartPoiMissionForConsume = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPoiMissionForConsume == null) {
        break missingId;
      }

      id = R.id.btn_start_poi_mission_for_industry;
      Button btnStartPoiMissionForIndustry = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPoiMissionForIndustry == null) {
        break missingId;
      }

      id = R.id.btn_start_smart_track;
      Button btnStartSmartTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSmartTrack == null) {
        break missingId;
      }

      id = R.id.btn_start_spotlight_for_consume;
      Button btnStartSpotlightForConsume = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSpotlightForConsume == null) {
        break missingId;
      }

      id = R.id.btn_start_spotlight_for_industry;
      Button btnStartSpotlightForIndustry = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSpotlightForIndustry == null) {
        break missingId;
      }

      id = R.id.btn_stop_auto_sensing;
      Button btnStopAutoSensing = ViewBindings.findChildViewById(rootView, id);
      if (btnStopAutoSensing == null) {
        break missingId;
      }

      id = R.id.btn_stop_fly_to_mission;
      Button btnStopFlyToMission = ViewBindings.findChildViewById(rootView, id);
      if (btnStopFlyToMission == null) {
        break missingId;
      }

      id = R.id.btn_stop_poi_mission;
      Button btnStopPoiMission = ViewBindings.findChildViewById(rootView, id);
      if (btnStopPoiMission == null) {
        break missingId;
      }

      id = R.id.btn_stop_smart_track;
      Button btnStopSmartTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnStopSmartTrack == null) {
        break missingId;
      }

      id = R.id.btn_stop_spotlight;
      Button btnStopSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (btnStopSpotlight == null) {
        break missingId;
      }

      id = R.id.btn_update_poi_mission_target;
      Button btnUpdatePoiMissionTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePoiMissionTarget == null) {
        break missingId;
      }

      id = R.id.button_list;
      // The library lookup is generic, so the cast to NestedScrollView happens at this assignment;
      // a view of another class under button_list throws ClassCastException here instead of
      // breaking to the missing-ID path.
      NestedScrollView buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      id = R.id.intelligent_flight_info_tv;
      TextView intelligentFlightInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (intelligentFlightInfoTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // These lookups only find and cast the views; nothing in bind configures or initializes
      // them.
      id = R.id.map_widget;
      MapWidget mapWidget = ViewBindings.findChildViewById(rootView, id);
      if (mapWidget == null) {
        break missingId;
      }

      id = R.id.over_layer_view;
      OverLayerTopView overLayerView = ViewBindings.findChildViewById(rootView, id);
      if (overLayerView == null) {
        break missingId;
      }

      id = R.id.sv_camera;
      SurfaceView svCamera = ViewBindings.findChildViewById(rootView, id);
      if (svCamera == null) {
        break missingId;
      }

      // This is the last required view; once this check passes, every local holds a non-null view
      // and the constructor call below runs.
      id = R.id.waypoint_add;
      ToggleButton waypointAdd = ViewBindings.findChildViewById(rootView, id);
      if (waypointAdd == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type with a
      // missing child reports the missing ID rather than a ClassCastException.
      return new FragIntelligentFlightPageBinding((ConstraintLayout) rootView, btnConfirmTarget,
          btnHideMsg, btnLockPoiCircularVelocity, btnLockPoiGimbalPitch, btnSelectAutoTarget,
          btnSelectCamera, btnSelectLens, btnSelectSmartTrackIndex, btnSetFlyToHeight,
          btnSetFlyToMode, btnSetPoiCircleSpeed, btnShowFpv, btnShowMap, btnStartAutoSensing,
          btnStartFlyToMission, btnStartPoiMissionForConsume, btnStartPoiMissionForIndustry,
          btnStartSmartTrack, btnStartSpotlightForConsume, btnStartSpotlightForIndustry,
          btnStopAutoSensing, btnStopFlyToMission, btnStopPoiMission, btnStopSmartTrack,
          btnStopSpotlight, btnUpdatePoiMissionTarget, buttonList, intelligentFlightInfoTv, line,
          line0, line1, line2, mapWidget, overLayerView, svCamera, waypointAdd);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without waypoint_add, for example, yields a message ending in id/waypoint_add.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
