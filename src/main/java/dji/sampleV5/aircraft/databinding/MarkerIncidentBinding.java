/*
 * Binds the marker_incident layout, exposing a LinearLayout root, an inner LinearLayout and a
 * title TextView. Both inflate overloads create the view tree and call bind, which finds the two
 * children by ID and constructs the binding only if both exist. A missing child makes bind throw
 * with that child's resource name.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class MarkerIncidentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutIncident;

  @NonNull
  public final TextView tvTitle;

  private MarkerIncidentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutIncident, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutIncident = layoutIncident;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the root has no parent layout params until a caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the marker's own LinearLayout root; addView below runs only
    // for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.marker_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerIncidentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // layout_incident is checked before tv_title, so if both are missing the error names
      // layout_incident.
      id = R.id.layout_incident;
      LinearLayout layoutIncident = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncident == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException at this cast.
      return new MarkerIncidentBinding((LinearLayout) rootView, layoutIncident, tvTitle);
    }
    // id still holds the ID of the failed lookup, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
