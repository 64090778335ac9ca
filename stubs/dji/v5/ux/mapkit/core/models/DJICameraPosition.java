// Stand-in for the UX map kit: where the map camera looks and at what zoom.
package dji.v5.ux.mapkit.core.models;

public class DJICameraPosition {
    public final DJILatLng target;
    public final float zoom;

    public DJICameraPosition(DJILatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
