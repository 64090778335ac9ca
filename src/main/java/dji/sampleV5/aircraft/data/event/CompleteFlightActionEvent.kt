package dji.sampleV5.aircraft.data.event

/**
 * Event triggered when a flight action is completed.
 * Carries no additional data.
 */
class CompleteFlightActionEvent : BaseEvent
