/*
 * Binds the icon-button widget layout, which inflates into a caller-given parent with no root of
 * its own. inflate adds the views to parent, and bind then finds the ImageView under it, returning
 * a binding rooted at parent or throwing with the missing id's resource name.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkIconButtonWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewButton;

  private UxsdkIconButtonWidgetBinding(@NonNull View rootView,
      @NonNull ImageView imageViewButton) {
    this.rootView = rootView;
    this.imageViewButton = imageViewButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkIconButtonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflated views would have nowhere to go without a parent, so null is rejected at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.uxsdk_icon_button_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkIconButtonWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_button;
      // Returns null when no ImageView with this id lies below rootView, which sends control to
      // the error path.
      ImageView imageViewButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewButton == null) {
        break missingId;
      }

      return new UxsdkIconButtonWidgetBinding(rootView, imageViewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
