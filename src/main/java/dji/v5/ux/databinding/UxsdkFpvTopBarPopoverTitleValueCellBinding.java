/*
 * Binds a popover cell layout with a title text view and a value text view under a LinearLayout
 * root. Both inflate overloads end in bind, which finds the two children by id. It returns a
 * binding only when both exist and otherwise throws with the missing view's resource name.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

/**
 * View binding for the layout file 'uxsdk_fpv_top_bar_popover_title_value_cell.xml'.
 */
@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public final class UxsdkFpvTopBarPopoverTitleValueCellBinding implements ViewBinding {
    // The inflated root returned by getRoot; bind casts it to LinearLayout, so any other root type
    // fails there.
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    private UxsdkFpvTopBarPopoverTitleValueCellBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
                                                       @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UxsdkFpvTopBarPopoverTitleValueCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UxsdkFpvTopBarPopoverTitleValueCellBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // The root is never attached during inflation, only sized from the parent. Attaching
        // happens below when asked, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.uxsdk_fpv_top_bar_popover_title_value_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UxsdkFpvTopBarPopoverTitleValueCellBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below, with its id kept in 'id'.
        int id;
        // The title is checked before the value, so when both are missing the error names
        // tv_title.
        missingId:
        {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new UxsdkFpvTopBarPopoverTitleValueCellBinding((LinearLayout) rootView, tvTitle, tvValue);
        }
        // Reached only by a break out of the block above, with id still holding the lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
