/*
 * Binds an incident detail item: a LinearLayout root, also exposed as viewHolder, containing a
 * MapWidget and text views for date and time, name and user. inflate inflates detached, optionally
 * adds the root to the parent, and calls bind. bind resolves the map first and then the three text
 * views, throwing a NullPointerException that names the first ID not found. viewHolder is taken
 * from the root only after every lookup succeeds.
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
import dji.v5.ux.map.MapWidget;

public final class ItemIncidentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapWidget mapIncident;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final LinearLayout viewHolder;

  private ItemIncidentDetailBinding(@NonNull LinearLayout rootView, @NonNull MapWidget mapIncident,
      @NonNull TextView tvDateTime, @NonNull TextView tvName, @NonNull TextView tvUser,
      @NonNull LinearLayout viewHolder) {
    this.rootView = rootView;
    this.mapIncident = mapIncident;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
    this.tvUser = tvUser;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent supply layout params while attaching happens only through
    // attachToParent, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_incident_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map_incident;
      // The map is looked up first, so a layout missing both the map and a text view reports
      // map_incident; a view with this ID that is not a MapWidget throws ClassCastException on
      // assignment.
      MapWidget mapIncident = ViewBindings.findChildViewById(rootView, id);
      if (mapIncident == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root is reused as viewHolder without a lookup, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-ID error.
      LinearLayout viewHolder = (LinearLayout) rootView;

      return new ItemIncidentDetailBinding((LinearLayout) rootView, mapIncident, tvDateTime, tvName,
          tvUser, viewHolder);
    }
    // Turns the failed ID still stored in id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
