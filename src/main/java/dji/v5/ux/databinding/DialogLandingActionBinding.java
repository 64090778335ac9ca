/*
 * Wraps the view tree of the landing action dialog layout and holds typed references to its close
 * image, circular landing progress view, and title and description text. Both inflate methods end
 * in bind, and bind can also be called on an existing root. bind resolves every child by ID once
 * and throws if any of them is absent. The root ConstraintLayout is exposed both through getRoot
 * and through the container field, which hold the same object.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.ui.CircularLandView;

public final class DialogLandingActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final CircularLandView landingProgress;

  @NonNull
  public final TextView textViewDialogDescription;

  @NonNull
  public final TextView textViewDialogTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which means no
   * field is ever null.
   */
  private DialogLandingActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageViewClose,
      @NonNull CircularLandView landingProgress,
      @NonNull TextView textViewDialogDescription, @NonNull TextView textViewDialogTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imageViewClose = imageViewClose;
    this.landingProgress = landingProgress;
    this.textViewDialogDescription = textViewDialogDescription;
    this.textViewDialogTitle = textViewDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLandingActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLandingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is done separately below so
    // that root stays the inflated view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_landing_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLandingActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself becomes the container field. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup, so on a break it still holds the ID of the view that was not
      // found.
      id = R.id.image_view_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.landing_progress;
      CircularLandView landingProgress = ViewBindings.findChildViewById(rootView, id);
      if (landingProgress == null) {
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

      return new DialogLandingActionBinding((ConstraintLayout) rootView, container, imageViewClose,
          landingProgress, textViewDialogDescription, textViewDialogTitle);
    }
    // Reached only through a break. For example, a missing landing progress view leaves id at
    // R.id.landing_progress, and that resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
