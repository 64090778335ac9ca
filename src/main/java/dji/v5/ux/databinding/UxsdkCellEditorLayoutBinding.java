/*
 * Binds the cell editor layout, which is inflated into a caller-supplied parent and holds an
 * EditText plus title, summary and tips text views. inflate attaches the views to parent and
 * passes parent to bind, so getRoot returns the caller's ViewGroup. bind can also be called on an
 * existing view that holds the same children. Each child is resolved once, and any absent one
 * makes bind throw.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;

public final class UxsdkCellEditorLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editor;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private UxsdkCellEditorLayoutBinding(@NonNull View rootView, @NonNull EditText editor,
      @NonNull TextView summary, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.editor = editor;
    this.summary = summary;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UxsdkCellEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here means there is no separate addView step and no detached root, and the
    // returned binding wraps parent.
    inflater.inflate(R.layout.uxsdk_cell_editor_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkCellEditorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so after a break id holds the first missing view's
      // ID. For example, a layout without tips fails with the tips resource name even if title is
      // also absent.
      id = R.id.editor;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UxsdkCellEditorLayoutBinding(rootView, editor, summary, tips, title);
    }
    // Converts the ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
