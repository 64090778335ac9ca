package dji.sampleV5.aircraft.data.event

/**
 * Event containing video stream source statistics.
 */
class VideoStreamSourceStatsEvent(
    public val fps: Int,              // Frames per second
    public val frameWidth: Long,      // Video frame width
    public val frameHeight: Long      // Video frame height
) : BaseEvent
