/*
 * Binds a common string list row whose LinearLayout root is also exposed as paramsItem and holds
 * one text view for the item name. inflate inflates detached, optionally adds the root to the
 * parent, and calls bind, which fails with the ID's resource name if tv_item_common_name is
 * absent.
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

public final class ItemCommonStringListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paramsItem;

  @NonNull
  public final TextView tvItemCommonName;

  private ItemCommonStringListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paramsItem, @NonNull TextView tvItemCommonName) {
    this.rootView = rootView;
    this.paramsItem = paramsItem;
    this.tvItemCommonName = tvItemCommonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonStringListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonStringListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that attaching stays under the caller's control
    // through attachToParent, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_common_string_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonStringListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a wrong root type throws ClassCastException even
      // when the name view exists.
      LinearLayout paramsItem = (LinearLayout) rootView;

      id = R.id.tv_item_common_name;
      // If this lookup returns null, id still holds tv_item_common_name, and that is the name
      // reported below.
      TextView tvItemCommonName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommonName == null) {
        break missingId;
      }

      return new ItemCommonStringListBinding((LinearLayout) rootView, paramsItem,
          tvItemCommonName);
    }
    // Builds the message from the resource name rather than the raw integer so the missing view
    // can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
