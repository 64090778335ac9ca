/*
 * Binds the setting-menu battery layout, a ConstraintLayout root holding a BatterySettingWidget,
 * to typed fields. inflate creates the view tree and optionally attaches it, then hands the root
 * to bind. bind must find the widget by id or throw, so a binding instance is never created with
 * the widget missing.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.widget.battery.BatterySettingWidget;

public final class UxsdkFragmentSettingMenuBatteryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatterySettingWidget batterySettingWidget;

  private UxsdkFragmentSettingMenuBatteryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatterySettingWidget batterySettingWidget) {
    this.rootView = rootView;
    this.batterySettingWidget = batterySettingWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkFragmentSettingMenuBatteryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkFragmentSettingMenuBatteryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent without being
    // added to it here.
    View root = inflater.inflate(R.layout.uxsdk_fragment_setting_menu_battery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkFragmentSettingMenuBatteryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below while id
    // still holds the id that was not found.
    missingId: {
      id = R.id.battery_setting_widget;
      BatterySettingWidget batterySettingWidget = ViewBindings.findChildViewById(rootView, id);
      if (batterySettingWidget == null) {
        break missingId;
      }

      return new UxsdkFragmentSettingMenuBatteryLayoutBinding((ConstraintLayout) rootView, batterySettingWidget);
    }
    // Turns the numeric id into its resource name, of the form package:id/battery_setting_widget,
    // so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
