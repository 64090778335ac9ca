/*
 * Binds the views of the frag_fly_safe_page layout to typed final fields, so callers can reach the
 * page's buttons, text views, scroll containers, spinner cell and map widget without doing their
 * own lookups. Either inflate overload inflates the layout and passes its root to bind. bind looks
 * up each child by resource ID in a fixed order, stops at the first one that is absent and throws,
 * and otherwise hands all the views to the private constructor. The resulting object holds nothing
 * but these references, and getRoot returns the same root view that was bound.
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
import dji.v5.ux.accessory.DescSpinnerCell;
import dji.v5.ux.map.MapWidget;

/**
 * ViewBindings.findChildViewById is generic and its result is cast to whatever type the local
 * variable declares. A child that has the right ID but a different view class therefore fails with
 * ClassCastException at its assignment in bind, not with the missing-view exception.
 */
@SuppressWarnings("unchecked")
public final class FragFlySafePageBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout. It stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets each public field below exactly once, from the child that carries the matching R.id.
   * None can be null, because bind throws before it constructs the object if any lookup fails.
   */
  @NonNull
  public final TextView aircraftFlyZoneLicenseInfo;

  @NonNull
  public final Button btnDeleteFlyZoneLicensesFromAircraft;

  @NonNull
  public final Button btnDownloadFlyZoneLicensesFromServer;

  @NonNull
  public final Button btnGetFlyZonesInSurroundingArea;

  @NonNull
  public final Button btnHideOrShowAllFlyZoneInfo;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final Button btnPullFlyZoneLicensesFromAircraft;

  @NonNull
  public final Button btnPushFlyZoneLicensesToAircraft;

  @NonNull
  public final Button btnSetFlyZoneLicensesEnabled;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final Button btnTestImportAvailable;

  @NonNull
  public final Button btnTestImportUnavailable;

  @NonNull
  public final Button btnUnlockAllEnhancedWarningFlyZone;

  @NonNull
  public final Button btnUnlockAuthorizationFlyZone;

  @NonNull
  public final TextView databaseInfoAircraft;

  @NonNull
  public final TextView databaseInfoSdk;

  /**
   * Declared as a NestedScrollView, so it is the scrolling container itself, not a button.
   */
  @NonNull
  public final NestedScrollView flySafeButtonList;

  @NonNull
  public final TextView flySafeNotificationMsg;

  @NonNull
  public final TextView flyZoneInfo;

  /**
   * This is a DescSpinnerCell from the UX library. Its resource ID is R.id.importMode, in camel
   * case, unlike the snake_case IDs of every other view here.
   */
  @NonNull
  public final DescSpinnerCell importMode;

  /**
   * Both this field and lteText are typed as NestedScrollView. NestedScrollView has no setText, so
   * anything shown in them must go through their children.
   */
  @NonNull
  public final NestedScrollView lteFlyZoneText;

  @NonNull
  public final NestedScrollView lteText;

  @NonNull
  public final TextView lteToast;

  @NonNull
  public final MapWidget mapWidget;

  @NonNull
  public final TextView serverFlyZoneLicenseInfo;

  @NonNull
  public final TextView sysnAndImportInfo;

  @NonNull
  public final TextView updateState;

  /**
   * The constructor is private, so bind is the only way to create an instance. That guarantees
   * every argument has already passed its null check.
   */
  private FragFlySafePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aircraftFlyZoneLicenseInfo,
      @NonNull Button btnDeleteFlyZoneLicensesFromAircraft,
      @NonNull Button btnDownloadFlyZoneLicensesFromServer,
      @NonNull Button btnGetFlyZonesInSurroundingArea,
      @NonNull Button btnHideOrShowAllFlyZoneInfo, @NonNull Button btnImport,
      @NonNull Button btnPullFlyZoneLicensesFromAircraft,
      @NonNull Button btnPushFlyZoneLicensesToAircraft,
      @NonNull Button btnSetFlyZoneLicensesEnabled, @NonNull Button btnSync,
      @NonNull Button btnTestImportAvailable, @NonNull Button btnTestImportUnavailable,
      @NonNull Button btnUnlockAllEnhancedWarningFlyZone,
      @NonNull Button btnUnlockAuthorizationFlyZone, @NonNull TextView databaseInfoAircraft,
      @NonNull TextView databaseInfoSdk, @NonNull NestedScrollView flySafeButtonList,
      @NonNull TextView flySafeNotificationMsg, @NonNull TextView flyZoneInfo,
      @NonNull DescSpinnerCell importMode, @NonNull NestedScrollView lteFlyZoneText,
      @NonNull NestedScrollView lteText, @NonNull TextView lteToast, @NonNull MapWidget mapWidget,
      @NonNull TextView serverFlyZoneLicenseInfo, @NonNull TextView sysnAndImportInfo,
      @NonNull TextView updateState) {
    this.rootView = rootView;
    this.aircraftFlyZoneLicenseInfo = aircraftFlyZoneLicenseInfo;
    this.btnDeleteFlyZoneLicensesFromAircraft = btnDeleteFlyZoneLicensesFromAircraft;
    this.btnDownloadFlyZoneLicensesFromServer = btnDownloadFlyZoneLicensesFromServer;
    this.btnGetFlyZonesInSurroundingArea = btnGetFlyZonesInSurroundingArea;
    this.btnHideOrShowAllFlyZoneInfo = btnHideOrShowAllFlyZoneInfo;
    this.btnImport = btnImport;
    this.btnPullFlyZoneLicensesFromAircraft = btnPullFlyZoneLicensesFromAircraft;
    this.btnPushFlyZoneLicensesToAircraft = btnPushFlyZoneLicensesToAircraft;
    this.btnSetFlyZoneLicensesEnabled = btnSetFlyZoneLicensesEnabled;
    this.btnSync = btnSync;
    this.btnTestImportAvailable = btnTestImportAvailable;
    this.btnTestImportUnavailable = btnTestImportUnavailable;
    this.btnUnlockAllEnhancedWarningFlyZone = btnUnlockAllEnhancedWarningFlyZone;
    this.btnUnlockAuthorizationFlyZone = btnUnlockAuthorizationFlyZone;
    this.databaseInfoAircraft = databaseInfoAircraft;
    this.databaseInfoSdk = databaseInfoSdk;
    this.flySafeButtonList = flySafeButtonList;
    this.flySafeNotificationMsg = flySafeNotificationMsg;
    this.flyZoneInfo = flyZoneInfo;
    this.importMode = importMode;
    this.lteFlyZoneText = lteFlyZoneText;
    this.lteText = lteText;
    this.lteToast = lteToast;
    this.mapWidget = mapWidget;
    this.serverFlyZoneLicenseInfo = serverFlyZoneLicenseInfo;
    this.sysnAndImportInfo = sysnAndImportInfo;
    this.updateState = updateState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers can use layout-specific methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragFlySafePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // container. The caller must set layout params before adding the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFlySafePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. attachToRoot is false
    // so that inflate returns the inflated root itself, not the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.frag_fly_safe_page, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. Otherwise this call throws
      // NullPointerException after the layout has already been inflated.
      parent.addView(root);
    }
    // The binding is built from the root whether or not it was attached, so both paths return the
    // same kind of object.
    return bind(root);
  }

  @NonNull
  public static FragFlySafePageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is declared outside the labeled block so it still holds the ID of the failed lookup after
    // a break. Each step assigns id first and then searches, which keeps that value accurate.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. If several
      // are absent, fixing one may expose the next on a later run.
      id = R.id.aircraft_fly_zone_license_info;
      TextView aircraftFlyZoneLicenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (aircraftFlyZoneLicenseInfo == null) {
        break missingId;
      }

      id = R.id.btn_delete_fly_zone_licenses_from_aircraft;
      Button btnDeleteFlyZoneLicensesFromAircraft = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFlyZoneLicensesFromAircraft == null) {
        break missingId;
      }

      id = R.id.btn_download_fly_zone_licenses_from_server;
      Button btnDownloadFlyZoneLicensesFromServer = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadFlyZoneLicensesFromServer == null) {
        break missingId;
      }

      id = R.id.btn_get_fly_zones_in_surrounding_area;
      Button btnGetFlyZonesInSurroundingArea = ViewBindings.findChildViewById(rootView, id);
      if (btnGetFlyZonesInSurroundingArea == null) {
        break missingId;
      }

      id = R.id.btn_hide_or_show_all_fly_zone_info;
      Button btnHideOrShowAllFlyZoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnHideOrShowAllFlyZoneInfo == null) {
        break missingId;
      }

      id = R.id.btn_import;
      Button btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_pull_fly_zone_licenses_from_aircraft;
      Button btnPullFlyZoneLicensesFromAircraft = ViewBindings.findChildViewById(rootView, id);
      if (btnPullFlyZoneLicensesFromAircraft == null) {
        break missingId;
      }

      id = R.id.btn_push_fly_zone_licenses_to_aircraft;
      Button btnPushFlyZoneLicensesToAircraft = ViewBindings.findChildViewById(rootView, id);
      if (btnPushFlyZoneLicensesToAircraft == null) {
        break missingId;
      }

      id = R.id.btn_set_fly_zone_licenses_enabled;
      Button btnSetFlyZoneLicensesEnabled = ViewBindings.findChildViewById(rootView, id);
      if (btnSetFlyZoneLicensesEnabled == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.btn_test_import_available;
      Button btnTestImportAvailable = ViewBindings.findChildViewById(rootView, id);
      if (btnTestImportAvailable == null) {
        break missingId;
      }

      id = R.id.btn_test_import_unavailable;
      Button btnTestImportUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (btnTestImportUnavailable == null) {
        break missingId;
      }

      id = R.id.btn_unlock_all_enhanced_warning_fly_zone;
      Button btnUnlockAllEnhancedWarningFlyZone = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAllEnhancedWarningFlyZone == null) {
        break missingId;
      }

      id = R.id.btn_unlock_authorization_fly_zone;
      Button btnUnlockAuthorizationFlyZone = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAuthorizationFlyZone == null) {
        break missingId;
      }

      id = R.id.database_info_aircraft;
      TextView databaseInfoAircraft = ViewBindings.findChildViewById(rootView, id);
      if (databaseInfoAircraft == null) {
        break missingId;
      }

      id = R.id.database_info_sdk;
      TextView databaseInfoSdk = ViewBindings.findChildViewById(rootView, id);
      if (databaseInfoSdk == null) {
        break missingId;
      }

      id = R.id.fly_safe_button_list;
      NestedScrollView flySafeButtonList = ViewBindings.findChildViewById(rootView, id);
      if (flySafeButtonList == null) {
        break missingId;
      }

      id = R.id.fly_safe_notification_msg;
      TextView flySafeNotificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (flySafeNotificationMsg == null) {
        break missingId;
      }

      id = R.id.fly_zone_info;
      TextView flyZoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (flyZoneInfo == null) {
        break missingId;
      }

      // This lookup uses R.id.importMode, so a rename in the layout XML must keep that exact
      // camel-case ID.
      id = R.id.importMode;
      DescSpinnerCell importMode = ViewBindings.findChildViewById(rootView, id);
      if (importMode == null) {
        break missingId;
      }

      id = R.id.lte_fly_zone_text;
      NestedScrollView lteFlyZoneText = ViewBindings.findChildViewById(rootView, id);
      if (lteFlyZoneText == null) {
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

      id = R.id.map_widget;
      MapWidget mapWidget = ViewBindings.findChildViewById(rootView, id);
      if (mapWidget == null) {
        break missingId;
      }

      id = R.id.server_fly_zone_license_info;
      TextView serverFlyZoneLicenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (serverFlyZoneLicenseInfo == null) {
        break missingId;
      }

      id = R.id.sysn_and_import_info;
      TextView sysnAndImportInfo = ViewBindings.findChildViewById(rootView, id);
      if (sysnAndImportInfo == null) {
        break missingId;
      }

      id = R.id.update_state;
      TextView updateState = ViewBindings.findChildViewById(rootView, id);
      if (updateState == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all lookups succeed. A root of another
      // class therefore throws ClassCastException here, not the missing-view error.
      return new FragFlySafePageBinding((ConstraintLayout) rootView, aircraftFlyZoneLicenseInfo,
          btnDeleteFlyZoneLicensesFromAircraft, btnDownloadFlyZoneLicensesFromServer,
          btnGetFlyZonesInSurroundingArea, btnHideOrShowAllFlyZoneInfo, btnImport,
          btnPullFlyZoneLicensesFromAircraft, btnPushFlyZoneLicensesToAircraft,
          btnSetFlyZoneLicensesEnabled, btnSync, btnTestImportAvailable, btnTestImportUnavailable,
          btnUnlockAllEnhancedWarningFlyZone, btnUnlockAuthorizationFlyZone, databaseInfoAircraft,
          databaseInfoSdk, flySafeButtonList, flySafeNotificationMsg, flyZoneInfo, importMode,
          lteFlyZoneText, lteText, lteToast, mapWidget, serverFlyZoneLicenseInfo, sysnAndImportInfo,
          updateState);
    }
    // getResourceName returns the full package:type/entry form of the ID. For example, if the
    // first nine lookups succeed and btn_sync is absent, id is R.id.btn_sync and the message ends
    // with the app package followed by :id/btn_sync.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so inflate and bind never hand
    // back a partly populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
