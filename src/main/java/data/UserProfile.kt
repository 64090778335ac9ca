/*
 * Profile options as nullable strings plus recording settings, all null by default.
 */
package data

data class UserProfile(
    val disableAudio: String? = null,
    val recording: RecordingSettings? = null,
    val useDetection: String? = null,
    val geofenceMode: String? = null,
)
