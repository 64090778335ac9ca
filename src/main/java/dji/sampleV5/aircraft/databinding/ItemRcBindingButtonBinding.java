/*
 * Binds a remote controller binding button item: a ConstraintLayout root holding an info image, a
 * next image, an action text and a button text. inflate inflates detached, adds the root to the
 * parent only when asked, and calls bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first missing ID. The root is cast to ConstraintLayout only when
 * the binding is built.
 */
package dji.sampleV5.aircraft.databinding;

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

import dji.sampleV5.aircraft.R;

public final class ItemRcBindingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvInfo;

  @NonNull
  public final ImageView imvNext;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvButton;

  private ItemRcBindingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvInfo, @NonNull ImageView imvNext, @NonNull TextView tvAction,
      @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.imvInfo = imvInfo;
    this.imvNext = imvNext;
    this.tvAction = tvAction;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcBindingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcBindingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent supplies only layout params; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rc_binding_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcBindingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imv_info is checked first, so it is the ID reported whenever it is missing, whatever else
      // is absent.
      id = R.id.imv_info;
      ImageView imvInfo = ViewBindings.findChildViewById(rootView, id);
      if (imvInfo == null) {
        break missingId;
      }

      id = R.id.imv_next;
      ImageView imvNext = ViewBindings.findChildViewById(rootView, id);
      if (imvNext == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once all four children exist.
      return new ItemRcBindingButtonBinding((ConstraintLayout) rootView, imvInfo, imvNext, tvAction,
          tvButton);
    }
    // id holds the ID of the failed lookup, resolved here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
