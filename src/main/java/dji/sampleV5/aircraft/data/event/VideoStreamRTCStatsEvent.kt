package dji.sampleV5.aircraft.data.event

/**
 * Event containing RTC (Real-Time Communication) statistics for video streaming.
 * Holds system resource usage and network packet loss.
 */
class VideoStreamRTCStatsEvent(
    public val cpuTotalUsage: Double,    // Total CPU usage
    public val memoryTotalUsage: Double, // Total memory usage
    public val txPackageLoss: Int,       // Transmitted packets lost
    public val rxPackageLoss: Int        // Received packets lost
) : BaseEvent
