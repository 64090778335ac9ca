package dji.sampleV5.aircraft.data.event

/**
 * A success drone status message, relayed to the operator by CommunicationManager.
 */
class SuccessDroneStatusEvent(val message: String) : BaseEvent
