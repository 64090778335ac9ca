/*
 * Holds the root ConstraintLayout of the remote-controller calibration layout, which exposes no
 * child views, so bind only checks and casts the root. The one-argument inflate delegates with no
 * parent and no attaching.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dji.v5.ux.R;

public final class UxsdkFragmentRcCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UxsdkFragmentRcCalibrationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkFragmentRcCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkFragmentRcCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, provides layout params. The root is added to parent by addView only if
    // attachToParent is true, and a null parent with true throws there.
    View root = inflater.inflate(R.layout.uxsdk_fragment_rc_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkFragmentRcCalibrationBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView before the cast. A root
    // of another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UxsdkFragmentRcCalibrationBinding((ConstraintLayout) rootView);
  }
}
