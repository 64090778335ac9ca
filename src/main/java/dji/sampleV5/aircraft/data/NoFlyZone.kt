/*
 * Parceler-annotated holder pairing a type string with its geometry.
 */
package dji.sampleV5.aircraft.data

import org.parceler.Parcel

@Parcel
class NoFlyZone (
    var type: String? = null,
    var geometry: GeometryNFZ? = null
)
