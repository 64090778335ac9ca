/*
 * Binds a layout whose root is a ConstraintLayout and that has no children bound by id, so the
 * binding carries only the root. Both inflate overloads hand the tree to bind, which checks for
 * null and casts.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dji.sampleV5.aircraft.R;

public final class ViewMarkerMissionAddPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewMarkerMissionAddPinBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerMissionAddPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerMissionAddPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent still supplies layout params; a true attachToParent
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.view_marker_mission_add_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerMissionAddPinBinding bind(@NonNull View rootView) {
    // Only this null check guards the path; a root that is not a ConstraintLayout fails at the
    // cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMarkerMissionAddPinBinding((ConstraintLayout) rootView);
  }
}
