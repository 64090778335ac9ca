// Stand-in for the UX map kit: a move of the map camera, and its factory.
package dji.v5.ux.mapkit.core.camera

import dji.v5.ux.mapkit.core.models.DJICameraPosition

class DJICameraUpdate(val cameraPosition: DJICameraPosition)

object DJICameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(cameraPosition: DJICameraPosition) = DJICameraUpdate(cameraPosition)
}
