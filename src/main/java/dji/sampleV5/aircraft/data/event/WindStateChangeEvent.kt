package dji.sampleV5.aircraft.data.event

/**
 * Event triggered when the wind state changes.
 */
class WindStateChangeEvent(
    public val state: Boolean        // New wind state
)
