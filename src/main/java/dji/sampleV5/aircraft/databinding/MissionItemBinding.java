/*
 * Binds the mission_item layout, giving typed access to three TextViews under a ConstraintLayout
 * root. Both inflate overloads create the view tree and hand it to bind, which looks up btn_go,
 * tv_mission_name and tv_number in that order. The binding is built only when all three are found;
 * otherwise bind throws naming the first missing ID.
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

public final class MissionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView although its ID is btn_go, so the layout must declare a TextView or
   * subclass under that ID for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView btnGo;

  @NonNull
  public final TextView tvMissionName;

  @NonNull
  public final TextView tvNumber;

  private MissionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGo,
      @NonNull TextView tvMissionName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.tvMissionName = tvMissionName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root carries no parent layout params until attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ConstraintLayout root itself; a true attachToParent adds it
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.mission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.btn_go;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.tv_mission_name;
      TextView tvMissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new MissionItemBinding((ConstraintLayout) rootView, btnGo, tvMissionName, tvNumber);
    }
    // Reports the ID last assigned to id, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
