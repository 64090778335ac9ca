/*
 * Connects the frag_uas_france_page layout to typed fields: a toggle switch and two text views
 * under a RelativeLayout root. inflate builds the view tree and passes it to bind. bind looks each
 * view up by id, switch first, and builds the binding from the three results plus the root. A
 * missing id ends bind with a NullPointerException naming that id, so a layout edit that drops or
 * renames one of these views fails when the screen is bound rather than later.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragUasFrancePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id tb_eid_enable_switch must be a ToggleButton or a subclass. Otherwise the
   * untyped lookup result fails at the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ToggleButton tbEidEnableSwitch;

  @NonNull
  public final TextView tvEidEnable;

  @NonNull
  public final TextView tvEidEnableTip;

  private FragUasFrancePageBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton tbEidEnableSwitch, @NonNull TextView tvEidEnable,
      @NonNull TextView tvEidEnableTip) {
    this.rootView = rootView;
    this.tbEidEnableSwitch = tbEidEnableSwitch;
    this.tvEidEnable = tvEidEnable;
    this.tvEidEnableTip = tvEidEnableTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUasFrancePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUasFrancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_uas_france_page, parent, false);
    // Attaching after inflating lets the root keep layout parameters from parent either way. A
    // true flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUasFrancePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.tb_eid_enable_switch;
      ToggleButton tbEidEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbEidEnableSwitch == null) {
        break missingId;
      }

      id = R.id.tv_eid_enable;
      TextView tvEidEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEidEnable == null) {
        break missingId;
      }

      id = R.id.tv_eid_enable_tip;
      TextView tvEidEnableTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEidEnableTip == null) {
        break missingId;
      }

      return new FragUasFrancePageBinding((RelativeLayout) rootView, tbEidEnableSwitch, tvEidEnable,
          tvEidEnableTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
