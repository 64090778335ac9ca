/*
 * Binds the frag_media_page layout, a ConstraintLayout root holding buttons, a progress bar, a
 * component spinner, a recycler list, a scroll container and status text views. inflate creates
 * the tree and hands its top view to bind. bind then resolves seventeen required child IDs one
 * after another, in alphabetical ID order, and passes them all to the private constructor. If any
 * one is absent, the search stops and bind throws a NullPointerException naming that ID, so a
 * caller either gets every field filled or gets no binding at all.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragMediaPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDownload;

    @NonNull
    public final Button btnRefreshFileList;

    @NonNull
    public final Button btnSelect;

    @NonNull
    public final Button btnSelectAll;

    @NonNull
    public final Button btnSelectToDownload;

    @NonNull
    public final Button btnSelectToUpload;

    @NonNull
    public final Button btnUpload;

    /**
     * Found by ID as a descendant of the root, so here it is a separate FrameLayout from the root.
     * In the frag_media_main_page binding, the field of this name is the root itself.
     */
    @NonNull
    public final FrameLayout containerlyt;

    @NonNull
    public final ProgressBar fetchProgress;

    @NonNull
    public final LinearLayout groupLayout;

    @NonNull
    public final NestedScrollView mediaButtonList;

    @NonNull
    public final RecyclerView mediaRecycleList;

    @NonNull
    public final Spinner spChooseComponent;

    @NonNull
    public final LinearLayout spChooseComponentLyt;

    @NonNull
    public final TextView tvGetListState;

    @NonNull
    public final TextView tvListCount;

    @NonNull
    public final TextView tvListFoundCount;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter.
     */
    private FragMediaPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDownload,
            @NonNull Button btnRefreshFileList, @NonNull Button btnSelect,
            @NonNull Button btnSelectAll, @NonNull Button btnSelectToDownload,
            @NonNull Button btnSelectToUpload, @NonNull Button btnUpload,
            @NonNull FrameLayout containerlyt, @NonNull ProgressBar fetchProgress,
            @NonNull LinearLayout groupLayout, @NonNull NestedScrollView mediaButtonList,
            @NonNull RecyclerView mediaRecycleList, @NonNull Spinner spChooseComponent,
            @NonNull LinearLayout spChooseComponentLyt, @NonNull TextView tvGetListState,
            @NonNull TextView tvListCount, @NonNull TextView tvListFoundCount) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.btnRefreshFileList = btnRefreshFileList;
        this.btnSelect = btnSelect;
        this.btnSelectAll = btnSelectAll;
        this.btnSelectToDownload = btnSelectToDownload;
        this.btnSelectToUpload = btnSelectToUpload;
        this.btnUpload = btnUpload;
        this.containerlyt = containerlyt;
        this.fetchProgress = fetchProgress;
        this.groupLayout = groupLayout;
        this.mediaButtonList = mediaButtonList;
        this.mediaRecycleList = mediaRecycleList;
        this.spChooseComponent = spChooseComponent;
        this.spChooseComponentLyt = spChooseComponentLyt;
        this.tvGetListState = tvGetListState;
        this.tvListCount = tvListCount;
        this.tvListFoundCount = tvListFoundCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout checked and cast in bind; it is the top view of the whole
        // inflated tree.
        return rootView;
    }

    @NonNull
    public static FragMediaPageBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and no attaching, so the caller decides
        // where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMediaPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, because attaching would make it return the parent; the
        // parent, if given, only supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.frag_media_page, parent, false);
        // Attaching is done here by hand, and it needs a non-null parent because addView is called
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMediaPageBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup share one error path. id is reassigned
        // before each search, so after a break it names the view that was not found. When several
        // views are absent, only the first in this order is reported: with both btn_upload and
        // tv_list_count gone, the message names btn_upload.
        missingId: {
            id = R.id.btn_download;
            Button btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btn_refresh_file_list;
            Button btnRefreshFileList = ViewBindings.findChildViewById(rootView, id);
            if (btnRefreshFileList == null) {
                break missingId;
            }

            id = R.id.btn_select;
            Button btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.btn_select_all;
            Button btnSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectAll == null) {
                break missingId;
            }

            id = R.id.btn_select_to_download;
            Button btnSelectToDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectToDownload == null) {
                break missingId;
            }

            id = R.id.btn_select_to_upload;
            Button btnSelectToUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectToUpload == null) {
                break missingId;
            }

            id = R.id.btn_upload;
            Button btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.containerlyt;
            FrameLayout containerlyt = ViewBindings.findChildViewById(rootView, id);
            if (containerlyt == null) {
                break missingId;
            }

            id = R.id.fetch_progress;
            ProgressBar fetchProgress = ViewBindings.findChildViewById(rootView, id);
            if (fetchProgress == null) {
                break missingId;
            }

            id = R.id.group_layout;
            LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupLayout == null) {
                break missingId;
            }

            id = R.id.media_button_list;
            NestedScrollView mediaButtonList = ViewBindings.findChildViewById(rootView, id);
            if (mediaButtonList == null) {
                break missingId;
            }

            id = R.id.media_recycle_list;
            RecyclerView mediaRecycleList = ViewBindings.findChildViewById(rootView, id);
            if (mediaRecycleList == null) {
                break missingId;
            }

            // The spinner and its surrounding layout are separate IDs, and both must be present
            // for bind to succeed.
            id = R.id.sp_choose_component;
            Spinner spChooseComponent = ViewBindings.findChildViewById(rootView, id);
            if (spChooseComponent == null) {
                break missingId;
            }

            id = R.id.sp_choose_component_lyt;
            LinearLayout spChooseComponentLyt = ViewBindings.findChildViewById(rootView, id);
            if (spChooseComponentLyt == null) {
                break missingId;
            }

            id = R.id.tv_get_list_state;
            TextView tvGetListState = ViewBindings.findChildViewById(rootView, id);
            if (tvGetListState == null) {
                break missingId;
            }

            id = R.id.tv_list_count;
            TextView tvListCount = ViewBindings.findChildViewById(rootView, id);
            if (tvListCount == null) {
                break missingId;
            }

            id = R.id.tv_list_found_count;
            TextView tvListFoundCount = ViewBindings.findChildViewById(rootView, id);
            if (tvListFoundCount == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout; any other root
            // type throws ClassCastException even when all seventeen children were found.
            return new FragMediaPageBinding((ConstraintLayout) rootView, btnDownload,
                    btnRefreshFileList, btnSelect, btnSelectAll, btnSelectToDownload,
                    btnSelectToUpload, btnUpload, containerlyt, fetchProgress, groupLayout,
                    mediaButtonList, mediaRecycleList, spChooseComponent, spChooseComponentLyt,
                    tvGetListState, tvListCount, tvListFoundCount);
        }
        // The resource name has the package:type/entry form, so the message tells which layout
        // entry is absent instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
