/*
 * Binds the mission home settings layout, whose root is a MissionSettingHomeView, exposing two
 * hint text inputs for execute height and global speed and two spinner cells for product and
 * waypoint type. Inflation passes the tree to bind, which finds the four children in order and
 * builds the binding only if all exist; otherwise it throws naming the first absent id.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomlonghurst.expandablehinttext.ExpandableHintText;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.pages.view.MissionSettingHomeView;
import dji.v5.ux.accessory.DescSpinnerCell;

/**
 * getRoot returns the custom root type, so callers get the MissionSettingHomeView without casting.
 */
public final class ViewMissionSettingHomeBinding implements ViewBinding {
  @NonNull
  private final MissionSettingHomeView rootView;

  @NonNull
  public final ExpandableHintText executeHeight;

  @NonNull
  public final ExpandableHintText globalSpeed;

  @NonNull
  public final DescSpinnerCell productType;

  @NonNull
  public final DescSpinnerCell waypointType;

  private ViewMissionSettingHomeBinding(@NonNull MissionSettingHomeView rootView,
      @NonNull ExpandableHintText executeHeight, @NonNull ExpandableHintText globalSpeed,
      @NonNull DescSpinnerCell productType, @NonNull DescSpinnerCell waypointType) {
    this.rootView = rootView;
    this.executeHeight = executeHeight;
    this.globalSpeed = globalSpeed;
    this.productType = productType;
    this.waypointType = waypointType;
  }

  @Override
  @NonNull
  public MissionSettingHomeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMissionSettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMissionSettingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; the addView below
    // attaches the view when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_mission_setting_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMissionSettingHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If global_speed is absent, for example, execute_height has already been found and id still
    // holds R.id.global_speed when the block exits.
    missingId: {
      id = R.id.execute_height;
      ExpandableHintText executeHeight = ViewBindings.findChildViewById(rootView, id);
      if (executeHeight == null) {
        break missingId;
      }

      id = R.id.global_speed;
      ExpandableHintText globalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (globalSpeed == null) {
        break missingId;
      }

      id = R.id.product_type;
      DescSpinnerCell productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.waypoint_type;
      DescSpinnerCell waypointType = ViewBindings.findChildViewById(rootView, id);
      if (waypointType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MissionSettingHomeView; another type throws
      // ClassCastException here.
      return new ViewMissionSettingHomeBinding((MissionSettingHomeView) rootView, executeHeight,
          globalSpeed, productType, waypointType);
    }
    // Resolves the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
