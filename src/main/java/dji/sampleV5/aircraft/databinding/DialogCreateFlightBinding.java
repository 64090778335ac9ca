/*
 * Binds the dialog_create_flight layout to fourteen typed fields: two buttons, a progress bar,
 * five text views, a spinner, two LinearLayouts, and two radio buttons with a RadioGroup. Callers
 * either inflate the layout through the static inflate methods or hand an already inflated view to
 * bind. Both routes end in bind, which resolves every field by ID before the private constructor
 * runs, so a built instance never holds a null field. A missing view stops binding with a
 * NullPointerException that names its resource.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class DialogCreateFlightBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout, so callers get layout-specific methods without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createFlightBtnCancel;

  @NonNull
  public final Button createFlightBtnCreate;

  @NonNull
  public final ProgressBar createFlightProgressBar;

  @NonNull
  public final TextView createFlightTextLocation;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayoutLocationChooser;

  @NonNull
  public final Spinner locationSpinner;

  @NonNull
  public final RadioButton rbStrict;

  @NonNull
  public final RadioButton rbWarning;

  @NonNull
  public final RadioGroup rgGeofenceMode;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewCreateNewFlightProductType;

  @NonNull
  public final TextView textViewCreateNewFlightTime;

  @NonNull
  public final TextView textViewCreateNewFlightUser;

  /**
   * Private: bind is the only caller, and it passes only views it has already checked for null.
   */
  private DialogCreateFlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createFlightBtnCancel, @NonNull Button createFlightBtnCreate,
      @NonNull ProgressBar createFlightProgressBar, @NonNull TextView createFlightTextLocation,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayoutLocationChooser,
      @NonNull Spinner locationSpinner, @NonNull RadioButton rbStrict,
      @NonNull RadioButton rbWarning, @NonNull RadioGroup rgGeofenceMode, @NonNull TextView textView,
      @NonNull TextView textViewCreateNewFlightProductType,
      @NonNull TextView textViewCreateNewFlightTime,
      @NonNull TextView textViewCreateNewFlightUser) {
    this.rootView = rootView;
    this.createFlightBtnCancel = createFlightBtnCancel;
    this.createFlightBtnCreate = createFlightBtnCreate;
    this.createFlightProgressBar = createFlightProgressBar;
    this.createFlightTextLocation = createFlightTextLocation;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutLocationChooser = linearLayoutLocationChooser;
    this.locationSpinner = locationSpinner;
    this.rbStrict = rbStrict;
    this.rbWarning = rbWarning;
    this.rgGeofenceMode = rgGeofenceMode;
    this.textView = textView;
    this.textViewCreateNewFlightProductType = textViewCreateNewFlightProductType;
    this.textViewCreateNewFlightTime = textViewCreateNewFlightTime;
    this.textViewCreateNewFlightUser = textViewCreateNewFlightUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is created without parent
    // layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that it returns the layout root itself
    // rather than the parent, and attaching is done by hand below. A null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_create_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateFlightBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the error
    // path, with id still set to the lookup that failed.
    missingId: {
      id = R.id.create_flight_btn_cancel;
      Button createFlightBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (createFlightBtnCancel == null) {
        break missingId;
      }

      id = R.id.create_flight_btn_create;
      Button createFlightBtnCreate = ViewBindings.findChildViewById(rootView, id);
      if (createFlightBtnCreate == null) {
        break missingId;
      }

      // The checks run in this fixed order, so if both the progress bar and a later view such as
      // the spinner are missing, only create_flight_progress_bar is named.
      id = R.id.create_flight_progress_bar;
      ProgressBar createFlightProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (createFlightProgressBar == null) {
        break missingId;
      }

      id = R.id.create_flight_text_location;
      TextView createFlightTextLocation = ViewBindings.findChildViewById(rootView, id);
      if (createFlightTextLocation == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout_location_chooser;
      LinearLayout linearLayoutLocationChooser = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLocationChooser == null) {
        break missingId;
      }

      id = R.id.location_spinner;
      Spinner locationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (locationSpinner == null) {
        break missingId;
      }

      // rbStrict and rbWarning are looked up from the root rather than through rgGeofenceMode, so
      // each is found wherever it sits beneath the root.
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

      id = R.id.text_view_create_new_flight_product_type;
      TextView textViewCreateNewFlightProductType = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateNewFlightProductType == null) {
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

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all fourteen lookups have passed.
      return new DialogCreateFlightBinding((ConstraintLayout) rootView, createFlightBtnCancel,
          createFlightBtnCreate, createFlightProgressBar, createFlightTextLocation, linearLayout3,
          linearLayoutLocationChooser, locationSpinner, rbStrict, rbWarning, rgGeofenceMode,
          textView, textViewCreateNewFlightProductType, textViewCreateNewFlightTime,
          textViewCreateNewFlightUser);
    }
    // getResourceName turns the numeric ID into its full name in the form package:id/entry, so the
    // message reads, for example, id/location_spinner rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
