/*
 * Binds the frag_lte_page layout to fields: nine buttons, two TextViews and two NestedScrollViews,
 * plus the ConstraintLayout root. inflate creates the tree from R.layout.frag_lte_page and
 * delegates to bind. bind fetches each of the thirteen ids in a fixed sequence and stops with a
 * NullPointerException at the first one not present. A binding that exists therefore always has
 * every field filled, and no field is reassigned after construction.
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

public final class FragLtePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearAcLtePrivatizationServerInfo;

  @NonNull
  public final Button btnClearRcLtePrivatizationServerInfo;

  @NonNull
  public final Button btnGetLteAuthenticationVerificationCode;

  @NonNull
  public final Button btnGetLteEnhancedTransmissionType;

  @NonNull
  public final Button btnSetLteAcPrivatizationServerInfo;

  @NonNull
  public final Button btnSetLteEnhancedTransmissionType;

  @NonNull
  public final Button btnSetLteRcPrivatizationServerInfo;

  @NonNull
  public final Button btnStartLteAuthentication;

  @NonNull
  public final Button btnUpdateLteAuthenticationInfo;

  /**
   * One of two NestedScrollView fields; lteText is the other and is not a TextView, so only lteMsg
   * and lteToast offer setText.
   */
  @NonNull
  public final NestedScrollView lteButtonList;

  @NonNull
  public final TextView lteMsg;

  @NonNull
  public final NestedScrollView lteText;

  @NonNull
  public final TextView lteToast;

  /**
   * Parameters of the same type sit side by side, such as the nine Buttons. bind passes them in
   * this exact order, and a swapped pair would compile yet bind each field to the wrong button.
   */
  private FragLtePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearAcLtePrivatizationServerInfo,
      @NonNull Button btnClearRcLtePrivatizationServerInfo,
      @NonNull Button btnGetLteAuthenticationVerificationCode,
      @NonNull Button btnGetLteEnhancedTransmissionType,
      @NonNull Button btnSetLteAcPrivatizationServerInfo,
      @NonNull Button btnSetLteEnhancedTransmissionType,
      @NonNull Button btnSetLteRcPrivatizationServerInfo, @NonNull Button btnStartLteAuthentication,
      @NonNull Button btnUpdateLteAuthenticationInfo, @NonNull NestedScrollView lteButtonList,
      @NonNull TextView lteMsg, @NonNull NestedScrollView lteText, @NonNull TextView lteToast) {
    this.rootView = rootView;
    this.btnClearAcLtePrivatizationServerInfo = btnClearAcLtePrivatizationServerInfo;
    this.btnClearRcLtePrivatizationServerInfo = btnClearRcLtePrivatizationServerInfo;
    this.btnGetLteAuthenticationVerificationCode = btnGetLteAuthenticationVerificationCode;
    this.btnGetLteEnhancedTransmissionType = btnGetLteEnhancedTransmissionType;
    this.btnSetLteAcPrivatizationServerInfo = btnSetLteAcPrivatizationServerInfo;
    this.btnSetLteEnhancedTransmissionType = btnSetLteEnhancedTransmissionType;
    this.btnSetLteRcPrivatizationServerInfo = btnSetLteRcPrivatizationServerInfo;
    this.btnStartLteAuthentication = btnStartLteAuthentication;
    this.btnUpdateLteAuthenticationInfo = btnUpdateLteAuthenticationInfo;
    this.lteButtonList = lteButtonList;
    this.lteMsg = lteMsg;
    this.lteText = lteText;
    this.lteToast = lteToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, so the root is the same object the inflater produced.
    return rootView;
  }

  @NonNull
  public static FragLtePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent and no attaching, giving an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLtePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's root, not the parent,
    // which is what bind needs. The parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.frag_lte_page, parent, false);
    // Attach only after inflation; this path calls addView on parent directly and so requires it
    // to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLtePageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the exception below reports.
    int id;
    missingId: {
      // Example: if the first two buttons are present but
      // btn_get_lte_authentication_verification_code is missing, the third check breaks with id
      // set to that button's id, and the ten later lookups are skipped.
      id = R.id.btn_clear_ac_lte_privatization_server_info;
      Button btnClearAcLtePrivatizationServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAcLtePrivatizationServerInfo == null) {
        break missingId;
      }

      id = R.id.btn_clear_rc_lte_privatization_server_info;
      Button btnClearRcLtePrivatizationServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnClearRcLtePrivatizationServerInfo == null) {
        break missingId;
      }

      id = R.id.btn_get_lte_authentication_verification_code;
      Button btnGetLteAuthenticationVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLteAuthenticationVerificationCode == null) {
        break missingId;
      }

      id = R.id.btn_get_lte_enhanced_transmission_type;
      Button btnGetLteEnhancedTransmissionType = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLteEnhancedTransmissionType == null) {
        break missingId;
      }

      id = R.id.btn_set_lte_ac_privatization_server_info;
      Button btnSetLteAcPrivatizationServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLteAcPrivatizationServerInfo == null) {
        break missingId;
      }

      id = R.id.btn_set_lte_enhanced_transmission_type;
      Button btnSetLteEnhancedTransmissionType = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLteEnhancedTransmissionType == null) {
        break missingId;
      }

      id = R.id.btn_set_lte_rc_privatization_server_info;
      Button btnSetLteRcPrivatizationServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLteRcPrivatizationServerInfo == null) {
        break missingId;
      }

      id = R.id.btn_start_lte_authentication;
      Button btnStartLteAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLteAuthentication == null) {
        break missingId;
      }

      id = R.id.btn_update_lte_authentication_info;
      Button btnUpdateLteAuthenticationInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLteAuthenticationInfo == null) {
        break missingId;
      }

      id = R.id.lte_button_list;
      NestedScrollView lteButtonList = ViewBindings.findChildViewById(rootView, id);
      if (lteButtonList == null) {
        break missingId;
      }

      // The Java types here must match the layout: a view at lte_msg that is not a TextView fails
      // with ClassCastException at this assignment, before the null check.
      id = R.id.lte_msg;
      TextView lteMsg = ViewBindings.findChildViewById(rootView, id);
      if (lteMsg == null) {
        break missingId;
      }

      id = R.id.lte_text;
      NestedScrollView lteText = ViewBindings.findChildViewById(rootView, id);
      if (lteText == null) {
        break missingId;
      }

      id = R.id.lte_toast;
      TextView lteToast = ViewBindings.findChildViewById(rootView, id);
      if (lteToast == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups succeed; the cast to ConstraintLayout fails if the
      // root view is of another class.
      return new FragLtePageBinding((ConstraintLayout) rootView, btnClearAcLtePrivatizationServerInfo,
          btnClearRcLtePrivatizationServerInfo, btnGetLteAuthenticationVerificationCode,
          btnGetLteEnhancedTransmissionType, btnSetLteAcPrivatizationServerInfo,
          btnSetLteEnhancedTransmissionType, btnSetLteRcPrivatizationServerInfo,
          btnStartLteAuthentication, btnUpdateLteAuthenticationInfo, lteButtonList, lteMsg,
          lteText, lteToast);
    }
    // id still holds the value from the last assignment before the break, so the message names the
    // view that was missing rather than the last one found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
