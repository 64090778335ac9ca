/*
 * Binds the action_spinner_new_item layout, where the root TextView is also exposed as text1. Both
 * inflate overloads route through bind, which refuses null, casts the root and builds the binding
 * around it.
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

public final class ActionSpinnerNewItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ActionSpinnerNewItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSpinnerNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSpinnerNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching happens on the next lines only when asked, so bind
    // always gets the layout root itself.
    View root = inflater.inflate(R.layout.action_spinner_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSpinnerNewItemBinding bind(@NonNull View rootView) {
    // The explicit null check runs because @NonNull gives no run-time guarantee.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view that is not a TextView throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ActionSpinnerNewItemBinding((TextView) rootView, text1);
  }
}
