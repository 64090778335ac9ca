/*
 * Gives typed access to the remote-controller setting menu layout: a ScrollView root and the
 * TextCell with id setting_menu_rc_calibration. The inflate overloads create the tree and pass its
 * root to bind. bind looks the cell up, casts the root, and either returns a new binding or throws
 * naming the missing id.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.base.TextCell;

public final class UxsdkFragmentSettingMenuRemoteControllerLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Set once in the constructor, called only from bind after a successful lookup, so it is
   * non-null for the life of the binding.
   */
  @NonNull
  public final TextCell settingMenuRcCalibration;

  private UxsdkFragmentSettingMenuRemoteControllerLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextCell settingMenuRcCalibration) {
    this.rootView = rootView;
    this.settingMenuRcCalibration = settingMenuRcCalibration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkFragmentSettingMenuRemoteControllerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkFragmentSettingMenuRemoteControllerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToParent false so that attaching is left to addView below. A
    // null parent with attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.uxsdk_fragment_setting_menu_remote_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkFragmentSettingMenuRemoteControllerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setting_menu_rc_calibration;
      // The search covers the views under rootView. If no TextCell with this id exists, the result
      // is null and control leaves the block for the error path.
      TextCell settingMenuRcCalibration = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuRcCalibration == null) {
        break missingId;
      }

      return new UxsdkFragmentSettingMenuRemoteControllerLayoutBinding((ScrollView) rootView, settingMenuRcCalibration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
