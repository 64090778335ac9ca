/*
 * Pairs a status string with a list of incident items.
 */
package dji.sampleV5.aircraft.models

data class IncidentEvent(
    val status: String,
    val data: List<IncidentItem>
)
