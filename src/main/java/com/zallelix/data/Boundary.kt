/*
 * Holds a list of points, which is empty when none is given.
 */
package com.zallelix.data

import dji.sampleV5.aircraft.data.Point
import java.util.ArrayList

data class Boundary(
    val points: List<Point> = ArrayList()
)
