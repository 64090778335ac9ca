/*
 * Binds a server-selection dialog layout, rooted in a ScrollView, to typed references: one edit
 * text, eight radio buttons, three radio groups and three text views. Callers obtain an instance
 * through inflate, which loads the layout and delegates to bind, or through bind on a tree they
 * already hold. bind checks all fifteen ids in a fixed order and constructs the binding only after
 * every one has resolved, so no public field can be null. Which button is checked and what the
 * edit text holds are read from the live views at call time, not stored here.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class DialogChangeServerBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete ScrollView type, so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edittextLocalIp;

  @NonNull
  public final RadioButton radioButtonCentinus;

  @NonNull
  public final RadioButton radioButtonDevCe;

  @NonNull
  public final RadioButton radioButtonDevNe;

  @NonNull
  public final RadioButton radioButtonLocalhost;

  @NonNull
  public final RadioButton radioButtonZallelix;

  @NonNull
  public final RadioButton radioButtonProdCe;

  @NonNull
  public final RadioButton radioButtonStageCe;

  @NonNull
  public final RadioButton radioButtonStageNe;

  /**
   * Radio groups and radio buttons are looked up independently by id; which buttons sit in which
   * group comes only from the layout, not from this class.
   */
  @NonNull
  public final RadioGroup radioGroupEnvCentinus;

  @NonNull
  public final RadioGroup radioGroupEnvZallelix;

  @NonNull
  public final RadioGroup radioGroupServer;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only path to an instance is bind after all fifteen checks; the parameter order
   * must match the call at the end of bind.
   */
  private DialogChangeServerBinding(@NonNull ScrollView rootView,
      @NonNull EditText edittextLocalIp, @NonNull RadioButton radioButtonCentinus,
      @NonNull RadioButton radioButtonDevCe, @NonNull RadioButton radioButtonDevNe,
      @NonNull RadioButton radioButtonLocalhost, @NonNull RadioButton radioButtonZallelix,
      @NonNull RadioButton radioButtonProdCe, @NonNull RadioButton radioButtonStageCe,
      @NonNull RadioButton radioButtonStageNe, @NonNull RadioGroup radioGroupEnvCentinus,
      @NonNull RadioGroup radioGroupEnvZallelix, @NonNull RadioGroup radioGroupServer,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvRight,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edittextLocalIp = edittextLocalIp;
    this.radioButtonCentinus = radioButtonCentinus;
    this.radioButtonDevCe = radioButtonDevCe;
    this.radioButtonDevNe = radioButtonDevNe;
    this.radioButtonLocalhost = radioButtonLocalhost;
    this.radioButtonZallelix = radioButtonZallelix;
    this.radioButtonProdCe = radioButtonProdCe;
    this.radioButtonStageCe = radioButtonStageCe;
    this.radioButtonStageNe = radioButtonStageNe;
    this.radioGroupEnvCentinus = radioGroupEnvCentinus;
    this.radioGroupEnvZallelix = radioGroupEnvZallelix;
    this.radioGroupServer = radioGroupServer;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeServerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not applied, since no parent exists to
    // create layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because an attached inflate returns the parent, not the new root that bind
    // needs; the parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.dialog_change_server, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeServerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // When several ids are missing, the first in this order is reported; with both
    // radio_button_localhost and tv_left absent, the message names radio_button_localhost because
    // it is checked earlier.
    missingId: {
      id = R.id.edittext_local_ip;
      EditText edittextLocalIp = ViewBindings.findChildViewById(rootView, id);
      if (edittextLocalIp == null) {
        break missingId;
      }

      id = R.id.radio_button_centinus;
      // Null here means no view below rootView has the id; a view with the id but of another class
      // fails with ClassCastException at this assignment instead.
      RadioButton radioButtonCentinus = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCentinus == null) {
        break missingId;
      }

      id = R.id.radio_button_dev_ce;
      RadioButton radioButtonDevCe = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDevCe == null) {
        break missingId;
      }

      id = R.id.radio_button_dev_ne;
      RadioButton radioButtonDevNe = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDevNe == null) {
        break missingId;
      }

      id = R.id.radio_button_localhost;
      RadioButton radioButtonLocalhost = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLocalhost == null) {
        break missingId;
      }

      id = R.id.radio_button_zallelix;
      RadioButton radioButtonZallelix = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonZallelix == null) {
        break missingId;
      }

      id = R.id.radio_button_prod_ce;
      RadioButton radioButtonProdCe = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonProdCe == null) {
        break missingId;
      }

      id = R.id.radio_button_stage_ce;
      RadioButton radioButtonStageCe = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonStageCe == null) {
        break missingId;
      }

      id = R.id.radio_button_stage_ne;
      RadioButton radioButtonStageNe = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonStageNe == null) {
        break missingId;
      }

      id = R.id.radio_group_env_centinus;
      RadioGroup radioGroupEnvCentinus = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupEnvCentinus == null) {
        break missingId;
      }

      id = R.id.radio_group_env_zallelix;
      RadioGroup radioGroupEnvZallelix = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupEnvZallelix == null) {
        break missingId;
      }

      id = R.id.radio_group_server;
      RadioGroup radioGroupServer = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupServer == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException here even though all children were found.
      return new DialogChangeServerBinding((ScrollView) rootView, edittextLocalIp,
          radioButtonCentinus, radioButtonDevCe, radioButtonDevNe, radioButtonLocalhost,
          radioButtonZallelix, radioButtonProdCe, radioButtonStageCe, radioButtonStageNe,
          radioGroupEnvCentinus, radioGroupEnvZallelix, radioGroupServer, tvLeft, tvRight,
          tvTitle);
    }
    // Reached only by a break, so id holds the first id whose lookup returned null, turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
