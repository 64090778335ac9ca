/*
 * Holds typed, non-null references to the views of the frag_perception_page layout: three buttons,
 * several toggle buttons, RelativeLayout containers, status and error text, and a scrolling list.
 * Callers either call inflate, which creates the hierarchy and hands its root to bind, or pass an
 * already inflated root to bind directly. bind looks up every required id under that root in a
 * fixed order. It then either passes all the views to the private constructor or throws, naming
 * the first id it could not find. Every reference is final, so one instance stays tied to the
 * hierarchy it was bound against.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance reflects the
 * views present at bind time and never queries the hierarchy again, so views that are later
 * replaced under the same id are not picked up.
 */
public final class FragPerceptionPageBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the supplied view to RelativeLayout, so a root of any
   * other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSetObstacleAvoidanceBrakingDistance;

  @NonNull
  public final Button btSetObstacleAvoidanceType;

  @NonNull
  public final Button btSetObstacleAvoidanceWarningDistance;

  /**
   * Declared as TextView even though its name starts with bt, so only TextView methods can be
   * reached through this field without a cast.
   */
  @NonNull
  public final TextView btSetPrecisionLandingEnableTip;

  @NonNull
  public final TextView btSetVisionPositioningEnableTip;

  /**
   * The rl fields are RelativeLayout containers, not the ToggleButton fields whose names they
   * resemble. Changing the visibility of one shows or hides everything nested inside it.
   */
  @NonNull
  public final RelativeLayout rlObstacleAvoidanceDownSwitch;

  @NonNull
  public final RelativeLayout rlObstacleAvoidanceHorizontalSwitch;

  @NonNull
  public final RelativeLayout rlObstacleAvoidanceUpSwitch;

  @NonNull
  public final RelativeLayout rlRadarObstacleAvoidanceHorizontalSwitch;

  @NonNull
  public final RelativeLayout rlRadarObstacleAvoidanceSwitch;

  @NonNull
  public final RelativeLayout rlRadarObstacleAvoidanceUpSwitch;

  /**
   * A NestedScrollView accepts only one direct child, so views added at run time belong inside
   * that child rather than directly in this view.
   */
  @NonNull
  public final NestedScrollView svPerceptionButtonList;

  @NonNull
  public final ToggleButton tbSetPrecisionLandingEnableSwitch;

  @NonNull
  public final ToggleButton tbSetVisionPositioningEnableSwitch;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvErrorMsgTip;

  /**
   * Declared as ToggleButton despite the tv prefix, so its checked state, not its text, is what
   * carries the switch value.
   */
  @NonNull
  public final ToggleButton tvObstacleAvoidanceDownSwitch;

  @NonNull
  public final TextView tvObstacleAvoidanceDownSwitchTip;

  @NonNull
  public final ToggleButton tvObstacleAvoidanceHorizontalSwitch;

  @NonNull
  public final TextView tvObstacleAvoidanceHorizontalSwitchTip;

  @NonNull
  public final TextView tvObstacleAvoidanceSubSwitchTip;

  @NonNull
  public final ToggleButton tvObstacleAvoidanceUpSwitch;

  @NonNull
  public final TextView tvObstacleAvoidanceUpSwitchTip;

  @NonNull
  public final TextView tvOtherObstacleAvoidanceTip;

  @NonNull
  public final TextView tvPerceptionInfo;

  @NonNull
  public final ToggleButton tvRadarObstacleAvoidanceHorizontalSwitch;

  @NonNull
  public final TextView tvRadarObstacleAvoidanceHorizontalSwitchTip;

  @NonNull
  public final ToggleButton tvRadarObstacleAvoidanceUpSwitch;

  @NonNull
  public final TextView tvRadarObstacleAvoidanceUpSwitchTip;

  @NonNull
  public final TextView tvRadarSwitchStatus;

  @NonNull
  public final TextView tvSenseSwitchStatus;

  /**
   * Called only from bind, after every argument has passed its null check. It stores the
   * references as given and does no validation of its own.
   */
  private FragPerceptionPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSetObstacleAvoidanceBrakingDistance,
      @NonNull Button btSetObstacleAvoidanceType,
      @NonNull Button btSetObstacleAvoidanceWarningDistance,
      @NonNull TextView btSetPrecisionLandingEnableTip,
      @NonNull TextView btSetVisionPositioningEnableTip,
      @NonNull RelativeLayout rlObstacleAvoidanceDownSwitch,
      @NonNull RelativeLayout rlObstacleAvoidanceHorizontalSwitch,
      @NonNull RelativeLayout rlObstacleAvoidanceUpSwitch,
      @NonNull RelativeLayout rlRadarObstacleAvoidanceHorizontalSwitch,
      @NonNull RelativeLayout rlRadarObstacleAvoidanceSwitch,
      @NonNull RelativeLayout rlRadarObstacleAvoidanceUpSwitch,
      @NonNull NestedScrollView svPerceptionButtonList,
      @NonNull ToggleButton tbSetPrecisionLandingEnableSwitch,
      @NonNull ToggleButton tbSetVisionPositioningEnableSwitch, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvErrorMsgTip, @NonNull ToggleButton tvObstacleAvoidanceDownSwitch,
      @NonNull TextView tvObstacleAvoidanceDownSwitchTip,
      @NonNull ToggleButton tvObstacleAvoidanceHorizontalSwitch,
      @NonNull TextView tvObstacleAvoidanceHorizontalSwitchTip,
      @NonNull TextView tvObstacleAvoidanceSubSwitchTip,
      @NonNull ToggleButton tvObstacleAvoidanceUpSwitch,
      @NonNull TextView tvObstacleAvoidanceUpSwitchTip,
      @NonNull TextView tvOtherObstacleAvoidanceTip, @NonNull TextView tvPerceptionInfo,
      @NonNull ToggleButton tvRadarObstacleAvoidanceHorizontalSwitch,
      @NonNull TextView tvRadarObstacleAvoidanceHorizontalSwitchTip,
      @NonNull ToggleButton tvRadarObstacleAvoidanceUpSwitch,
      @NonNull TextView tvRadarObstacleAvoidanceUpSwitchTip, @NonNull TextView tvRadarSwitchStatus,
      @NonNull TextView tvSenseSwitchStatus) {
    this.rootView = rootView;
    this.btSetObstacleAvoidanceBrakingDistance = btSetObstacleAvoidanceBrakingDistance;
    this.btSetObstacleAvoidanceType = btSetObstacleAvoidanceType;
    this.btSetObstacleAvoidanceWarningDistance = btSetObstacleAvoidanceWarningDistance;
    this.btSetPrecisionLandingEnableTip = btSetPrecisionLandingEnableTip;
    this.btSetVisionPositioningEnableTip = btSetVisionPositioningEnableTip;
    this.rlObstacleAvoidanceDownSwitch = rlObstacleAvoidanceDownSwitch;
    this.rlObstacleAvoidanceHorizontalSwitch = rlObstacleAvoidanceHorizontalSwitch;
    this.rlObstacleAvoidanceUpSwitch = rlObstacleAvoidanceUpSwitch;
    this.rlRadarObstacleAvoidanceHorizontalSwitch = rlRadarObstacleAvoidanceHorizontalSwitch;
    this.rlRadarObstacleAvoidanceSwitch = rlRadarObstacleAvoidanceSwitch;
    this.rlRadarObstacleAvoidanceUpSwitch = rlRadarObstacleAvoidanceUpSwitch;
    this.svPerceptionButtonList = svPerceptionButtonList;
    this.tbSetPrecisionLandingEnableSwitch = tbSetPrecisionLandingEnableSwitch;
    this.tbSetVisionPositioningEnableSwitch = tbSetVisionPositioningEnableSwitch;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorMsgTip = tvErrorMsgTip;
    this.tvObstacleAvoidanceDownSwitch = tvObstacleAvoidanceDownSwitch;
    this.tvObstacleAvoidanceDownSwitchTip = tvObstacleAvoidanceDownSwitchTip;
    this.tvObstacleAvoidanceHorizontalSwitch = tvObstacleAvoidanceHorizontalSwitch;
    this.tvObstacleAvoidanceHorizontalSwitchTip = tvObstacleAvoidanceHorizontalSwitchTip;
    this.tvObstacleAvoidanceSubSwitchTip = tvObstacleAvoidanceSubSwitchTip;
    this.tvObstacleAvoidanceUpSwitch = tvObstacleAvoidanceUpSwitch;
    this.tvObstacleAvoidanceUpSwitchTip = tvObstacleAvoidanceUpSwitchTip;
    this.tvOtherObstacleAvoidanceTip = tvOtherObstacleAvoidanceTip;
    this.tvPerceptionInfo = tvPerceptionInfo;
    this.tvRadarObstacleAvoidanceHorizontalSwitch = tvRadarObstacleAvoidanceHorizontalSwitch;
    this.tvRadarObstacleAvoidanceHorizontalSwitchTip = tvRadarObstacleAvoidanceHorizontalSwitchTip;
    this.tvRadarObstacleAvoidanceUpSwitch = tvRadarObstacleAvoidanceUpSwitch;
    this.tvRadarObstacleAvoidanceUpSwitchTip = tvRadarObstacleAvoidanceUpSwitchTip;
    this.tvRadarSwitchStatus = tvRadarSwitchStatus;
    this.tvSenseSwitchStatus = tvSenseSwitchStatus;
  }

  /**
   * Returns the same view that bind received, typed as RelativeLayout rather than the plain View
   * that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach the result. Without a parent, the inflater cannot turn
   * the root element's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static FragPerceptionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * directly. When attachToParent is false, parent may be null and serves only to build the root's
   * LayoutParams.
   */
  @NonNull
  public static FragPerceptionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root instead
    // of parent. bind therefore always receives the new root, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.frag_perception_page, parent, false);
    if (attachToParent) {
      // addView appends the root after parent's existing children, keeping the LayoutParams
      // created from parent during inflation.
      parent.addView(root);
    }
    // bind runs after the attach step, so if an id is missing, the root has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Lookup goes by id only. Any inflated root that contains all these ids with compatible view
   * types will bind, whichever layout produced it.
   */
  @NonNull
  public static FragPerceptionPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The labeled block routes every failed lookup to the single error path after it. The return
    // inside the block is the only way to leave it without reaching the throw.
    missingId: {
      // id is assigned before each search, so whichever check fails, id already holds the resource
      // to report. findChildViewById is generic, so a view with this id that is not a Button
      // throws ClassCastException at the assignment instead of producing the missing-view error.
      id = R.id.bt_set_obstacle_avoidance_braking_distance;
      Button btSetObstacleAvoidanceBrakingDistance = ViewBindings.findChildViewById(rootView, id);
      if (btSetObstacleAvoidanceBrakingDistance == null) {
        break missingId;
      }

      id = R.id.bt_set_obstacle_avoidance_type;
      Button btSetObstacleAvoidanceType = ViewBindings.findChildViewById(rootView, id);
      if (btSetObstacleAvoidanceType == null) {
        break missingId;
      }

      id = R.id.bt_set_obstacle_avoidance_warning_distance;
      Button btSetObstacleAvoidanceWarningDistance = ViewBindings.findChildViewById(rootView, id);
      if (btSetObstacleAvoidanceWarningDistance == null) {
        break missingId;
      }

      // Any TextView or subclass under this id binds. A Button here would also pass, because
      // Button extends TextView.
      id = R.id.bt_set_precision_landing_enable_tip;
      TextView btSetPrecisionLandingEnableTip = ViewBindings.findChildViewById(rootView, id);
      if (btSetPrecisionLandingEnableTip == null) {
        break missingId;
      }

      id = R.id.bt_set_vision_positioning_enable_tip;
      TextView btSetVisionPositioningEnableTip = ViewBindings.findChildViewById(rootView, id);
      if (btSetVisionPositioningEnableTip == null) {
        break missingId;
      }

      id = R.id.rl_obstacle_avoidance_down_switch;
      RelativeLayout rlObstacleAvoidanceDownSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlObstacleAvoidanceDownSwitch == null) {
        break missingId;
      }

      id = R.id.rl_obstacle_avoidance_horizontal_switch;
      RelativeLayout rlObstacleAvoidanceHorizontalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlObstacleAvoidanceHorizontalSwitch == null) {
        break missingId;
      }

      id = R.id.rl_obstacle_avoidance_up_switch;
      RelativeLayout rlObstacleAvoidanceUpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlObstacleAvoidanceUpSwitch == null) {
        break missingId;
      }

      id = R.id.rl_radar_obstacle_avoidance_horizontal_switch;
      RelativeLayout rlRadarObstacleAvoidanceHorizontalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlRadarObstacleAvoidanceHorizontalSwitch == null) {
        break missingId;
      }

      id = R.id.rl_radar_obstacle_avoidance_switch;
      RelativeLayout rlRadarObstacleAvoidanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlRadarObstacleAvoidanceSwitch == null) {
        break missingId;
      }

      id = R.id.rl_radar_obstacle_avoidance_up_switch;
      RelativeLayout rlRadarObstacleAvoidanceUpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlRadarObstacleAvoidanceUpSwitch == null) {
        break missingId;
      }

      id = R.id.sv_perception_button_list;
      NestedScrollView svPerceptionButtonList = ViewBindings.findChildViewById(rootView, id);
      if (svPerceptionButtonList == null) {
        break missingId;
      }

      id = R.id.tb_set_precision_landing_enable_switch;
      ToggleButton tbSetPrecisionLandingEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbSetPrecisionLandingEnableSwitch == null) {
        break missingId;
      }

      id = R.id.tb_set_vision_positioning_enable_switch;
      ToggleButton tbSetVisionPositioningEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbSetVisionPositioningEnableSwitch == null) {
        break missingId;
      }

      // Lookups stop at the first failure. For example, if both tv_error_msg and
      // tv_sense_switch_status are absent, only tv_error_msg appears in the message.
      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_error_msg_tip;
      TextView tvErrorMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsgTip == null) {
        break missingId;
      }

      // This view must be a ToggleButton. A plain TextView under this id would throw
      // ClassCastException, because ToggleButton is a subclass of TextView and not the other way
      // round.
      id = R.id.tv_obstacle_avoidance_down_switch;
      ToggleButton tvObstacleAvoidanceDownSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvObstacleAvoidanceDownSwitch == null) {
        break missingId;
      }

      id = R.id.tv_obstacle_avoidance_down_switch_tip;
      TextView tvObstacleAvoidanceDownSwitchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvObstacleAvoidanceDownSwitchTip == null) {
        break missingId;
      }

      id = R.id.tv_obstacle_avoidance_horizontal_switch;
      ToggleButton tvObstacleAvoidanceHorizontalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvObstacleAvoidanceHorizontalSwitch == null) {
        break missingId;
      }

      id = R.id.tv_obstacle_avoidance_horizontal_switch_tip;
      TextView tvObstacleAvoidanceHorizontalSwitchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvObstacleAvoidanceHorizontalSwitchTip == null) {
        break missingId;
      }

      id = R.id.tv_obstacle_avoidance_sub_switch_tip;
      TextView tvObstacleAvoidanceSubSwitchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvObstacleAvoidanceSubSwitchTip == null) {
        break missingId;
      }

      id = R.id.tv_obstacle_avoidance_up_switch;
      ToggleButton tvObstacleAvoidanceUpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvObstacleAvoidanceUpSwitch == null) {
        break missingId;
      }

      id = R.id.tv_obstacle_avoidance_up_switch_tip;
      TextView tvObstacleAvoidanceUpSwitchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvObstacleAvoidanceUpSwitchTip == null) {
        break missingId;
      }

      id = R.id.tv_other_obstacle_avoidance_tip;
      TextView tvOtherObstacleAvoidanceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherObstacleAvoidanceTip == null) {
        break missingId;
      }

      id = R.id.tv_perception_info;
      TextView tvPerceptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPerceptionInfo == null) {
        break missingId;
      }

      id = R.id.tv_radar_obstacle_avoidance_horizontal_switch;
      ToggleButton tvRadarObstacleAvoidanceHorizontalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarObstacleAvoidanceHorizontalSwitch == null) {
        break missingId;
      }

      id = R.id.tv_radar_obstacle_avoidance_horizontal_switch_tip;
      TextView tvRadarObstacleAvoidanceHorizontalSwitchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarObstacleAvoidanceHorizontalSwitchTip == null) {
        break missingId;
      }

      id = R.id.tv_radar_obstacle_avoidance_up_switch;
      ToggleButton tvRadarObstacleAvoidanceUpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarObstacleAvoidanceUpSwitch == null) {
        break missingId;
      }

      id = R.id.tv_radar_obstacle_avoidance_up_switch_tip;
      TextView tvRadarObstacleAvoidanceUpSwitchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarObstacleAvoidanceUpSwitchTip == null) {
        break missingId;
      }

      id = R.id.tv_radar_switch_status;
      TextView tvRadarSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarSwitchStatus == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every required view was found and the
      // constructor call below runs.
      id = R.id.tv_sense_switch_status;
      TextView tvSenseSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSenseSwitchStatus == null) {
        break missingId;
      }

      // This cast runs only after all lookups succeed. A root that holds every id but is not a
      // RelativeLayout still fails here with ClassCastException.
      return new FragPerceptionPageBinding((RelativeLayout) rootView,
          btSetObstacleAvoidanceBrakingDistance, btSetObstacleAvoidanceType,
          btSetObstacleAvoidanceWarningDistance, btSetPrecisionLandingEnableTip,
          btSetVisionPositioningEnableTip, rlObstacleAvoidanceDownSwitch,
          rlObstacleAvoidanceHorizontalSwitch, rlObstacleAvoidanceUpSwitch,
          rlRadarObstacleAvoidanceHorizontalSwitch, rlRadarObstacleAvoidanceSwitch,
          rlRadarObstacleAvoidanceUpSwitch, svPerceptionButtonList,
          tbSetPrecisionLandingEnableSwitch, tbSetVisionPositioningEnableSwitch, tvErrorMsg,
          tvErrorMsgTip, tvObstacleAvoidanceDownSwitch, tvObstacleAvoidanceDownSwitchTip,
          tvObstacleAvoidanceHorizontalSwitch, tvObstacleAvoidanceHorizontalSwitchTip,
          tvObstacleAvoidanceSubSwitchTip, tvObstacleAvoidanceUpSwitch,
          tvObstacleAvoidanceUpSwitchTip, tvOtherObstacleAvoidanceTip, tvPerceptionInfo,
          tvRadarObstacleAvoidanceHorizontalSwitch, tvRadarObstacleAvoidanceHorizontalSwitchTip,
          tvRadarObstacleAvoidanceUpSwitch, tvRadarObstacleAvoidanceUpSwitchTip,
          tvRadarSwitchStatus, tvSenseSwitchStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the view. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
