/*
 * Binds the frag_uas_us_page layout, a ConstraintLayout with one text view, to a typed field.
 * inflate builds the view tree and passes it to bind. With only one view to find, bind checks it
 * directly and throws at once if it is absent, with no labelled block.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragUasUsPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUaRidStatus;

  private FragUasUsPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUaRidStatus) {
    this.rootView = rootView;
    this.tvUaRidStatus = tvUaRidStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUasUsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUasUsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_uas_us_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUasUsPageBinding bind(@NonNull View rootView) {
    // Only one lookup, so the id named in the error is always R.id.tv_ua_rid_status.
    int id = R.id.tv_ua_rid_status;
    TextView tvUaRidStatus = ViewBindings.findChildViewById(rootView, id);
    if (tvUaRidStatus == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only with a non-null text view; the root must be a ConstraintLayout or the cast
    // throws.
    return new FragUasUsPageBinding((ConstraintLayout) rootView, tvUaRidStatus);
  }
}
