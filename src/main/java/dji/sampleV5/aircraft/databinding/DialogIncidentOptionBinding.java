/*
 * Binds the dialog_incident_option layout, which has a LinearLayout root, to a plain View and the
 * tv_fly_to and tv_resolve text views. The inflate methods build the tree, and bind looks up each
 * child by ID, throwing a NullPointerException that names the first one that is absent.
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

public final class DialogIncidentOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view type carrying the line_view ID satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvFlyTo;

  @NonNull
  public final TextView tvResolve;

  private DialogIncidentOptionBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView tvFlyTo, @NonNull TextView tvResolve) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tvFlyTo = tvFlyTo;
    this.tvResolve = tvResolve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncidentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and not attached: the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncidentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the LinearLayout itself; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_incident_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncidentOptionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_fly_to;
      TextView tvFlyTo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyTo == null) {
        break missingId;
      }

      id = R.id.tv_resolve;
      TextView tvResolve = ViewBindings.findChildViewById(rootView, id);
      if (tvResolve == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is
      // another type.
      return new DialogIncidentOptionBinding((LinearLayout) rootView, lineView, tvFlyTo, tvResolve);
    }
    // When only the last lookup fails, this reports a name such as package:id/tv_resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
