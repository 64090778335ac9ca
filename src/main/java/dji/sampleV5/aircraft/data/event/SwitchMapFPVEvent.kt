package dji.sampleV5.aircraft.data.event

/**
 * Event triggered to switch between map view and FPV (First Person View).
 */
class SwitchMapFPVEvent : BaseEvent
