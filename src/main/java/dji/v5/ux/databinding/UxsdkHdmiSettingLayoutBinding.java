/*
 * Binds the HDMI setting layout, whose DescSpinnerCell is inflated straight into a caller-given
 * parent, so that parent serves as the binding's root. bind finds the cell by id below the root
 * and throws naming the id when it is absent.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.accessory.DescSpinnerCell;

public final class UxsdkHdmiSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DescSpinnerCell dscHdmiSetting;

  private UxsdkHdmiSettingLayoutBinding(@NonNull View rootView,
      @NonNull DescSpinnerCell dscHdmiSetting) {
    this.rootView = rootView;
    this.dscHdmiSetting = dscHdmiSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkHdmiSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are added into it, so null fails here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.uxsdk_hdmi_setting_layout, parent);
    // bind receives parent rather than a new root, so getRoot() returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static UxsdkHdmiSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dsc_hdmi_setting;
      DescSpinnerCell dscHdmiSetting = ViewBindings.findChildViewById(rootView, id);
      if (dscHdmiSetting == null) {
        break missingId;
      }

      return new UxsdkHdmiSettingLayoutBinding(rootView, dscHdmiSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
