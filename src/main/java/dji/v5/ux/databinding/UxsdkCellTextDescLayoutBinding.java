/*
 * Binds the text description cell layout into a caller-supplied parent and exposes eight children.
 * These are an IconicsImageView arrow, icon and info images, title, subhead, summary and content
 * text, and a ConstraintLayout Barrier. inflate attaches the views to parent and hands parent to
 * bind, so the caller's ViewGroup becomes the root. bind resolves the children in a fixed order
 * and throws on the first one missing, so every field of a constructed binding is set.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;

import dji.v5.ux.R;

public final class UxsdkCellTextDescLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IconicsImageView arrow;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final TextView subhead;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * A Barrier positions other views but is still a view with an ID, so it is looked up and held
   * like the others.
   */
  @NonNull
  public final Barrier topBarrier;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private UxsdkCellTextDescLayoutBinding(@NonNull View rootView,
      @NonNull IconicsImageView arrow, @NonNull TextView content, @NonNull ImageView icon,
      @NonNull ImageView infoIv, @NonNull TextView subhead, @NonNull TextView summary,
      @NonNull TextView title, @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.icon = icon;
    this.infoIv = infoIv;
    this.subhead = subhead;
    this.summary = summary;
    this.title = title;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkCellTextDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflation, with the argument name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent and no new root is created, so getRoot on the result
    // returns parent itself.
    inflater.inflate(R.layout.uxsdk_cell_text_desc_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkCellTextDescLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order here decides which ID is reported. If both arrow and top_barrier are absent, the
      // break happens at arrow and the message names it.
      id = R.id.arrow;
      IconicsImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_iv;
      ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.subhead;
      TextView subhead = ViewBindings.findChildViewById(rootView, id);
      if (subhead == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      // The generic lookup is assigned to Barrier, so a different view class under top_barrier
      // fails with ClassCastException rather than a break.
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      return new UxsdkCellTextDescLayoutBinding(rootView, arrow, content, icon, infoIv, subhead,
          summary, title, topBarrier);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
