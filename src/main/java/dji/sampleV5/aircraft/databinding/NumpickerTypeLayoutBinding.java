/*
 * Holds the flag image and the type-name text of the numpicker_type_layout row. inflate builds the
 * view tree and passes it to bind. bind requires both children, checking flag before type_name,
 * and throws with the name of the first one it does not find. The two view fields and the root are
 * final and are fixed at construction.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class NumpickerTypeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView flag;

    @NonNull
    public final TextView typeName;

    private NumpickerTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView flag,
            @NonNull TextView typeName) {
        this.rootView = rootView;
        this.flag = flag;
        this.typeName = typeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NumpickerTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NumpickerTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand with addView, so a true value needs a non-null parent.
        View root = inflater.inflate(R.layout.numpicker_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NumpickerTypeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The lookup stops at the first miss, so if both children are absent only flag is
        // reported.
        missingId: {
            id = R.id.flag;
            ImageView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            id = R.id.type_name;
            // The type is checked at this assignment, so a view with this id that is not a
            // TextView throws ClassCastException.
            TextView typeName = ViewBindings.findChildViewById(rootView, id);
            if (typeName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws.
            return new NumpickerTypeLayoutBinding((LinearLayout) rootView, flag, typeName);
        }
        // The message is "Missing required view with ID: " followed by the full resource name from
        // getResourceName, for example one ending in id/type_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
