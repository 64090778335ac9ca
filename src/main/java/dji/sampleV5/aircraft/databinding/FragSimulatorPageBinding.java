/*
 * Gives typed access to the eleven required child views of the frag_simulator_page layout, whose
 * root is a ConstraintLayout. The view groups are a row of EditText fields, several Buttons, a
 * LinearLayout, a NestedScrollView and one status TextView. inflate builds the layout and hands
 * its root to bind, while bind can also be called directly on an already inflated root. bind finds
 * each child by ID in one fixed order and calls the private constructor only once all eleven are
 * found. A missing child ends the process with a NullPointerException that carries that child's
 * resource name.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragSimulatorPageBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText areacodeEt;

  @NonNull
  public final Button btnDisableSimulator;

  @NonNull
  public final Button btnEnableSimulator;

  @NonNull
  public final Button btnQuickSimulatorArea;

  @NonNull
  public final Button btnSetAreacode;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView simulatorButtonList;

  @NonNull
  public final EditText simulatorGpsNumEt;

  @NonNull
  public final EditText simulatorLatEt;

  @NonNull
  public final EditText simulatorLngEt;

  @NonNull
  public final TextView simulatorStateInfoTv;

  private FragSimulatorPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText areacodeEt, @NonNull Button btnDisableSimulator,
      @NonNull Button btnEnableSimulator, @NonNull Button btnQuickSimulatorArea,
      @NonNull Button btnSetAreacode, @NonNull LinearLayout linearLayout,
      @NonNull NestedScrollView simulatorButtonList, @NonNull EditText simulatorGpsNumEt,
      @NonNull EditText simulatorLatEt, @NonNull EditText simulatorLngEt,
      @NonNull TextView simulatorStateInfoTv) {
    this.rootView = rootView;
    this.areacodeEt = areacodeEt;
    this.btnDisableSimulator = btnDisableSimulator;
    this.btnEnableSimulator = btnEnableSimulator;
    this.btnQuickSimulatorArea = btnQuickSimulatorArea;
    this.btnSetAreacode = btnSetAreacode;
    this.linearLayout = linearLayout;
    this.simulatorButtonList = simulatorButtonList;
    this.simulatorGpsNumEt = simulatorGpsNumEt;
    this.simulatorLatEt = simulatorLatEt;
    this.simulatorLngEt = simulatorLngEt;
    this.simulatorStateInfoTv = simulatorStateInfoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSimulatorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the inflated root has no container to take layout params from and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSimulatorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is passed only so the root's layout params match it.
    // When attachToParent is true, the root is added to parent afterwards, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.frag_simulator_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSimulatorPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup and left unchanged on a break, so it always holds the ID that
    // was not found. For example, if simulator_lat_et is missing, the first eight lookups
    // succeeded, id equals R.id.simulator_lat_et, and the lookups for simulator_lng_et and
    // simulator_state_info_tv never run.
    missingId: {
      id = R.id.areacode_et;
      EditText areacodeEt = ViewBindings.findChildViewById(rootView, id);
      if (areacodeEt == null) {
        break missingId;
      }

      id = R.id.btn_disable_simulator;
      Button btnDisableSimulator = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableSimulator == null) {
        break missingId;
      }

      id = R.id.btn_enable_simulator;
      Button btnEnableSimulator = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableSimulator == null) {
        break missingId;
      }

      id = R.id.btn_quick_simulator_area;
      Button btnQuickSimulatorArea = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickSimulatorArea == null) {
        break missingId;
      }

      id = R.id.btn_set_areacode;
      Button btnSetAreacode = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAreacode == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.simulator_button_list;
      NestedScrollView simulatorButtonList = ViewBindings.findChildViewById(rootView, id);
      if (simulatorButtonList == null) {
        break missingId;
      }

      id = R.id.simulator_gps_num_et;
      EditText simulatorGpsNumEt = ViewBindings.findChildViewById(rootView, id);
      if (simulatorGpsNumEt == null) {
        break missingId;
      }

      id = R.id.simulator_lat_et;
      EditText simulatorLatEt = ViewBindings.findChildViewById(rootView, id);
      if (simulatorLatEt == null) {
        break missingId;
      }

      id = R.id.simulator_lng_et;
      EditText simulatorLngEt = ViewBindings.findChildViewById(rootView, id);
      if (simulatorLngEt == null) {
        break missingId;
      }

      id = R.id.simulator_state_info_tv;
      TextView simulatorStateInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (simulatorStateInfoTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast needs the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragSimulatorPageBinding((ConstraintLayout) rootView, areacodeEt,
          btnDisableSimulator, btnEnableSimulator, btnQuickSimulatorArea, btnSetAreacode,
          linearLayout, simulatorButtonList, simulatorGpsNumEt, simulatorLatEt, simulatorLngEt,
          simulatorStateInfoTv);
    }
    // Runs only after a break; the numeric ID in id is turned back into its resource name so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
