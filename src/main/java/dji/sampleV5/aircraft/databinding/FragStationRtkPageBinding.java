/*
 * Gives typed access to the 27 required child views of the frag_station_rtk_page layout, whose
 * root is a ConstraintLayout: eight Buttons, a RecyclerView, a NestedScrollView and seventeen
 * TextViews. inflate builds the layout and passes its root to bind, and bind can also be called
 * directly with a root that already exists. bind searches for each child by ID in one fixed order,
 * and the private constructor runs only after all 27 are found, so a finished instance never has
 * an unset field. The first ID that fails to match ends binding with a NullPointerException naming
 * that ID, and the views after it are not searched.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragStationRtkPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetStationPosition;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnResetStationPassword;

  @NonNull
  public final Button btnResetStationPosition;

  @NonNull
  public final Button btnSetStationName;

  @NonNull
  public final Button btnSetStationPosition;

  @NonNull
  public final Button btnStartSearchStation;

  @NonNull
  public final Button btnStopSearchStation;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; it only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView rvStationList;

  @NonNull
  public final NestedScrollView svButtonList;

  /**
   * Most TextViews come in pairs, a plain field and one with the Info suffix; both halves of every
   * pair are required, so removing either from the layout makes bind fail.
   */
  @NonNull
  public final TextView tvStationBatteryCapacityPercent;

  @NonNull
  public final TextView tvStationBatteryCapacityPercentInfo;

  @NonNull
  public final TextView tvStationBatteryCurrent;

  @NonNull
  public final TextView tvStationBatteryCurrentInfo;

  @NonNull
  public final TextView tvStationBatteryTemperature;

  @NonNull
  public final TextView tvStationBatteryTemperatureInfo;

  @NonNull
  public final TextView tvStationBatteryVoltage;

  @NonNull
  public final TextView tvStationBatteryVoltageInfo;

  @NonNull
  public final TextView tvStationId;

  @NonNull
  public final TextView tvStationIdInfo;

  @NonNull
  public final TextView tvStationListTip;

  @NonNull
  public final TextView tvStationLocation;

  @NonNull
  public final TextView tvStationLocationInfo;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationNameInfo;

  @NonNull
  public final TextView tvStationSignalLevel;

  @NonNull
  public final TextView tvStationSignalLevelInfo;

  /**
   * Private, so an instance comes only from bind after all 27 lookups succeeded; the constructor
   * itself checks nothing and only stores the references.
   */
  private FragStationRtkPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetStationPosition, @NonNull Button btnLogin,
      @NonNull Button btnResetStationPassword, @NonNull Button btnResetStationPosition,
      @NonNull Button btnSetStationName, @NonNull Button btnSetStationPosition,
      @NonNull Button btnStartSearchStation, @NonNull Button btnStopSearchStation,
      @NonNull RecyclerView rvStationList, @NonNull NestedScrollView svButtonList,
      @NonNull TextView tvStationBatteryCapacityPercent,
      @NonNull TextView tvStationBatteryCapacityPercentInfo,
      @NonNull TextView tvStationBatteryCurrent, @NonNull TextView tvStationBatteryCurrentInfo,
      @NonNull TextView tvStationBatteryTemperature,
      @NonNull TextView tvStationBatteryTemperatureInfo,
      @NonNull TextView tvStationBatteryVoltage, @NonNull TextView tvStationBatteryVoltageInfo,
      @NonNull TextView tvStationId, @NonNull TextView tvStationIdInfo,
      @NonNull TextView tvStationListTip, @NonNull TextView tvStationLocation,
      @NonNull TextView tvStationLocationInfo, @NonNull TextView tvStationName,
      @NonNull TextView tvStationNameInfo, @NonNull TextView tvStationSignalLevel,
      @NonNull TextView tvStationSignalLevelInfo) {
    this.rootView = rootView;
    this.btnGetStationPosition = btnGetStationPosition;
    this.btnLogin = btnLogin;
    this.btnResetStationPassword = btnResetStationPassword;
    this.btnResetStationPosition = btnResetStationPosition;
    this.btnSetStationName = btnSetStationName;
    this.btnSetStationPosition = btnSetStationPosition;
    this.btnStartSearchStation = btnStartSearchStation;
    this.btnStopSearchStation = btnStopSearchStation;
    this.rvStationList = rvStationList;
    this.svButtonList = svButtonList;
    this.tvStationBatteryCapacityPercent = tvStationBatteryCapacityPercent;
    this.tvStationBatteryCapacityPercentInfo = tvStationBatteryCapacityPercentInfo;
    this.tvStationBatteryCurrent = tvStationBatteryCurrent;
    this.tvStationBatteryCurrentInfo = tvStationBatteryCurrentInfo;
    this.tvStationBatteryTemperature = tvStationBatteryTemperature;
    this.tvStationBatteryTemperatureInfo = tvStationBatteryTemperatureInfo;
    this.tvStationBatteryVoltage = tvStationBatteryVoltage;
    this.tvStationBatteryVoltageInfo = tvStationBatteryVoltageInfo;
    this.tvStationId = tvStationId;
    this.tvStationIdInfo = tvStationIdInfo;
    this.tvStationListTip = tvStationListTip;
    this.tvStationLocation = tvStationLocation;
    this.tvStationLocationInfo = tvStationLocationInfo;
    this.tvStationName = tvStationName;
    this.tvStationNameInfo = tvStationNameInfo;
    this.tvStationSignalLevel = tvStationSignalLevel;
    this.tvStationSignalLevelInfo = tvStationSignalLevelInfo;
  }

  /**
   * Returns the root that bind received, which for an inflate call is the inflated layout's top
   * view, whether or not it was attached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStationRtkPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root has no container to take layout params from and is added to
    // none.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStationRtkPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; parent only shapes the root's layout params. If
    // attachToParent is true, the root is added to parent afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.frag_station_rtk_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStationRtkPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is written before every lookup and left unchanged on a break, so when control leaves the
    // labelled block early, id holds exactly the ID that was not found.
    missingId: {
      id = R.id.btn_get_station_position;
      Button btnGetStationPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStationPosition == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_reset_station_password;
      Button btnResetStationPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetStationPassword == null) {
        break missingId;
      }

      id = R.id.btn_reset_station_position;
      Button btnResetStationPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnResetStationPosition == null) {
        break missingId;
      }

      id = R.id.btn_set_station_name;
      Button btnSetStationName = ViewBindings.findChildViewById(rootView, id);
      if (btnSetStationName == null) {
        break missingId;
      }

      id = R.id.btn_set_station_position;
      Button btnSetStationPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnSetStationPosition == null) {
        break missingId;
      }

      id = R.id.btn_start_search_station;
      Button btnStartSearchStation = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSearchStation == null) {
        break missingId;
      }

      id = R.id.btn_stop_search_station;
      Button btnStopSearchStation = ViewBindings.findChildViewById(rootView, id);
      if (btnStopSearchStation == null) {
        break missingId;
      }

      // findChildViewById is generic and takes its return type from the local variable, so a view
      // of a different class under this ID fails with ClassCastException here rather than a
      // missing-view error.
      id = R.id.rv_station_list;
      RecyclerView rvStationList = ViewBindings.findChildViewById(rootView, id);
      if (rvStationList == null) {
        break missingId;
      }

      id = R.id.sv_button_list;
      NestedScrollView svButtonList = ViewBindings.findChildViewById(rootView, id);
      if (svButtonList == null) {
        break missingId;
      }

      id = R.id.tv_station_battery_capacity_percent;
      TextView tvStationBatteryCapacityPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStationBatteryCapacityPercent == null) {
        break missingId;
      }

      id = R.id.tv_station_battery_capacity_percent_info;
      TextView tvStationBatteryCapacityPercentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStationBatteryCapacityPercentInfo == null) {
        break missingId;
      }

      id = R.id.tv_station_battery_current;
      TextView tvStationBatteryCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvStationBatteryCurrent == null) {
        break missingId;
      }

      id = R.id.tv_station_battery_current_info;
      TextView tvStationBatteryCurrentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStationBatteryCurrentInfo == null) {
        break missingId;
      }

      id = R.id.tv_station_battery_temperature;
      TextView tvStationBatteryTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvStationBatteryTemperature == null) {
        break missingId;
      }

      id = R.id.tv_station_battery_temperature_info;
      TextView tvStationBatteryTemperatureInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStationBatteryTemperatureInfo == null) {
        break missingId;
      }

      id = R.id.tv_station_battery_voltage;
      TextView tvStationBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvStationBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.tv_station_battery_voltage_info;
      TextView tvStationBatteryVoltageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStationBatteryVoltageInfo == null) {
        break missingId;
      }

      // Worked case: if tv_station_id is absent, the eighteen lookups before it succeeded, id
      // equals R.id.tv_station_id on the break, and the eight lookups after it are skipped.
      id = R.id.tv_station_id;
      TextView tvStationId = ViewBindings.findChildViewById(rootView, id);
      if (tvStationId == null) {
        break missingId;
      }

      id = R.id.tv_station_id_info;
      TextView tvStationIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStationIdInfo == null) {
        break missingId;
      }

      id = R.id.tv_station_list_tip;
      TextView tvStationListTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStationListTip == null) {
        break missingId;
      }

      id = R.id.tv_station_location;
      TextView tvStationLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStationLocation == null) {
        break missingId;
      }

      id = R.id.tv_station_location_info;
      TextView tvStationLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStationLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_station_name_info;
      TextView tvStationNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStationNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_station_signal_level;
      TextView tvStationSignalLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvStationSignalLevel == null) {
        break missingId;
      }

      // Last of the 27 lookups; if it succeeds, control goes straight to the constructor call with
      // no further checks.
      id = R.id.tv_station_signal_level_info;
      TextView tvStationSignalLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStationSignalLevelInfo == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast needs the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragStationRtkPageBinding((ConstraintLayout) rootView, btnGetStationPosition,
          btnLogin, btnResetStationPassword, btnResetStationPosition, btnSetStationName,
          btnSetStationPosition, btnStartSearchStation, btnStopSearchStation, rvStationList,
          svButtonList, tvStationBatteryCapacityPercent, tvStationBatteryCapacityPercentInfo,
          tvStationBatteryCurrent, tvStationBatteryCurrentInfo, tvStationBatteryTemperature,
          tvStationBatteryTemperatureInfo, tvStationBatteryVoltage, tvStationBatteryVoltageInfo,
          tvStationId, tvStationIdInfo, tvStationListTip, tvStationLocation,
          tvStationLocationInfo, tvStationName, tvStationNameInfo, tvStationSignalLevel,
          tvStationSignalLevelInfo);
    }
    // Only the first missing view in lookup order is reported: if both btn_login and
    // tv_station_name_info are absent, the message names btn_login because the break happens
    // before the later ID is tried.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a resource or layout
    // exception, so callers that want to catch this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
