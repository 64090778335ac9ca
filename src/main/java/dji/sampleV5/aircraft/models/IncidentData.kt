/*
 * Bundles a location, display name, time, urgency flag and optional extras into a Serializable
 * value, with altitude defaulting to null.
 */
package dji.sampleV5.aircraft.models

import java.io.Serializable

data class IncidentData(
    val location: IncidentItemLocation,
    val displayName: String,
    val occurredAt: String,
    val urgent: Boolean,
    val description: String?,
    val image: String?,
    val dispatcher: String?,
    val userId: String?,
    val flightId: String?,
    val altitude: Double? = null
) : Serializable
