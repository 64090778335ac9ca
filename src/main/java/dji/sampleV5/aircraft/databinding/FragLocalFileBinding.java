/*
 * Binds the frag_local_file layout to a ConstraintLayout root plus nine required children: five
 * buttons, an EditText, two LinearLayouts and a TextView. inflate builds the tree from the layout
 * resource, optionally attaches it to a parent, and passes the root to bind. bind looks up each ID
 * in order and either constructs the binding or throws with the first missing ID. All fields are
 * final and set once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragLocalFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelUpload;

  @NonNull
  public final Button btnChooseLocalFile;

  @NonNull
  public final Button btnConvertToOpus;

  @NonNull
  public final Button btnStartUpload;

  @NonNull
  public final Button btnStartUploadLastOpusFile;

  /**
   * The binding only stores this reference; it neither reads nor sets the field's text.
   */
  @NonNull
  public final EditText etLocalFilePath;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llFileChooser;

  @NonNull
  public final TextView tvLocalFileUploadStatus;

  /**
   * Parameters come in field order, and bind supplies them by position; the five Buttons share a
   * type, so a mismatch between this list and that call would go unnoticed by the compiler.
   */
  private FragLocalFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelUpload, @NonNull Button btnChooseLocalFile,
      @NonNull Button btnConvertToOpus, @NonNull Button btnStartUpload,
      @NonNull Button btnStartUploadLastOpusFile, @NonNull EditText etLocalFilePath,
      @NonNull LinearLayout llBtnContainer, @NonNull LinearLayout llFileChooser,
      @NonNull TextView tvLocalFileUploadStatus) {
    this.rootView = rootView;
    this.btnCancelUpload = btnCancelUpload;
    this.btnChooseLocalFile = btnChooseLocalFile;
    this.btnConvertToOpus = btnConvertToOpus;
    this.btnStartUpload = btnStartUpload;
    this.btnStartUploadLastOpusFile = btnStartUploadLastOpusFile;
    this.etLocalFilePath = etLocalFilePath;
    this.llBtnContainer = llBtnContainer;
    this.llFileChooser = llFileChooser;
    this.tvLocalFileUploadStatus = tvLocalFileUploadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters from parent
    // while still returning the layout's own root; the addView below then requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_local_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all nine children under rootView and constructs the binding only if each is found and
   * matches its declared class. Otherwise it throws NullPointerException with the first missing
   * ID, or ClassCastException on a type mismatch.
   */
  @NonNull
  public static FragLocalFileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, which is then reported.
    int id;
    // A null lookup breaks out of this block with id left at the failed ID; a full pass returns
    // from inside it instead.
    missingId: {
      id = R.id.btn_cancel_upload;
      Button btnCancelUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUpload == null) {
        break missingId;
      }

      id = R.id.btn_choose_local_file;
      Button btnChooseLocalFile = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLocalFile == null) {
        break missingId;
      }

      id = R.id.btn_convert_to_opus;
      Button btnConvertToOpus = ViewBindings.findChildViewById(rootView, id);
      if (btnConvertToOpus == null) {
        break missingId;
      }

      id = R.id.btn_start_upload;
      Button btnStartUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnStartUpload == null) {
        break missingId;
      }

      id = R.id.btn_start_upload_last_opus_file;
      Button btnStartUploadLastOpusFile = ViewBindings.findChildViewById(rootView, id);
      if (btnStartUploadLastOpusFile == null) {
        break missingId;
      }

      id = R.id.et_local_file_path;
      // The generic lookup is cast to EditText at this assignment, so a different view class under
      // et_local_file_path throws ClassCastException here rather than being reported as missing.
      EditText etLocalFilePath = ViewBindings.findChildViewById(rootView, id);
      if (etLocalFilePath == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_file_chooser;
      LinearLayout llFileChooser = ViewBindings.findChildViewById(rootView, id);
      if (llFileChooser == null) {
        break missingId;
      }

      id = R.id.tv_local_file_upload_status;
      TextView tvLocalFileUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalFileUploadStatus == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found, so a missing child
      // is reported before a wrong root type.
      return new FragLocalFileBinding((ConstraintLayout) rootView, btnCancelUpload,
          btnChooseLocalFile, btnConvertToOpus, btnStartUpload, btnStartUploadLastOpusFile,
          etLocalFilePath, llBtnContainer, llFileChooser, tvLocalFileUploadStatus);
    }
    // Reached only by a break; if both btn_start_upload and ll_file_chooser are absent, id still
    // holds btn_start_upload, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, ending in id/ followed by
    // the entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
