/*
 * Binds the gimbal setting layout, a LinearLayout root with three Buttons for adjust, calibration
 * and parameter reset, to typed fields. Both inflate overloads create the tree detached from any
 * parent, optionally add it, and pass the root to bind. bind resolves the three buttons in order
 * and returns a binding only if all of them are found.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkGimbalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button settingMenuGimbalAdjust;

  @NonNull
  public final Button settingMenuGimbalCalibration;

  @NonNull
  public final Button settingMenuGimbalResetParam;

  private UxsdkGimbalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button settingMenuGimbalAdjust, @NonNull Button settingMenuGimbalCalibration,
      @NonNull Button settingMenuGimbalResetParam) {
    this.rootView = rootView;
    this.settingMenuGimbalAdjust = settingMenuGimbalAdjust;
    this.settingMenuGimbalCalibration = settingMenuGimbalCalibration;
    this.settingMenuGimbalResetParam = settingMenuGimbalResetParam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkGimbalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkGimbalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when not null, only provides layout params here. Adding the root to parent happens
    // next, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.uxsdk_gimbal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkGimbalSettingBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id set to that button's id, so the error names
    // the first missing button and later buttons are not looked up.
    missingId: {
      id = R.id.setting_menu_gimbal_adjust;
      Button settingMenuGimbalAdjust = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuGimbalAdjust == null) {
        break missingId;
      }

      id = R.id.setting_menu_gimbal_calibration;
      Button settingMenuGimbalCalibration = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuGimbalCalibration == null) {
        break missingId;
      }

      id = R.id.setting_menu_gimbal_reset_param;
      Button settingMenuGimbalResetParam = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuGimbalResetParam == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when all
      // three buttons are present.
      return new UxsdkGimbalSettingBinding((LinearLayout) rootView, settingMenuGimbalAdjust,
          settingMenuGimbalCalibration, settingMenuGimbalResetParam);
    }
    // Reached only through a break, so id holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
