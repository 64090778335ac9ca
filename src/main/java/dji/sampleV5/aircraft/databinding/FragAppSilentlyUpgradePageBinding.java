/*
 * Binds the frag_app_silently_upgrade_page layout and exposes its two buttons and its
 * NestedScrollView as typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind, which resolves the three children by ID in a fixed order. It either returns a binding with
 * every field set or throws naming the first absent view.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragAppSilentlyUpgradePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInstallTestApp;

  @NonNull
  public final Button btnSilentlyUpgradePackage;

  @NonNull
  public final NestedScrollView logInfoButtonList;

  private FragAppSilentlyUpgradePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInstallTestApp, @NonNull Button btnSilentlyUpgradePackage,
      @NonNull NestedScrollView logInfoButtonList) {
    this.rootView = rootView;
    this.btnInstallTestApp = btnInstallTestApp;
    this.btnSilentlyUpgradePackage = btnSilentlyUpgradePackage;
    this.logInfoButtonList = logInfoButtonList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAppSilentlyUpgradePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent layout params, so the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAppSilentlyUpgradePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent true while passing a null parent makes addView below throw.
    View root = inflater.inflate(R.layout.frag_app_silently_upgrade_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAppSilentlyUpgradePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null and leave its ID in id; for example, if both buttons are
    // found but log_info_button_list is not, the exception names log_info_button_list.
    missingId: {
      id = R.id.btn_install_test_app;
      Button btnInstallTestApp = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallTestApp == null) {
        break missingId;
      }

      id = R.id.btn_silently_upgrade_package;
      Button btnSilentlyUpgradePackage = ViewBindings.findChildViewById(rootView, id);
      if (btnSilentlyUpgradePackage == null) {
        break missingId;
      }

      id = R.id.log_info_button_list;
      NestedScrollView logInfoButtonList = ViewBindings.findChildViewById(rootView, id);
      if (logInfoButtonList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragAppSilentlyUpgradePageBinding((ConstraintLayout) rootView, btnInstallTestApp,
          btnSilentlyUpgradePackage, logInfoButtonList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
