/*
 * Wraps the frag_mop_center_page layout, a ConstraintLayout root with two required buttons.
 * inflate creates the tree and hands it to bind. bind finds bt_open_mop_download_page, then
 * bt_open_mop_interface_page, and returns the binding or throws naming the first one that is
 * missing.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragMopCenterPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOpenMopDownloadPage;

  @NonNull
  public final Button btOpenMopInterfacePage;

  private FragMopCenterPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btOpenMopDownloadPage, @NonNull Button btOpenMopInterfacePage) {
    this.rootView = rootView;
    this.btOpenMopDownloadPage = btOpenMopDownloadPage;
    this.btOpenMopInterfacePage = btOpenMopInterfacePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMopCenterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMopCenterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root itself; attaching happens next only
    // when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.frag_mop_center_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMopCenterPageBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // If the download button is missing, the interface button is never searched, and the message
    // names only the download id.
    missingId: {
      id = R.id.bt_open_mop_download_page;
      Button btOpenMopDownloadPage = ViewBindings.findChildViewById(rootView, id);
      if (btOpenMopDownloadPage == null) {
        break missingId;
      }

      id = R.id.bt_open_mop_interface_page;
      Button btOpenMopInterfacePage = ViewBindings.findChildViewById(rootView, id);
      if (btOpenMopInterfacePage == null) {
        break missingId;
      }

      // Both buttons are known to be non-null here. The root must really be a ConstraintLayout or
      // this cast throws.
      return new FragMopCenterPageBinding((ConstraintLayout) rootView, btOpenMopDownloadPage,
          btOpenMopInterfacePage);
    }
    // Turns the id of the missing button into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
