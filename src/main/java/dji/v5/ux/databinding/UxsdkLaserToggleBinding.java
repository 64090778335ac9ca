/*
 * Wraps the laser toggle layout in a typed holder. Both inflate overloads build the view tree and
 * then hand it to bind, which looks up the one required child by id and stores it with the root. A
 * layout without the image therefore fails the same way whichever entry point is used, and getRoot
 * returns the root view.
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

/**
 * Binding for R.layout.uxsdk_laser_toggle: the laser icon.
 */
public final class UxsdkLaserToggleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageLaser;

  private UxsdkLaserToggleBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageLaser) {
    this.rootView = rootView;
    this.imageLaser = imageLaser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkLaserToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkLaserToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root still gets its layout params from
    // it, and the view is added by hand only when the caller asks.
    View root = inflater.inflate(R.layout.uxsdk_laser_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkLaserToggleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the single throw below, and bind
    // expects a FrameLayout root, as the cast requires.
    missingId: {
      id = R.id.image_laser;
      ImageView imageLaser = ViewBindings.findChildViewById(rootView, id);
      if (imageLaser == null) {
        break missingId;
      }

      return new UxsdkLaserToggleBinding((FrameLayout) rootView, imageLaser);
    }
    // The resource name of the id that failed goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
