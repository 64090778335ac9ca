/*
 * Links identifiers and a time to an IncidentData payload, whose nested types are also
 * Serializable.
 */
package dji.sampleV5.aircraft.models

import java.io.Serializable

data class IncidentItem(
    val incidentId: String,
    val organizationId: String,
    val flightId: String?,
    val locationId: String,
    val externalId: String?,
    val occurredAt: String,
    val data: IncidentData
) : Serializable
