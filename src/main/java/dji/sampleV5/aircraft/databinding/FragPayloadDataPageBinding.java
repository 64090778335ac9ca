/*
 * Binds the send button, input field, message list and title text of the frag_payload_data_page
 * layout to typed fields. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up four ids in order and either builds the binding or throws a NullPointerException
 * naming the first absent id, so a returned binding never holds nulls.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

/**
 * All view fields are final and are assigned once, only through bind.
 */
public final class FragPayloadDataPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendDataToPayload;

  @NonNull
  public final EditText edData;

  @NonNull
  public final ListView messageListview;

  @NonNull
  public final TextView tvPayloadTitle;

  /**
   * Stores the views as found; bind has already rejected any null.
   */
  private FragPayloadDataPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendDataToPayload, @NonNull EditText edData,
      @NonNull ListView messageListview, @NonNull TextView tvPayloadTitle) {
    this.rootView = rootView;
    this.btnSendDataToPayload = btnSendDataToPayload;
    this.edData = edData;
    this.messageListview = messageListview;
    this.tvPayloadTitle = tvPayloadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPayloadDataPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPayloadDataPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated layout, not parent, comes back; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.frag_payload_data_page, parent, false);
    // Calls addView on parent, so parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPayloadDataPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Example: if ed_data is absent, btnSendDataToPayload is found, id becomes R.id.ed_data, that
    // lookup returns null, and the block exits before message_listview is searched.
    missingId: {
      id = R.id.btn_send_data_to_payload;
      Button btnSendDataToPayload = ViewBindings.findChildViewById(rootView, id);
      if (btnSendDataToPayload == null) {
        break missingId;
      }

      id = R.id.ed_data;
      EditText edData = ViewBindings.findChildViewById(rootView, id);
      if (edData == null) {
        break missingId;
      }

      id = R.id.message_listview;
      ListView messageListview = ViewBindings.findChildViewById(rootView, id);
      if (messageListview == null) {
        break missingId;
      }

      id = R.id.tv_payload_title;
      TextView tvPayloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayloadTitle == null) {
        break missingId;
      }

      return new FragPayloadDataPageBinding((ConstraintLayout) rootView, btnSendDataToPayload, edData,
          messageListview, tvPayloadTitle);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
