/*
 * Wraps the battery-info-detail layout, a ScrollView root holding a BatteryGroupWidget, so callers
 * reach that widget through a typed field instead of a lookup. Both inflate overloads pass the new
 * root to bind, which finds the child by id and either builds the instance or throws when the
 * child is absent.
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
import dji.v5.ux.core.widget.battery.BatteryGroupWidget;

public final class UxsdkFragmentBatteryInfoDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BatteryGroupWidget settingMenuBattery;

  private UxsdkFragmentBatteryInfoDetailBinding(@NonNull ScrollView rootView,
      @NonNull BatteryGroupWidget settingMenuBattery) {
    this.rootView = rootView;
    this.settingMenuBattery = settingMenuBattery;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkFragmentBatteryInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkFragmentBatteryInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root; adding it to parent happens separately below.
    View root = inflater.inflate(R.layout.uxsdk_fragment_battery_info_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkFragmentBatteryInfoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setting_menu_battery;
      BatteryGroupWidget settingMenuBattery = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuBattery == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new UxsdkFragmentBatteryInfoDetailBinding((ScrollView) rootView, settingMenuBattery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
