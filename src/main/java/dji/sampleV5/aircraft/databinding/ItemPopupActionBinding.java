/*
 * Binds a popup action item whose whole layout is a single TextView, exposed both as the root and
 * as tvAction. inflate inflates detached, optionally adds the root to the parent, then calls bind,
 * which performs no ID lookups.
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

public final class ItemPopupActionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAction;

  private ItemPopupActionBinding(@NonNull TextView rootView, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation leaves attaching to attachToParent; when that is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_popup_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupActionBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-ID path, so a null root is the only early check,
    // reported by argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same view; a root that is not a TextView throws ClassCastException.
    TextView tvAction = (TextView) rootView;

    return new ItemPopupActionBinding((TextView) rootView, tvAction);
  }
}
