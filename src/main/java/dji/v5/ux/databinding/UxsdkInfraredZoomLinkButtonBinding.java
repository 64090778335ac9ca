/*
 * Binds the infrared zoom link button layout, a FrameLayout root holding an ImageView. inflate
 * builds the tree and passes its root to bind, which needs only the image_link lookup to succeed.
 * The root is exposed twice, through getRoot() and through the public streamSelectorRootView
 * field.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkInfraredZoomLinkButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageLink;

  /**
   * Refers to the same FrameLayout object as rootView; it is not looked up by id.
   */
  @NonNull
  public final FrameLayout streamSelectorRootView;

  private UxsdkInfraredZoomLinkButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageLink, @NonNull FrameLayout streamSelectorRootView) {
    this.rootView = rootView;
    this.imageLink = imageLink;
    this.streamSelectorRootView = streamSelectorRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkInfraredZoomLinkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkInfraredZoomLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching with a null parent throws in addView below.
    View root = inflater.inflate(R.layout.uxsdk_infrared_zoom_link_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkInfraredZoomLinkButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_link;
      ImageView imageLink = ViewBindings.findChildViewById(rootView, id);
      if (imageLink == null) {
        break missingId;
      }

      // This is the root itself, so it is cast rather than searched for; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout streamSelectorRootView = (FrameLayout) rootView;

      return new UxsdkInfraredZoomLinkButtonBinding((FrameLayout) rootView, imageLink,
          streamSelectorRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
