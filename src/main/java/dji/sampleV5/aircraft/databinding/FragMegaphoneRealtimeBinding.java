/*
 * Binds the five required children of the frag_megaphone_realtime layout, whose root is a
 * RelativeLayout, into final typed fields. inflate builds the tree and passes its root to bind.
 * bind looks up btn_realtime, cb_agc, chronometer, recording_status_text and tv_speaking_control
 * in that order. It then builds the binding through the private constructor, or throws naming the
 * first id it could not find.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragMegaphoneRealtimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRealtime;

  @NonNull
  public final CheckBox cbAgc;

  /**
   * The Chronometer is only referenced here; nothing in this class starts, stops or resets it.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView recordingStatusText;

  @NonNull
  public final TextView tvSpeakingControl;

  private FragMegaphoneRealtimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRealtime, @NonNull CheckBox cbAgc, @NonNull Chronometer chronometer,
      @NonNull TextView recordingStatusText, @NonNull TextView tvSpeakingControl) {
    this.rootView = rootView;
    this.btnRealtime = btnRealtime;
    this.cbAgc = cbAgc;
    this.chronometer = chronometer;
    this.recordingStatusText = recordingStatusText;
    this.tvSpeakingControl = tvSpeakingControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMegaphoneRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMegaphoneRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own RelativeLayout rather
    // than parent. Attaching, when asked for, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_megaphone_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMegaphoneRealtimeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_realtime;
      ImageView btnRealtime = ViewBindings.findChildViewById(rootView, id);
      if (btnRealtime == null) {
        break missingId;
      }

      id = R.id.cb_agc;
      CheckBox cbAgc = ViewBindings.findChildViewById(rootView, id);
      if (cbAgc == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.recording_status_text;
      TextView recordingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (recordingStatusText == null) {
        break missingId;
      }

      id = R.id.tv_speaking_control;
      TextView tvSpeakingControl = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakingControl == null) {
        break missingId;
      }

      // The cast must match the layout root; a root of another type throws ClassCastException even
      // though all five children were found.
      return new FragMegaphoneRealtimeBinding((RelativeLayout) rootView, btnRealtime, cbAgc,
          chronometer, recordingStatusText, tvSpeakingControl);
    }
    // Reached only through a break. For example, if cb_agc is absent, id still holds R.id.cb_agc,
    // and the chronometer and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
