/*
 * Wraps an inflated float_action_button_menu layout and holds typed references to its five
 * floating action buttons. Callers either use an inflate overload, which inflates the layout and
 * ends in bind, or pass an existing root straight to bind. bind finds each button by ID under that
 * root and throws if any is absent, so a returned binding has all five fields set.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dji.sampleV5.aircraft.R;

public final class FloatActionButtonMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  @NonNull
  public final FloatingActionButton fabGetAllChannels;

  @NonNull
  public final FloatingActionButton fabResetAllVideoChannel;

  private FloatActionButtonMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fab2,
      @NonNull FloatingActionButton fab3, @NonNull FloatingActionButton fabGetAllChannels,
      @NonNull FloatingActionButton fabResetAllVideoChannel) {
    this.rootView = rootView;
    this.fab = fab;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fabGetAllChannels = fabGetAllChannels;
    this.fabResetAllVideoChannel = fabResetAllVideoChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatActionButtonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatActionButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so with attachToParent true the parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.float_action_button_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatActionButtonMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found; if fab and fab2 exist but fab3 does not, the block exits with id set to R.id.fab3
    // and the last two buttons are never searched.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fab3;
      FloatingActionButton fab3 = ViewBindings.findChildViewById(rootView, id);
      if (fab3 == null) {
        break missingId;
      }

      id = R.id.fab_get_all_channels;
      FloatingActionButton fabGetAllChannels = ViewBindings.findChildViewById(rootView, id);
      if (fabGetAllChannels == null) {
        break missingId;
      }

      id = R.id.fab_reset_all_video_channel;
      FloatingActionButton fabResetAllVideoChannel = ViewBindings.findChildViewById(rootView, id);
      if (fabResetAllVideoChannel == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FloatActionButtonMenuBinding((LinearLayout) rootView, fab, fab2, fab3,
          fabGetAllChannels, fabResetAllVideoChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
