/*
 * Binds the activity_simple_nav layout, whose root is a FrameLayout, to nine typed view fields.
 * inflate creates the tree and calls bind, and bind looks up each required id in order and throws
 * on the first one missing. drawerLayout is the one field not found by an id lookup.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class ActivitySimpleNavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authLogText;

  @NonNull
  public final TextView authStatusText;

  @NonNull
  public final Spinner bookingTimeSpinner;

  @NonNull
  public final FrameLayout drawerLayout;

  @NonNull
  public final LinearLayout linearLayoutTimeChooser;

  @NonNull
  public final LinearLayout linearOrgs;

  @NonNull
  public final RecyclerView recyclerviewBookings;

  @NonNull
  public final Spinner spinnerOrgs;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivitySimpleNavBinding(@NonNull FrameLayout rootView, @NonNull TextView authLogText,
      @NonNull TextView authStatusText, @NonNull Spinner bookingTimeSpinner,
      @NonNull FrameLayout drawerLayout, @NonNull LinearLayout linearLayoutTimeChooser,
      @NonNull LinearLayout linearOrgs, @NonNull RecyclerView recyclerviewBookings,
      @NonNull Spinner spinnerOrgs, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.authLogText = authLogText;
    this.authStatusText = authStatusText;
    this.bookingTimeSpinner = bookingTimeSpinner;
    this.drawerLayout = drawerLayout;
    this.linearLayoutTimeChooser = linearLayoutTimeChooser;
    this.linearOrgs = linearOrgs;
    this.recyclerviewBookings = recyclerviewBookings;
    this.spinnerOrgs = spinnerOrgs;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent adds the root with addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_simple_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleNavBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that lookup, skipping the return and
    // reaching the throw; for example, a missing spinner_orgs reports the spinner_orgs resource
    // name.
    missingId: {
      id = R.id.auth_log_text;
      TextView authLogText = ViewBindings.findChildViewById(rootView, id);
      if (authLogText == null) {
        break missingId;
      }

      id = R.id.auth_status_text;
      TextView authStatusText = ViewBindings.findChildViewById(rootView, id);
      if (authStatusText == null) {
        break missingId;
      }

      id = R.id.booking_time_spinner;
      Spinner bookingTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeSpinner == null) {
        break missingId;
      }

      // The root itself serves as drawerLayout with no id check; this cast runs after only three
      // lookups, so a root that is not a FrameLayout throws ClassCastException here, before
      // linearLayout_time_chooser and the later ids are searched.
      FrameLayout drawerLayout = (FrameLayout) rootView;

      id = R.id.linearLayout_time_chooser;
      LinearLayout linearLayoutTimeChooser = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTimeChooser == null) {
        break missingId;
      }

      id = R.id.linear_orgs;
      LinearLayout linearOrgs = ViewBindings.findChildViewById(rootView, id);
      if (linearOrgs == null) {
        break missingId;
      }

      id = R.id.recyclerview_bookings;
      RecyclerView recyclerviewBookings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBookings == null) {
        break missingId;
      }

      id = R.id.spinner_orgs;
      Spinner spinnerOrgs = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrgs == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the earlier cast to FrameLayout has
      // already succeeded.
      return new ActivitySimpleNavBinding((FrameLayout) rootView, authLogText, authStatusText,
          bookingTimeSpinner, drawerLayout, linearLayoutTimeChooser, linearOrgs,
          recyclerviewBookings, spinnerOrgs, swipeRefresh);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no name in the
    // current resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
