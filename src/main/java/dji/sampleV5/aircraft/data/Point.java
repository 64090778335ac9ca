package dji.sampleV5.aircraft.data;

/**
 * A map vertex in degrees.
 */
public class Point {
    public double lat;
    public double lng;

    public Point() {}

    public Point(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
