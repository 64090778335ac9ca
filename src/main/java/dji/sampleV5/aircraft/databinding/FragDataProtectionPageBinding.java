/*
 * Holds typed references to the nine views of the frag_data_protection_page layout: four buttons,
 * a LinearLayout, a TextView, a LynxView from the Lynx library and two Switch widgets. The inflate
 * overloads inflate that layout and hand its root to bind, and bind can also be called on a root
 * that was inflated elsewhere. bind searches the root's children in a fixed order. It either
 * builds the binding with all nine views or throws NullPointerException naming the first one it
 * could not find.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pedrovgs.lynx.LynxView;

import dji.sampleV5.aircraft.R;

public final class FragDataProtectionPageBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed view to that type; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearLog;

  @NonNull
  public final Button btnExportAndZipLog;

  @NonNull
  public final Button btnOpenLogPath;

  @NonNull
  public final Button btnPing;

  @NonNull
  public final LinearLayout listBtn;

  @NonNull
  public final TextView logPathTv;

  /**
   * bind assigns whatever view has the lynx_logcat ID to this LynxView-typed field, so a view of
   * another class under that ID makes bind throw ClassCastException.
   */
  @NonNull
  public final LynxView lynxLogcat;

  @NonNull
  public final Switch msdkLogSwitch;

  @NonNull
  public final Switch productImprovementSwitch;

  private FragDataProtectionPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearLog, @NonNull Button btnExportAndZipLog,
      @NonNull Button btnOpenLogPath, @NonNull Button btnPing, @NonNull LinearLayout listBtn,
      @NonNull TextView logPathTv, @NonNull LynxView lynxLogcat, @NonNull Switch msdkLogSwitch,
      @NonNull Switch productImprovementSwitch) {
    this.rootView = rootView;
    this.btnClearLog = btnClearLog;
    this.btnExportAndZipLog = btnExportAndZipLog;
    this.btnOpenLogPath = btnOpenLogPath;
    this.btnPing = btnPing;
    this.listBtn = listBtn;
    this.logPathTv = logPathTv;
    this.lynxLogcat = lynxLogcat;
    this.msdkLogSwitch = msdkLogSwitch;
    this.productImprovementSwitch = productImprovementSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDataProtectionPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when the caller will place getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDataProtectionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so with attachToParent true the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_data_protection_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDataProtectionPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in field order; if the four buttons and list_btn resolve but
    // log_path_tv does not, the block exits with id equal to R.id.log_path_tv and the last three
    // views are never searched.
    missingId: {
      id = R.id.btn_clear_log;
      Button btnClearLog = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLog == null) {
        break missingId;
      }

      id = R.id.btn_export_and_zip_log;
      Button btnExportAndZipLog = ViewBindings.findChildViewById(rootView, id);
      if (btnExportAndZipLog == null) {
        break missingId;
      }

      id = R.id.btn_open_log_path;
      Button btnOpenLogPath = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLogPath == null) {
        break missingId;
      }

      id = R.id.btn_ping;
      Button btnPing = ViewBindings.findChildViewById(rootView, id);
      if (btnPing == null) {
        break missingId;
      }

      id = R.id.list_btn;
      LinearLayout listBtn = ViewBindings.findChildViewById(rootView, id);
      if (listBtn == null) {
        break missingId;
      }

      id = R.id.log_path_tv;
      TextView logPathTv = ViewBindings.findChildViewById(rootView, id);
      if (logPathTv == null) {
        break missingId;
      }

      id = R.id.lynx_logcat;
      LynxView lynxLogcat = ViewBindings.findChildViewById(rootView, id);
      if (lynxLogcat == null) {
        break missingId;
      }

      id = R.id.msdk_log_switch;
      Switch msdkLogSwitch = ViewBindings.findChildViewById(rootView, id);
      if (msdkLogSwitch == null) {
        break missingId;
      }

      id = R.id.product_improvement_switch;
      Switch productImprovementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (productImprovementSwitch == null) {
        break missingId;
      }

      return new FragDataProtectionPageBinding((ConstraintLayout) rootView, btnClearLog,
          btnExportAndZipLog, btnOpenLogPath, btnPing, listBtn, logPathTv, lynxLogcat, msdkLogSwitch,
          productImprovementSwitch);
    }
    // getResourceName returns the ID in package:type/entry form, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
