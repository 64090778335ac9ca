/*
 * Binds the dialog_fly_to layout to twelve typed fields: a progress bar, four LinearLayouts, two
 * radio buttons with their RadioGroup, and four text views. The static inflate methods create the
 * view tree and hand it to bind, and bind can also be called on a view inflated elsewhere. bind
 * resolves every field by ID and only then calls the private constructor, so an instance exists
 * only when all twelve views were found; otherwise a NullPointerException names the first absent
 * ID.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class DialogFlyToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar createFlightProgressBar;

  @NonNull
  public final LinearLayout linearCancel;

  @NonNull
  public final LinearLayout linearClose;

  @NonNull
  public final LinearLayout linearFlyTo;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RadioButton rbStrict;

  @NonNull
  public final RadioButton rbWarning;

  @NonNull
  public final RadioGroup rgGeofenceMode;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewCreateNewFlightTime;

  @NonNull
  public final TextView textViewCreateNewFlightUser;

  @NonNull
  public final TextView tvLocation;

  private DialogFlyToBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar createFlightProgressBar, @NonNull LinearLayout linearCancel,
      @NonNull LinearLayout linearClose, @NonNull LinearLayout linearFlyTo,
      @NonNull LinearLayout linearLayout3, @NonNull RadioButton rbStrict,
      @NonNull RadioButton rbWarning, @NonNull RadioGroup rgGeofenceMode, @NonNull TextView textView,
      @NonNull TextView textViewCreateNewFlightTime,
      @NonNull TextView textViewCreateNewFlightUser, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.createFlightProgressBar = createFlightProgressBar;
    this.linearCancel = linearCancel;
    this.linearClose = linearClose;
    this.linearFlyTo = linearFlyTo;
    this.linearLayout3 = linearLayout3;
    this.rbStrict = rbStrict;
    this.rbWarning = rbWarning;
    this.rgGeofenceMode = rgGeofenceMode;
    this.textView = textView;
    this.textViewCreateNewFlightTime = textViewCreateNewFlightTime;
    this.textViewCreateNewFlightUser = textViewCreateNewFlightUser;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlyToBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination that works
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlyToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the call returns the layout root, which bind needs; a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_fly_to, parent, false);
    // Attaching after inflation leaves root pointing at the layout's own top view, not at the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlyToBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed check breaks out of this block and skips the return, so control reaches the
    // throw below only with id equal to the failing lookup.
    missingId: {
      id = R.id.create_flight_progress_bar;
      ProgressBar createFlightProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (createFlightProgressBar == null) {
        break missingId;
      }

      id = R.id.linear_cancel;
      LinearLayout linearCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearCancel == null) {
        break missingId;
      }

      id = R.id.linear_close;
      LinearLayout linearClose = ViewBindings.findChildViewById(rootView, id);
      if (linearClose == null) {
        break missingId;
      }

      // If linear_fly_to and tv_location are both missing, this check fails first and the message
      // names linear_fly_to; tv_location is never looked up.
      id = R.id.linear_fly_to;
      LinearLayout linearFlyTo = ViewBindings.findChildViewById(rootView, id);
      if (linearFlyTo == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.rb_strict;
      RadioButton rbStrict = ViewBindings.findChildViewById(rootView, id);
      if (rbStrict == null) {
        break missingId;
      }

      id = R.id.rb_warning;
      RadioButton rbWarning = ViewBindings.findChildViewById(rootView, id);
      if (rbWarning == null) {
        break missingId;
      }

      id = R.id.rg_geofence_mode;
      RadioGroup rgGeofenceMode = ViewBindings.findChildViewById(rootView, id);
      if (rgGeofenceMode == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_create_new_flight_time;
      TextView textViewCreateNewFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateNewFlightTime == null) {
        break missingId;
      }

      id = R.id.text_view_create_new_flight_user;
      TextView textViewCreateNewFlightUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateNewFlightUser == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast is unchecked: a root of another type throws ClassCastException here instead of
      // the missing-view error.
      return new DialogFlyToBinding((ConstraintLayout) rootView, createFlightProgressBar,
          linearCancel, linearClose, linearFlyTo, linearLayout3, rbStrict, rbWarning,
          rgGeofenceMode, textView, textViewCreateNewFlightTime, textViewCreateNewFlightUser,
          tvLocation);
    }
    // Converts the integer ID to its resource name, such as package:id/tv_location, so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
