/*
 * Binds one incident list item: a LinearLayout root, also exposed as viewHolder, with text views
 * for date and time, location and name. inflate inflates detached, adds the root to the parent
 * only on request, and calls bind. bind finds the three text views by ID in order, stopping with a
 * NullPointerException that names the first missing ID, and only then takes viewHolder from the
 * root.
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

public final class ItemIncidentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout viewHolder;

  /**
   * Private so that instances come only from bind, which supplies every view after checking it.
   */
  private ItemIncidentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateTime,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull LinearLayout viewHolder) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent, if any, is used only for layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run date, location, name; if tv_location and tv_name are both missing, only
      // tv_location is reported because the block exits at the first failure.
      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // viewHolder needs no lookup because it is the root itself, so the same LinearLayout is
      // stored in two fields.
      LinearLayout viewHolder = (LinearLayout) rootView;

      return new ItemIncidentBinding((LinearLayout) rootView, tvDateTime, tvLocation, tvName,
          viewHolder);
    }
    // id holds whichever ID failed last, converted here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
