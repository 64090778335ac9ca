/*
 * Binds the layout_media_play_download_progress layout, giving typed access to a ProgressBar, the
 * LinearLayout holding it and a TextView, under a RelativeLayout root. Both inflate overloads
 * create the view tree and pass it to bind, which finds the three children by ID in order and
 * throws if any is absent. Callers update progress through the public fields after binding.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class LayoutMediaPlayDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView progressInfo;

  private LayoutMediaPlayDownloadProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressContainer,
      @NonNull TextView progressInfo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.progressInfo = progressInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaPlayDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root lacks parent layout params until added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaPlayDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the RelativeLayout root as the inflater's return value; a true attachToParent
    // adds it below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_media_play_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaPlayDownloadProgressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // Lookup runs progressBar, progressContainer, progressInfo; with both progressBar and
      // progressInfo missing, only progressBar is reported.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressInfo;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new LayoutMediaPlayDownloadProgressBinding((RelativeLayout) rootView, progressBar,
          progressContainer, progressInfo);
    }
    // Builds the error from the ID left in id at the break, naming the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
