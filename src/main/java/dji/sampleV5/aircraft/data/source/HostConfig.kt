/*
 * Holds a server host and version name, read from the JSON keys "host" and "version".
 */
package dji.sampleV5.aircraft.data.source

import com.google.gson.annotations.SerializedName

internal data class HostConfig(
    @SerializedName("host")
    val host: String = "",
    @SerializedName("version")
    val versionName: String = ""
) {
}
