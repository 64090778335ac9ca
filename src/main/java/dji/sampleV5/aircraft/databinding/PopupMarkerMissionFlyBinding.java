/*
 * Gives typed access to the two CardView children, btn_fly_here and btn_orbit, of the
 * popup_marker_mission_fly layout. Callers either inflate a new tree or bind one that already
 * exists. bind checks btn_fly_here and then btn_orbit and throws if either is absent, so any
 * binding it returns holds both cards. All references are final and never change after
 * construction.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class PopupMarkerMissionFlyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView btnFlyHere;

    @NonNull
    public final CardView btnOrbit;

    private PopupMarkerMissionFlyBinding(@NonNull LinearLayout rootView,
            @NonNull CardView btnFlyHere, @NonNull CardView btnOrbit) {
        this.rootView = rootView;
        this.btnFlyHere = btnFlyHere;
        this.btnOrbit = btnOrbit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMarkerMissionFlyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the returned root has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMarkerMissionFlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below through addView, not by the inflater, so a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_marker_mission_fly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMarkerMissionFlyBinding bind(@NonNull View rootView) {
        int id;
        // id follows the lookup in progress, so a break carries the missing id to the throw.
        missingId: {
            id = R.id.btn_fly_here;
            CardView btnFlyHere = ViewBindings.findChildViewById(rootView, id);
            if (btnFlyHere == null) {
                break missingId;
            }

            id = R.id.btn_orbit;
            CardView btnOrbit = ViewBindings.findChildViewById(rootView, id);
            if (btnOrbit == null) {
                break missingId;
            }

            // The root has to be a LinearLayout, or this cast throws ClassCastException.
            return new PopupMarkerMissionFlyBinding((LinearLayout) rootView, btnFlyHere, btnOrbit);
        }
        // Example: if btn_fly_here exists but btn_orbit does not, id holds R.id.btn_orbit, and
        // that name is what the exception reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
