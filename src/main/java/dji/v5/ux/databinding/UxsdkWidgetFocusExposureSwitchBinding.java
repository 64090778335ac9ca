/*
 * Wraps the view tree of the focus/exposure switch layout and exposes its single image view as a
 * typed field. Callers either inflate the layout into a parent, which then serves as the root, or
 * hand an existing view to bind. bind looks the child up by id and fails at once with the resource
 * name if it is absent.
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

public final class UxsdkWidgetFocusExposureSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView focusExposureSwitchImageView;

  private UxsdkWidgetFocusExposureSwitchBinding(@NonNull View rootView,
      @NonNull ImageView focusExposureSwitchImageView) {
    this.rootView = rootView;
    this.focusExposureSwitchImageView = focusExposureSwitchImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkWidgetFocusExposureSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent, so this check fails before inflation; the
    // layout is attached to parent and parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.uxsdk_widget_focus_exposure_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkWidgetFocusExposureSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id holding the last looked-up resource, so one
    // shared error path can name the view that was not found.
    missingId: {
      id = R.id.focus_exposure_switch_image_view;
      ImageView focusExposureSwitchImageView = ViewBindings.findChildViewById(rootView, id);
      if (focusExposureSwitchImageView == null) {
        break missingId;
      }

      return new UxsdkWidgetFocusExposureSwitchBinding(rootView, focusExposureSwitchImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
