/*
 * Binds a title bar layout with a return button and a title text on a ConstraintLayout root. bind
 * looks up the two children, reuses the root as the content field, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton returnBtn;

  /**
   * Same object as the root: bind casts rootView rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout titleBarContent;

  @NonNull
  public final TextView titleTextView;

  private ViewTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton returnBtn, @NonNull ConstraintLayout titleBarContent,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.returnBtn = returnBtn;
    this.titleBarContent = titleBarContent;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the parent only provides layout params; addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.return_btn;
      ImageButton returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      // Taken from the root cast, so this step can never break out; only return_btn and
      // title_text_view are checked.
      ConstraintLayout titleBarContent = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewTitleBarBinding((ConstraintLayout) rootView, returnBtn, titleBarContent,
          titleTextView);
    }
    // Reached only through a break, so id is the first of the two ids not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
