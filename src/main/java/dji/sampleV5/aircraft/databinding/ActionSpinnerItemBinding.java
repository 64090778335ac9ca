/*
 * Binds the action_spinner_item layout, a lone TextView that serves as both root and text1.
 * inflate creates the view and passes it to bind, which verifies it is not null and casts it
 * before wrapping.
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

public final class ActionSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ActionSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root is neither attached nor given layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off for the inflater and done below only on request, so the value handed
    // to bind is the inflated root in both cases.
    View root = inflater.inflate(R.layout.action_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSpinnerItemBinding bind(@NonNull View rootView) {
    // Null is checked explicitly, as the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a TextView.
    TextView text1 = (TextView) rootView;

    return new ActionSpinnerItemBinding((TextView) rootView, text1);
  }
}
