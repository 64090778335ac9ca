// Stand-in for the aircraft SDK: fly-safe data. The app only clears its listeners, and none is ever added.
package dji.v5.manager.aircraft.flysafe

class FlyZoneManager private constructor() {
    fun clearAllFlySafeDatabaseListener() {}

    fun clearAllFlySafeNotificationListener() {}

    companion object {
        private val instance = FlyZoneManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
