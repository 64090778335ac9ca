/*
 * Binds layout_version_info, whose content is inflated straight into a caller-supplied parent
 * rather than returned as a separate root. inflate adds the layout to parent and then binds parent
 * itself, so getRoot returns that parent container and the four looked-up views are found beneath
 * it. The bound views are two ItemNewsLayout views, a ScrollView and an AppCompatTextView. Unlike
 * the other bindings, it offers no inflate overload without a parent.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.views.ItemNewsLayout;

public final class LayoutVersionInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ItemNewsLayout itemCurrentVersionInfo;

  @NonNull
  public final ItemNewsLayout itemLatestVersionInfo;

  @NonNull
  public final ScrollView scrollNews;

  @NonNull
  public final AppCompatTextView tvTips;

  private LayoutVersionInfoBinding(@NonNull View rootView,
      @NonNull ItemNewsLayout itemCurrentVersionInfo,
      @NonNull ItemNewsLayout itemLatestVersionInfo, @NonNull ScrollView scrollNews,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.itemCurrentVersionInfo = itemCurrentVersionInfo;
    this.itemLatestVersionInfo = itemLatestVersionInfo;
    this.scrollNews = scrollNews;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is inflated into it; there is no overload that leaves it
   * detached.
   */
  @NonNull
  public static LayoutVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so parent, not a new root, is what
    // bind receives next.
    inflater.inflate(R.layout.layout_version_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVersionInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // Views are searched under whatever root was passed, here the caller's container, so an
      // unrelated child of that container with the same ID could be found instead.
      id = R.id.item_current_version_info;
      ItemNewsLayout itemCurrentVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentVersionInfo == null) {
        break missingId;
      }

      id = R.id.item_latest_version_info;
      ItemNewsLayout itemLatestVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemLatestVersionInfo == null) {
        break missingId;
      }

      id = R.id.scroll_news;
      ScrollView scrollNews = ViewBindings.findChildViewById(rootView, id);
      if (scrollNews == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // No cast is done: the root stays a plain View because it is whichever container the caller
      // passed in.
      return new LayoutVersionInfoBinding(rootView, itemCurrentVersionInfo, itemLatestVersionInfo,
          scrollNews, tvTips);
    }
    // The resource name of the first missing ID, still held in id, is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
