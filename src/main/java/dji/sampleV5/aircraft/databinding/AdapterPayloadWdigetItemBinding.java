/*
 * Gives typed access to the icon image and description text of one inflated item layout. Both
 * inflate overloads end in bind, which looks up each child by id and throws if any is absent.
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

public final class AdapterPayloadWdigetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWidgetIcon;

  @NonNull
  public final TextView tvWidgetDesc;

  private AdapterPayloadWdigetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWidgetIcon, @NonNull TextView tvWidgetDesc) {
    this.rootView = rootView;
    this.ivWidgetIcon = ivWidgetIcon;
    this.tvWidgetDesc = tvWidgetDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPayloadWdigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPayloadWdigetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies LayoutParams. A null parent with
    // attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.adapter_payload_wdiget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPayloadWdigetItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its check, so a break leaves id on the first missing view. For
    // example, with the icon found but tv_widget_desc absent, the message names tv_widget_desc.
    missingId: {
      id = R.id.iv_widget_icon;
      ImageView ivWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetIcon == null) {
        break missingId;
      }

      id = R.id.tv_widget_desc;
      TextView tvWidgetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterPayloadWdigetItemBinding((ConstraintLayout) rootView, ivWidgetIcon,
          tvWidgetDesc);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
