// Stand-in for the UX map kit: a marker icon and its factory.
package dji.v5.ux.mapkit.core.models

import android.graphics.Bitmap

class DJIBitmapDescriptor(val bitmap: Bitmap)

object DJIBitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap) = DJIBitmapDescriptor(bitmap)
}
