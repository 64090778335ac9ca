/*
 * Gives typed access to the dialog layout's dots indicator, button list and image pager. Either
 * inflate overload inflates the layout detached and hands its root to bind. Bind looks up the
 * three required children in turn and fails fast if one is absent.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import dji.sampleV5.aircraft.R;

/**
 * Binding for R.layout.dialog_rc_binging_button_v2: button list, image pager and dots.
 */
public final class DialogRcBingingButtonV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final RecyclerView listRCBindingButton;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogRcBingingButtonV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull RecyclerView listRCBindingButton,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.listRCBindingButton = listRCBindingButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRcBingingButtonV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRcBingingButtonV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rc_binging_button_v2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRcBingingButtonV2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return with id still set to the ID it
    // was looking for. For example, id is view_pager when only the pager is absent, so the thrown
    // message names exactly that view.
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.listRCBindingButton;
      RecyclerView listRCBindingButton = ViewBindings.findChildViewById(rootView, id);
      if (listRCBindingButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root means a layout whose top view is not a ConstraintLayout fails here.
      return new DialogRcBingingButtonV2Binding((ConstraintLayout) rootView, dotsIndicator,
          listRCBindingButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
