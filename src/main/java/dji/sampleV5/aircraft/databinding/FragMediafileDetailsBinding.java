/*
 * Binds the frag_mediafile_details layout, whose LinearLayout root holds action buttons, an image
 * view, a nested layout and a progress section. bind resolves the required child IDs in a fixed
 * order and builds the instance only when all are found. One child is wrapped in a
 * LayoutMediaPlayDownloadProgressBinding built from the view found under its ID, so callers reach
 * that section through a nested binding. The first absent ID stops the search and makes bind throw
 * a NullPointerException that names it.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragMediafileDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelDownload;

    @NonNull
    public final Button downloadFile;

    @NonNull
    public final Button downloadFileJson;

    @NonNull
    public final Button downloadFileSubfile;

    @NonNull
    public final LinearLayout downloadLlDcf;

    @NonNull
    public final ImageView image;

    /**
     * A nested binding object, not a view; it is created by
     * LayoutMediaPlayDownloadProgressBinding.bind from the child found under
     * layout_media_play_download_progress.
     */
    @NonNull
    public final LayoutMediaPlayDownloadProgressBinding layoutMediaPlayDownloadProgress;

    @NonNull
    public final Button previewFile;

    @NonNull
    public final Button pullXmpCustomInfo;

    @NonNull
    public final Button pullXmpFileData;

    /**
     * Private, so the only shown way to obtain an instance is bind, after every lookup has
     * succeeded.
     */
    private FragMediafileDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull Button cancelDownload, @NonNull Button downloadFile,
            @NonNull Button downloadFileJson, @NonNull Button downloadFileSubfile,
            @NonNull LinearLayout downloadLlDcf, @NonNull ImageView image,
            @NonNull LayoutMediaPlayDownloadProgressBinding layoutMediaPlayDownloadProgress,
            @NonNull Button previewFile, @NonNull Button pullXmpCustomInfo,
            @NonNull Button pullXmpFileData) {
        this.rootView = rootView;
        this.cancelDownload = cancelDownload;
        this.downloadFile = downloadFile;
        this.downloadFileJson = downloadFileJson;
        this.downloadFileSubfile = downloadFileSubfile;
        this.downloadLlDcf = downloadLlDcf;
        this.image = image;
        this.layoutMediaPlayDownloadProgress = layoutMediaPlayDownloadProgress;
        this.previewFile = previewFile;
        this.pullXmpCustomInfo = pullXmpCustomInfo;
        this.pullXmpFileData = pullXmpFileData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMediafileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMediafileDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps root as the layout's top view; when attachToParent is true, the
        // view is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.frag_mediafile_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMediafileDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block routes every failed lookup to one throw below, with id still holding
        // the ID that was being searched for. findChildViewById looks only below the root, so none
        // of these IDs may belong to the root view itself.
        missingId: {
            id = R.id.cancel_download;
            Button cancelDownload = ViewBindings.findChildViewById(rootView, id);
            if (cancelDownload == null) {
                break missingId;
            }

            id = R.id.download_file;
            Button downloadFile = ViewBindings.findChildViewById(rootView, id);
            if (downloadFile == null) {
                break missingId;
            }

            id = R.id.download_file_json;
            Button downloadFileJson = ViewBindings.findChildViewById(rootView, id);
            if (downloadFileJson == null) {
                break missingId;
            }

            id = R.id.download_file_subfile;
            Button downloadFileSubfile = ViewBindings.findChildViewById(rootView, id);
            if (downloadFileSubfile == null) {
                break missingId;
            }

            id = R.id.download_ll_dcf;
            LinearLayout downloadLlDcf = ViewBindings.findChildViewById(rootView, id);
            if (downloadLlDcf == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.layout_media_play_download_progress;
            // Fetched as a plain View because only the nested binding uses its concrete type.
            View layoutMediaPlayDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutMediaPlayDownloadProgress == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the last three
            // lookups, so it is created even when a later lookup fails and bind throws.
            LayoutMediaPlayDownloadProgressBinding binding_layoutMediaPlayDownloadProgress = LayoutMediaPlayDownloadProgressBinding.bind(layoutMediaPlayDownloadProgress);

            id = R.id.preview_file;
            Button previewFile = ViewBindings.findChildViewById(rootView, id);
            if (previewFile == null) {
                break missingId;
            }

            id = R.id.pull_xmp_custom_info;
            Button pullXmpCustomInfo = ViewBindings.findChildViewById(rootView, id);
            if (pullXmpCustomInfo == null) {
                break missingId;
            }

            id = R.id.pull_xmp_file_data;
            Button pullXmpFileData = ViewBindings.findChildViewById(rootView, id);
            if (pullXmpFileData == null) {
                break missingId;
            }

            // The cast requires the top view to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragMediafileDetailsBinding((LinearLayout) rootView, cancelDownload,
                    downloadFile, downloadFileJson, downloadFileSubfile, downloadLlDcf, image,
                    binding_layoutMediaPlayDownloadProgress, previewFile, pullXmpCustomInfo,
                    pullXmpFileData);
        }
        // If pull_xmp_file_data alone were absent, the search would pass every earlier lookup and
        // the message would end with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
