/*
 * Binds the waypoint-entry dialog layout to typed view references, so callers can read and fill
 * its inputs without repeated lookups. A caller gets an instance from either inflate overload,
 * which inflates the layout and passes its root to bind, or calls bind directly on a view tree it
 * already holds. bind resolves each required child by id in a fixed order and builds the object
 * only after all of them are found, so every public field is non-null for the life of the
 * instance. A layout that lacks any required id makes bind throw instead of returning a partial
 * binding.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.v5.ux.accessory.DescSpinnerCell;

/**
 * Holds only view references, so reading or changing a field acts directly on the live view inside
 * the inflated tree; nothing is cached or copied here.
 */
public final class DialogAddWaypointBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is the concrete LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The spinner cells are a custom view type from the ux accessory package, and bind looks them up
   * and null-checks them in the same way as the plain widgets.
   */
  @NonNull
  public final DescSpinnerCell actionType;

  @NonNull
  public final DescSpinnerCell actionType1;

  @NonNull
  public final EditText actionValue;

  @NonNull
  public final EditText actionValue1;

  @NonNull
  public final EditText aircraftHeadingAngle;

  @NonNull
  public final DescSpinnerCell aircraftHeadingMode;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CheckBox cbUseGlobalSpeed;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etSpeed;

  @NonNull
  public final EditText gimbalHeadingAngle;

  @NonNull
  public final DescSpinnerCell gimbalHeadingMode;

  @NonNull
  public final EditText globalSpeed;

  @NonNull
  public final DescSpinnerCell lostAction;

  @NonNull
  public final DescSpinnerCell missionFinishType;

  @NonNull
  public final EditText poiHeight;

  @NonNull
  public final EditText poiLatitude;

  @NonNull
  public final EditText poiLongitude;

  @NonNull
  public final Button showMultiAction;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind is the only way to build an instance, and that is what guarantees each
   * argument has passed its null check; the parameter order must match the argument order in the
   * constructor call at the end of bind.
   */
  private DialogAddWaypointBinding(@NonNull LinearLayout rootView,
      @NonNull DescSpinnerCell actionType, @NonNull DescSpinnerCell actionType1,
      @NonNull EditText actionValue, @NonNull EditText actionValue1,
      @NonNull EditText aircraftHeadingAngle, @NonNull DescSpinnerCell aircraftHeadingMode,
      @NonNull Button btnAdd, @NonNull Button btnCancel, @NonNull CheckBox cbUseGlobalSpeed,
      @NonNull EditText etHeight, @NonNull EditText etSpeed, @NonNull EditText gimbalHeadingAngle,
      @NonNull DescSpinnerCell gimbalHeadingMode, @NonNull EditText globalSpeed,
      @NonNull DescSpinnerCell lostAction, @NonNull DescSpinnerCell missionFinishType,
      @NonNull EditText poiHeight, @NonNull EditText poiLatitude, @NonNull EditText poiLongitude,
      @NonNull Button showMultiAction, @NonNull TextView textView) {
    this.rootView = rootView;
    this.actionType = actionType;
    this.actionType1 = actionType1;
    this.actionValue = actionValue;
    this.actionValue1 = actionValue1;
    this.aircraftHeadingAngle = aircraftHeadingAngle;
    this.aircraftHeadingMode = aircraftHeadingMode;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.cbUseGlobalSpeed = cbUseGlobalSpeed;
    this.etHeight = etHeight;
    this.etSpeed = etSpeed;
    this.gimbalHeadingAngle = gimbalHeadingAngle;
    this.gimbalHeadingMode = gimbalHeadingMode;
    this.globalSpeed = globalSpeed;
    this.lostAction = lostAction;
    this.missionFinishType = missionFinishType;
    this.poiHeight = poiHeight;
    this.poiLatitude = poiLatitude;
    this.poiLongitude = poiLongitude;
    this.showMultiAction = showMultiAction;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was handed to bind, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static DialogAddWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is nothing to build layout parameters from and the root
    // element's own layout attributes are dropped; use the three-argument overload when those must
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflating attached returns the parent
    // rather than the new root, and bind needs the root; the parent is still used to give the root
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_add_waypoint, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWaypointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in the order listed below, so when several ids are missing the exception
    // names the earliest one in this sequence; for example, a layout lacking both btn_add and
    // textView reports btn_add.
    missingId: {
      id = R.id.action_type;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // if a view with the id exists but is not of the declared class, the assignment throws
      // ClassCastException instead of breaking out.
      DescSpinnerCell actionType = ViewBindings.findChildViewById(rootView, id);
      if (actionType == null) {
        break missingId;
      }

      id = R.id.action_type1;
      DescSpinnerCell actionType1 = ViewBindings.findChildViewById(rootView, id);
      if (actionType1 == null) {
        break missingId;
      }

      id = R.id.action_value;
      EditText actionValue = ViewBindings.findChildViewById(rootView, id);
      if (actionValue == null) {
        break missingId;
      }

      id = R.id.action_value1;
      EditText actionValue1 = ViewBindings.findChildViewById(rootView, id);
      if (actionValue1 == null) {
        break missingId;
      }

      id = R.id.aircraft_heading_angle;
      EditText aircraftHeadingAngle = ViewBindings.findChildViewById(rootView, id);
      if (aircraftHeadingAngle == null) {
        break missingId;
      }

      id = R.id.aircraft_heading_mode;
      DescSpinnerCell aircraftHeadingMode = ViewBindings.findChildViewById(rootView, id);
      if (aircraftHeadingMode == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cb_use_global_speed;
      CheckBox cbUseGlobalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cbUseGlobalSpeed == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_speed;
      EditText etSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etSpeed == null) {
        break missingId;
      }

      id = R.id.gimbal_heading_angle;
      EditText gimbalHeadingAngle = ViewBindings.findChildViewById(rootView, id);
      if (gimbalHeadingAngle == null) {
        break missingId;
      }

      id = R.id.gimbal_heading_mode;
      DescSpinnerCell gimbalHeadingMode = ViewBindings.findChildViewById(rootView, id);
      if (gimbalHeadingMode == null) {
        break missingId;
      }

      id = R.id.global_speed;
      EditText globalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (globalSpeed == null) {
        break missingId;
      }

      id = R.id.lost_action;
      DescSpinnerCell lostAction = ViewBindings.findChildViewById(rootView, id);
      if (lostAction == null) {
        break missingId;
      }

      id = R.id.mission_finish_type;
      DescSpinnerCell missionFinishType = ViewBindings.findChildViewById(rootView, id);
      if (missionFinishType == null) {
        break missingId;
      }

      id = R.id.poi_height;
      EditText poiHeight = ViewBindings.findChildViewById(rootView, id);
      if (poiHeight == null) {
        break missingId;
      }

      id = R.id.poi_latitude;
      EditText poiLatitude = ViewBindings.findChildViewById(rootView, id);
      if (poiLatitude == null) {
        break missingId;
      }

      id = R.id.poi_longitude;
      EditText poiLongitude = ViewBindings.findChildViewById(rootView, id);
      if (poiLongitude == null) {
        break missingId;
      }

      id = R.id.show_multiAction;
      Button showMultiAction = ViewBindings.findChildViewById(rootView, id);
      if (showMultiAction == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; a root of any other type throws
      // ClassCastException here even after every child was found.
      return new DialogAddWaypointBinding((LinearLayout) rootView, actionType, actionType1,
          actionValue, actionValue1, aircraftHeadingAngle, aircraftHeadingMode, btnAdd, btnCancel,
          cbUseGlobalSpeed, etHeight, etSpeed, gimbalHeadingAngle, gimbalHeadingMode, globalSpeed,
          lostAction, missionFinishType, poiHeight, poiLatitude, poiLongitude, showMultiAction,
          textView);
    }
    // Reached only by a break, with id holding the resource id of the first lookup that returned
    // null; getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
