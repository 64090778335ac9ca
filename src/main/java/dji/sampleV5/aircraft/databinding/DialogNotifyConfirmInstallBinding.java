/*
 * Exposes the four TextViews of the dialog_notify_confirm_install layout, a CardView root, through
 * typed final fields. Both inflate overloads lead to bind. bind resolves dismiss, install, message
 * and title in that order and either returns a complete binding or throws, naming the first view
 * it could not find.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class DialogNotifyConfirmInstallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final TextView btnInstall;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two fields named as buttons are typed as TextView, matching the type bind looks them up
   * as.
   */
  private DialogNotifyConfirmInstallBinding(@NonNull CardView rootView,
      @NonNull TextView btnDismiss, @NonNull TextView btnInstall, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnInstall = btnInstall;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyConfirmInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyConfirmInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.dialog_notify_confirm_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyConfirmInstallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_install;
      TextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      // tvMessage and tvTitle use camel-case resource ids, and the upload photo dialog binding
      // also looks up R.id.tvMessage, so renaming that id affects both bindings.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView; anything else throws ClassCastException here.
      return new DialogNotifyConfirmInstallBinding((CardView) rootView, btnDismiss, btnInstall,
          tvMessage, tvTitle);
    }
    // If only the title is absent, id is R.id.tvTitle at this point and the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
