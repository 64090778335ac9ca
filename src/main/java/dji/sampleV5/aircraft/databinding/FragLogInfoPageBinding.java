/*
 * Binds the views of the frag_log_info_page layout to typed fields. inflate builds the view tree
 * from R.layout.frag_log_info_page and hands its root to bind, which looks up five child views by
 * id and wraps them, with the root, in one object whose fields are final. Every lookup must
 * succeed, so a finished binding never holds a null view. The first id that is not found ends
 * construction with a NullPointerException that names that id.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragLogInfoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetLogInfo;

  @NonNull
  public final Button btnTestJavaCrash;

  @NonNull
  public final Button btnTestNativeCrash;

  @NonNull
  public final NestedScrollView logInfoButtonList;

  @NonNull
  public final TextView tvLogInfo;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private FragLogInfoPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetLogInfo, @NonNull Button btnTestJavaCrash,
      @NonNull Button btnTestNativeCrash, @NonNull NestedScrollView logInfoButtonList,
      @NonNull TextView tvLogInfo) {
    this.rootView = rootView;
    this.btnGetLogInfo = btnGetLogInfo;
    this.btnTestJavaCrash = btnTestJavaCrash;
    this.btnTestNativeCrash = btnTestNativeCrash;
    this.logInfoButtonList = logInfoButtonList;
    this.tvLogInfo = tvLogInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLogInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a call with no parent and no attaching; the caller adds the returned root to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLogInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is always
    // left false here and done by addView below, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.frag_log_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLogInfoPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the exception below reports.
    int id;
    missingId: {
      id = R.id.btn_get_log_info;
      Button btnGetLogInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLogInfo == null) {
        break missingId;
      }

      id = R.id.btn_test_java_crash;
      Button btnTestJavaCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTestJavaCrash == null) {
        break missingId;
      }

      id = R.id.btn_test_native_crash;
      Button btnTestNativeCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTestNativeCrash == null) {
        break missingId;
      }

      id = R.id.log_info_button_list;
      NestedScrollView logInfoButtonList = ViewBindings.findChildViewById(rootView, id);
      if (logInfoButtonList == null) {
        break missingId;
      }

      id = R.id.tv_log_info;
      TextView tvLogInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast needs the layout's root to be
      // a ConstraintLayout.
      return new FragLogInfoPageBinding((ConstraintLayout) rootView, btnGetLogInfo,
          btnTestJavaCrash, btnTestNativeCrash, logInfoButtonList, tvLogInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
