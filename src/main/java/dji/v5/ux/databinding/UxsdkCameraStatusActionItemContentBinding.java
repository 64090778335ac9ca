/*
 * Binds the camera status action item layout, whose FrameLayout root holds a single StrokeTextView
 * for the item's content. Both inflate paths end in bind, which wraps the root and looks up the
 * text view, throwing if it is absent. The root is exposed both by getRoot and as
 * streamSelectorRootView.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.ui.component.StrokeTextView;

public final class UxsdkCameraStatusActionItemContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout streamSelectorRootView;

  @NonNull
  public final StrokeTextView tvContent;

  private UxsdkCameraStatusActionItemContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout streamSelectorRootView, @NonNull StrokeTextView tvContent) {
    this.rootView = rootView;
    this.streamSelectorRootView = streamSelectorRootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkCameraStatusActionItemContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the root is created detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkCameraStatusActionItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens below, so the binding's root
    // is the inflated FrameLayout, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uxsdk_camera_status_action_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkCameraStatusActionItemContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // streamSelectorRootView is the root itself, not a child. The cast fails with
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout streamSelectorRootView = (FrameLayout) rootView;

      id = R.id.tv_content;
      // A null result means the layout lacks tv_content, and control jumps to the exception below
      // with id still holding that ID.
      StrokeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new UxsdkCameraStatusActionItemContentBinding((FrameLayout) rootView,
          streamSelectorRootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
