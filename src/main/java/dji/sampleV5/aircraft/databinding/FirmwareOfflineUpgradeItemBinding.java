/*
 * Wraps the item layout's root in a holder exposed through getRoot. Inflate produces the root, and
 * bind only checks and casts it.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dji.sampleV5.aircraft.R;

/**
 * Binding for R.layout.firmware_offline_upgrade_item, which binds no child views.
 */
public final class FirmwareOfflineUpgradeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FirmwareOfflineUpgradeItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareOfflineUpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareOfflineUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below only when asked, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.firmware_offline_upgrade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareOfflineUpgradeItemBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new FirmwareOfflineUpgradeItemBinding((LinearLayout) rootView);
  }
}
