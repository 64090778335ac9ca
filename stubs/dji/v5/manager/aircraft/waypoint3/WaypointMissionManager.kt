// Stand-in for the aircraft SDK: pushing a KMZ file reads it and reports progress to done;
// start/pause/resume/stop drive the execute-state listeners, and stop takes the id start was given;
// reachWaypoint plays the aircraft arriving at a waypoint of the running mission.
package dji.v5.manager.aircraft.waypoint3

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.AircraftError
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.waypoint3.model.WaylineExecutingInfo
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState.*
import java.io.File

fun interface WaypointMissionExecuteStateListener {
    fun onMissionStateUpdate(state: WaypointMissionExecuteState)
}

fun interface WaylineExecutingInfoListener {
    fun onWaylineExecutingInfoUpdate(info: WaylineExecutingInfo)
    fun onWaylineExecutingInterruptReasonUpdate(error: IDJIError) {}
}

class WaypointMissionManager private constructor() {
    private val stateListeners = mutableListOf<WaypointMissionExecuteStateListener>()
    private val waylineListeners = mutableListOf<WaylineExecutingInfoListener>()
    private var uploaded: File? = null
    private var missionId: String? = null
    private var state: WaypointMissionExecuteState? = null

    fun pushKMZFileToAircraft(path: String, callback: CommonCallbacks.CompletionCallbackWithProgress<Double>) {
        val file = File(path)
        if (!file.isFile) return callback.onFailure(AircraftError("no mission file at $path"))
        val size = file.length().coerceAtLeast(1)
        var sent = 0L
        // The file is read and progress reported on the caller's thread before this returns, and
        // nothing goes anywhere; the SDK uploads the file to the aircraft and reports progress
        // asynchronously.
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                sent += n
                callback.onProgressUpdate(100.0 * sent / size)
            }
        }
        if (sent == 0L) callback.onProgressUpdate(100.0)
        uploaded = file
        report(READY)
        callback.onSuccess()
    }

    fun startMission(id: String, waylineIDs: List<Int>, callback: CommonCallbacks.CompletionCallback) {
        if (uploaded == null || state == EXECUTING || state == PAUSED) {
            return callback.onFailure(AircraftError("no uploaded mission ready to start"))
        }
        missionId = id
        callback.onSuccess()
        report(ENTER_WAYLINE)
        // Nothing in this stub ever reports FINISHED, so a mission stays EXECUTING or PAUSED until
        // stopMission; the SDK reports FINISHED on its own when the aircraft completes the route.
        report(EXECUTING)
        val info = WaylineExecutingInfo(waylineIDs.firstOrNull() ?: 0, 0, uploaded!!.nameWithoutExtension)
        waylineListeners.toList().forEach { it.onWaylineExecutingInfoUpdate(info) }
    }

    fun reachWaypoint(index: Int) {
        val info = WaylineExecutingInfo(0, index, uploaded!!.nameWithoutExtension)
        waylineListeners.toList().forEach { it.onWaylineExecutingInfoUpdate(info) }
    }

    fun pauseMission(callback: CommonCallbacks.CompletionCallback) = move(EXECUTING, PAUSED, callback)

    fun resumeMission(callback: CommonCallbacks.CompletionCallback) = move(PAUSED, EXECUTING, callback)

    fun stopMission(id: String, callback: CommonCallbacks.CompletionCallback) {
        if (id != missionId || (state != EXECUTING && state != PAUSED)) {
            return callback.onFailure(AircraftError("mission $id is not running"))
        }
        missionId = null
        callback.onSuccess()
        report(READY)
    }

    private fun move(from: WaypointMissionExecuteState, to: WaypointMissionExecuteState, callback: CommonCallbacks.CompletionCallback) {
        if (state != from) return callback.onFailure(AircraftError("mission is not ${from.name.lowercase()}"))
        callback.onSuccess()
        report(to)
    }

    private fun report(newState: WaypointMissionExecuteState) {
        state = newState
        stateListeners.toList().forEach { it.onMissionStateUpdate(newState) }
    }

    fun addWaypointMissionExecuteStateListener(listener: WaypointMissionExecuteStateListener) {
        stateListeners.add(listener)
    }

    fun removeWaypointMissionExecuteStateListener(listener: WaypointMissionExecuteStateListener) {
        stateListeners.remove(listener)
    }

    fun clearAllWaypointMissionExecuteStateListener() = stateListeners.clear()

    fun addWaylineExecutingInfoListener(listener: WaylineExecutingInfoListener) {
        waylineListeners.add(listener)
    }

    fun removeWaylineExecutingInfoListener(listener: WaylineExecutingInfoListener) {
        waylineListeners.remove(listener)
    }

    fun clearAllWaylineExecutingInfoListener() = waylineListeners.clear()

    companion object {
        private val instance = WaypointMissionManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
