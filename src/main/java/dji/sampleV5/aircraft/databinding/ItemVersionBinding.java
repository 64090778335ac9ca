/*
 * Holds typed references to the views of the item_version layout so callers reach each child
 * without repeated lookups. Both inflate overloads end in bind, and callers holding an already
 * inflated root can call bind directly. bind resolves all seven child views by ID and builds an
 * instance only when every one exists; otherwise it throws. All fields are final and set once in
 * the private constructor, so a binding stays tied to the one view tree it was built from.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class ItemVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnDownload;

  @NonNull
  public final ImageView imvDownload;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionType;

  /**
   * Private so instances come only from bind, which has already confirmed each argument was found;
   * arguments must arrive in the same order bind passes them, because several share the TextView
   * type.
   */
  private ItemVersionBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnDownload,
      @NonNull ImageView imvDownload, @NonNull TextView tvDescription,
      @NonNull TextView tvDownloadStatus, @NonNull TextView tvTitle, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionType) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.imvDownload = imvDownload;
    this.tvDescription = tvDescription;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.tvVersionType = tvVersionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, with
    // parent only supplying layout params; attaching is done by hand next, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.btn_download;
      CardView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.imv_download;
      ImageView imvDownload = ViewBindings.findChildViewById(rootView, id);
      if (imvDownload == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_type;
      TextView tvVersionType = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemVersionBinding((ConstraintLayout) rootView, btnDownload, imvDownload,
          tvDescription, tvDownloadStatus, tvTitle, tvVersion, tvVersionType);
    }
    // id still holds the ID of the view that was not found, because each step assigns it before
    // its lookup; getResourceName turns it into a readable name, so a missing tv_title gives a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
