package dji.sampleV5.aircraft.data

import org.parceler.Parcel

/**
 * The GeoJSON polygon of a no-fly zone: rings of [lng, lat] pairs, the first ring being the outline.
 */
@Parcel
class GeometryNFZ(
    var type: String? = null,
    var coordinates: List<List<List<Double>>> = ArrayList()
)
