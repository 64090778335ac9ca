/*
 * Holds typed references to the four views of the frag_record layout: a floating action button, a
 * check box, a chronometer and a status text. inflate creates the hierarchy, optionally adds it to
 * a parent, and hands the root to bind. bind looks up each id in order and either builds the
 * binding or throws, naming the first missing id.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dji.sampleV5.aircraft.R;

public final class FragRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnRecord;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView recordingStatusText;

  private FragRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnRecord, @NonNull CheckBox cbPlay,
      @NonNull Chronometer chronometer, @NonNull TextView recordingStatusText) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.cbPlay = cbPlay;
    this.chronometer = chronometer;
    this.recordingStatusText = recordingStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. Attaching happens on
    // the next line, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // id is set before each lookup so the throw below can name it. A view of the wrong class
      // under an id throws ClassCastException at the assignment instead.
      id = R.id.btn_record;
      FloatingActionButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.cb_play;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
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

      // Throws ClassCastException if the root is not a RelativeLayout, even after all four lookups
      // have succeeded.
      return new FragRecordBinding((RelativeLayout) rootView, btnRecord, cbPlay, chronometer,
          recordingStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
