package dji.sampleV5.aircraft.data.event

/**
 * Event containing stream network statistics.
 */
class StreamNetworkStatsEvent(
    public val stats: Int
) : BaseEvent
