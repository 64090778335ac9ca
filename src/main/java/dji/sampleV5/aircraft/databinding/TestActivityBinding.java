/*
 * Binds the test_activity layout, whose root is a ConstraintLayout, to a holder with the
 * analytics_btn Button and the info_view TextView. inflate creates the tree and passes it to bind.
 * bind resolves both ids in order and either returns the holder or throws with the first missing
 * id. Every field is final, so one binding always refers to the same tree.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class TestActivityBinding implements ViewBinding {
    /**
     * getRoot returns this typed as ConstraintLayout, which matches the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button analyticsBtn;

    @NonNull
    public final TextView infoView;

    private TestActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button analyticsBtn,
            @NonNull TextView infoView) {
        this.rootView = rootView;
        this.analyticsBtn = analyticsBtn;
        this.infoView = infoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and addView below does it when asked. This requires parent
        // to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.test_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestActivityBinding bind(@NonNull View rootView) {
        int id;
        // Inside this labelled block a null lookup breaks out to the throw with id still set, and
        // success reaches the return.
        missingId: {
            id = R.id.analytics_btn;
            Button analyticsBtn = ViewBindings.findChildViewById(rootView, id);
            if (analyticsBtn == null) {
                break missingId;
            }

            id = R.id.info_view;
            TextView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new TestActivityBinding((ConstraintLayout) rootView, analyticsBtn, infoView);
        }
        // Example: with analytics_btn present and info_view missing, id is R.id.info_view, and the
        // exception message ends with id/info_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
