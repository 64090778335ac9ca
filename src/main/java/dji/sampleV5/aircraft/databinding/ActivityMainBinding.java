/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without repeated lookups. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind resolves each required child id in
 * a fixed order and only then builds the instance through the private constructor, so every public
 * field is set once and is never null afterwards. A missing id stops the binding and throws an
 * exception naming that id.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button defaultLayoutButton;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ImageView iconReleaseNode;

  @NonNull
  public final ImageView iconSdkForum;

  @NonNull
  public final ImageView iconTechSupport;

  /**
   * Declared as a plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View msgPanel;

  @NonNull
  public final ConstraintLayout panelIconMsg;

  @NonNull
  public final Button testingToolButton;

  @NonNull
  public final TextView textCoreInfo;

  @NonNull
  public final TextView textViewIsDebug;

  @NonNull
  public final TextView textViewNewsTitle;

  @NonNull
  public final TextView textViewPackageProductCategory;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final LinearLayout viewBaseInfo;

  @NonNull
  public final ScrollView viewCasePanel;

  @NonNull
  public final ConstraintLayout viewInfoPanel;

  @NonNull
  public final Button widgetListButton;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores each reference as given and
   * does no checking of its own.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button defaultLayoutButton,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull ImageView iconReleaseNode,
      @NonNull ImageView iconSdkForum, @NonNull ImageView iconTechSupport, @NonNull View msgPanel,
      @NonNull ConstraintLayout panelIconMsg, @NonNull Button testingToolButton,
      @NonNull TextView textCoreInfo, @NonNull TextView textViewIsDebug,
      @NonNull TextView textViewNewsTitle, @NonNull TextView textViewPackageProductCategory,
      @NonNull TextView textViewProductName, @NonNull TextView textViewVersion,
      @NonNull LinearLayout viewBaseInfo, @NonNull ScrollView viewCasePanel,
      @NonNull ConstraintLayout viewInfoPanel, @NonNull Button widgetListButton) {
    this.rootView = rootView;
    this.defaultLayoutButton = defaultLayoutButton;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.iconReleaseNode = iconReleaseNode;
    this.iconSdkForum = iconSdkForum;
    this.iconTechSupport = iconTechSupport;
    this.msgPanel = msgPanel;
    this.panelIconMsg = panelIconMsg;
    this.testingToolButton = testingToolButton;
    this.textCoreInfo = textCoreInfo;
    this.textViewIsDebug = textViewIsDebug;
    this.textViewNewsTitle = textViewNewsTitle;
    this.textViewPackageProductCategory = textViewPackageProductCategory;
    this.textViewProductName = textViewProductName;
    this.textViewVersion = textViewVersion;
    this.viewBaseInfo = viewBaseInfo;
    this.viewCasePanel = viewCasePanel;
    this.viewInfoPanel = viewInfoPanel;
    this.widgetListButton = widgetListButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is left false here and done by addView below, so a true attachToParent needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing id still throws even though the root
    // may already sit inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step; when a lookup fails it still holds that id, and
    // the code after the block turns it into a name for the error.
    int id;
    // Each break leaves the labelled block and skips the return, so control falls to the throw
    // below; the first missing id ends the search and later ids are not checked. Example: if
    // guide_2 is absent, id equals R.id.guide_2 at the break and the message ends with that
    // resource's name.
    missingId: {
      id = R.id.default_layout_button;
      Button defaultLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayoutButton == null) {
        break missingId;
      }

      id = R.id.guide_1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.icon_release_node;
      ImageView iconReleaseNode = ViewBindings.findChildViewById(rootView, id);
      if (iconReleaseNode == null) {
        break missingId;
      }

      id = R.id.icon_sdk_forum;
      ImageView iconSdkForum = ViewBindings.findChildViewById(rootView, id);
      if (iconSdkForum == null) {
        break missingId;
      }

      id = R.id.icon_tech_support;
      ImageView iconTechSupport = ViewBindings.findChildViewById(rootView, id);
      if (iconTechSupport == null) {
        break missingId;
      }

      id = R.id.msg_panel;
      View msgPanel = ViewBindings.findChildViewById(rootView, id);
      if (msgPanel == null) {
        break missingId;
      }

      id = R.id.panel_icon_msg;
      ConstraintLayout panelIconMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelIconMsg == null) {
        break missingId;
      }

      id = R.id.testing_tool_button;
      Button testingToolButton = ViewBindings.findChildViewById(rootView, id);
      if (testingToolButton == null) {
        break missingId;
      }

      id = R.id.text_core_info;
      TextView textCoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (textCoreInfo == null) {
        break missingId;
      }

      id = R.id.text_view_is_debug;
      TextView textViewIsDebug = ViewBindings.findChildViewById(rootView, id);
      if (textViewIsDebug == null) {
        break missingId;
      }

      id = R.id.text_view_news_title;
      TextView textViewNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsTitle == null) {
        break missingId;
      }

      id = R.id.text_view_package_product_category;
      TextView textViewPackageProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewPackageProductCategory == null) {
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

      id = R.id.view_base_info;
      LinearLayout viewBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseInfo == null) {
        break missingId;
      }

      id = R.id.view_case_panel;
      ScrollView viewCasePanel = ViewBindings.findChildViewById(rootView, id);
      if (viewCasePanel == null) {
        break missingId;
      }

      id = R.id.view_info_panel;
      ConstraintLayout viewInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoPanel == null) {
        break missingId;
      }

      id = R.id.widget_list_button;
      Button widgetListButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetListButton == null) {
        break missingId;
      }

      // The root cast runs only after all 19 lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with a missing-id error.
      return new ActivityMainBinding((ConstraintLayout) rootView, defaultLayoutButton, guide1,
          guide2, iconReleaseNode, iconSdkForum, iconTechSupport, msgPanel, panelIconMsg,
          testingToolButton, textCoreInfo, textViewIsDebug, textViewNewsTitle,
          textViewPackageProductCategory, textViewProductName, textViewVersion, viewBaseInfo,
          viewCasePanel, viewInfoPanel, widgetListButton);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/guide_2, and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
