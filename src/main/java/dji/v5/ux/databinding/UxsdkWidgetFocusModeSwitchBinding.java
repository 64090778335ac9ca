/*
 * Binds the focus mode switch layout and exposes its one AppCompatTextView, so a widget can reach
 * it without repeated lookups. inflate attaches the layout to the given parent and binds that
 * parent. bind searches the supplied root for the text view and throws a NullPointerException
 * naming the resource if it is not found.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkWidgetFocusModeSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView textViewCameraControlAf;

  private UxsdkWidgetFocusModeSwitchBinding(@NonNull View rootView,
      @NonNull AppCompatTextView textViewCameraControlAf) {
    this.rootView = rootView;
    this.textViewCameraControlAf = textViewCameraControlAf;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkWidgetFocusModeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the root of this binding is parent itself; a null parent would leave
    // nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.uxsdk_widget_focus_mode_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkWidgetFocusModeSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view_camera_control_af;
      AppCompatTextView textViewCameraControlAf = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraControlAf == null) {
        break missingId;
      }

      return new UxsdkWidgetFocusModeSwitchBinding(rootView, textViewCameraControlAf);
    }
    // Reached only when the lookup failed; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
