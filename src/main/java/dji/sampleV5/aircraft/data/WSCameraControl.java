/*
 * Holds camera state bound by Jackson: sync and ISO flags, mode, gain mode and lens strings.
 * currentIsoTempMax and currentIsoTempMin are boxed, so they stay null when the JSON omits them.
 */
package dji.sampleV5.aircraft.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WSCameraControl {
    public boolean isZoomSynced;
    public String currentMode;
    public boolean isIsoEnabled;
    public String currentGainMode;
    public Integer currentIsoTempMax;
    public Integer currentIsoTempMin;
    public String currentLens;
}
