/*
 * Binds an info window layout with a FrameLayout root and one mission name text view. inflate
 * builds the layout, optionally adds it to parent, then passes the root to bind. bind looks up
 * tv_mission_name and throws, naming it, if it is absent.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class CustomMissionInfoWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public and final, and bind guarantees it is non-null.
   */
  @NonNull
  public final TextView tvMissionName;

  private CustomMissionInfoWindowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMissionName) {
    this.rootView = rootView;
    this.tvMissionName = tvMissionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMissionInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMissionInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_mission_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMissionInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can report as missing is tv_mission_name.
    missingId: {
      id = R.id.tv_mission_name;
      TextView tvMissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CustomMissionInfoWindowBinding((FrameLayout) rootView, tvMissionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
