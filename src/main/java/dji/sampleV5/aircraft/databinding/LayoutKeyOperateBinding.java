/*
 * Exposes the fifteen child views of layout_key_operate, eight buttons, three spinners and four
 * text views, as final fields under a LinearLayout root. Both inflate overloads funnel into bind,
 * which looks each view up by ID in a fixed order and constructs the binding only when all fifteen
 * are present. The first missing view stops the search, and its resource name is reported in a
 * NullPointerException. A layout edit that drops or renames any of these IDs therefore fails at
 * bind time rather than when a field is first used.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class LayoutKeyOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final Button btAddCommand;

  @NonNull
  public final Button btGet;

  @NonNull
  public final Button btGpscoord;

  @NonNull
  public final Button btListen;

  @NonNull
  public final Button btSet;

  @NonNull
  public final Button btUnlistenall;

  @NonNull
  public final Button btnClearlog;

  @NonNull
  public final Spinner spIndex;

  @NonNull
  public final Spinner spSubindex;

  @NonNull
  public final Spinner spSubtype;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSubtype;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so instances only come from bind, which guarantees every argument was found; the order
   * of the many same-typed Button, Spinner and TextView parameters must match the order bind
   * passes them.
   */
  private LayoutKeyOperateBinding(@NonNull LinearLayout rootView, @NonNull Button btAction,
      @NonNull Button btAddCommand, @NonNull Button btGet, @NonNull Button btGpscoord,
      @NonNull Button btListen, @NonNull Button btSet, @NonNull Button btUnlistenall,
      @NonNull Button btnClearlog, @NonNull Spinner spIndex, @NonNull Spinner spSubindex,
      @NonNull Spinner spSubtype, @NonNull TextView tvName, @NonNull TextView tvResult,
      @NonNull TextView tvSubtype, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.btAddCommand = btAddCommand;
    this.btGet = btGet;
    this.btGpscoord = btGpscoord;
    this.btListen = btListen;
    this.btSet = btSet;
    this.btUnlistenall = btUnlistenall;
    this.btnClearlog = btnClearlog;
    this.spIndex = spIndex;
    this.spSubindex = spSubindex;
    this.spSubtype = spSubtype;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvSubtype = tvSubtype;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent layout params until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here so the result is the LinearLayout root; addView runs only for
    // attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_key_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyOperateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent: if both bt_get and
      // tv_tip are missing, the message names bt_get because it is checked first.
      id = R.id.bt_action;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.bt_add_command;
      Button btAddCommand = ViewBindings.findChildViewById(rootView, id);
      if (btAddCommand == null) {
        break missingId;
      }

      id = R.id.bt_get;
      Button btGet = ViewBindings.findChildViewById(rootView, id);
      if (btGet == null) {
        break missingId;
      }

      id = R.id.bt_gpscoord;
      Button btGpscoord = ViewBindings.findChildViewById(rootView, id);
      if (btGpscoord == null) {
        break missingId;
      }

      id = R.id.bt_listen;
      Button btListen = ViewBindings.findChildViewById(rootView, id);
      if (btListen == null) {
        break missingId;
      }

      id = R.id.bt_set;
      Button btSet = ViewBindings.findChildViewById(rootView, id);
      if (btSet == null) {
        break missingId;
      }

      id = R.id.bt_unlistenall;
      Button btUnlistenall = ViewBindings.findChildViewById(rootView, id);
      if (btUnlistenall == null) {
        break missingId;
      }

      id = R.id.btn_clearlog;
      Button btnClearlog = ViewBindings.findChildViewById(rootView, id);
      if (btnClearlog == null) {
        break missingId;
      }

      id = R.id.sp_index;
      Spinner spIndex = ViewBindings.findChildViewById(rootView, id);
      if (spIndex == null) {
        break missingId;
      }

      id = R.id.sp_subindex;
      Spinner spSubindex = ViewBindings.findChildViewById(rootView, id);
      if (spSubindex == null) {
        break missingId;
      }

      id = R.id.sp_subtype;
      Spinner spSubtype = ViewBindings.findChildViewById(rootView, id);
      if (spSubtype == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_subtype;
      TextView tvSubtype = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtype == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutKeyOperateBinding((LinearLayout) rootView, btAction, btAddCommand, btGet,
          btGpscoord, btListen, btSet, btUnlistenall, btnClearlog, spIndex, spSubindex, spSubtype,
          tvName, tvResult, tvSubtype, tvTip);
    }
    // id holds the last ID assigned before the break, which is the missing one; its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
