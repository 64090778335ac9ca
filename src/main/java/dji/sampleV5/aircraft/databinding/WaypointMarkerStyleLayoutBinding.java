/*
 * Binds a marker layout made of an image and a text label on a RelativeLayout root. Inflation
 * hands the tree to bind, which finds image_content then image_text and either returns the binding
 * or throws naming the first absent one.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class WaypointMarkerStyleLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final TextView imageText;

  private WaypointMarkerStyleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageContent, @NonNull TextView imageText) {
    this.rootView = rootView;
    this.imageContent = imageContent;
    this.imageText = imageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaypointMarkerStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaypointMarkerStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.waypoint_marker_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaypointMarkerStyleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the message: when both children are absent, only image_content is
    // reported.
    missingId: {
      id = R.id.image_content;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.image_text;
      TextView imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      return new WaypointMarkerStyleLayoutBinding((RelativeLayout) rootView, imageContent,
          imageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
