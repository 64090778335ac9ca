/*
 * Binds the common loading dialog layout, a LinearLayout root holding one TextView for the loading
 * message. Both inflate methods end in bind, which looks up that text view and throws if it is
 * absent, so tvLoadDialog is always set on a returned binding.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkDialogCommonLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadDialog;

  private UxsdkDialogCommonLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoadDialog) {
    this.rootView = rootView;
    this.tvLoadDialog = tvLoadDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkDialogCommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkDialogCommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the binding's root
    // is the inflated LinearLayout, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uxsdk_dialog_common_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkDialogCommonLoadingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_load_dialog;
      TextView tvLoadDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadDialog == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Otherwise this throws
      // ClassCastException rather than the missing-ID error.
      return new UxsdkDialogCommonLoadingLayoutBinding((LinearLayout) rootView, tvLoadDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
