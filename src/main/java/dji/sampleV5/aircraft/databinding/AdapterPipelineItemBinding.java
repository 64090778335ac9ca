/*
 * Binds the nine required children of a pipeline item row to public final fields: a file name
 * field, an auto download switch, six text views and a border view. inflate creates the row,
 * optionally adds it to a parent, then hands the root to bind. bind resolves each child in a fixed
 * order and builds the binding only when all nine are present, so every field is non-null once
 * construction succeeds.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class AdapterPipelineItemBinding implements ViewBinding {
  /**
   * Private root held for getRoot. The child fields below are public and final, so callers read
   * them directly but cannot replace them.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFileName;

  @NonNull
  public final Switch switchAutoDownload;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadLog;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadLog;

  @NonNull
  public final View viewBorder;

  private AdapterPipelineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFileName, @NonNull Switch switchAutoDownload,
      @NonNull TextView tvDisconnect, @NonNull TextView tvDownload,
      @NonNull TextView tvDownloadLog, @NonNull TextView tvName, @NonNull TextView tvUpload,
      @NonNull TextView tvUploadLog, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.etFileName = etFileName;
    this.switchAutoDownload = switchAutoDownload;
    this.tvDisconnect = tvDisconnect;
    this.tvDownload = tvDownload;
    this.tvDownloadLog = tvDownloadLog;
    this.tvName = tvName;
    this.tvUpload = tvUpload;
    this.tvUploadLog = tvUploadLog;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPipelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams until the view is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPipelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the row itself rather than parent.
    // Adding to parent is done separately below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_pipeline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPipelineItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor arguments, and the first null breaks out
    // with id still set to that view's id. For example, with et_file_name and switch_auto_download
    // found but tv_disconnect absent, the exception names tv_disconnect and the later views are
    // never looked up.
    missingId: {
      id = R.id.et_file_name;
      EditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.switch_auto_download;
      Switch switchAutoDownload = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoDownload == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_log;
      TextView tvDownloadLog = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLog == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_log;
      TextView tvUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLog == null) {
        break missingId;
      }

      id = R.id.view_border;
      // Declared as plain View, so any view type carrying this id satisfies the lookup.
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      return new AdapterPipelineItemBinding((ConstraintLayout) rootView, etFileName,
          switchAutoDownload, tvDisconnect, tvDownload, tvDownloadLog, tvName, tvUpload,
          tvUploadLog, viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
