/*
 * Gives typed access to the eight required child views of the frag_security_code_page layout,
 * whose root is a ConstraintLayout. A caller either calls inflate, which builds the layout and
 * passes its root to bind, or passes an existing root straight to bind. bind looks up every child
 * by ID in a fixed order and calls the private constructor only after all lookups succeed, so each
 * public field of a finished instance holds a found view. The first child that cannot be found
 * stops the binding with a NullPointerException that names its ID.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragSecurityCodePageBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root it receives to ConstraintLayout,
   * so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnModifyPassword;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final Button btnSetPassword;

  @NonNull
  public final Button btnVerifyPassword;

  @NonNull
  public final NestedScrollView nvBtnList;

  @NonNull
  public final ProgressBar operateProcess;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDeviceStatusTip;

  private FragSecurityCodePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnModifyPassword, @NonNull Button btnResetPassword,
      @NonNull Button btnSetPassword, @NonNull Button btnVerifyPassword,
      @NonNull NestedScrollView nvBtnList, @NonNull ProgressBar operateProcess,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvDeviceStatusTip) {
    this.rootView = rootView;
    this.btnModifyPassword = btnModifyPassword;
    this.btnResetPassword = btnResetPassword;
    this.btnSetPassword = btnSetPassword;
    this.btnVerifyPassword = btnVerifyPassword;
    this.nvBtnList = nvBtnList;
    this.operateProcess = operateProcess;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceStatusTip = tvDeviceStatusTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSecurityCodePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSecurityCodePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent only shapes the root's layout params;
    // attaching, when asked, is done by the addView call below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.frag_security_code_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSecurityCodePageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the ID that failed. For
    // example, if btn_reset_password is absent, btn_modify_password was found, id equals
    // R.id.btn_reset_password, and the six later lookups are skipped.
    missingId: {
      id = R.id.btn_modify_password;
      Button btnModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyPassword == null) {
        break missingId;
      }

      id = R.id.btn_reset_password;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.btn_set_password;
      Button btnSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPassword == null) {
        break missingId;
      }

      id = R.id.btn_verify_password;
      Button btnVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPassword == null) {
        break missingId;
      }

      id = R.id.nv_btn_list;
      NestedScrollView nvBtnList = ViewBindings.findChildViewById(rootView, id);
      if (nvBtnList == null) {
        break missingId;
      }

      id = R.id.operate_process;
      ProgressBar operateProcess = ViewBindings.findChildViewById(rootView, id);
      if (operateProcess == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_status_tip;
      TextView tvDeviceStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatusTip == null) {
        break missingId;
      }

      return new FragSecurityCodePageBinding((ConstraintLayout) rootView, btnModifyPassword,
          btnResetPassword, btnSetPassword, btnVerifyPassword, nvBtnList, operateProcess,
          tvDeviceStatus, tvDeviceStatusTip);
    }
    // Runs only after a break; getResourceName turns the numeric ID back into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
