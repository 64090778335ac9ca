/*
 * Binds a manual focus widget layout: two image views and a ManualFocusRingView on a
 * ConstraintLayout root. Either inflate overload feeds bind, which resolves imv_bt, imv_t and
 * slider_manual_focus in that order and builds the binding only when all three exist.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.widget.manualfocus.ManualFocusRingView;

public final class WidgetManualFocusRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvBt;

  @NonNull
  public final ImageView imvT;

  /**
   * Typed as the custom ring view; a view of another type under slider_manual_focus throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ManualFocusRingView sliderManualFocus;

  private WidgetManualFocusRingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvBt, @NonNull ImageView imvT,
      @NonNull ManualFocusRingView sliderManualFocus) {
    this.rootView = rootView;
    this.imvBt = imvBt;
    this.imvT = imvT;
    this.sliderManualFocus = sliderManualFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetManualFocusRingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetManualFocusRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only gives layout params; when attachToParent is true
    // the parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.widget_manual_focus_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetManualFocusRingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If imv_t is missing, for example, imv_bt is already found and id ends as R.id.imv_t, which
    // the code after the block turns into a name.
    missingId: {
      id = R.id.imv_bt;
      ImageView imvBt = ViewBindings.findChildViewById(rootView, id);
      if (imvBt == null) {
        break missingId;
      }

      id = R.id.imv_t;
      ImageView imvT = ViewBindings.findChildViewById(rootView, id);
      if (imvT == null) {
        break missingId;
      }

      id = R.id.slider_manual_focus;
      ManualFocusRingView sliderManualFocus = ViewBindings.findChildViewById(rootView, id);
      if (sliderManualFocus == null) {
        break missingId;
      }

      return new WidgetManualFocusRingBinding((ConstraintLayout) rootView, imvBt, imvT,
          sliderManualFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
