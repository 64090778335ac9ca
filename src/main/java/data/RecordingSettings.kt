/*
 * Recording options held as strings, each defaulting to "no" when omitted.
 */
package data

data class RecordingSettings(
    val cloud: String? = "no",
    val local: String? = "no",
    val audio: String? = "no"
)
