/*
 * Binds the frag_uas_china_page layout to typed fields; its RelativeLayout root holds a button and
 * a status tip text. inflate creates the views from that layout and hands the root to bind. bind
 * resolves both children by id in a fixed order and returns the binding only if both exist.
 * getRoot gives back the root that bind received, so that is the view to place on screen.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragUasChinaPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btUpdateRealNameState;

  @NonNull
  public final TextView tvUasChinaRealNameStatusTip;

  private FragUasChinaPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btUpdateRealNameState, @NonNull TextView tvUasChinaRealNameStatusTip) {
    this.rootView = rootView;
    this.btUpdateRealNameState = btUpdateRealNameState;
    this.tvUasChinaRealNameStatusTip = tvUasChinaRealNameStatusTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUasChinaPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes out detached and without layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUasChinaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_uas_china_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUasChinaPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bt_update_real_name_state;
      Button btUpdateRealNameState = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateRealNameState == null) {
        break missingId;
      }

      id = R.id.tv_uas_china_real_name_status_tip;
      TextView tvUasChinaRealNameStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUasChinaRealNameStatusTip == null) {
        break missingId;
      }

      return new FragUasChinaPageBinding((RelativeLayout) rootView, btUpdateRealNameState,
          tvUasChinaRealNameStatusTip);
    }
    // getResourceName turns the int id into a readable "package:id/name" string. For example, it
    // ends in id/bt_update_real_name_state when the button is absent, so the message names the
    // layout element rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
