package dji.sampleV5.aircraft.data.event

/**
 * A failure message about the drone, relayed to the operator by CommunicationManager.
 */
class FailureDroneStatusEvent(val message: String) : BaseEvent
