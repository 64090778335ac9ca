/*
 * Binds the two buttons, the RecyclerView and the three TextViews of frag_payload_widget_page to
 * typed fields. inflate inflates the layout and passes its root to bind, and bind may also be used
 * on a root that already exists. bind looks up the six ids in turn and, on the first null, throws
 * a NullPointerException naming that id. Otherwise it builds a binding whose fields are all
 * non-null. The root is cast to ConstraintLayout.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

/**
 * Fields are assigned only by the private constructor, which only bind calls.
 */
public final class FragPayloadWidgetPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRePullWidgetInfo;

  @NonNull
  public final Button btSetWidgetValue;

  @NonNull
  public final RecyclerView payloadMainWidgetList;

  @NonNull
  public final TextView tvPayloadBasicInfo;

  @NonNull
  public final TextView tvPayloadOtherWidgetInfo;

  @NonNull
  public final TextView tvPayloadTitle;

  private FragPayloadWidgetPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btRePullWidgetInfo, @NonNull Button btSetWidgetValue,
      @NonNull RecyclerView payloadMainWidgetList, @NonNull TextView tvPayloadBasicInfo,
      @NonNull TextView tvPayloadOtherWidgetInfo, @NonNull TextView tvPayloadTitle) {
    this.rootView = rootView;
    this.btRePullWidgetInfo = btRePullWidgetInfo;
    this.btSetWidgetValue = btSetWidgetValue;
    this.payloadMainWidgetList = payloadMainWidgetList;
    this.tvPayloadBasicInfo = tvPayloadBasicInfo;
    this.tvPayloadOtherWidgetInfo = tvPayloadOtherWidgetInfo;
    this.tvPayloadTitle = tvPayloadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPayloadWidgetPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPayloadWidgetPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout rather than parent, which bind
    // needs; parent is still used for layout params.
    View root = inflater.inflate(R.layout.frag_payload_widget_page, parent, false);
    // parent is dereferenced here, so it must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPayloadWidgetPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Lookups run from bt_re_pull_widget_info to tv_payload_title. For example, if
    // payload_main_widget_list is missing, the two buttons are found, id ends as
    // R.id.payload_main_widget_list, and the three TextViews are never searched.
    missingId: {
      id = R.id.bt_re_pull_widget_info;
      Button btRePullWidgetInfo = ViewBindings.findChildViewById(rootView, id);
      if (btRePullWidgetInfo == null) {
        break missingId;
      }

      id = R.id.bt_set_widget_value;
      Button btSetWidgetValue = ViewBindings.findChildViewById(rootView, id);
      if (btSetWidgetValue == null) {
        break missingId;
      }

      id = R.id.payload_main_widget_list;
      RecyclerView payloadMainWidgetList = ViewBindings.findChildViewById(rootView, id);
      if (payloadMainWidgetList == null) {
        break missingId;
      }

      id = R.id.tv_payload_basic_info;
      TextView tvPayloadBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayloadBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_payload_other_widget_info;
      TextView tvPayloadOtherWidgetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayloadOtherWidgetInfo == null) {
        break missingId;
      }

      id = R.id.tv_payload_title;
      TextView tvPayloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayloadTitle == null) {
        break missingId;
      }

      // Reached only after all six views were found; a root of any other type raises
      // ClassCastException here.
      return new FragPayloadWidgetPageBinding((ConstraintLayout) rootView, btRePullWidgetInfo,
          btSetWidgetValue, payloadMainWidgetList, tvPayloadBasicInfo, tvPayloadOtherWidgetInfo,
          tvPayloadTitle);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
