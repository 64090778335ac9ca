/*
 * Binds the action_spinner_dropdown_item_fly_now layout, whose root is a TextView, so rootView and
 * text1 point to one view. Either inflate overload ends in bind, which checks for null, casts and
 * constructs the binding.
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

public final class ActionSpinnerDropdownItemFlyNowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ActionSpinnerDropdownItemFlyNowBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSpinnerDropdownItemFlyNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is neither attached nor given a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSpinnerDropdownItemFlyNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root; attaching
    // happens below only if attachToParent is set.
    View root = inflater.inflate(R.layout.action_spinner_dropdown_item_fly_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSpinnerDropdownItemFlyNowBinding bind(@NonNull View rootView) {
    // Null is rejected at run time even though the parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView text1 = (TextView) rootView;

    return new ActionSpinnerDropdownItemFlyNowBinding((TextView) rootView, text1);
  }
}
