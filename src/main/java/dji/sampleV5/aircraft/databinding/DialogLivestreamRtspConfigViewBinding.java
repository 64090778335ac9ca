/*
 * Connects the dialog_livestream_rtsp_config_view layout, a ConstraintLayout root, to typed final
 * references for its password, port and username fields. inflate creates the tree and delegates to
 * bind. bind looks up each field and throws at the first gap, so only a complete set reaches the
 * private constructor.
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

public final class DialogLivestreamRtspConfigViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLivestreamRtspPassword;

  @NonNull
  public final EditText etLivestreamRtspPort;

  @NonNull
  public final EditText etLivestreamRtspUsername;

  private DialogLivestreamRtspConfigViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLivestreamRtspPassword, @NonNull EditText etLivestreamRtspPort,
      @NonNull EditText etLivestreamRtspUsername) {
    this.rootView = rootView;
    this.etLivestreamRtspPassword = etLivestreamRtspPassword;
    this.etLivestreamRtspPort = etLivestreamRtspPort;
    this.etLivestreamRtspUsername = etLivestreamRtspUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivestreamRtspConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivestreamRtspConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when not attaching; attaching happens only through
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_livestream_rtsp_config_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivestreamRtspConfigViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run password, port, username. If port and username are both absent, id still holds
    // the port id when the block is left, and the error names only the port.
    missingId: {
      id = R.id.et_livestream_rtsp_password;
      EditText etLivestreamRtspPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamRtspPassword == null) {
        break missingId;
      }

      id = R.id.et_livestream_rtsp_port;
      EditText etLivestreamRtspPort = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamRtspPort == null) {
        break missingId;
      }

      id = R.id.et_livestream_rtsp_username;
      EditText etLivestreamRtspUsername = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamRtspUsername == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all
      // lookups have succeeded.
      return new DialogLivestreamRtspConfigViewBinding((ConstraintLayout) rootView,
          etLivestreamRtspPassword, etLivestreamRtspPort, etLivestreamRtspUsername);
    }
    // The resource name is read from the root's own Resources, so the message shows the full
    // qualified name rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
