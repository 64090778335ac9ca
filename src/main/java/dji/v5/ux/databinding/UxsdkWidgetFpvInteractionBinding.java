/*
 * Binds the FPV interaction overlay layout, whose root is a FrameLayout holding six custom views:
 * a blinking rectangle, an exposure meter, a focus target, a gimbal control, a laser range finder
 * and a temperature view. inflate always inflates the layout detached and adds the root to parent
 * only when attachToParent is true. It then binds the inflated root rather than parent. bind
 * fetches the six children in order and throws with the first missing one's resource name; on
 * success it casts the root to FrameLayout.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.cameracore.widget.fpvinteraction.BlinkingRectView;
import dji.v5.ux.cameracore.widget.fpvinteraction.ExposureMeteringWidget;
import dji.v5.ux.cameracore.widget.fpvinteraction.FocusTargetView;
import dji.v5.ux.cameracore.widget.fpvinteraction.GimbalControlView;
import dji.v5.ux.cameracore.widget.fpvinteraction.LaserRangeFinderView;
import dji.v5.ux.cameracore.widget.fpvinteraction.TemperatureView;

public final class UxsdkWidgetFpvInteractionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlinkingRectView blingView;

  @NonNull
  public final ExposureMeteringWidget viewExposureMeter;

  @NonNull
  public final FocusTargetView viewFocusTarget;

  @NonNull
  public final GimbalControlView viewGimbalControl;

  @NonNull
  public final LaserRangeFinderView viewLaser;

  @NonNull
  public final TemperatureView viewTemperature;

  private UxsdkWidgetFpvInteractionBinding(@NonNull FrameLayout rootView,
      @NonNull BlinkingRectView blingView, @NonNull ExposureMeteringWidget viewExposureMeter,
      @NonNull FocusTargetView viewFocusTarget, @NonNull GimbalControlView viewGimbalControl,
      @NonNull LaserRangeFinderView viewLaser, @NonNull TemperatureView viewTemperature) {
    this.rootView = rootView;
    this.blingView = blingView;
    this.viewExposureMeter = viewExposureMeter;
    this.viewFocusTarget = viewFocusTarget;
    this.viewGimbalControl = viewGimbalControl;
    this.viewLaser = viewLaser;
    this.viewTemperature = viewTemperature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkWidgetFpvInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned binding's root stands alone until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkWidgetFpvInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent for the root's layout
    // while the add happens in the next step. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.uxsdk_widget_fpv_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkWidgetFpvInteractionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order; if an earlier view is missing, the later ones are never
      // searched.
      id = R.id.bling_view;
      BlinkingRectView blingView = ViewBindings.findChildViewById(rootView, id);
      if (blingView == null) {
        break missingId;
      }

      id = R.id.view_exposure_meter;
      ExposureMeteringWidget viewExposureMeter = ViewBindings.findChildViewById(rootView, id);
      if (viewExposureMeter == null) {
        break missingId;
      }

      id = R.id.view_focus_target;
      FocusTargetView viewFocusTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusTarget == null) {
        break missingId;
      }

      id = R.id.view_gimbal_control;
      GimbalControlView viewGimbalControl = ViewBindings.findChildViewById(rootView, id);
      if (viewGimbalControl == null) {
        break missingId;
      }

      id = R.id.view_laser;
      LaserRangeFinderView viewLaser = ViewBindings.findChildViewById(rootView, id);
      if (viewLaser == null) {
        break missingId;
      }

      id = R.id.view_temperature;
      TemperatureView viewTemperature = ViewBindings.findChildViewById(rootView, id);
      if (viewTemperature == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a root of another type fails here with a
      // ClassCastException, after all six lookups have passed.
      return new UxsdkWidgetFpvInteractionBinding((FrameLayout) rootView, blingView,
          viewExposureMeter, viewFocusTarget, viewGimbalControl, viewLaser, viewTemperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
