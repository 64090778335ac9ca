/*
 * Binds the views of a dialog layout that holds a sliding seek bar, a checkbox, title, description
 * and action text, and icon and close images. Either inflate overload ends in bind, which looks up
 * each required child by id in a fixed order. If every child is found, bind builds one binding
 * holding them all. If one is missing, bind throws with that view's resource name, so the dialog
 * fails as soon as it is bound.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.ui.SlideAndFillSeekBar;

/**
 * View binding for the layout file 'uxsdk_dialog_sliding_action.xml'.
 */
@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public final class UxsdkDialogSlidingActionBinding implements ViewBinding {
    // The inflated layout root returned by getRoot; bind also passes this same view as container.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final CheckBox checkbox;

    // Not looked up by id: it is the root view itself, cast to ConstraintLayout.
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageViewClose;

    @NonNull
    public final ImageView imageViewDialogIcon;

    @NonNull
    public final SlideAndFillSeekBar slideSeekBar;

    @NonNull
    public final TextView textViewAction;

    @NonNull
    public final TextView textViewDialogDescription;

    @NonNull
    public final TextView textViewDialogTitle;

    private UxsdkDialogSlidingActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
                                            @NonNull CheckBox checkbox, @NonNull ConstraintLayout container,
                                            @NonNull ImageView imageViewClose, @NonNull ImageView imageViewDialogIcon,
                                            @NonNull SlideAndFillSeekBar slideSeekBar,
                                            @NonNull TextView textViewAction,
                                            @NonNull TextView textViewDialogDescription,
                                            @NonNull TextView textViewDialogTitle) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.checkbox = checkbox;
        this.container = container;
        this.imageViewClose = imageViewClose;
        this.imageViewDialogIcon = imageViewDialogIcon;
        this.slideSeekBar = slideSeekBar;
        this.textViewAction = textViewAction;
        this.textViewDialogDescription = textViewDialogDescription;
        this.textViewDialogTitle = textViewDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UxsdkDialogSlidingActionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // own layout attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UxsdkDialogSlidingActionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params are built from it. Attaching is done by hand
        // below so the value used is the inflated root, not the parent that inflate returns when
        // it attaches. Passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.uxsdk_dialog_sliding_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UxsdkDialogSlidingActionBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below, with its id kept in 'id'.
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the first missing view
        // in this order. For example, if the checkbox is missing, cancel_button passes and id
        // stays R.id.checkbox.
        missingId:
        {
            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // This cast runs only after the first two lookups succeed. A root that is not a
            // ConstraintLayout fails here with a ClassCastException, not the missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.image_view_close;
            ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.image_view_dialog_icon;
            ImageView imageViewDialogIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDialogIcon == null) {
                break missingId;
            }

            id = R.id.slide_seek_bar;
            SlideAndFillSeekBar slideSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (slideSeekBar == null) {
                break missingId;
            }

            id = R.id.text_view_action;
            TextView textViewAction = ViewBindings.findChildViewById(rootView, id);
            if (textViewAction == null) {
                break missingId;
            }

            id = R.id.text_view_dialog_description;
            TextView textViewDialogDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDialogDescription == null) {
                break missingId;
            }

            id = R.id.text_view_dialog_title;
            TextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewDialogTitle == null) {
                break missingId;
            }

            return new UxsdkDialogSlidingActionBinding((ConstraintLayout) rootView, cancelButton, checkbox, container,
                    imageViewClose, imageViewDialogIcon, slideSeekBar, textViewAction, textViewDialogDescription,
                    textViewDialogTitle);
        }
        // Reached only by a break. The numeric id is turned into its resource name in
        // package:type/entry form so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
