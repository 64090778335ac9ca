/*
 * Binds the frag_main_page layout to typed fields. inflate builds the view tree and passes its top
 * view to bind. bind looks up five required children by ID and stores them, with the root, in a
 * new instance whose fields are all final. The lookups run in a fixed order and stop at the first
 * absent view, so bind throws rather than returning a partly filled object.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragMainPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView buttonList;

    @NonNull
    public final TextView disableLDMBtn;

    @NonNull
    public final TextView enableLDMBtn;

    @NonNull
    public final TextView registerAppBtn;

    @NonNull
    public final RecyclerView viewList;

    private FragMainPageBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView buttonList,
            @NonNull TextView disableLDMBtn, @NonNull TextView enableLDMBtn,
            @NonNull TextView registerAppBtn, @NonNull RecyclerView viewList) {
        this.rootView = rootView;
        this.buttonList = buttonList;
        this.disableLDMBtn = disableLDMBtn;
        this.enableLDMBtn = enableLDMBtn;
        this.registerAppBtn = registerAppBtn;
        this.viewList = viewList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes get no LayoutParams from a container,
        // and the returned view is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMainPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because attaching would make the inflater return the parent
        // rather than the layout's top view; the parent is still passed so the root gets
        // LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.frag_main_page, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMainPageBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the ID it
        // searched for, so the exception names the first absent view: a layout without
        // disableLDM_btn stops at the second lookup and reports that ID.
        missingId: {
            id = R.id.button_list;
            NestedScrollView buttonList = ViewBindings.findChildViewById(rootView, id);
            if (buttonList == null) {
                break missingId;
            }

            id = R.id.disableLDM_btn;
            TextView disableLDMBtn = ViewBindings.findChildViewById(rootView, id);
            if (disableLDMBtn == null) {
                break missingId;
            }

            id = R.id.enableLDM_btn;
            TextView enableLDMBtn = ViewBindings.findChildViewById(rootView, id);
            if (enableLDMBtn == null) {
                break missingId;
            }

            id = R.id.registerApp_btn;
            TextView registerAppBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerAppBtn == null) {
                break missingId;
            }

            id = R.id.view_list;
            RecyclerView viewList = ViewBindings.findChildViewById(rootView, id);
            if (viewList == null) {
                break missingId;
            }

            // The layout's top view must be a ConstraintLayout; any other root type throws
            // ClassCastException at this cast.
            return new FragMainPageBinding((ConstraintLayout) rootView, buttonList, disableLDMBtn,
                    enableLDMBtn, registerAppBtn, viewList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
