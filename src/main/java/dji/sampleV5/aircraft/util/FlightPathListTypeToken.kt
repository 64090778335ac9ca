/*
 * Gson type token for deserializing a list of map coordinates.
 */
package dji.sampleV5.aircraft.util

import com.google.gson.reflect.TypeToken
import dji.v5.ux.mapkit.core.models.DJILatLng

internal class FlightPathListTypeToken : TypeToken<ArrayList<DJILatLng>>()
