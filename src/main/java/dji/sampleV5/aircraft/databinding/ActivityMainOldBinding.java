/*
 * Binds the activity_main_old layout to twenty-four typed view fields plus its ConstraintLayout
 * root. inflate builds the view tree from that layout and hands it to bind, and bind can also be
 * given an already inflated tree. bind looks up every child id in order, stops at the first one
 * not found, and otherwise passes all references to the private constructor, so a finished
 * instance never holds a null field. The fields are public and final, so callers read the views
 * directly and the binding stays tied to the single tree it was built from.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class ActivityMainOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingsButton;

  @NonNull
  public final ImageView btnDownloadApk;

  @NonNull
  public final TextView changeEnvButton;

  @NonNull
  public final ConstraintLayout constraintIncidents;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView enterFlightButton;

  @NonNull
  public final TextView flyNowButton;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final LinearLayout linearIncidentCount;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView restartAppButton;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textHost;

  @NonNull
  public final TextView textViewDroneId;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextView tvCountIncident;

  @NonNull
  public final TextView uploadButton;

  @NonNull
  public final LinearLayout viewBaseInfo;

  /**
   * Shares its id with the ScrollView field in the activity_main binding but is typed here as
   * LinearLayout, so code serving both screens cannot assume one type for view_case_panel.
   */
  @NonNull
  public final LinearLayout viewCasePanel;

  @NonNull
  public final ConstraintLayout viewInfoPanel;

  @NonNull
  public final FrameLayout viewLoading;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this, once every lookup has returned a view; each argument is stored
   * unchanged.
   */
  private ActivityMainOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookingsButton, @NonNull ImageView btnDownloadApk,
      @NonNull TextView changeEnvButton, @NonNull ConstraintLayout constraintIncidents,
      @NonNull View divider, @NonNull View divider2, @NonNull TextView enterFlightButton,
      @NonNull TextView flyNowButton, @NonNull ImageView imvLogo,
      @NonNull LinearLayout linearIncidentCount, @NonNull TextView loginButton,
      @NonNull TextView restartAppButton, @NonNull TextView textEmail, @NonNull TextView textHost,
      @NonNull TextView textViewDroneId, @NonNull TextView textViewProductName,
      @NonNull TextView textViewVersion, @NonNull TextView tvCountIncident,
      @NonNull TextView uploadButton, @NonNull LinearLayout viewBaseInfo,
      @NonNull LinearLayout viewCasePanel, @NonNull ConstraintLayout viewInfoPanel,
      @NonNull FrameLayout viewLoading, @NonNull WebView webview) {
    this.rootView = rootView;
    this.bookingsButton = bookingsButton;
    this.btnDownloadApk = btnDownloadApk;
    this.changeEnvButton = changeEnvButton;
    this.constraintIncidents = constraintIncidents;
    this.divider = divider;
    this.divider2 = divider2;
    this.enterFlightButton = enterFlightButton;
    this.flyNowButton = flyNowButton;
    this.imvLogo = imvLogo;
    this.linearIncidentCount = linearIncidentCount;
    this.loginButton = loginButton;
    this.restartAppButton = restartAppButton;
    this.textEmail = textEmail;
    this.textHost = textHost;
    this.textViewDroneId = textViewDroneId;
    this.textViewProductName = textViewProductName;
    this.textViewVersion = textViewVersion;
    this.tvCountIncident = tvCountIncident;
    this.uploadButton = uploadButton;
    this.viewBaseInfo = viewBaseInfo;
    this.viewCasePanel = viewCasePanel;
    this.viewInfoPanel = viewInfoPanel;
    this.viewLoading = viewLoading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws even when the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainOldBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a failed lookup it still names that view for the
    // error message.
    int id;
    // A break jumps past the return to the throw after the block, carrying the last id tried; only
    // the first missing view is reported. Example: if divider2 is absent, the search stops there
    // and enter_flight_button and the later ids are never checked.
    missingId: {
      id = R.id.bookings_button;
      TextView bookingsButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingsButton == null) {
        break missingId;
      }

      id = R.id.btn_download_apk;
      ImageView btnDownloadApk = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadApk == null) {
        break missingId;
      }

      id = R.id.change_env_button;
      TextView changeEnvButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEnvButton == null) {
        break missingId;
      }

      id = R.id.constraint_incidents;
      ConstraintLayout constraintIncidents = ViewBindings.findChildViewById(rootView, id);
      if (constraintIncidents == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View, so any view type under this id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.enter_flight_button;
      TextView enterFlightButton = ViewBindings.findChildViewById(rootView, id);
      if (enterFlightButton == null) {
        break missingId;
      }

      id = R.id.fly_now_button;
      TextView flyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (flyNowButton == null) {
        break missingId;
      }

      id = R.id.imv_logo;
      ImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.linear_incident_count;
      LinearLayout linearIncidentCount = ViewBindings.findChildViewById(rootView, id);
      if (linearIncidentCount == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.restart_app_button;
      TextView restartAppButton = ViewBindings.findChildViewById(rootView, id);
      if (restartAppButton == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_host;
      TextView textHost = ViewBindings.findChildViewById(rootView, id);
      if (textHost == null) {
        break missingId;
      }

      id = R.id.text_view_drone_id;
      TextView textViewDroneId = ViewBindings.findChildViewById(rootView, id);
      if (textViewDroneId == null) {
        break missingId;
      }

      id = R.id.text_view_product_name;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.text_view_version;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      id = R.id.tv_count_incident;
      TextView tvCountIncident = ViewBindings.findChildViewById(rootView, id);
      if (tvCountIncident == null) {
        break missingId;
      }

      id = R.id.upload_button;
      TextView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.view_base_info;
      LinearLayout viewBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseInfo == null) {
        break missingId;
      }

      id = R.id.view_case_panel;
      // Cast to LinearLayout at this assignment; if the element under view_case_panel is another
      // type, bind throws ClassCastException instead of the missing-id error.
      LinearLayout viewCasePanel = ViewBindings.findChildViewById(rootView, id);
      if (viewCasePanel == null) {
        break missingId;
      }

      id = R.id.view_info_panel;
      ConstraintLayout viewInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoPanel == null) {
        break missingId;
      }

      id = R.id.view_loading;
      FrameLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only after all 24 lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityMainOldBinding((ConstraintLayout) rootView, bookingsButton, btnDownloadApk,
          changeEnvButton, constraintIncidents, divider, divider2, enterFlightButton, flyNowButton,
          imvLogo, linearIncidentCount, loginButton, restartAppButton, textEmail, textHost,
          textViewDroneId, textViewProductName, textViewVersion, tvCountIncident, uploadButton,
          viewBaseInfo, viewCasePanel, viewInfoPanel, viewLoading, webview);
    }
    // The name comes back in package:type/entry form; an id with no name in these resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
