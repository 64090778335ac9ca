/*
 * Wraps the frag_media_main_page layout, whose top view is a FrameLayout. That view serves both as
 * the root and as the one exposed container. Unlike the other bindings, bind searches for no
 * children, so it cannot fail because a view ID is absent; it fails only on a null or
 * non-FrameLayout root.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dji.sampleV5.aircraft.R;

public final class FragMediaMainPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView, so views added to it go directly under the root.
     */
    @NonNull
    public final FrameLayout containerlyt;

    private FragMediaMainPageBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerlyt) {
        this.rootView = rootView;
        this.containerlyt = containerlyt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMediaMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMediaMainPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_media_main_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMediaMainPageBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so this explicit check gives a null
        // root a clear exception with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the container
        FrameLayout containerlyt = (FrameLayout) rootView;

        // A root that is not a FrameLayout throws ClassCastException, because the cast above is
        // unchecked until run time.
        return new FragMediaMainPageBinding((FrameLayout) rootView, containerlyt);
    }
}
