/*
 * Binds the network signal layout, a ConstraintLayout root holding an icon image and a signal
 * image. inflate without a parent yields a detached root. With a parent, the root is added only if
 * attachToParent is true, and the inflated root is bound in both cases. bind finds the two images
 * in order, throws a NullPointerException with the missing view's resource name, and casts the
 * root to ConstraintLayout.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkWidgetNetworkSignalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewNetworkIcon;

  @NonNull
  public final ImageView imageviewNetworkSignal;

  private UxsdkWidgetNetworkSignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewNetworkIcon, @NonNull ImageView imageviewNetworkSignal) {
    this.rootView = rootView;
    this.imageviewNetworkIcon = imageviewNetworkIcon;
    this.imageviewNetworkSignal = imageviewNetworkSignal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkWidgetNetworkSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkWidgetNetworkSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout for it; the actual add is
    // left to the attachToParent branch.
    View root = inflater.inflate(R.layout.uxsdk_widget_network_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkWidgetNetworkSignalBinding bind(@NonNull View rootView) {
    // If the icon is absent, the break leaves id at R.id.imageview_network_icon and the signal
    // image is never looked up.
    int id;
    missingId: {
      id = R.id.imageview_network_icon;
      ImageView imageviewNetworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNetworkIcon == null) {
        break missingId;
      }

      id = R.id.imageview_network_signal;
      ImageView imageviewNetworkSignal = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNetworkSignal == null) {
        break missingId;
      }

      return new UxsdkWidgetNetworkSignalBinding((ConstraintLayout) rootView, imageviewNetworkIcon,
          imageviewNetworkSignal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
