/*
 * Binds the numpicker layout, exposing a RelativeLayout, a WheelView, an ImageButton and a Button
 * under a LinearLayout root. Both inflate overloads create the view tree and call bind, which
 * resolves the four children by ID in a fixed order. The binding is constructed only when all four
 * are present; otherwise bind throws with the first missing view's resource name.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.sampleV5.aircraft.util.wheel.WheelView;

public final class NumpickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named from the ID Select_imageButton1_rl, which keeps its capital first letter, so the field
   * starts with a capital letter too.
   */
  @NonNull
  public final RelativeLayout SelectImageButton1Rl;

  @NonNull
  public final WheelView idNumberPicker1;

  @NonNull
  public final ImageButton idSelectImageButton1;

  @NonNull
  public final Button idSelectOtherActionButton;

  private NumpickerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout SelectImageButton1Rl, @NonNull WheelView idNumberPicker1,
      @NonNull ImageButton idSelectImageButton1, @NonNull Button idSelectOtherActionButton) {
    this.rootView = rootView;
    this.SelectImageButton1Rl = SelectImageButton1Rl;
    this.idNumberPicker1 = idNumberPicker1;
    this.idSelectImageButton1 = idSelectImageButton1;
    this.idSelectOtherActionButton = idSelectOtherActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumpickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root has no parent layout params until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout root as the return value; addView below runs only for
    // attachToParent true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.numpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumpickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // Lookup order is Select_imageButton1_rl, id_numberPicker1, id_select_imageButton1,
      // id_select_otherActionButton; when several are absent the earliest in that order is
      // reported.
      id = R.id.Select_imageButton1_rl;
      RelativeLayout SelectImageButton1Rl = ViewBindings.findChildViewById(rootView, id);
      if (SelectImageButton1Rl == null) {
        break missingId;
      }

      id = R.id.id_numberPicker1;
      WheelView idNumberPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (idNumberPicker1 == null) {
        break missingId;
      }

      id = R.id.id_select_imageButton1;
      ImageButton idSelectImageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (idSelectImageButton1 == null) {
        break missingId;
      }

      id = R.id.id_select_otherActionButton;
      Button idSelectOtherActionButton = ViewBindings.findChildViewById(rootView, id);
      if (idSelectOtherActionButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; another type throws
      // ClassCastException.
      return new NumpickerBinding((LinearLayout) rootView, SelectImageButton1Rl, idNumberPicker1,
          idSelectImageButton1, idSelectOtherActionButton);
    }
    // id still holds the ID of the view that was not found, and its resource name becomes part of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
