/*
 * Binds the two buttons of frag_payload_center_page to typed fields. The inflate overloads inflate
 * the layout and pass the root to bind, which either throws naming the first missing id or returns
 * a binding whose fields are all non-null.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragPayloadCenterPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOpenPayloadDataPage;

  @NonNull
  public final Button btOpenPayloadWidgetPage;

  private FragPayloadCenterPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btOpenPayloadDataPage, @NonNull Button btOpenPayloadWidgetPage) {
    this.rootView = rootView;
    this.btOpenPayloadDataPage = btOpenPayloadDataPage;
    this.btOpenPayloadWidgetPage = btOpenPayloadWidgetPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPayloadCenterPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPayloadCenterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new layout rather than parent, so bind
    // receives the layout root; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.frag_payload_center_page, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPayloadCenterPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // With only two lookups, a missing bt_open_payload_data_page is reported even if
    // bt_open_payload_widget_page is missing too, because the second lookup never runs.
    missingId: {
      id = R.id.bt_open_payload_data_page;
      Button btOpenPayloadDataPage = ViewBindings.findChildViewById(rootView, id);
      if (btOpenPayloadDataPage == null) {
        break missingId;
      }

      id = R.id.bt_open_payload_widget_page;
      Button btOpenPayloadWidgetPage = ViewBindings.findChildViewById(rootView, id);
      if (btOpenPayloadWidgetPage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragPayloadCenterPageBinding((ConstraintLayout) rootView, btOpenPayloadDataPage,
          btOpenPayloadWidgetPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
