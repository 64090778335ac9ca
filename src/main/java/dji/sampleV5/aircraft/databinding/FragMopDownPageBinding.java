/*
 * Gives typed access to the frag_mop_down_page layout. Its ConstraintLayout root holds a check
 * box, a text field, a LinearLayout, two radio buttons, a radio group, a RecyclerView and a text
 * view. inflate builds the tree and passes it to bind, which resolves the eight required ids in
 * declaration order and then calls the private constructor. Any missing id aborts with an
 * exception that names it. The binding only stores references; reading the text field, checking
 * the radio selection and filling the list happen outside this class.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragMopDownPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as AppCompatCheckBox, so the view with this id must be that class or a subclass;
   * otherwise assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbReliable;

  @NonNull
  public final EditText etChannelId;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RadioButton rbOnBoard;

  @NonNull
  public final RadioButton rbPayload;

  /**
   * No adapter or layout manager is set here, and a RecyclerView shows no items until the code
   * using this binding sets both.
   */
  @NonNull
  public final RecyclerView rcPipeline;

  /**
   * bind checks this group separately from rbOnBoard and rbPayload, so all three ids must be
   * present.
   */
  @NonNull
  public final RadioGroup rgMopType;

  @NonNull
  public final TextView tvConnect;

  private FragMopDownPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbReliable, @NonNull EditText etChannelId,
      @NonNull LinearLayout llTop, @NonNull RadioButton rbOnBoard, @NonNull RadioButton rbPayload,
      @NonNull RecyclerView rcPipeline, @NonNull RadioGroup rgMopType,
      @NonNull TextView tvConnect) {
    this.rootView = rootView;
    this.cbReliable = cbReliable;
    this.etChannelId = etChannelId;
    this.llTop = llTop;
    this.rbOnBoard = rbOnBoard;
    this.rbPayload = rbPayload;
    this.rcPipeline = rcPipeline;
    this.rgMopType = rgMopType;
    this.tvConnect = tvConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMopDownPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMopDownPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but does not attach, so bind receives the layout
    // root rather than parent.
    View root = inflater.inflate(R.layout.frag_mop_down_page, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMopDownPageBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // A missing view breaks to the throw below, skipping the remaining lookups and the return.
    missingId: {
      id = R.id.cb_reliable;
      AppCompatCheckBox cbReliable = ViewBindings.findChildViewById(rootView, id);
      if (cbReliable == null) {
        break missingId;
      }

      id = R.id.et_channel_id;
      EditText etChannelId = ViewBindings.findChildViewById(rootView, id);
      if (etChannelId == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      // Looked up after the two radio buttons. If rb_payload is absent, this lookup never runs and
      // the error names rb_payload.
      id = R.id.rc_pipeline;
      RecyclerView rcPipeline = ViewBindings.findChildViewById(rootView, id);
      if (rcPipeline == null) {
        break missingId;
      }

      id = R.id.rg_mop_type;
      RadioGroup rgMopType = ViewBindings.findChildViewById(rootView, id);
      if (rgMopType == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      // All eight references are non-null here; the cast requires the root to be a
      // ConstraintLayout.
      return new FragMopDownPageBinding((ConstraintLayout) rootView, cbReliable, etChannelId,
          llTop, rbOnBoard, rbPayload, rcPipeline, rgMopType, tvConnect);
    }
    // Only reached through a break, so id holds the first id that was not found, and the message
    // names that one entry only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
