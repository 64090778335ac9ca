/*
 * Binds the frag_uas_page layout, a ConstraintLayout holding seven buttons, to final fields.
 * inflate creates the layout and passes its root to bind. bind resolves the buttons in the order
 * china, eu, france, jp, singapore, uae, us. The private constructor runs only when all seven are
 * found, so every field of a returned binding is non-null; otherwise bind throws with the name of
 * the first missing id.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class FragUasPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field order matches the constructor's parameter order and bind's lookup order; adding a button
   * means updating all three in step.
   */
  @NonNull
  public final Button btnChina;

  @NonNull
  public final Button btnEu;

  @NonNull
  public final Button btnFrance;

  @NonNull
  public final Button btnJp;

  @NonNull
  public final Button btnSingapore;

  @NonNull
  public final Button btnUae;

  @NonNull
  public final Button btnUs;

  private FragUasPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnChina,
      @NonNull Button btnEu, @NonNull Button btnFrance, @NonNull Button btnJp,
      @NonNull Button btnSingapore, @NonNull Button btnUae, @NonNull Button btnUs) {
    this.rootView = rootView;
    this.btnChina = btnChina;
    this.btnEu = btnEu;
    this.btnFrance = btnFrance;
    this.btnJp = btnJp;
    this.btnSingapore = btnSingapore;
    this.btnUae = btnUae;
    this.btnUs = btnUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUasPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUasPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even without attaching lets the inflater build the root's layout parameters
    // for that parent's type. Passing false keeps the inflater from adding the root itself before
    // the addView below.
    View root = inflater.inflate(R.layout.frag_uas_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUasPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_china;
      Button btnChina = ViewBindings.findChildViewById(rootView, id);
      if (btnChina == null) {
        break missingId;
      }

      id = R.id.btn_eu;
      Button btnEu = ViewBindings.findChildViewById(rootView, id);
      if (btnEu == null) {
        break missingId;
      }

      id = R.id.btn_france;
      Button btnFrance = ViewBindings.findChildViewById(rootView, id);
      if (btnFrance == null) {
        break missingId;
      }

      id = R.id.btn_jp;
      Button btnJp = ViewBindings.findChildViewById(rootView, id);
      if (btnJp == null) {
        break missingId;
      }

      // Example: if the layout lacked btn_singapore, the four buttons before it are found and id
      // holds R.id.btn_singapore at the break. The message then ends with that name.
      id = R.id.btn_singapore;
      Button btnSingapore = ViewBindings.findChildViewById(rootView, id);
      if (btnSingapore == null) {
        break missingId;
      }

      id = R.id.btn_uae;
      Button btnUae = ViewBindings.findChildViewById(rootView, id);
      if (btnUae == null) {
        break missingId;
      }

      id = R.id.btn_us;
      Button btnUs = ViewBindings.findChildViewById(rootView, id);
      if (btnUs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups have succeeded.
      return new FragUasPageBinding((ConstraintLayout) rootView, btnChina, btnEu, btnFrance, btnJp,
          btnSingapore, btnUae, btnUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
