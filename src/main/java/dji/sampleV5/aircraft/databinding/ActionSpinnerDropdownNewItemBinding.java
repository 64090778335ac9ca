/*
 * Binds the action_spinner_dropdown_new_item layout. The root is a TextView, and the same object
 * is exposed as both getRoot and text1. inflate produces the view and bind wraps it, so both paths
 * yield the same kind of binding.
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

public final class ActionSpinnerDropdownNewItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ActionSpinnerDropdownNewItemBinding(@NonNull TextView rootView,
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
  public static ActionSpinnerDropdownNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSpinnerDropdownNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; any attaching happens on the next lines, so bind always gets
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.action_spinner_dropdown_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSpinnerDropdownNewItemBinding bind(@NonNull View rootView) {
    // A null view is refused here at run time; @NonNull alone would not stop it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root view other than a TextView fails this cast with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ActionSpinnerDropdownNewItemBinding((TextView) rootView, text1);
  }
}
