/*
 * Describes a mission as flight settings, waypoints and an optional point of interest, plus
 * mutable file location, icon location, flight and incident ids.
 */
package com.zallelix.data

data class NEMission(
    val missionId: String,
    val pubId: String,
    val userId: String,
    val name: String,
    val locationId: String,
    val autoFlightSpeed: Float,
    val finishedAction: String,
    val headingMode: String,
    val goToFirstWaypointBehavior: String,
    val shouldExitMissionOnRcSingalLost: Boolean,
    val canMissionControlGimbalPitch: Boolean,
    val flightPathMode: String,
    val maxFlightSpeed: Float?,
    val repeatTimes: Int?,
    val waypoints: List<NEWaypoint>,
    val pointOfInterest: MissionLocation?,
    var missionFileLocation: String?,
    var iconLocation: MissionLocation?,
    var flightId: String?,
    var incidentId: String?)
{
    /**
     * Rebuilt from pubId on each read, so pubId "abc" gives "abc.kmz".
     */
    val missionFileName get() = "$pubId.kmz"
}
