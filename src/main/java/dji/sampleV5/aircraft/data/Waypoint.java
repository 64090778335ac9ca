/*
 * Holds id, label, altitude, latitude, longitude and no_of_waypoints, all private with no
 * accessors.
 */
package dji.sampleV5.aircraft.data;

public class Waypoint {
    private String id;
    private String label;
    private int altitude;
    private long latitude;
    private long longitude;
    private int no_of_waypoints;

}
