package dji.sampleV5.aircraft.data.event

/**
 * Event triggered when a complete flight is finished.
 * No additional data required.
 */
class CompleteFlightEvent : BaseEvent
