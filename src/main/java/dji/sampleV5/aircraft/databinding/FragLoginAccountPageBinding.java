/*
 * Binds the frag_login_account_page layout: inflate builds the tree and passes its root to bind,
 * which fetches fourteen child views by id in a fixed order and keeps them with the root in final
 * fields. The children are buttons, an image view, text views, a nested ConstraintLayout and a
 * NestedScrollView. Each local is typed, so a view found under an id but of another class fails
 * with ClassCastException at its assignment. Because lookup stops at the first null, only the
 * first missing id in that order is reported, even when several are absent.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragLoginAccountPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetLoginInfo;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnUserLogin;

  /**
   * Typed as ImageView, while tvVerificationCodeImage beside it is a TextView; bind checks each
   * against its own declared type.
   */
  @NonNull
  public final ImageView ivVerificationCodeImageInfo;

  /**
   * A ConstraintLayout inside the root ConstraintLayout; getRoot never returns this one, only the
   * outer view.
   */
  @NonNull
  public final ConstraintLayout loginButtonList;

  @NonNull
  public final NestedScrollView svButtonList;

  @NonNull
  public final TextView tvLoginAccount;

  @NonNull
  public final TextView tvLoginAccountInfo;

  @NonNull
  public final TextView tvLoginError;

  @NonNull
  public final TextView tvLoginErrorInfo;

  @NonNull
  public final TextView tvLoginState;

  @NonNull
  public final TextView tvLoginStateInfo;

  @NonNull
  public final TextView tvVerificationCodeImage;

  /**
   * Fifteen references, root first, in the same order bind passes them. Reordering parameters of
   * equal type, such as the many TextViews, would still compile but swap the fields.
   */
  private FragLoginAccountPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetLoginInfo, @NonNull Button btnLogin, @NonNull Button btnLogout,
      @NonNull Button btnUserLogin, @NonNull ImageView ivVerificationCodeImageInfo,
      @NonNull ConstraintLayout loginButtonList, @NonNull NestedScrollView svButtonList,
      @NonNull TextView tvLoginAccount, @NonNull TextView tvLoginAccountInfo,
      @NonNull TextView tvLoginError, @NonNull TextView tvLoginErrorInfo,
      @NonNull TextView tvLoginState, @NonNull TextView tvLoginStateInfo,
      @NonNull TextView tvVerificationCodeImage) {
    this.rootView = rootView;
    this.btnGetLoginInfo = btnGetLoginInfo;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnUserLogin = btnUserLogin;
    this.ivVerificationCodeImageInfo = ivVerificationCodeImageInfo;
    this.loginButtonList = loginButtonList;
    this.svButtonList = svButtonList;
    this.tvLoginAccount = tvLoginAccount;
    this.tvLoginAccountInfo = tvLoginAccountInfo;
    this.tvLoginError = tvLoginError;
    this.tvLoginErrorInfo = tvLoginErrorInfo;
    this.tvLoginState = tvLoginState;
    this.tvLoginStateInfo = tvLoginStateInfo;
    this.tvVerificationCodeImage = tvVerificationCodeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginAccountPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginAccountPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because an attaching inflate returns the
    // parent instead of the layout root. Doing it through addView below means bind always gets the
    // layout's own root, whatever attachToParent says.
    View root = inflater.inflate(R.layout.frag_login_account_page, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginAccountPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the exception below reports.
    int id;
    missingId: {
      // Example: if btn_get_login_info is found but btn_login is not, id already holds
      // R.id.btn_login when the break runs. The message then names btn_login, and the remaining
      // twelve lookups never happen.
      id = R.id.btn_get_login_info;
      Button btnGetLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLoginInfo == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_user_login;
      Button btnUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnUserLogin == null) {
        break missingId;
      }

      id = R.id.iv_verification_code_image_info;
      ImageView ivVerificationCodeImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationCodeImageInfo == null) {
        break missingId;
      }

      id = R.id.login_button_list;
      ConstraintLayout loginButtonList = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonList == null) {
        break missingId;
      }

      id = R.id.sv_button_list;
      NestedScrollView svButtonList = ViewBindings.findChildViewById(rootView, id);
      if (svButtonList == null) {
        break missingId;
      }

      id = R.id.tv_login_account;
      TextView tvLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccount == null) {
        break missingId;
      }

      id = R.id.tv_login_account_info;
      TextView tvLoginAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_login_error;
      TextView tvLoginError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginError == null) {
        break missingId;
      }

      id = R.id.tv_login_error_info;
      TextView tvLoginErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_login_state;
      TextView tvLoginState = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginState == null) {
        break missingId;
      }

      id = R.id.tv_login_state_info;
      TextView tvLoginStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStateInfo == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_image;
      TextView tvVerificationCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodeImage == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; rootView must itself be a ConstraintLayout or
      // this cast throws.
      return new FragLoginAccountPageBinding((ConstraintLayout) rootView, btnGetLoginInfo, btnLogin,
          btnLogout, btnUserLogin, ivVerificationCodeImageInfo, loginButtonList, svButtonList,
          tvLoginAccount, tvLoginAccountInfo, tvLoginError, tvLoginErrorInfo, tvLoginState,
          tvLoginStateInfo, tvVerificationCodeImage);
    }
    // Turns the numeric id left by the break into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
