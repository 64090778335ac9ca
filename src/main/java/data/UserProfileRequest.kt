/*
 * Wraps only the boolean recording flags, which are null when not given.
 */
package data

data class UserProfileRequest(
    val recording: RecordingSettingsRequest? = null
)
