// Stand-in for the UX map kit: a marker the map keeps; nothing draws it.
package dji.v5.ux.mapkit.core.models.annotations;

import dji.v5.ux.mapkit.core.models.DJIBitmapDescriptor;
import dji.v5.ux.mapkit.core.models.DJILatLng;
import java.util.function.Consumer;

public class DJIMarker {
    private final DJIMarkerOptions options;
    private final Consumer<DJIMarker> onRemove;
    private DJILatLng position;
    private DJIBitmapDescriptor icon;
    private float rotation;
    private Object tag;

    public DJIMarker(DJIMarkerOptions options, Consumer<DJIMarker> onRemove) {
        this.options = options;
        this.onRemove = onRemove;
        position = options.getPosition();
        icon = options.getIcon();
        rotation = options.getRotation();
    }

    public DJIMarkerOptions getOptions() {
        return options;
    }

    public DJILatLng getPosition() {
        return position;
    }

    public void setPosition(DJILatLng position) {
        this.position = position;
    }

    public DJIBitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(DJIBitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        onRemove.accept(this);
    }
}
