// Stand-in for the Agora RTC SDK: the engine type create() returns.
package io.agora.rtc2;

public class RtcEngineEx extends RtcEngine {
    RtcEngineEx(RtcEngineConfig config) {
        super(config);
    }
}
