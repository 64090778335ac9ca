/*
 * Holds typed references to the views of the frag_megaphone_page layout, so a screen can use them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind can also be called directly on a tree that already exists. It finds each required child by
 * id in a fixed order, then calls the private constructor with all of them. Every field is final
 * and set once, so a binding always matches the tree it came from. If any required view is absent,
 * bind throws instead of returning a partly filled binding.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

/**
 * The layout root is a ConstraintLayout, and bind casts the given root to that type. Binding a
 * tree whose root is another class therefore fails with ClassCastException, and only after every
 * child lookup has succeeded.
 */
public final class FragMegaphonePageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers see the root with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnPlayControl;

  @NonNull
  public final ImageButton btnPlayMode;

  @NonNull
  public final TextView etUploadStatus;

  @NonNull
  public final Button fileListFrgBtn;

  /**
   * A host for child fragments; this class only holds the reference and places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llControler;

  @NonNull
  public final LinearLayout llMegaphoneTitle;

  @NonNull
  public final Button realtimeFragBtn;

  @NonNull
  public final Button recordFrgBtn;

  @NonNull
  public final SeekBar sbVolumeControl;

  @NonNull
  public final Spinner spMegaphoneSwitch;

  @NonNull
  public final Button ttsFrgBtn;

  @NonNull
  public final TextView tvCurMegaphoneIndex;

  @NonNull
  public final TextView tvCurVolumeValue;

  @NonNull
  public final TextView tvMegaphoneConnectStatus;

  @NonNull
  public final TextView tvMegaphoneState;

  @NonNull
  public final TextView tvMegaphoneTitle;

  @NonNull
  public final TextView tvRealTimeUploadStatus;

  /**
   * Typed only as View, so callers must cast it to reach any subclass methods.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor stores the references without further checks.
   */
  private FragMegaphonePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnPlayControl, @NonNull ImageButton btnPlayMode,
      @NonNull TextView etUploadStatus, @NonNull Button fileListFrgBtn,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout llBtns,
      @NonNull LinearLayout llControler, @NonNull LinearLayout llMegaphoneTitle,
      @NonNull Button realtimeFragBtn, @NonNull Button recordFrgBtn,
      @NonNull SeekBar sbVolumeControl, @NonNull Spinner spMegaphoneSwitch,
      @NonNull Button ttsFrgBtn, @NonNull TextView tvCurMegaphoneIndex,
      @NonNull TextView tvCurVolumeValue, @NonNull TextView tvMegaphoneConnectStatus,
      @NonNull TextView tvMegaphoneState, @NonNull TextView tvMegaphoneTitle,
      @NonNull TextView tvRealTimeUploadStatus, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnPlayControl = btnPlayControl;
    this.btnPlayMode = btnPlayMode;
    this.etUploadStatus = etUploadStatus;
    this.fileListFrgBtn = fileListFrgBtn;
    this.fragmentContainer = fragmentContainer;
    this.llBtns = llBtns;
    this.llControler = llControler;
    this.llMegaphoneTitle = llMegaphoneTitle;
    this.realtimeFragBtn = realtimeFragBtn;
    this.recordFrgBtn = recordFrgBtn;
    this.sbVolumeControl = sbVolumeControl;
    this.spMegaphoneSwitch = spMegaphoneSwitch;
    this.ttsFrgBtn = ttsFrgBtn;
    this.tvCurMegaphoneIndex = tvCurMegaphoneIndex;
    this.tvCurVolumeValue = tvCurVolumeValue;
    this.tvMegaphoneConnectStatus = tvMegaphoneConnectStatus;
    this.tvMegaphoneState = tvMegaphoneState;
    this.tvMegaphoneTitle = tvMegaphoneTitle;
    this.tvRealTimeUploadStatus = tvRealTimeUploadStatus;
    this.vLine = vLine;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to ConstraintLayout; attaching or
   * showing it shows every bound child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMegaphonePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMegaphonePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that suit
    // parent's type from the root's layout attributes, without adding the view yet. Attaching is
    // kept separate because with attachToRoot true the inflater would return parent instead of the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.frag_megaphone_page, parent, false);
    // parent must be non-null when attachToParent is true; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragMegaphonePageBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Normal completion returns from inside the block. Control reaches the lines after it only
    // through a break, so id then always holds the id that was not found.
    missingId: {
      id = R.id.btn_play_control;
      ImageButton btnPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayControl == null) {
        break missingId;
      }

      id = R.id.btn_play_mode;
      ImageButton btnPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayMode == null) {
        break missingId;
      }

      id = R.id.et_upload_status;
      TextView etUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (etUploadStatus == null) {
        break missingId;
      }

      id = R.id.file_list_frg_btn;
      Button fileListFrgBtn = ViewBindings.findChildViewById(rootView, id);
      if (fileListFrgBtn == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_controler;
      LinearLayout llControler = ViewBindings.findChildViewById(rootView, id);
      if (llControler == null) {
        break missingId;
      }

      id = R.id.ll_megaphone_title;
      LinearLayout llMegaphoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMegaphoneTitle == null) {
        break missingId;
      }

      id = R.id.realtime_frag_btn;
      Button realtimeFragBtn = ViewBindings.findChildViewById(rootView, id);
      if (realtimeFragBtn == null) {
        break missingId;
      }

      id = R.id.record_frg_btn;
      Button recordFrgBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordFrgBtn == null) {
        break missingId;
      }

      id = R.id.sb_volume_control;
      SeekBar sbVolumeControl = ViewBindings.findChildViewById(rootView, id);
      if (sbVolumeControl == null) {
        break missingId;
      }

      id = R.id.sp_megaphone_switch;
      Spinner spMegaphoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spMegaphoneSwitch == null) {
        break missingId;
      }

      id = R.id.tts_frg_btn;
      Button ttsFrgBtn = ViewBindings.findChildViewById(rootView, id);
      if (ttsFrgBtn == null) {
        break missingId;
      }

      id = R.id.tv_cur_megaphone_index;
      TextView tvCurMegaphoneIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurMegaphoneIndex == null) {
        break missingId;
      }

      id = R.id.tv_cur_volume_value;
      TextView tvCurVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurVolumeValue == null) {
        break missingId;
      }

      id = R.id.tv_megaphone_connect_status;
      TextView tvMegaphoneConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMegaphoneConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_megaphone_state;
      TextView tvMegaphoneState = ViewBindings.findChildViewById(rootView, id);
      if (tvMegaphoneState == null) {
        break missingId;
      }

      id = R.id.tv_megaphone_title;
      TextView tvMegaphoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMegaphoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_real_time_upload_status;
      TextView tvRealTimeUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTimeUploadStatus == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Every argument is non-null at this point because each lookup above was checked. The cast
      // assumes the root is a ConstraintLayout.
      return new FragMegaphonePageBinding((ConstraintLayout) rootView, btnPlayControl, btnPlayMode,
          etUploadStatus, fileListFrgBtn, fragmentContainer, llBtns, llControler, llMegaphoneTitle,
          realtimeFragBtn, recordFrgBtn, sbVolumeControl, spMegaphoneSwitch, ttsFrgBtn,
          tvCurMegaphoneIndex, tvCurVolumeValue, tvMegaphoneConnectStatus, tvMegaphoneState,
          tvMegaphoneTitle, tvRealTimeUploadStatus, vLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name. Example: if the first
    // six lookups succeed but ll_controler is absent, id still equals R.id.ll_controler. The
    // message names that entry, and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, so correcting one id can reveal another missing one
    // on the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
