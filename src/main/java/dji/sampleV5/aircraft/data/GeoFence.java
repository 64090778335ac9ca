/*
 * Holds a fence type string and its geometry; GeoFence$$Parcelable.read builds one through the
 * empty constructor.
 */
package dji.sampleV5.aircraft.data;

import org.parceler.Parcel;

@Parcel
public class GeoFence {
    public String type;
    public Geometry geometry;

    public GeoFence(){};
    public GeoFence(String type, Geometry geometry){
        this.type = type;
        this.geometry = geometry;
    }
}
