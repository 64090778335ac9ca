/*
 * Wraps the video_channel_horizontal_scrollview layout, a HorizontalScrollView holding seven
 * Buttons and a LinearLayout item container, in a holder of typed references. The holder is built
 * either by inflating the layout or by binding an existing tree. VideoChannelPageBinding.bind
 * binds this layout's tree from inside its own page. bind checks the children one by one in the
 * order closeChannel, closeSocket, container, startBroadcast, startChannel, startSocket,
 * stopBroadcast, yuvScreenShot, and it throws at the first one it cannot find. Every field is
 * final and is assigned once in the private constructor.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class VideoChannelHorizontalScrollviewBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot typed as HorizontalScrollView, which matches the cast
     * in bind.
     */
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final Button closeChannel;

    @NonNull
    public final Button closeSocket;

    /**
     * The one child held as a LinearLayout rather than a Button. The lookup for it below checks
     * that type.
     */
    @NonNull
    public final LinearLayout horizontalScrollViewItemContainer;

    @NonNull
    public final Button startBroadcast;

    @NonNull
    public final Button startChannel;

    @NonNull
    public final Button startSocket;

    @NonNull
    public final Button stopBroadcast;

    @NonNull
    public final Button yuvScreenShot;

    /**
     * Parameters follow the same order as the lookups in bind and are stored unchanged.
     */
    private VideoChannelHorizontalScrollviewBinding(@NonNull HorizontalScrollView rootView,
            @NonNull Button closeChannel, @NonNull Button closeSocket,
            @NonNull LinearLayout horizontalScrollViewItemContainer, @NonNull Button startBroadcast,
            @NonNull Button startChannel, @NonNull Button startSocket,
            @NonNull Button stopBroadcast, @NonNull Button yuvScreenShot) {
        this.rootView = rootView;
        this.closeChannel = closeChannel;
        this.closeSocket = closeSocket;
        this.horizontalScrollViewItemContainer = horizontalScrollViewItemContainer;
        this.startBroadcast = startBroadcast;
        this.startChannel = startChannel;
        this.startSocket = startSocket;
        this.stopBroadcast = stopBroadcast;
        this.yuvScreenShot = yuvScreenShot;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoChannelHorizontalScrollviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the scroll view is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoChannelHorizontalScrollviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so a caller passing attachToParent true must give a
        // non-null parent, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.video_channel_horizontal_scrollview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoChannelHorizontalScrollviewBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup. When a lookup breaks out of this block, id names
        // exactly that child.
        missingId: {
            id = R.id.closeChannel;
            Button closeChannel = ViewBindings.findChildViewById(rootView, id);
            if (closeChannel == null) {
                break missingId;
            }

            id = R.id.closeSocket;
            Button closeSocket = ViewBindings.findChildViewById(rootView, id);
            if (closeSocket == null) {
                break missingId;
            }

            id = R.id.horizontal_scrollView_itemContainer;
            // The generic lookup is type-checked at this assignment, so a view with this id that
            // is not a LinearLayout throws ClassCastException rather than breaking to the
            // missing-id path.
            LinearLayout horizontalScrollViewItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollViewItemContainer == null) {
                break missingId;
            }

            id = R.id.startBroadcast;
            Button startBroadcast = ViewBindings.findChildViewById(rootView, id);
            if (startBroadcast == null) {
                break missingId;
            }

            id = R.id.startChannel;
            Button startChannel = ViewBindings.findChildViewById(rootView, id);
            if (startChannel == null) {
                break missingId;
            }

            id = R.id.startSocket;
            Button startSocket = ViewBindings.findChildViewById(rootView, id);
            if (startSocket == null) {
                break missingId;
            }

            id = R.id.stopBroadcast;
            Button stopBroadcast = ViewBindings.findChildViewById(rootView, id);
            if (stopBroadcast == null) {
                break missingId;
            }

            id = R.id.yuvScreenShot;
            Button yuvScreenShot = ViewBindings.findChildViewById(rootView, id);
            if (yuvScreenShot == null) {
                break missingId;
            }

            // The root itself must be a HorizontalScrollView, including when
            // VideoChannelPageBinding hands in the view it found under horizontal_scrollView, or
            // this cast throws ClassCastException.
            return new VideoChannelHorizontalScrollviewBinding((HorizontalScrollView) rootView,
                    closeChannel, closeSocket, horizontalScrollViewItemContainer, startBroadcast,
                    startChannel, startSocket, stopBroadcast, yuvScreenShot);
        }
        // Example: if the first five children are found but startSocket is not, id holds
        // R.id.startSocket. stopBroadcast and yuvScreenShot are never looked up, and the message
        // names startSocket.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
