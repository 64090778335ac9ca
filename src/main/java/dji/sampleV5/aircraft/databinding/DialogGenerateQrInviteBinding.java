/*
 * Binds the dialog_generate_qr_invite layout, whose root is a CardView, to eight typed fields:
 * four image views, a nested CardView, a progress bar and two text views. Both inflate overloads
 * build the tree and pass it to bind. bind looks up each child by ID and builds the binding only
 * when every lookup succeeds; a missing child raises a NullPointerException that names it.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class DialogGenerateQrInviteBinding implements ViewBinding {
  /**
   * getRoot returns this as a CardView, so callers can use card methods on the root without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ImageView btnDownloadQrCode;

  @NonNull
  public final ImageView imvQrCode;

  /**
   * Found by ID beneath the root, unlike rootView, which is the inflated top view itself.
   */
  @NonNull
  public final CardView layoutLink;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvLinkInvite;

  @NonNull
  public final TextView tvTitle;

  private DialogGenerateQrInviteBinding(@NonNull CardView rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnCopy, @NonNull ImageView btnDownloadQrCode,
      @NonNull ImageView imvQrCode, @NonNull CardView layoutLink, @NonNull ProgressBar loading,
      @NonNull TextView tvLinkInvite, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.btnDownloadQrCode = btnDownloadQrCode;
    this.imvQrCode = imvQrCode;
    this.layoutLink = layoutLink;
    this.loading = loading;
    this.tvLinkInvite = tvLinkInvite;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenerateQrInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the card unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenerateQrInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the card itself, which bind casts; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_generate_qr_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenerateQrInviteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break here skips the constructor call and leaves id at the lookup that failed, and the
    // code after the block turns that ID into the message.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_download_qr_code;
      ImageView btnDownloadQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadQrCode == null) {
        break missingId;
      }

      id = R.id.imv_qr_code;
      ImageView imvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imvQrCode == null) {
        break missingId;
      }

      id = R.id.layout_link;
      CardView layoutLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutLink == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_link_invite;
      TextView tvLinkInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkInvite == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CardView; any other root type throws
      // ClassCastException here.
      return new DialogGenerateQrInviteBinding((CardView) rootView, btnClose, btnCopy,
          btnDownloadQrCode, imvQrCode, layoutLink, loading, tvLinkInvite, tvTitle);
    }
    // getResourceName gives the full name, for example package:id/imv_qr_code, rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
