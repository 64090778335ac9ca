// Stand-in for the aircraft SDK: the waypoint mission's execute states and wayline progress.
package dji.v5.manager.aircraft.waypoint3.model

enum class WaypointMissionExecuteState { READY, ENTER_WAYLINE, EXECUTING, PAUSED, FINISHED }

data class WaylineExecutingInfo(val waylineID: Int, val currentWaypointIndex: Int, val missionFileName: String)
