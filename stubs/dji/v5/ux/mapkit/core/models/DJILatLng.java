// Stand-in for the UX map kit: a latitude/longitude pair in degrees.
package dji.v5.ux.mapkit.core.models;

public class DJILatLng {
    public final double latitude;
    public final double longitude;

    public DJILatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
