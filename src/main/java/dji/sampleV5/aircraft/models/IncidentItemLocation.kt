/*
 * Serializable coordinate pair with an id, held inside IncidentData.
 */
package dji.sampleV5.aircraft.models

import java.io.Serializable

data class IncidentItemLocation(
    val lat: Double,
    val lng: Double,
    val id: String
) : Serializable
