// Stand-in for the UX map kit: a view shown over a marker.
package dji.v5.ux.mapkit.core.maps

interface DJIInfoWindow {
    fun setOnViewChangedListener(onViewChanged: () -> Unit)

    fun onCreate()

    fun onDestroy()
}
