package dji.sampleV5.aircraft.data.event

/**
 * Event triggered when WebSocket connection is enabled or disabled.
 */
class WebSocketEnabledEvent(
    public val isEnabled: Boolean    // True if WebSocket is enabled, false otherwise
) : BaseEvent
