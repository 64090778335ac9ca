package dji.sampleV5.aircraft.models

/**
 * An incident reported from the aircraft, as the incident endpoint takes it.
 */
data class InboundWebhookPostDto(
    val userId: String?,
    val urgent: Boolean,
    val location: IncidentLocation,
    val displayName: String?,
    val description: String?,
    val image: String?,
    val dispatcher: String?,
    val occurredAt: String?,
    val flightId: String?,
    val altitude: Double?,
    val externalId: String?
)
