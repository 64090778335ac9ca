/*
 * Maps the frag_upgrade_page layout to typed fields: buttons, a component radio group with two
 * radio buttons, a scroll list, progress and state texts, two linear layouts, and a nested
 * binding. inflate creates the tree and passes its root to bind. bind looks up twelve ids in a
 * fixed order and stops at the first one not found with a NullPointerException naming it. The view
 * with id offline_component_aircraft is found as a plain View and then wrapped by
 * FirmwareOfflineUpgradeItemBinding.bind.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragUpgradePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetUpgradeState;

  @NonNull
  public final Button btnShowOffline;

  @NonNull
  public final LinearLayout lytOffline;

  /**
   * Unlike the other fields, this holds a binding object rather than a view. It is built from the
   * view with id offline_component_aircraft, and its own child views are reached through it.
   */
  @NonNull
  public final FirmwareOfflineUpgradeItemBinding offlineComponentAircraft;

  @NonNull
  public final TextView offlineStartUpgrade;

  @NonNull
  public final TextView offlineUpgradeProgressTv;

  @NonNull
  public final RadioButton rbAircraft;

  @NonNull
  public final RadioButton rbRc;

  @NonNull
  public final RadioGroup rgComponentSelect;

  /**
   * The layout element must be a NestedScrollView or a subclass, or the typed lookup in bind fails
   * its cast.
   */
  @NonNull
  public final NestedScrollView upgradeButtonList;

  @NonNull
  public final TextView upgradeStateInfoTv;

  @NonNull
  public final LinearLayout upgradeinfo;

  /**
   * Private: instances come only from bind, which has already checked every argument against null.
   */
  private FragUpgradePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetUpgradeState, @NonNull Button btnShowOffline,
      @NonNull LinearLayout lytOffline,
      @NonNull FirmwareOfflineUpgradeItemBinding offlineComponentAircraft,
      @NonNull TextView offlineStartUpgrade, @NonNull TextView offlineUpgradeProgressTv,
      @NonNull RadioButton rbAircraft, @NonNull RadioButton rbRc,
      @NonNull RadioGroup rgComponentSelect, @NonNull NestedScrollView upgradeButtonList,
      @NonNull TextView upgradeStateInfoTv, @NonNull LinearLayout upgradeinfo) {
    this.rootView = rootView;
    this.btnGetUpgradeState = btnGetUpgradeState;
    this.btnShowOffline = btnShowOffline;
    this.lytOffline = lytOffline;
    this.offlineComponentAircraft = offlineComponentAircraft;
    this.offlineStartUpgrade = offlineStartUpgrade;
    this.offlineUpgradeProgressTv = offlineUpgradeProgressTv;
    this.rbAircraft = rbAircraft;
    this.rbRc = rbRc;
    this.rgComponentSelect = rgComponentSelect;
    this.upgradeButtonList = upgradeButtonList;
    this.upgradeStateInfoTv = upgradeStateInfoTv;
    this.upgradeinfo = upgradeinfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUpgradePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached; callers add getRoot() to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUpgradePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_upgrade_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUpgradePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_get_upgrade_state;
      Button btnGetUpgradeState = ViewBindings.findChildViewById(rootView, id);
      if (btnGetUpgradeState == null) {
        break missingId;
      }

      id = R.id.btn_show_offline;
      Button btnShowOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOffline == null) {
        break missingId;
      }

      id = R.id.lyt_offline;
      LinearLayout lytOffline = ViewBindings.findChildViewById(rootView, id);
      if (lytOffline == null) {
        break missingId;
      }

      id = R.id.offline_component_aircraft;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper
      // comes from the nested bind call below.
      View offlineComponentAircraft = ViewBindings.findChildViewById(rootView, id);
      if (offlineComponentAircraft == null) {
        break missingId;
      }
      // Runs between lookups, so any failure raised inside the nested bind surfaces before the
      // remaining eight ids are checked.
      FirmwareOfflineUpgradeItemBinding binding_offlineComponentAircraft = FirmwareOfflineUpgradeItemBinding.bind(offlineComponentAircraft);

      id = R.id.offline_start_upgrade;
      TextView offlineStartUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (offlineStartUpgrade == null) {
        break missingId;
      }

      id = R.id.offline_upgrade_progress_tv;
      TextView offlineUpgradeProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineUpgradeProgressTv == null) {
        break missingId;
      }

      id = R.id.rb_aircraft;
      RadioButton rbAircraft = ViewBindings.findChildViewById(rootView, id);
      if (rbAircraft == null) {
        break missingId;
      }

      id = R.id.rb_rc;
      RadioButton rbRc = ViewBindings.findChildViewById(rootView, id);
      if (rbRc == null) {
        break missingId;
      }

      id = R.id.rg_component_select;
      RadioGroup rgComponentSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgComponentSelect == null) {
        break missingId;
      }

      id = R.id.upgrade_button_list;
      NestedScrollView upgradeButtonList = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButtonList == null) {
        break missingId;
      }

      id = R.id.upgrade_state_info_tv;
      TextView upgradeStateInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeStateInfoTv == null) {
        break missingId;
      }

      // Last lookup. A layout missing only upgradeinfo still runs every earlier lookup and the
      // nested bind before throwing with a name ending in id/upgradeinfo.
      id = R.id.upgradeinfo;
      LinearLayout upgradeinfo = ViewBindings.findChildViewById(rootView, id);
      if (upgradeinfo == null) {
        break missingId;
      }

      // The constructor takes the nested binding rather than the raw view, and the cast requires a
      // ConstraintLayout root.
      return new FragUpgradePageBinding((ConstraintLayout) rootView, btnGetUpgradeState,
          btnShowOffline, lytOffline, binding_offlineComponentAircraft, offlineStartUpgrade,
          offlineUpgradeProgressTv, rbAircraft, rbRc, rgComponentSelect, upgradeButtonList,
          upgradeStateInfoTv, upgradeinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
