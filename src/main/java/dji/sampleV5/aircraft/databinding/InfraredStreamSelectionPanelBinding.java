/*
 * Gives typed access to the scroll view and the palette index list of the infrared stream
 * selection panel, whose views are added straight into a caller-supplied parent. inflate attaches
 * the layout to that parent and then passes the parent to bind, so the parent itself becomes the
 * binding's root. bind finds each required child by ID in a fixed order and throws on the first
 * one that is absent.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;
import dji.v5.ux.core.ui.component.MaxHeightScrollView;
import dji.v5.ux.core.ui.component.UXRecyclerView;

public final class InfraredStreamSelectionPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final UXRecyclerView thermalPaletteIndexList;

  private InfraredStreamSelectionPanelBinding(@NonNull View rootView,
      @NonNull MaxHeightScrollView scrollView, @NonNull UXRecyclerView thermalPaletteIndexList) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.thermalPaletteIndexList = thermalPaletteIndexList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfraredStreamSelectionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here because the layout is attached into it and the parent becomes the
    // root; the explicit throw names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the views to it, and the returned
    // view is not kept because bind searches the parent.
    inflater.inflate(R.layout.infrared_stream_selection_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static InfraredStreamSelectionPanelBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried, so if
    // scroll_view is found but thermal_palette_index_list is not, the message names
    // thermal_palette_index_list.
    missingId: {
      id = R.id.scroll_view;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.thermal_palette_index_list;
      UXRecyclerView thermalPaletteIndexList = ViewBindings.findChildViewById(rootView, id);
      if (thermalPaletteIndexList == null) {
        break missingId;
      }

      return new InfraredStreamSelectionPanelBinding(rootView, scrollView, thermalPaletteIndexList);
    }
    // Converts the numeric ID left in id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
