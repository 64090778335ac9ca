/*
 * Binds the frag_look_at_page layout, which holds four buttons, a NestedScrollView, a SurfaceView,
 * a TextView and an OverLayerTopView from the app's views package. inflate builds the tree and
 * calls bind. bind resolves the eight ids one after another and either returns a binding with all
 * of them set or throws, naming the first id it could not find.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.views.OverLayerTopView;

public final class FragLookAtPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddNewPinPoint;

  @NonNull
  public final Button btnClearPinPoint;

  @NonNull
  public final Button btnLookAt;

  @NonNull
  public final Button btnSelectCamera;

  @NonNull
  public final NestedScrollView buttonList;

  /**
   * Declared as the app's own OverLayerTopView, so the view at over_layer_view must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final OverLayerTopView overLayerView;

  @NonNull
  public final TextView pinPointInfoTv;

  /**
   * The only SurfaceView in the binding; bind only finds it and does not touch its surface or
   * holder.
   */
  @NonNull
  public final SurfaceView svCamera;

  /**
   * Private constructor: instances come only from bind, so every field is known to be non-null
   * once an object exists.
   */
  private FragLookAtPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddNewPinPoint, @NonNull Button btnClearPinPoint,
      @NonNull Button btnLookAt, @NonNull Button btnSelectCamera,
      @NonNull NestedScrollView buttonList, @NonNull OverLayerTopView overLayerView,
      @NonNull TextView pinPointInfoTv, @NonNull SurfaceView svCamera) {
    this.rootView = rootView;
    this.btnAddNewPinPoint = btnAddNewPinPoint;
    this.btnClearPinPoint = btnClearPinPoint;
    this.btnLookAt = btnLookAt;
    this.btnSelectCamera = btnSelectCamera;
    this.buttonList = buttonList;
    this.overLayerView = overLayerView;
    this.pinPointInfoTv = pinPointInfoTv;
    this.svCamera = svCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLookAtPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLookAtPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root rather than the
    // parent. Attaching, when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_look_at_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLookAtPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the exception below reports.
    int id;
    missingId: {
      // Lookups run in declaration order; a missing btn_add_new_pin_point stops the chain at once,
      // leaving id set to it and skipping the other seven.
      id = R.id.btn_add_new_pin_point;
      Button btnAddNewPinPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewPinPoint == null) {
        break missingId;
      }

      id = R.id.btn_clear_pin_point;
      Button btnClearPinPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPinPoint == null) {
        break missingId;
      }

      id = R.id.btn_look_at;
      Button btnLookAt = ViewBindings.findChildViewById(rootView, id);
      if (btnLookAt == null) {
        break missingId;
      }

      id = R.id.btn_select_camera;
      Button btnSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCamera == null) {
        break missingId;
      }

      id = R.id.button_list;
      NestedScrollView buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      id = R.id.over_layer_view;
      OverLayerTopView overLayerView = ViewBindings.findChildViewById(rootView, id);
      if (overLayerView == null) {
        break missingId;
      }

      id = R.id.pin_point_info_tv;
      TextView pinPointInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (pinPointInfoTv == null) {
        break missingId;
      }

      id = R.id.sv_camera;
      SurfaceView svCamera = ViewBindings.findChildViewById(rootView, id);
      if (svCamera == null) {
        break missingId;
      }

      // All eight children were found. rootView is cast because the layout root is expected to be
      // a ConstraintLayout, and any other type throws ClassCastException here.
      return new FragLookAtPageBinding((ConstraintLayout) rootView, btnAddNewPinPoint,
          btnClearPinPoint, btnLookAt, btnSelectCamera, buttonList, overLayerView, pinPointInfoTv,
          svCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
