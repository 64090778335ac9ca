// Stand-in for the aircraft SDK: the aircraft's overall system status.
package dji.v5.manager.diagnostic

enum class DJIDeviceStatus(private val level: String) {
    NORMAL("normal"), UNKNOWN("offline"), AIRCRAFT_DISCONNECT("offline");

    fun statusCode() = name

    fun description() = name.lowercase().replace('_', ' ')

    fun warningLevel() = level
}
