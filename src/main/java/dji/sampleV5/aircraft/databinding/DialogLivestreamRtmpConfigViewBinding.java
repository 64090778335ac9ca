/*
 * Wraps the dialog_livestream_rtmp_config_view layout, a ConstraintLayout holding one text field,
 * in a binding with a typed reference to that field. Both inflate overloads end in bind, which
 * either finds the field or throws, so the field is never null.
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

public final class DialogLivestreamRtmpConfigViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLivestreamRtmpConfig;

  private DialogLivestreamRtmpConfigViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLivestreamRtmpConfig) {
    this.rootView = rootView;
    this.etLivestreamRtmpConfig = etLivestreamRtmpConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivestreamRtmpConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivestreamRtmpConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; the addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_livestream_rtmp_config_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivestreamRtmpConfigViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_livestream_rtmp_config;
      EditText etLivestreamRtmpConfig = ViewBindings.findChildViewById(rootView, id);
      if (etLivestreamRtmpConfig == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the root is not a ConstraintLayout.
      return new DialogLivestreamRtmpConfigViewBinding((ConstraintLayout) rootView,
          etLivestreamRtmpConfig);
    }
    // With a single lookup, id here can only be et_livestream_rtmp_config.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
