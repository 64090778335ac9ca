/*
 * Binds the nine child views of the frag_network_rtk_page layout (seven buttons, a
 * NestedScrollView and a TextView) to typed public fields. The inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called directly on an existing root. bind
 * finds each id in turn and either constructs the binding with all nine views or throws a
 * NullPointerException naming the first missing id, so every field of a returned binding is
 * non-null. The root is cast to ConstraintLayout and must be one.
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

/**
 * The private constructor is the only place the fields are set, and only bind calls it, so a
 * binding cannot exist with only some of its views.
 */
public final class FragNetworkRtkPageBinding implements ViewBinding {
  /**
   * Private; getRoot is its single accessor and returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSetCustomNetworkRtkSettings;

  @NonNull
  public final Button btnStartCmccRtkService;

  @NonNull
  public final Button btnStartCustomNetworkRtkService;

  @NonNull
  public final Button btnStartQxNetworkRtkService;

  @NonNull
  public final Button btnStopCmccRtkService;

  @NonNull
  public final Button btnStopCustomNetworkRtkService;

  @NonNull
  public final Button btnStopQxNetworkRtkService;

  @NonNull
  public final NestedScrollView networkRtkButtonList;

  @NonNull
  public final TextView textNetworkRtkInfo;

  private FragNetworkRtkPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSetCustomNetworkRtkSettings, @NonNull Button btnStartCmccRtkService,
      @NonNull Button btnStartCustomNetworkRtkService, @NonNull Button btnStartQxNetworkRtkService,
      @NonNull Button btnStopCmccRtkService, @NonNull Button btnStopCustomNetworkRtkService,
      @NonNull Button btnStopQxNetworkRtkService, @NonNull NestedScrollView networkRtkButtonList,
      @NonNull TextView textNetworkRtkInfo) {
    this.rootView = rootView;
    this.btnSetCustomNetworkRtkSettings = btnSetCustomNetworkRtkSettings;
    this.btnStartCmccRtkService = btnStartCmccRtkService;
    this.btnStartCustomNetworkRtkService = btnStartCustomNetworkRtkService;
    this.btnStartQxNetworkRtkService = btnStartQxNetworkRtkService;
    this.btnStopCmccRtkService = btnStopCmccRtkService;
    this.btnStopCustomNetworkRtkService = btnStopCustomNetworkRtkService;
    this.btnStopQxNetworkRtkService = btnStopQxNetworkRtkService;
    this.networkRtkButtonList = networkRtkButtonList;
    this.textNetworkRtkInfo = textNetworkRtkInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNetworkRtkPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching; the root then
    // has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNetworkRtkPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach so that it returns the inflated layout itself rather than
    // parent; parent is still passed so the layout params come from it.
    View root = inflater.inflate(R.layout.frag_network_rtk_page, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNetworkRtkPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Lookups go from btn_set_custom_network_rtk_settings to text_network_rtk_info. The first null
    // stops the sequence, so later ids are never searched.
    missingId: {
      id = R.id.btn_set_custom_network_rtk_settings;
      Button btnSetCustomNetworkRtkSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSetCustomNetworkRtkSettings == null) {
        break missingId;
      }

      id = R.id.btn_start_cmcc_rtk_service;
      Button btnStartCmccRtkService = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCmccRtkService == null) {
        break missingId;
      }

      id = R.id.btn_start_custom_network_rtk_service;
      Button btnStartCustomNetworkRtkService = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCustomNetworkRtkService == null) {
        break missingId;
      }

      id = R.id.btn_start_qx_network_rtk_service;
      Button btnStartQxNetworkRtkService = ViewBindings.findChildViewById(rootView, id);
      if (btnStartQxNetworkRtkService == null) {
        break missingId;
      }

      id = R.id.btn_stop_cmcc_rtk_service;
      Button btnStopCmccRtkService = ViewBindings.findChildViewById(rootView, id);
      if (btnStopCmccRtkService == null) {
        break missingId;
      }

      id = R.id.btn_stop_custom_network_rtk_service;
      Button btnStopCustomNetworkRtkService = ViewBindings.findChildViewById(rootView, id);
      if (btnStopCustomNetworkRtkService == null) {
        break missingId;
      }

      id = R.id.btn_stop_qx_network_rtk_service;
      Button btnStopQxNetworkRtkService = ViewBindings.findChildViewById(rootView, id);
      if (btnStopQxNetworkRtkService == null) {
        break missingId;
      }

      id = R.id.network_rtk_button_list;
      NestedScrollView networkRtkButtonList = ViewBindings.findChildViewById(rootView, id);
      if (networkRtkButtonList == null) {
        break missingId;
      }

      id = R.id.text_network_rtk_info;
      TextView textNetworkRtkInfo = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkRtkInfo == null) {
        break missingId;
      }

      // Only reached after all nine lookups have returned non-null views.
      return new FragNetworkRtkPageBinding((ConstraintLayout) rootView,
          btnSetCustomNetworkRtkSettings, btnStartCmccRtkService, btnStartCustomNetworkRtkService,
          btnStartQxNetworkRtkService, btnStopCmccRtkService, btnStopCustomNetworkRtkService,
          btnStopQxNetworkRtkService, networkRtkButtonList, textNetworkRtkInfo);
    }
    // If network_rtk_button_list is missing, for example, id is R.id.network_rtk_button_list here
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
