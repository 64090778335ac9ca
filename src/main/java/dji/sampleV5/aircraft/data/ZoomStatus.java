/*
 * Holds the current, max and min zoom levels and a step count as private ints.
 */
package dji.sampleV5.aircraft.data;

public class ZoomStatus {
    private int currentZoomLevel;
    private int maxZoomLevel;
    private int minZoomLevel;
    private int stepCount;

}
