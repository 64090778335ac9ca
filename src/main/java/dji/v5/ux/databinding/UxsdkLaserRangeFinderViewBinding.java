/*
 * Binds the laser range finder view layout, a ConstraintLayout root with three ImageViews and four
 * TextViews, to public fields. Callers inflate through either overload or call bind on an existing
 * root, and every path goes through bind. bind resolves the seven children in the order the fields
 * are declared and gives up at the first one missing. A binding exists only when every child was
 * found, so its fields need no null checks.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkLaserRangeFinderViewBinding implements ViewBinding {
  /**
   * Returned by getRoot(); kept private so the root is read only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final TextView tvAsl;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueRight;

  private UxsdkLaserRangeFinderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewLeft,
      @NonNull ImageView imageViewRight, @NonNull TextView tvAsl, @NonNull TextView tvPosition,
      @NonNull TextView tvValue, @NonNull TextView tvValueRight) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
    this.tvAsl = tvAsl;
    this.tvPosition = tvPosition;
    this.tvValue = tvValue;
    this.tvValueRight = tvValueRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkLaserRangeFinderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkLaserRangeFinderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params. The root is
    // added to parent only below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.uxsdk_laser_range_finder_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkLaserRangeFinderViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each one sets id first. For example, if tv_position is
    // missing, image_view, image_view_left, image_view_right and tv_asl are found, then the break
    // carries tv_position's id to the message below, and tv_value and tv_value_right are never
    // searched.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_left;
      ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.image_view_right;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.tv_asl;
      TextView tvAsl = ViewBindings.findChildViewById(rootView, id);
      if (tvAsl == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_right;
      TextView tvValueRight = ViewBindings.findChildViewById(rootView, id);
      if (tvValueRight == null) {
        break missingId;
      }

      // All seven views have been found by this point, but the cast still requires the root to be
      // a ConstraintLayout.
      return new UxsdkLaserRangeFinderViewBinding((ConstraintLayout) rootView, imageView,
          imageViewLeft, imageViewRight, tvAsl, tvPosition, tvValue, tvValueRight);
    }
    // The NullPointerException carries the resource name of the missing id, for instance one
    // ending in id/tv_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
