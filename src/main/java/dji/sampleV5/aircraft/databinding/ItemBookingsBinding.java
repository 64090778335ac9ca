/*
 * Wraps one inflated bookings item whose root is a LinearLayout, keeping typed references to its
 * five text views and to the root a second time as viewHolder. inflate always inflates detached,
 * adds the root to the parent only when asked, then calls bind. bind resolves each text view by ID
 * in declaration order and throws a NullPointerException naming the first ID it cannot find. A
 * layout edit that drops or renames one of these IDs therefore fails at bind time rather than on
 * later use.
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

public final class ItemBookingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingEnter;

  @NonNull
  public final TextView bookingName;

  @NonNull
  public final TextView reservationTime;

  @NonNull
  public final TextView textUserInfo;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final LinearLayout viewHolder;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ItemBookingsBinding(@NonNull LinearLayout rootView, @NonNull TextView bookingEnter,
      @NonNull TextView bookingName, @NonNull TextView reservationTime,
      @NonNull TextView textUserInfo, @NonNull TextView textUserName,
      @NonNull LinearLayout viewHolder) {
    this.rootView = rootView;
    this.bookingEnter = bookingEnter;
    this.bookingName = bookingName;
    this.reservationTime = reservationTime;
    this.textUserInfo = textUserInfo;
    this.textUserName = textUserName;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view; adding happens below only on request, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.booking_enter;
      // The generic lookup result is cast to TextView on assignment, so a view of another type
      // carrying this ID throws ClassCastException instead of giving null.
      TextView bookingEnter = ViewBindings.findChildViewById(rootView, id);
      if (bookingEnter == null) {
        break missingId;
      }

      id = R.id.booking_name;
      TextView bookingName = ViewBindings.findChildViewById(rootView, id);
      if (bookingName == null) {
        break missingId;
      }

      id = R.id.reservation_time;
      TextView reservationTime = ViewBindings.findChildViewById(rootView, id);
      if (reservationTime == null) {
        break missingId;
      }

      id = R.id.text_user_info;
      TextView textUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (textUserInfo == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // viewHolder is the root itself, cast rather than looked up, so it can never reach the
      // missing-ID path; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout viewHolder = (LinearLayout) rootView;

      return new ItemBookingsBinding((LinearLayout) rootView, bookingEnter, bookingName,
          reservationTime, textUserInfo, textUserName, viewHolder);
    }
    // id still holds the ID whose lookup failed, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
