/*
 * Holds values bound by Jackson: latitude, longitude, speed, minDistance and isFromPinLocation.
 * Unknown JSON properties are skipped instead of failing the parse.
 */
package dji.sampleV5.aircraft.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ObjectOrbit {
    public double latitude;
    public double longitude;
    public double speed;
    public double minDistance;
    public boolean isFromPinLocation;
}
