/*
 * Gives typed access to the GPS signal layout's two image views and two text views. inflate merges
 * the layout into the given non-null parent and binds the parent as root. bind looks up the icon
 * image, the signal image, the RTK text and the satellite count text in that order. It stops at
 * the first missing one and throws a NullPointerException that names its resource.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkWidgetGpsSignalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageviewGpsIcon;

  @NonNull
  public final ImageView imageviewGpsSignal;

  @NonNull
  public final TextView textviewRtkEnabled;

  @NonNull
  public final TextView textviewSatelliteCount;

  private UxsdkWidgetGpsSignalBinding(@NonNull View rootView,
      @NonNull ImageView imageviewGpsIcon, @NonNull ImageView imageviewGpsSignal,
      @NonNull TextView textviewRtkEnabled, @NonNull TextView textviewSatelliteCount) {
    this.rootView = rootView;
    this.imageviewGpsIcon = imageviewGpsIcon;
    this.imageviewGpsSignal = imageviewGpsSignal;
    this.textviewRtkEnabled = textviewRtkEnabled;
    this.textviewSatelliteCount = textviewSatelliteCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkWidgetGpsSignalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, since the layout is attached to parent and parent then becomes the root
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.uxsdk_widget_gps_signal, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkWidgetGpsSignalBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so a failed check leaves the block with id
    // naming exactly that view. For example, id is R.id.textview_rtk_enabled if the RTK text view
    // is absent even though both images were found.
    int id;
    missingId: {
      id = R.id.imageview_gps_icon;
      ImageView imageviewGpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGpsIcon == null) {
        break missingId;
      }

      id = R.id.imageview_gps_signal;
      ImageView imageviewGpsSignal = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGpsSignal == null) {
        break missingId;
      }

      id = R.id.textview_rtk_enabled;
      TextView textviewRtkEnabled = ViewBindings.findChildViewById(rootView, id);
      if (textviewRtkEnabled == null) {
        break missingId;
      }

      id = R.id.textview_satellite_count;
      TextView textviewSatelliteCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewSatelliteCount == null) {
        break missingId;
      }

      // Only reached once all four views were found.
      return new UxsdkWidgetGpsSignalBinding(rootView, imageviewGpsIcon, imageviewGpsSignal,
          textviewRtkEnabled, textviewSatelliteCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
