/*
 * Gives typed access to the four TextViews of a login-choice dialog whose root is a
 * ConstraintLayout. inflate loads the layout and passes its root to bind, which finds each view by
 * id and builds the instance only when all four exist, so the public fields are never null; a
 * missing id ends in an exception naming it.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class DialogCachedLoginChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAnotherAccount;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind after all four lookups have succeeded.
   */
  private DialogCachedLoginChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAnotherAccount, @NonNull TextView btnContinue,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAnotherAccount = btnAnotherAccount;
    this.btnContinue = btnContinue;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCachedLoginChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not applied, since there is no parent to
    // create layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCachedLoginChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because inflating attached returns the parent rather than the new root
    // that bind expects; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_cached_login_choice, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCachedLoginChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so with btn_continue and tv_title both absent the message names
    // btn_continue.
    missingId: {
      id = R.id.btn_another_account;
      TextView btnAnotherAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAnotherAccount == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new DialogCachedLoginChoiceBinding((ConstraintLayout) rootView, btnAnotherAccount,
          btnContinue, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
