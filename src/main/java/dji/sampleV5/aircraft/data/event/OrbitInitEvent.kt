package dji.sampleV5.aircraft.data.event

import dji.sdk.keyvalue.value.common.LocationCoordinate3D

/**
 * Event triggered when an orbit operation is initialized.
 * Carries the target location of the orbit.
 */
class OrbitInitEvent(val location: LocationCoordinate3D) : BaseEvent
