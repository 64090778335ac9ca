/*
 * Binds the frag_flight_record_page layout, giving typed access to two buttons and two TextViews.
 * Callers get a binding through an inflate overload or through bind on an existing root, and both
 * routes end in bind, which finds the four views by ID in a fixed order. A returned binding has
 * every field non-null; otherwise bind throws NullPointerException naming the first view it could
 * not find.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragFlightRecordPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetFlightCompressedLogPath;

  @NonNull
  public final Button btnOpenFlightRecordPath;

  @NonNull
  public final TextView clogPathTv;

  @NonNull
  public final TextView recordTv;

  private FragFlightRecordPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetFlightCompressedLogPath, @NonNull Button btnOpenFlightRecordPath,
      @NonNull TextView clogPathTv, @NonNull TextView recordTv) {
    this.rootView = rootView;
    this.btnGetFlightCompressedLogPath = btnGetFlightCompressedLogPath;
    this.btnOpenFlightRecordPath = btnOpenFlightRecordPath;
    this.clogPathTv = clogPathTv;
    this.recordTv = recordTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFlightRecordPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFlightRecordPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps root as the layout's own top view;
    // inflating with attach true would return the parent instead, and bind would then search that.
    View root = inflater.inflate(R.layout.frag_flight_record_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFlightRecordPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both buttons and clog_path_tv resolve but record_tv does not, id ends as R.id.record_tv
    // and the exception names it.
    missingId: {
      id = R.id.btn_get_flight_compressed_log_path;
      Button btnGetFlightCompressedLogPath = ViewBindings.findChildViewById(rootView, id);
      if (btnGetFlightCompressedLogPath == null) {
        break missingId;
      }

      id = R.id.btn_open_flight_record_path;
      Button btnOpenFlightRecordPath = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFlightRecordPath == null) {
        break missingId;
      }

      id = R.id.clog_path_tv;
      TextView clogPathTv = ViewBindings.findChildViewById(rootView, id);
      if (clogPathTv == null) {
        break missingId;
      }

      id = R.id.record_tv;
      TextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      // A ConstraintLayout root is required here, or the cast throws ClassCastException.
      return new FragFlightRecordPageBinding((ConstraintLayout) rootView,
          btnGetFlightCompressedLogPath, btnOpenFlightRecordPath, clogPathTv, recordTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
