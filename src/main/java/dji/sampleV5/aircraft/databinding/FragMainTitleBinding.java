/*
 * Binds the frag_main_title layout to typed fields through the same inflate-then-bind path. bind
 * looks up seven required children in a fixed order, and any absent one ends the search with an
 * exception. One of them, view_title_bar, is not kept as a view: it is turned into its own
 * ViewTitleBarBinding, so callers reach that part of the screen through a nested binding object.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.views.RoundImageView;

public final class FragMainTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mainTitleLayout;

    @NonNull
    public final TextView msdkInfoTextMain;

    @NonNull
    public final TextView msdkInfoTextSecond;

    @NonNull
    public final RoundImageView titleImage;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final HorizontalScrollView titleMsg;

    /**
     * Holds a nested binding rather than a View; it is created by passing the child found under
     * view_title_bar to ViewTitleBarBinding.bind.
     */
    @NonNull
    public final ViewTitleBarBinding viewTitleBar;

    private FragMainTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mainTitleLayout, @NonNull TextView msdkInfoTextMain,
            @NonNull TextView msdkInfoTextSecond, @NonNull RoundImageView titleImage,
            @NonNull ConstraintLayout titleLayout, @NonNull HorizontalScrollView titleMsg,
            @NonNull ViewTitleBarBinding viewTitleBar) {
        this.rootView = rootView;
        this.mainTitleLayout = mainTitleLayout;
        this.msdkInfoTextMain = msdkInfoTextMain;
        this.msdkInfoTextSecond = msdkInfoTextSecond;
        this.titleImage = titleImage;
        this.titleLayout = titleLayout;
        this.titleMsg = titleMsg;
        this.viewTitleBar = viewTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMainTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root pointing at the layout's top view; when the flag
        // is set, the view is added to the parent afterwards, which then must not be null.
        View root = inflater.inflate(R.layout.frag_main_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMainTitleBinding bind(@NonNull View rootView) {
        int id;
        // ViewBindings.findChildViewById searches the root's children and their descendants, not
        // the root itself, so each ID must sit below the top view. A break jumps to the failure
        // path with id set to the ID that was not found.
        missingId: {
            id = R.id.main_title_layout;
            ConstraintLayout mainTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainTitleLayout == null) {
                break missingId;
            }

            id = R.id.msdk_info_text_main;
            TextView msdkInfoTextMain = ViewBindings.findChildViewById(rootView, id);
            if (msdkInfoTextMain == null) {
                break missingId;
            }

            id = R.id.msdk_info_text_second;
            TextView msdkInfoTextSecond = ViewBindings.findChildViewById(rootView, id);
            if (msdkInfoTextSecond == null) {
                break missingId;
            }

            id = R.id.title_image;
            RoundImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            id = R.id.title_layout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_msg;
            HorizontalScrollView titleMsg = ViewBindings.findChildViewById(rootView, id);
            if (titleMsg == null) {
                break missingId;
            }

            id = R.id.view_title_bar;
            // Fetched as a plain View because only the nested binding needs to know its concrete
            // type.
            View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBar == null) {
                break missingId;
            }
            // Called only after the null check above, so the nested bind is never given null from
            // this path.
            ViewTitleBarBinding binding_viewTitleBar = ViewTitleBarBinding.bind(viewTitleBar);

            // The cast requires the top view to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new FragMainTitleBinding((ConstraintLayout) rootView, mainTitleLayout,
                    msdkInfoTextMain, msdkInfoTextSecond, titleImage, titleLayout, titleMsg,
                    binding_viewTitleBar);
        }
        // getResourceName returns the package:type/entry form, so if title_msg were absent the
        // message would end in id/title_msg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
