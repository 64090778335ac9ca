// Stand-in for the aircraft SDK: a location's place in the live view, as fractions of its size.
package dji.v5.manager.datacenter.camera.view

data class PinPoint(val x: Double, val y: Double)

data class PinPointInfo(val isValid: Boolean, val pinPoints: List<PinPoint>)
