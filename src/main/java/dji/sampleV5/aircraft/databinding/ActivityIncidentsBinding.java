/*
 * Binds the activity_incidents layout. It finds the header, linear_close, map_incident and
 * rv_incidents children by id and exposes them as final fields, with parentView being the root
 * ConstraintLayout itself. inflate creates the view tree and passes it to bind. bind either
 * returns a complete binding or throws with the id of the first view it could not find, so a
 * returned binding holds no null view.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.v5.ux.map.MapWidget;

public final class ActivityIncidentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout linearClose;

  @NonNull
  public final MapWidget mapIncident;

  /**
   * The same object as rootView; this view is taken straight from the root, not found by id.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final RecyclerView rvIncidents;

  private ActivityIncidentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout header, @NonNull LinearLayout linearClose,
      @NonNull MapWidget mapIncident, @NonNull ConstraintLayout parentView,
      @NonNull RecyclerView rvIncidents) {
    this.rootView = rootView;
    this.header = header;
    this.linearClose = linearClose;
    this.mapIncident = mapIncident;
    this.parentView = parentView;
    this.rvIncidents = rvIncidents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the view passed to bind is the layout root whether or
    // not a parent is given.
    View root = inflater.inflate(R.layout.activity_incidents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidentsBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id in "id".
    int id;
    missingId: {
      // Each lookup first stores its id so the error path can name the missing view. Lookups run
      // in this order, so if header and rv_incidents are both absent, only header is reported.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linear_close;
      LinearLayout linearClose = ViewBindings.findChildViewById(rootView, id);
      if (linearClose == null) {
        break missingId;
      }

      id = R.id.map_incident;
      MapWidget mapIncident = ViewBindings.findChildViewById(rootView, id);
      if (mapIncident == null) {
        break missingId;
      }

      // No lookup is needed here, but a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.rv_incidents;
      RecyclerView rvIncidents = ViewBindings.findChildViewById(rootView, id);
      if (rvIncidents == null) {
        break missingId;
      }

      // Reached only when all four lookups found their view.
      return new ActivityIncidentsBinding((ConstraintLayout) rootView, header, linearClose,
          mapIncident, parentView, rvIncidents);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
