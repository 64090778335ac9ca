/*
 * Jackson maps JSON onto these three public doubles and skips any unknown keys.
 */
package dji.sampleV5.aircraft.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class C2CAndZoom {
        public double deltaX;
        public double deltaY;
        public double instantZoom;
}
