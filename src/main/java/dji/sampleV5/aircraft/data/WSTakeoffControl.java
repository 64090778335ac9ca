/*
 * Defaults takeoff_alt to 30 and max_speed to 4 unless a value replaces them.
 */
package dji.sampleV5.aircraft.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WSTakeoffControl {
    public Float takeoff_alt = 30f;
    public int max_speed = 4;
}
