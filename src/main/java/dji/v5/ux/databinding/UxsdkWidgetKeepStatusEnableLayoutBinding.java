/*
 * Binds the keep-status enable layout, a ConstraintLayout with a description text, an icon, a
 * Switch and a summary text. Callers may inflate the layout detached, or pass a parent and choose
 * whether to attach it; either way the inflated root, not parent, is bound. bind resolves the four
 * children in order and reports the first absent one by resource name. The returned binding
 * exposes the root as a ConstraintLayout.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkWidgetKeepStatusEnableLayoutBinding implements ViewBinding {
  /**
   * Stored with its concrete type so getRoot can return a ConstraintLayout without callers
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView rtkKeepStatusIcon;

  @NonNull
  public final Switch rtkKeepStatusSwitch;

  @NonNull
  public final TextView rtkSummary;

  private UxsdkWidgetKeepStatusEnableLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull ImageView rtkKeepStatusIcon,
      @NonNull Switch rtkKeepStatusSwitch, @NonNull TextView rtkSummary) {
    this.rootView = rootView;
    this.desc = desc;
    this.rtkKeepStatusIcon = rtkKeepStatusIcon;
    this.rtkKeepStatusSwitch = rtkKeepStatusSwitch;
    this.rtkSummary = rtkSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkWidgetKeepStatusEnableLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkWidgetKeepStatusEnableLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the inflated root is always
    // what gets bound. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.uxsdk_widget_keep_status_enable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkWidgetKeepStatusEnableLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that the error path below can name whichever of the
      // four views was absent.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.rtk_keep_status_icon;
      ImageView rtkKeepStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (rtkKeepStatusIcon == null) {
        break missingId;
      }

      id = R.id.rtk_keep_status_switch;
      Switch rtkKeepStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rtkKeepStatusSwitch == null) {
        break missingId;
      }

      id = R.id.rtk_summary;
      TextView rtkSummary = ViewBindings.findChildViewById(rootView, id);
      if (rtkSummary == null) {
        break missingId;
      }

      // Casting here makes bind throw a ClassCastException for a root that is not a
      // ConstraintLayout, but only after all four children have been found.
      return new UxsdkWidgetKeepStatusEnableLayoutBinding((ConstraintLayout) rootView, desc,
          rtkKeepStatusIcon, rtkKeepStatusSwitch, rtkSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
