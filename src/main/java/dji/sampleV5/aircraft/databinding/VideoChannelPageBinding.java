/*
 * Binds the video_channel_page layout, a ConstraintLayout containing a nested scroll-view section,
 * a SurfaceView and two TextViews. The nested section is not held as a plain view. Its subtree is
 * bound with VideoChannelHorizontalScrollviewBinding.bind, and that inner binding is stored, so
 * its buttons are reached through horizontalScrollView. inflate creates the page and hands it to
 * bind. bind resolves the nested section first, then the three direct children, and it throws at
 * the first missing id. All fields are final.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class VideoChannelPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A binding rather than a view. Its getRoot is the HorizontalScrollView found under the
     * horizontal_scrollView id.
     */
    @NonNull
    public final VideoChannelHorizontalScrollviewBinding horizontalScrollView;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final TextView videoStreamInfo;

    @NonNull
    public final TextView yuvScreenSavePath;

    private VideoChannelPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull VideoChannelHorizontalScrollviewBinding horizontalScrollView,
            @NonNull SurfaceView surfaceView, @NonNull TextView videoStreamInfo,
            @NonNull TextView yuvScreenSavePath) {
        this.rootView = rootView;
        this.horizontalScrollView = horizontalScrollView;
        this.surfaceView = surfaceView;
        this.videoStreamInfo = videoStreamInfo;
        this.yuvScreenSavePath = yuvScreenSavePath;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoChannelPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached page with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoChannelPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.video_channel_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoChannelPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.horizontal_scrollView;
            // Found as a plain View because the nested bind checks its type and its children.
            View horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) {
                break missingId;
            }
            // The nested bind can throw its own exception naming an inner id, such as startSocket.
            // That exception leaves this method directly, not through the missingId path below,
            // and it is raised before surface_view is checked.
            VideoChannelHorizontalScrollviewBinding binding_horizontalScrollView = VideoChannelHorizontalScrollviewBinding.bind(horizontalScrollView);

            id = R.id.surface_view;
            SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.video_stream_info;
            TextView videoStreamInfo = ViewBindings.findChildViewById(rootView, id);
            if (videoStreamInfo == null) {
                break missingId;
            }

            id = R.id.yuv_screen_save_path;
            TextView yuvScreenSavePath = ViewBindings.findChildViewById(rootView, id);
            if (yuvScreenSavePath == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new VideoChannelPageBinding((ConstraintLayout) rootView,
                    binding_horizontalScrollView, surfaceView, videoStreamInfo, yuvScreenSavePath);
        }
        // Example: if the nested section binds but video_stream_info is absent, id holds
        // R.id.video_stream_info, and yuv_screen_save_path is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
