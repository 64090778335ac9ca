/*
 * Binds the camera lens control widget layout, which is inflated straight into a caller-supplied
 * parent that then serves as the binding's root. bind looks up the buttons for the first lens,
 * second lens and infrared camera once, keeps them as fields, and throws if any of them is absent.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkCameraLensControlWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button firstLenBtn;

  @NonNull
  public final Button infraredCameraBtn;

  @NonNull
  public final Button secondLenBtn;

  private UxsdkCameraLensControlWidgetBinding(@NonNull View rootView,
      @NonNull Button firstLenBtn, @NonNull Button infraredCameraBtn,
      @NonNull Button secondLenBtn) {
    this.rootView = rootView;
    this.firstLenBtn = firstLenBtn;
    this.infraredCameraBtn = infraredCameraBtn;
    this.secondLenBtn = secondLenBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkCameraLensControlWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before inflation, with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, and the binding then wraps
    // parent itself. getRoot therefore returns the caller's view rather than a new one.
    inflater.inflate(R.layout.uxsdk_camera_lens_control_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkCameraLensControlWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order. The first missing button stops the rest, and id then names
      // that button in the exception below.
      id = R.id.first_len_btn;
      Button firstLenBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstLenBtn == null) {
        break missingId;
      }

      id = R.id.infrared_camera_btn;
      Button infraredCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (infraredCameraBtn == null) {
        break missingId;
      }

      id = R.id.second_len_btn;
      Button secondLenBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondLenBtn == null) {
        break missingId;
      }

      return new UxsdkCameraLensControlWidgetBinding(rootView, firstLenBtn, infraredCameraBtn,
          secondLenBtn);
    }
    // Converts the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
