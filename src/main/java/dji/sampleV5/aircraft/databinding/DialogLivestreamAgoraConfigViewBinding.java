/*
 * Binds the dialog_livestream_agora_config_view layout, a ConstraintLayout root with three text
 * fields, to typed final references. inflate builds the view tree and passes it to bind. bind
 * finds each field or fails, and only bind calls the private constructor, so every instance holds
 * all three fields non-null.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class DialogLivestreamAgoraConfigViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLivestreamAgoraChannelId;

  @NonNull
  public final EditText etLivestreamAgoraToken;

  @NonNull
  public final EditText etLivestreamAgoraUid;

  private DialogLivestreamAgoraConfigViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLivestreamAgoraChannelId, @NonNull EditText etLivestreamAgoraToken,
      @NonNull EditText etLivestreamAgoraUid) {
    this.rootView = rootView;
    this.etLivestreamAgoraChannelId = etLivestreamAgoraChannelId;
    this.etLivestreamAgoraToken = etLivestreamAgoraToken;
    this.etLivestreamAgoraUid = etLivestreamAgoraUid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivestreamAgoraConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivestreamAgoraConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens solely
    // through the addView below, which throws a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_livestream_agora_config_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivestreamAgoraConfigViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order channel id, token, uid; if token and uid are both absent, the
    // message names only the token.
    missingId: {
      id = R.id.et_livestream_agora_channel_id;
      EditText etLivestreamAgoraChannelId = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamAgoraChannelId == null) {
        break missingId;
      }

      id = R.id.et_livestream_agora_token;
      EditText etLivestreamAgoraToken = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamAgoraToken == null) {
        break missingId;
      }

      id = R.id.et_livestream_agora_uid;
      EditText etLivestreamAgoraUid = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamAgoraUid == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // three children were found.
      return new DialogLivestreamAgoraConfigViewBinding((ConstraintLayout) rootView,
          etLivestreamAgoraChannelId, etLivestreamAgoraToken, etLivestreamAgoraUid);
    }
    // Only reached after a break, so id holds the lookup that failed and is turned into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
