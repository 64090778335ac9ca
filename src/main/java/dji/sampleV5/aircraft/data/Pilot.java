/*
 * Holds id, name and profile strings, all private with no accessors.
 */
package dji.sampleV5.aircraft.data;

public class Pilot {
    private String id;
    private String name;
    private String profile;

}
