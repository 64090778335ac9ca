/*
 * Wraps the layout_deliver_horizontal_line layout, whose root is the only view exposed because no
 * child views are bound. inflate builds the view, optionally attaches it, then passes it to bind,
 * which checks the root and stores it.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dji.sampleV5.aircraft.R;

public final class LayoutDeliverHorizontalLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDeliverHorizontalLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliverHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliverHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching happens separately below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_deliver_horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverHorizontalLineBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of later when getRoot is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDeliverHorizontalLineBinding(rootView);
  }
}
