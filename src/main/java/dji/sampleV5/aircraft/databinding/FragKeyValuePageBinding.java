/*
 * Binds the frag_key_value_page layout, taking no child views from it, so the binding holds only
 * the ConstraintLayout root that getRoot returns.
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

public final class FragKeyValuePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragKeyValuePageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragKeyValuePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragKeyValuePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_key_value_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragKeyValuePageBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root is caught here and reported as
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragKeyValuePageBinding((ConstraintLayout) rootView);
  }
}
