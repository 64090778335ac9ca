/*
 * Binds the views of the frag_virtual_stick_page layout to typed fields, so callers reach the
 * page's ten buttons, two on-screen joysticks, two status texts, scroll container and situation
 * indicator without repeated lookups. Callers either inflate the layout through an inflate
 * overload, which hands the new root to bind, or pass an already inflated root straight to bind.
 * bind looks up every expected child by id in a fixed order and builds an instance only when all
 * sixteen are found. Otherwise it throws an exception naming the first id that was not found.
 * Every field is final and is set once in the private constructor.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.virtualstick.OnScreenJoystick;
import dji.v5.ux.core.widget.hsi.HorizontalSituationIndicatorWidget;

/**
 * The constructor is private, so instances come only from bind, and each public field then refers
 * to a view found under the root.
 */
public final class FragVirtualStickPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDisableVirtualStick;

  @NonNull
  public final Button btnDisableVirtualStickAdvancedMode;

  @NonNull
  public final Button btnEnableVirtualStick;

  @NonNull
  public final Button btnEnableVirtualStickAdvancedMode;

  @NonNull
  public final Button btnLanding;

  @NonNull
  public final Button btnSendVirtualStickAdvancedParam;

  @NonNull
  public final Button btnSetVirtualStickAdvancedParam;

  @NonNull
  public final Button btnSetVirtualStickSpeedLevel;

  @NonNull
  public final Button btnTakeOff;

  @NonNull
  public final Button btnUseRcStick;

  /**
   * Left joystick view; together with rightStickView it is one of the two custom OnScreenJoystick
   * instances on the page.
   */
  @NonNull
  public final OnScreenJoystick leftStickView;

  @NonNull
  public final OnScreenJoystick rightStickView;

  @NonNull
  public final TextView simulatorStateInfoTv;

  /**
   * Scrolling container, looked up like every other child, so the layout must give it the
   * stick_button_list id.
   */
  @NonNull
  public final NestedScrollView stickButtonList;

  @NonNull
  public final TextView virtualStickInfoTv;

  @NonNull
  public final HorizontalSituationIndicatorWidget widgetHorizontalSituationIndicator;

  private FragVirtualStickPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDisableVirtualStick, @NonNull Button btnDisableVirtualStickAdvancedMode,
      @NonNull Button btnEnableVirtualStick, @NonNull Button btnEnableVirtualStickAdvancedMode,
      @NonNull Button btnLanding, @NonNull Button btnSendVirtualStickAdvancedParam,
      @NonNull Button btnSetVirtualStickAdvancedParam,
      @NonNull Button btnSetVirtualStickSpeedLevel, @NonNull Button btnTakeOff,
      @NonNull Button btnUseRcStick, @NonNull OnScreenJoystick leftStickView,
      @NonNull OnScreenJoystick rightStickView, @NonNull TextView simulatorStateInfoTv,
      @NonNull NestedScrollView stickButtonList, @NonNull TextView virtualStickInfoTv,
      @NonNull HorizontalSituationIndicatorWidget widgetHorizontalSituationIndicator) {
    this.rootView = rootView;
    this.btnDisableVirtualStick = btnDisableVirtualStick;
    this.btnDisableVirtualStickAdvancedMode = btnDisableVirtualStickAdvancedMode;
    this.btnEnableVirtualStick = btnEnableVirtualStick;
    this.btnEnableVirtualStickAdvancedMode = btnEnableVirtualStickAdvancedMode;
    this.btnLanding = btnLanding;
    this.btnSendVirtualStickAdvancedParam = btnSendVirtualStickAdvancedParam;
    this.btnSetVirtualStickAdvancedParam = btnSetVirtualStickAdvancedParam;
    this.btnSetVirtualStickSpeedLevel = btnSetVirtualStickSpeedLevel;
    this.btnTakeOff = btnTakeOff;
    this.btnUseRcStick = btnUseRcStick;
    this.leftStickView = leftStickView;
    this.rightStickView = rightStickView;
    this.simulatorStateInfoTv = simulatorStateInfoTv;
    this.stickButtonList = stickButtonList;
    this.virtualStickInfoTv = virtualStickInfoTv;
    this.widgetHorizontalSituationIndicator = widgetHorizontalSituationIndicator;
  }

  /**
   * Returns the same root view that was passed to bind, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root's layout parameters are not resolved against
   * any parent.
   */
  @NonNull
  public static FragVirtualStickPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVirtualStickPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, but still passes the parent so the root's layout
    // parameters are built for it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.frag_virtual_stick_page, parent, false);
    // Calling with attachToParent true and a null parent is not allowed, because addView is then
    // invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the view may
    // already be in the parent.
    return bind(root);
  }

  @NonNull
  public static FragVirtualStickPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it still names the view
    // that was not found.
    int id;
    // Labeled block: every failed lookup breaks out here, skipping the return so control falls
    // through to the error below.
    missingId: {
      id = R.id.btn_disable_virtual_stick;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id.
      Button btnDisableVirtualStick = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableVirtualStick == null) {
        break missingId;
      }

      id = R.id.btn_disable_virtual_stick_advanced_mode;
      Button btnDisableVirtualStickAdvancedMode = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableVirtualStickAdvancedMode == null) {
        break missingId;
      }

      id = R.id.btn_enable_virtual_stick;
      Button btnEnableVirtualStick = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableVirtualStick == null) {
        break missingId;
      }

      id = R.id.btn_enable_virtual_stick_advanced_mode;
      Button btnEnableVirtualStickAdvancedMode = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableVirtualStickAdvancedMode == null) {
        break missingId;
      }

      id = R.id.btn_landing;
      Button btnLanding = ViewBindings.findChildViewById(rootView, id);
      if (btnLanding == null) {
        break missingId;
      }

      id = R.id.btn_send_virtual_stick_advanced_param;
      Button btnSendVirtualStickAdvancedParam = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVirtualStickAdvancedParam == null) {
        break missingId;
      }

      id = R.id.btn_set_virtual_stick_advanced_param;
      Button btnSetVirtualStickAdvancedParam = ViewBindings.findChildViewById(rootView, id);
      if (btnSetVirtualStickAdvancedParam == null) {
        break missingId;
      }

      id = R.id.btn_set_virtual_stick_speed_level;
      Button btnSetVirtualStickSpeedLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnSetVirtualStickSpeedLevel == null) {
        break missingId;
      }

      id = R.id.btn_take_off;
      Button btnTakeOff = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeOff == null) {
        break missingId;
      }

      id = R.id.btn_use_rc_stick;
      Button btnUseRcStick = ViewBindings.findChildViewById(rootView, id);
      if (btnUseRcStick == null) {
        break missingId;
      }

      id = R.id.left_stick_view;
      OnScreenJoystick leftStickView = ViewBindings.findChildViewById(rootView, id);
      if (leftStickView == null) {
        break missingId;
      }

      id = R.id.right_stick_view;
      OnScreenJoystick rightStickView = ViewBindings.findChildViewById(rootView, id);
      if (rightStickView == null) {
        break missingId;
      }

      id = R.id.simulator_state_info_tv;
      TextView simulatorStateInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (simulatorStateInfoTv == null) {
        break missingId;
      }

      id = R.id.stick_button_list;
      NestedScrollView stickButtonList = ViewBindings.findChildViewById(rootView, id);
      if (stickButtonList == null) {
        break missingId;
      }

      id = R.id.virtual_stick_info_tv;
      TextView virtualStickInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (virtualStickInfoTv == null) {
        break missingId;
      }

      id = R.id.widget_horizontal_situation_indicator;
      HorizontalSituationIndicatorWidget widgetHorizontalSituationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetHorizontalSituationIndicator == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragVirtualStickPageBinding((ConstraintLayout) rootView, btnDisableVirtualStick,
          btnDisableVirtualStickAdvancedMode, btnEnableVirtualStick,
          btnEnableVirtualStickAdvancedMode, btnLanding, btnSendVirtualStickAdvancedParam,
          btnSetVirtualStickAdvancedParam, btnSetVirtualStickSpeedLevel, btnTakeOff, btnUseRcStick,
          leftStickView, rightStickView, simulatorStateInfoTv, stickButtonList, virtualStickInfoTv,
          widgetHorizontalSituationIndicator);
    }
    // For example, if btn_landing is absent, the first four lookups succeed, id is
    // R.id.btn_landing, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here keeps the non-null promise of the return type, since bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
