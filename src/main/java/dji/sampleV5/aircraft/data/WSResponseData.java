/*
 * Pairs an event name with an arbitrary data object. Its only constructor takes both, and unknown
 * JSON properties are ignored.
 */
package dji.sampleV5.aircraft.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WSResponseData {
    public String event;
    public Object data;

    public WSResponseData(String event, Object data){
        this.event = event;
        this.data = data;
    }
}
