/*
 * Holds typed references to the three views of the frag_tts layout (a button, an edit field and a
 * status text) under a ConstraintLayout root. Both inflate overloads build the layout from the
 * resource and pass the root to bind. bind looks each child up by id and either returns a binding
 * holding all of them or throws naming the first id it could not find. The binding keeps no other
 * state, so it is valid as long as those views are.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragTtsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTts;

  @NonNull
  public final EditText etTts;

  @NonNull
  public final TextView tvTtsUploadStatus;

  private FragTtsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTts,
      @NonNull EditText etTts, @NonNull TextView tvTtsUploadStatus) {
    this.rootView = rootView;
    this.btnTts = btnTts;
    this.etTts = etTts;
    this.tvTtsUploadStatus = tvTtsUploadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters. Attaching
    // happens below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTtsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_tts;
      Button btnTts = ViewBindings.findChildViewById(rootView, id);
      if (btnTts == null) {
        break missingId;
      }

      id = R.id.et_tts;
      EditText etTts = ViewBindings.findChildViewById(rootView, id);
      if (etTts == null) {
        break missingId;
      }

      id = R.id.tv_tts_upload_status;
      TextView tvTtsUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTtsUploadStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragTtsBinding((ConstraintLayout) rootView, btnTts, etTts, tvTtsUploadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
