package dji.sampleV5.aircraft.data.event

import dji.sampleV5.aircraft.models.IncidentItem

/**
 * Event containing a list of incident data items.
 */
class IncidentsDataEvent(val data: List<IncidentItem>)
