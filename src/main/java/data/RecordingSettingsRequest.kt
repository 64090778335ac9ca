/*
 * Boolean form of the recording options, each flag defaulting to false.
 */
package data

data class RecordingSettingsRequest(
    val cloud: Boolean? = false,
    val local: Boolean? = false,
    val audio: Boolean? = false
)
