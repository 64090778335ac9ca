package dji.sampleV5.aircraft.data.event

/**
 * Event containing video stream network statistics.
 */
class VideoStreamNetworkStatsEvent(
    public val bitrate: Double   // Video bitrate
) : BaseEvent
