/*
 * Immutable value pairing one MissionLocation with per-point settings and a MissionAction list,
 * compared by value.
 */
package com.zallelix.data

data class NEWaypoint(
    val location: MissionLocation,
    val turnMode: String?,
    val heading: Float?,
    val gimbalPitch: Float?,
    val actionRepeatTimes: Int?,
    val actionTimeoutInSeconds: Int?,
    val cornerRadiusInMeters: Float?,
    val speed: Float?,
    val shootPhotoTimeInterval: Int?,
    val shootPhotoDistanceInterval: Int?,
    val enableCustomDirection: Boolean?,
    val waypointActions: List<MissionAction>?
)
