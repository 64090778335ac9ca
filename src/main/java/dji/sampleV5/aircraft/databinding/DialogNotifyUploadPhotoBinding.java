/*
 * Binds the dialog_notify_upload_photo layout, a CardView root, to typed final references for
 * three action TextViews and a message TextView. inflate produces the tree and hands it to bind.
 * bind locates cancel, download only, restart and message in turn, so an instance exists only when
 * all four views were found.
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

public final class DialogNotifyUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDownloadOnly;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final TextView tvMessage;

  /**
   * Only bind calls this constructor, after every argument has been checked for null.
   */
  private DialogNotifyUploadPhotoBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnDownloadOnly, @NonNull TextView btnRestart,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDownloadOnly = btnDownloadOnly;
    this.btnRestart = btnRestart;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false; the addView below attaches the root, and it needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notify_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyUploadPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_download_only;
      TextView btnDownloadOnly = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadOnly == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      // R.id.tvMessage is the same id the install confirmation binding resolves, so both layouts
      // have to keep a view with that id.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a CardView.
      return new DialogNotifyUploadPhotoBinding((CardView) rootView, btnCancel, btnDownloadOnly,
          btnRestart, tvMessage);
    }
    // The lookups stop at the first gap, so when both restart and message are absent, only
    // btn_restart is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
