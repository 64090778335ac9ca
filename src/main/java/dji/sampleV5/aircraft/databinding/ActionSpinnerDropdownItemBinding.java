/*
 * Binds the action_spinner_dropdown_item layout. Its root is itself a TextView, so the root and
 * text1 are the same view. inflate builds the view and hands it to bind, which casts and wraps it;
 * callers then use text1 or getRoot.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dji.sampleV5.aircraft.R;

public final class ActionSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ActionSpinnerDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the parent's layout parameters are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens in the next step and only when asked,
    // so bind receives the inflated root either way.
    View root = inflater.inflate(R.layout.action_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new ActionSpinnerDropdownItemBinding((TextView) rootView, text1);
  }
}
