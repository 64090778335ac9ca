/*
 * Holds typed references to the views of the FPV layout: two guidelines, a surface view, two text
 * views, and the center-point and grid-line overlays. inflate attaches the layout directly to the
 * caller's parent, so the parent is the binding's root and getRoot returns it. bind looks the
 * seven children up one by one in a fixed order. The first one that is absent stops the search,
 * and the shared error path reports its resource name in a NullPointerException. A successful bind
 * therefore means all seven fields are non-null.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.ui.CenterPointView;
import dji.v5.ux.core.ui.GridLineView;

public final class UxsdkWidgetFpvBinding implements ViewBinding {
  /**
   * Typed as View because bind accepts any view as root, including the parent passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline horizontalOffset;

  @NonNull
  public final SurfaceView surfaceViewFpv;

  @NonNull
  public final TextView textviewCameraName;

  @NonNull
  public final TextView textviewCameraSide;

  @NonNull
  public final Guideline verticalOffset;

  @NonNull
  public final CenterPointView viewCenterPoint;

  @NonNull
  public final GridLineView viewGridLine;

  private UxsdkWidgetFpvBinding(@NonNull View rootView, @NonNull Guideline horizontalOffset,
      @NonNull SurfaceView surfaceViewFpv, @NonNull TextView textviewCameraName,
      @NonNull TextView textviewCameraSide, @NonNull Guideline verticalOffset,
      @NonNull CenterPointView viewCenterPoint, @NonNull GridLineView viewGridLine) {
    this.rootView = rootView;
    this.horizontalOffset = horizontalOffset;
    this.surfaceViewFpv = surfaceViewFpv;
    this.textviewCameraName = textviewCameraName;
    this.textviewCameraSide = textviewCameraSide;
    this.verticalOffset = verticalOffset;
    this.viewCenterPoint = viewCenterPoint;
    this.viewGridLine = viewGridLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkWidgetFpvBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent, so the
    // result is ignored and parent is bound instead.
    inflater.inflate(R.layout.uxsdk_widget_fpv, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkWidgetFpvBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // view that was not found. For example, if the surface view is absent, id equals
    // R.id.surface_view_fpv and the message names that resource.
    int id;
    missingId: {
      id = R.id.horizontal_offset;
      Guideline horizontalOffset = ViewBindings.findChildViewById(rootView, id);
      if (horizontalOffset == null) {
        break missingId;
      }

      id = R.id.surface_view_fpv;
      SurfaceView surfaceViewFpv = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewFpv == null) {
        break missingId;
      }

      id = R.id.textview_camera_name;
      TextView textviewCameraName = ViewBindings.findChildViewById(rootView, id);
      if (textviewCameraName == null) {
        break missingId;
      }

      id = R.id.textview_camera_side;
      TextView textviewCameraSide = ViewBindings.findChildViewById(rootView, id);
      if (textviewCameraSide == null) {
        break missingId;
      }

      id = R.id.vertical_offset;
      Guideline verticalOffset = ViewBindings.findChildViewById(rootView, id);
      if (verticalOffset == null) {
        break missingId;
      }

      id = R.id.view_center_point;
      CenterPointView viewCenterPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterPoint == null) {
        break missingId;
      }

      id = R.id.view_grid_line;
      GridLineView viewGridLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGridLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the new binding is null.
      return new UxsdkWidgetFpvBinding(rootView, horizontalOffset, surfaceViewFpv,
          textviewCameraName, textviewCameraSide, verticalOffset, viewCenterPoint, viewGridLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
