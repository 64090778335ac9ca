/*
 * Exposes the frag_uas_jp_page layout as typed fields: a get button, a set button and an import
 * tip text inside a RelativeLayout root. Callers either call inflate, which creates the tree from
 * the layout and binds it, or call bind on a root they already have. bind checks the three ids in
 * field order and throws on the first one absent, so the constructor only ever receives non-null
 * views.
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

public final class FragUasJpPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btGetRegistrationNumber;

  @NonNull
  public final Button btSetRegistrationNumber;

  @NonNull
  public final TextView tvUaImportTip;

  private FragUasJpPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btGetRegistrationNumber, @NonNull Button btSetRegistrationNumber,
      @NonNull TextView tvUaImportTip) {
    this.rootView = rootView;
    this.btGetRegistrationNumber = btGetRegistrationNumber;
    this.btSetRegistrationNumber = btSetRegistrationNumber;
    this.tvUaImportTip = tvUaImportTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUasJpPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout parameters for the root from the layout's
    // own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUasJpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_uas_jp_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUasJpPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bt_get_registration_number;
      Button btGetRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (btGetRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.bt_set_registration_number;
      Button btSetRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (btSetRegistrationNumber == null) {
        break missingId;
      }

      // Checked last, so if both a button and this text were missing, the error would name the
      // button's id.
      id = R.id.tv_ua_import_tip;
      TextView tvUaImportTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUaImportTip == null) {
        break missingId;
      }

      return new FragUasJpPageBinding((RelativeLayout) rootView, btGetRegistrationNumber,
          btSetRegistrationNumber, tvUaImportTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after the first failed lookup; views found earlier in this call are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
