/*
 * Binds the views of the frag_mop_interface_page layout to typed fields, so callers reach them
 * without their own lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and hands its root to bind, or they call bind directly on a root they already hold.
 * bind looks up twelve child ids in a fixed order. It either builds the object with all of them or
 * throws a NullPointerException naming the first id that is absent, so a returned binding never
 * holds a null field. The root must be a ConstraintLayout, since bind casts it.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

/**
 * Instances are immutable: every field is set once in the private constructor, and only bind calls
 * it.
 */
public final class FragMopInterfacePageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final Button btnSendDataToPayload;

  @NonNull
  public final AppCompatCheckBox cbReliable;

  @NonNull
  public final EditText edData;

  @NonNull
  public final EditText etChannelId;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ListView messageListview;

  @NonNull
  public final RadioButton rbOnBoard;

  @NonNull
  public final RadioButton rbPayload;

  @NonNull
  public final RadioGroup rgMopType;

  /**
   * Stores the views exactly as bind found them; there are no checks here because bind has already
   * rejected nulls.
   */
  private FragMopInterfacePageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConnect,
      @NonNull Button btnDisconnect, @NonNull Button btnSendDataToPayload,
      @NonNull AppCompatCheckBox cbReliable, @NonNull EditText edData,
      @NonNull EditText etChannelId, @NonNull LinearLayout llButton, @NonNull LinearLayout llTop,
      @NonNull ListView messageListview, @NonNull RadioButton rbOnBoard,
      @NonNull RadioButton rbPayload, @NonNull RadioGroup rgMopType) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnDisconnect = btnDisconnect;
    this.btnSendDataToPayload = btnSendDataToPayload;
    this.cbReliable = cbReliable;
    this.edData = edData;
    this.etChannelId = etChannelId;
    this.llButton = llButton;
    this.llTop = llTop;
    this.messageListview = messageListview;
    this.rbOnBoard = rbOnBoard;
    this.rbPayload = rbPayload;
    this.rgMopType = rgMopType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMopInterfacePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMopInterfacePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate with true returns the parent
    // instead of the new layout. Passing parent still lets the inflater build layout params for
    // the root.
    View root = inflater.inflate(R.layout.frag_mop_interface_page, parent, false);
    // addView is called on parent in this branch, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMopInterfacePageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // The checks run in the order below, so if several views are absent only the earliest is
    // reported. For example, if btn_connect is present but btn_disconnect and ed_data are both
    // missing, id stops at R.id.btn_disconnect.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_disconnect;
      Button btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btn_send_data_to_payload;
      Button btnSendDataToPayload = ViewBindings.findChildViewById(rootView, id);
      if (btnSendDataToPayload == null) {
        break missingId;
      }

      id = R.id.cb_reliable;
      AppCompatCheckBox cbReliable = ViewBindings.findChildViewById(rootView, id);
      if (cbReliable == null) {
        break missingId;
      }

      id = R.id.ed_data;
      EditText edData = ViewBindings.findChildViewById(rootView, id);
      if (edData == null) {
        break missingId;
      }

      id = R.id.et_channel_id;
      EditText etChannelId = ViewBindings.findChildViewById(rootView, id);
      if (etChannelId == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.message_listview;
      ListView messageListview = ViewBindings.findChildViewById(rootView, id);
      if (messageListview == null) {
        break missingId;
      }

      id = R.id.rb_on_board;
      RadioButton rbOnBoard = ViewBindings.findChildViewById(rootView, id);
      if (rbOnBoard == null) {
        break missingId;
      }

      id = R.id.rb_payload;
      RadioButton rbPayload = ViewBindings.findChildViewById(rootView, id);
      if (rbPayload == null) {
        break missingId;
      }

      id = R.id.rg_mop_type;
      RadioGroup rgMopType = ViewBindings.findChildViewById(rootView, id);
      if (rgMopType == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is some other view type.
      return new FragMopInterfacePageBinding((ConstraintLayout) rootView, btnConnect,
          btnDisconnect, btnSendDataToPayload, cbReliable, edData, etChannelId, llButton, llTop,
          messageListview, rbOnBoard, rbPayload, rgMopType);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
