/*
 * Binds the tab select cell layout into a caller-supplied parent, exposing title, summary and
 * description text, a TabModeWidget switcher and a ConstraintLayout Group. inflate attaches the
 * views to parent and binds parent, so the caller's ViewGroup is the root. bind resolves the five
 * children in order and throws on the first one absent.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.base.TabModeWidget;

public final class UxsdkCellTabSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView summary;

  @NonNull
  public final Group tabGroup;

  /**
   * findChildViewById's generic result is assigned to this type, so a view of another class under
   * tab_switcher makes bind throw ClassCastException rather than take the missing-ID path.
   */
  @NonNull
  public final TabModeWidget tabSwitcher;

  @NonNull
  public final TextView title;

  private UxsdkCellTabSelectLayoutBinding(@NonNull View rootView, @NonNull TextView desc,
      @NonNull TextView summary, @NonNull Group tabGroup, @NonNull TabModeWidget tabSwitcher,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.summary = summary;
    this.tabGroup = tabGroup;
    this.tabSwitcher = tabSwitcher;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkCellTabSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are added to parent here, so bind below searches parent's children.
    inflater.inflate(R.layout.uxsdk_cell_tab_select_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkCellTabSelectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // A ConstraintLayout Group is a helper view in the hierarchy, so it is found by ID the same
      // way as the widgets.
      id = R.id.tab_group;
      Group tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tab_switcher;
      TabModeWidget tabSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (tabSwitcher == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UxsdkCellTabSelectLayoutBinding(rootView, desc, summary, tabGroup, tabSwitcher,
          title);
    }
    // Reached only by a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
