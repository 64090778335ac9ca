/*
 * Binds the dialog_list_confirm layout to a button, a ListView, a title text view and the root
 * LinearLayout. The inflate methods build the tree and pass it to bind. bind looks up the three
 * children by ID and treats the root itself as paramComplexDataItem, so that field needs no lookup
 * and cannot be reported missing.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class DialogListConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ListView listView;

  /**
   * The same object as rootView: bind assigns it from the cast root rather than from a lookup, so
   * getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout paramComplexDataItem;

  @NonNull
  public final TextView title;

  private DialogListConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ListView listView, @NonNull LinearLayout paramComplexDataItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.listView = listView;
    this.paramComplexDataItem = paramComplexDataItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the LinearLayout itself; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_list_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Cast without a check: if the root is not a LinearLayout, this throws ClassCastException
      // before title is looked up.
      LinearLayout paramComplexDataItem = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogListConfirmBinding((LinearLayout) rootView, button, listView,
          paramComplexDataItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
