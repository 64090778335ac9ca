/*
 * Holds a drone's coordinates and altitude values in private fields. Each constructor fills only
 * the fields it takes, and every other field stays at its Java default of zero.
 */
package dji.sampleV5.aircraft.data;

public class DronePosition {
    private double longitude;
    private double latitude;
    private int ceilingAltitude;
    private float groundLevelAltitude;
    private int floorAltitude;
    private int heading;
    private int maximumAltitude;
    private int minimumAltitude;
    private int seaLevelAltitude;

    public DronePosition() {

    }
    public DronePosition(double dLatitude, double dLongitude, float fAltitude){
        this.latitude = dLatitude;
        this.longitude = dLongitude;
        this.groundLevelAltitude = fAltitude;
    }

    public DronePosition(double dLatitude, double dLongitude){
        this.latitude = dLatitude;
        this.longitude = dLongitude;
    }

    /**
     * The int altitude widens to float on assignment, so 120 is stored as 120.0f, while latitude
     * and longitude stay 0.
     */
    public DronePosition(int iGroundAltitude) {
        this.groundLevelAltitude = iGroundAltitude;
    }
}
