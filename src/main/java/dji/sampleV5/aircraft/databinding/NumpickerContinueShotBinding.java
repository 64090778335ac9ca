/*
 * Wraps the numpicker_continue_shot layout and holds direct references to its two WheelView
 * pickers, its image button and its image view, so callers do not look them up again. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each child by id in a fixed order
 * and builds the holder, and it can also be called on a tree inflated elsewhere. Every field is
 * final and set once in the private constructor, so one binding always refers to one tree. If a
 * child is missing, bind throws and no partly filled binding is returned.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.util.wheel.WheelView;

public final class NumpickerContinueShotBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type is LinearLayout because
     * bind casts the root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView idNumberPicker1;

    @NonNull
    public final WheelView idNumberPicker2;

    @NonNull
    public final ImageButton idSelectImageButton1;

    @NonNull
    public final ImageView imageView1;

    private NumpickerContinueShotBinding(@NonNull LinearLayout rootView,
            @NonNull WheelView idNumberPicker1, @NonNull WheelView idNumberPicker2,
            @NonNull ImageButton idSelectImageButton1, @NonNull ImageView imageView1) {
        this.rootView = rootView;
        this.idNumberPicker1 = idNumberPicker1;
        this.idNumberPicker2 = idNumberPicker2;
        this.idSelectImageButton1 = idSelectImageButton1;
        this.imageView1 = imageView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NumpickerContinueShotBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NumpickerContinueShotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, and the view is added by hand below, while parent
        // still supplies layout params. A true attachToParent needs a non-null parent, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.numpicker_continue_shot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NumpickerContinueShotBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the first child that was not
        // found.
        int id;
        missingId: {
            id = R.id.id_numberPicker1;
            // The lookup is generic and the type is checked at this assignment, so a view with
            // this id that is not a WheelView raises ClassCastException here.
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

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new NumpickerContinueShotBinding((LinearLayout) rootView, idNumberPicker1,
                    idNumberPicker2, idSelectImageButton1, imageView1);
        }
        // Example: if id_numberPicker1 is found but id_numberPicker2 is not, id still holds
        // R.id.id_numberPicker2, and the message ends with id/id_numberPicker2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
