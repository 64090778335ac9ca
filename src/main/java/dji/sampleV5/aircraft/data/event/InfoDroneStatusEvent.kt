package dji.sampleV5.aircraft.data.event

/**
 * An info drone status message, relayed to the operator by CommunicationManager.
 */
class InfoDroneStatusEvent(val message: String) : BaseEvent
