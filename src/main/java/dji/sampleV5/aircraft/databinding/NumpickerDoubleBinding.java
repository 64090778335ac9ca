/*
 * Binds the numpicker_double layout to a holder with two WheelView pickers and one image button,
 * the same children as the continue-shot picker without its image view. inflate builds the tree
 * and hands it to bind. bind looks up each child by id in a fixed order and either returns the
 * filled holder or throws, naming the first id it could not find. All fields are final and are
 * assigned only in the private constructor.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.util.wheel.WheelView;

public final class NumpickerDoubleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView idNumberPicker1;

    @NonNull
    public final WheelView idNumberPicker2;

    @NonNull
    public final ImageButton idSelectImageButton1;

    private NumpickerDoubleBinding(@NonNull LinearLayout rootView,
            @NonNull WheelView idNumberPicker1, @NonNull WheelView idNumberPicker2,
            @NonNull ImageButton idSelectImageButton1) {
        this.rootView = rootView;
        this.idNumberPicker1 = idNumberPicker1;
        this.idNumberPicker2 = idNumberPicker2;
        this.idSelectImageButton1 = idSelectImageButton1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NumpickerDoubleBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NumpickerDoubleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and addView below does it instead. Callers that pass
        // attachToParent true must supply a non-null parent.
        View root = inflater.inflate(R.layout.numpicker_double, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NumpickerDoubleBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block to the throw below with id still
        // set, and the return inside runs only when all three lookups succeed.
        missingId: {
            id = R.id.id_numberPicker1;
            WheelView idNumberPicker1 = ViewBindings.findChildViewById(rootView, id);
            if (idNumberPicker1 == null) {
                break missingId;
            }

            id = R.id.id_numberPicker2;
            WheelView idNumberPicker2 = ViewBindings.findChildViewById(rootView, id);
            if (idNumberPicker2 == null) {
                break missingId;
            }

            id = R.id.id_select_imageButton1;
            ImageButton idSelectImageButton1 = ViewBindings.findChildViewById(rootView, id);
            if (idSelectImageButton1 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new NumpickerDoubleBinding((LinearLayout) rootView, idNumberPicker1,
                    idNumberPicker2, idSelectImageButton1);
        }
        // Example: if both pickers are found but id_select_imageButton1 is not, the message names
        // id_select_imageButton1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
