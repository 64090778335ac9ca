package dji.sampleV5.aircraft.data.event

/**
 * Marker interface for events.
 */
interface BaseEvent
