/*
 * Exposes the two TextView children, tv_fly_to and tv_orbit, of the popup_marker_mission_incident
 * layout. inflate builds the view tree and hands it to bind. bind looks up tv_fly_to and then
 * tv_orbit and throws with the first missing id, so a returned binding never holds a null view.
 * The fields are final and are set only in the private constructor.
 */
package dji.sampleV5.aircraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.sampleV5.aircraft.R;

public final class PopupMarkerMissionIncidentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFlyTo;

    @NonNull
    public final TextView tvOrbit;

    private PopupMarkerMissionIncidentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvFlyTo, @NonNull TextView tvOrbit) {
        this.rootView = rootView;
        this.tvFlyTo = tvFlyTo;
        this.tvOrbit = tvOrbit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMarkerMissionIncidentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMarkerMissionIncidentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here, and attaching happens through addView
        // below. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_marker_mission_incident, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMarkerMissionIncidentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps to the throw after this labelled block, and id still names the
        // view that was not found.
        missingId: {
            id = R.id.tv_fly_to;
            // The generic lookup is checked at this assignment, so a non-TextView with this id
            // throws ClassCastException.
            TextView tvFlyTo = ViewBindings.findChildViewById(rootView, id);
            if (tvFlyTo == null) {
                break missingId;
            }

            id = R.id.tv_orbit;
            TextView tvOrbit = ViewBindings.findChildViewById(rootView, id);
            if (tvOrbit == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new PopupMarkerMissionIncidentBinding((LinearLayout) rootView, tvFlyTo, tvOrbit);
        }
        // Example: if tv_fly_to is absent, tv_orbit is never looked up and the message names
        // tv_fly_to.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
