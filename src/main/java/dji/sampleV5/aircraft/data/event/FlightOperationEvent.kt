package dji.sampleV5.aircraft.data.event

import dji.sampleV5.aircraft.data.WSResponseData

/**
 * Event carrying a flight operation response.
 */
class FlightOperationEvent(val data: WSResponseData) : BaseEvent
