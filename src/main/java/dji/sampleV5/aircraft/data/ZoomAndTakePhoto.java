/*
 * Binds, through Jackson, a list of C2CAndZoom entries, photo, zoom-reset and finished flags, a
 * userId, and previousZoomLevel, which defaults to -1.0.
 */
package dji.sampleV5.aircraft.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZoomAndTakePhoto {
    public List<C2CAndZoom> zooms;
    public boolean shouldTakePhoto;
    public boolean shouldResetZoom;
    public String userId;
    public boolean finished;
    public double previousZoomLevel = -1.0;
}
