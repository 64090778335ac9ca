/*
 * Gives typed access to the frag_uas_european_page layout: two buttons and an info text under a
 * RelativeLayout root. Control runs from inflate to bind to the private constructor, and bind can
 * also be called on its own with a root inflated elsewhere. Lookups run in the order get button,
 * set button, info text. The first one not found stops the search and sets the id in the thrown
 * message. All three public fields are final and set once, so a binding never holds partly filled
 * fields.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragUasEuropeanPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btGetOperatorRegistrationNumber;

  @NonNull
  public final Button btSetOperatorRegistrationNumber;

  @NonNull
  public final TextView tvUasEuropeanInfo;

  private FragUasEuropeanPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btGetOperatorRegistrationNumber,
      @NonNull Button btSetOperatorRegistrationNumber, @NonNull TextView tvUasEuropeanInfo) {
    this.rootView = rootView;
    this.btGetOperatorRegistrationNumber = btGetOperatorRegistrationNumber;
    this.btSetOperatorRegistrationNumber = btSetOperatorRegistrationNumber;
    this.tvUasEuropeanInfo = tvUasEuropeanInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragUasEuropeanPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUasEuropeanPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_uas_european_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUasEuropeanPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bt_get_operator_registration_number;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when nothing matches, which is what lets each step test for null and break out.
      Button btGetOperatorRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (btGetOperatorRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.bt_set_operator_registration_number;
      Button btSetOperatorRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (btSetOperatorRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.tv_uas_european_info;
      TextView tvUasEuropeanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUasEuropeanInfo == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast assumes the layout root is a
      // RelativeLayout.
      return new FragUasEuropeanPageBinding((RelativeLayout) rootView,
          btGetOperatorRegistrationNumber, btSetOperatorRegistrationNumber, tvUasEuropeanInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
