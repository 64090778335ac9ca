/*
 * Gives typed, final access to the seven text fields of the dialog_livestream_gb28181_config_view
 * layout, whose root is a ConstraintLayout. Control always runs from either inflate overload into
 * bind. bind resolves the children one by one in a fixed order and stops at the first that is
 * absent. Because the private constructor is only called after all seven lookups succeed, a
 * binding never exists with a null field. Each binding stays tied to the single view tree it was
 * built from.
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

public final class DialogLivestreamGb28181ConfigViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLivestreamGb28181AgentId;

  @NonNull
  public final EditText etLivestreamGb28181Channel;

  @NonNull
  public final EditText etLivestreamGb28181LocalPort;

  @NonNull
  public final EditText etLivestreamGb28181Password;

  @NonNull
  public final EditText etLivestreamGb28181ServerId;

  @NonNull
  public final EditText etLivestreamGb28181ServerIp;

  @NonNull
  public final EditText etLivestreamGb28181ServerPort;

  private DialogLivestreamGb28181ConfigViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLivestreamGb28181AgentId, @NonNull EditText etLivestreamGb28181Channel,
      @NonNull EditText etLivestreamGb28181LocalPort, @NonNull EditText etLivestreamGb28181Password,
      @NonNull EditText etLivestreamGb28181ServerId, @NonNull EditText etLivestreamGb28181ServerIp,
      @NonNull EditText etLivestreamGb28181ServerPort) {
    this.rootView = rootView;
    this.etLivestreamGb28181AgentId = etLivestreamGb28181AgentId;
    this.etLivestreamGb28181Channel = etLivestreamGb28181Channel;
    this.etLivestreamGb28181LocalPort = etLivestreamGb28181LocalPort;
    this.etLivestreamGb28181Password = etLivestreamGb28181Password;
    this.etLivestreamGb28181ServerId = etLivestreamGb28181ServerId;
    this.etLivestreamGb28181ServerIp = etLivestreamGb28181ServerIp;
    this.etLivestreamGb28181ServerPort = etLivestreamGb28181ServerPort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivestreamGb28181ConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivestreamGb28181ConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always handed to the inflater as false, so the root is added at most once,
    // by the explicit addView; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_livestream_gb28181_config_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivestreamGb28181ConfigViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The seven lookups run from agent id to server port. For example, if the first five are found
    // but the server IP field is missing, id holds et_livestream_gb28181_server_ip when the block
    // is left, and the server port lookup never runs.
    missingId: {
      id = R.id.et_livestream_gb28181_agent_id;
      EditText etLivestreamGb28181AgentId = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamGb28181AgentId == null) {
        break missingId;
      }

      id = R.id.et_livestream_gb28181_channel;
      EditText etLivestreamGb28181Channel = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamGb28181Channel == null) {
        break missingId;
      }

      id = R.id.et_livestream_gb28181_local_port;
      EditText etLivestreamGb28181LocalPort = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamGb28181LocalPort == null) {
        break missingId;
      }

      id = R.id.et_livestream_gb28181_password;
      EditText etLivestreamGb28181Password = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamGb28181Password == null) {
        break missingId;
      }

      id = R.id.et_livestream_gb28181_server_id;
      EditText etLivestreamGb28181ServerId = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamGb28181ServerId == null) {
        break missingId;
      }

      id = R.id.et_livestream_gb28181_server_ip;
      EditText etLivestreamGb28181ServerIp = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamGb28181ServerIp == null) {
        break missingId;
      }

      id = R.id.et_livestream_gb28181_server_port;
      EditText etLivestreamGb28181ServerPort = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamGb28181ServerPort == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookup order; both happen to be
      // alphabetical here. A root that is not a ConstraintLayout fails this cast with a
      // ClassCastException.
      return new DialogLivestreamGb28181ConfigViewBinding((ConstraintLayout) rootView,
          etLivestreamGb28181AgentId, etLivestreamGb28181Channel, etLivestreamGb28181LocalPort,
          etLivestreamGb28181Password, etLivestreamGb28181ServerId, etLivestreamGb28181ServerIp,
          etLivestreamGb28181ServerPort);
    }
    // id is the resource id of the first child not found, so the message names exactly one view
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
