/*
 * Binds the frag_diagnostic_page layout, whose only looked-up child is a single TextView. inflate
 * produces the root and passes it to bind. bind finds that TextView by ID and either wraps it
 * together with the ConstraintLayout root or throws if it is absent.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragDiagnosticPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView diagnosticMsg;

  private FragDiagnosticPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diagnosticMsg) {
    this.rootView = rootView;
    this.diagnosticMsg = diagnosticMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDiagnosticPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDiagnosticPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added by hand after it is
    // inflated with attach false.
    View root = inflater.inflate(R.layout.frag_diagnostic_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDiagnosticPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If diagnostic_msg is absent, the break skips the return, and id still names it for the
    // exception below.
    missingId: {
      id = R.id.diagnostic_msg;
      TextView diagnosticMsg = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragDiagnosticPageBinding((ConstraintLayout) rootView, diagnosticMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
