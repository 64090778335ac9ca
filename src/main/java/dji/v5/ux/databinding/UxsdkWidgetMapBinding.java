/*
 * Wraps the map widget layout, which exposes no child views, so the binding carries only its root.
 * inflate attaches the layout to the non-null parent and binds the parent. bind checks its
 * argument for null and wraps it.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import dji.v5.ux.R;

public final class UxsdkWidgetMapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private UxsdkWidgetMapBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkWidgetMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.uxsdk_widget_map, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkWidgetMapBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UxsdkWidgetMapBinding(rootView);
  }
}
