/*
 * Shows incidents in a RecyclerView, each row with a description, dispatcher, local occurrence
 * time and a small static map with a marker at the incident. New lists arrive through updateData,
 * which diffs them against the current list with IncidentDiffCallback and carries the selected
 * index over to its new place. A click moves the selection, redraws only the two affected
 * backgrounds through a payload bind, and passes the clicked item to onItemSelected. Every
 * ViewHolder owns a MapWidget: attach and detach drive resume and pause, and the owner must call
 * onDestroy to destroy them all. Each map loads asynchronously, so updateMapLocation stores the
 * coordinates and they are drawn once the map is ready.
 */
package dji.sampleV5.aircraft.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.models.IncidentItem
import dji.v5.ux.map.MapWidget
import dji.v5.ux.mapkit.core.camera.DJICameraUpdateFactory
import dji.v5.ux.mapkit.core.maps.DJIMap
import dji.v5.ux.mapkit.core.models.DJIBitmapDescriptorFactory
import dji.v5.ux.mapkit.core.models.DJICameraPosition
import dji.v5.ux.mapkit.core.models.DJILatLng
import dji.v5.ux.mapkit.core.models.annotations.DJIMarkerOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Payload for partial rebinds that only repaint the selection background, leaving text and map
 * untouched.
 */
private const val PAYLOAD_SELECTION_CHANGE = "selection_change"

class FlightIncidentsAdapter(
    private val onItemSelected: ((IncidentItem) -> Unit)? = null
) : RecyclerView.Adapter<FlightIncidentsAdapter.ViewHolder>() {

    /**
     * One list instance is kept and refilled in place, so the list returned by getCurrentList
     * follows later updates.
     */
    private var incidentsData: ArrayList<IncidentItem> = ArrayList()
    /**
     * Adapter index of the highlighted row, or NO_POSITION when nothing is selected.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    // Every holder made, the ones the list has since dropped included, so onDestroy reaches each map.
    private val holders = mutableSetOf<ViewHolder>()

    fun updateData(data: List<IncidentItem>) {
        // The callback holds a reference to incidentsData, so the diff must be fully computed
        // here, before that list is cleared and refilled.
        val diffCallback = IncidentDiffCallback(this.incidentsData, data)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.incidentsData.clear()
        this.incidentsData.addAll(data)
        if (selectedPosition != RecyclerView.NO_POSITION) {
            // The selection follows its item: if row 3 is selected and row 0 is removed, it
            // becomes 2. If the selected item itself is gone, the diff returns NO_POSITION and the
            // selection is cleared.
            selectedPosition = diffResult.convertOldPositionToNew(selectedPosition)
        }

        // Dispatched only after the list holds the new data, so the rebinds it triggers read the
        // new items.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Clears the selection and repaints only the previously selected row. It does nothing when no
     * row is selected.
     */
    fun resetSelected() {
        if (selectedPosition == RecyclerView.NO_POSITION) return
        val oldPosition = selectedPosition
        selectedPosition = RecyclerView.NO_POSITION
        notifyItemChanged(oldPosition, PAYLOAD_SELECTION_CHANGE)
    }

    fun getCurrentList(): List<IncidentItem> = incidentsData

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_incident_detail, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = incidentsData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A selection payload skips the full bind, so the map and the date are not rebuilt just to
        // change the highlight.
        if (payloads.contains(PAYLOAD_SELECTION_CHANGE)) {
            updateSelectionBackground(holder, holder.adapterPosition)
            return
        }
        // Without the payload, the base implementation falls through to the full onBindViewHolder
        // below.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = incidentsData[holder.adapterPosition]

        // --- Description ---
        val desc = item.data.description
        // Both a null and an empty description show the placeholder.
        val displayText = if (!desc.isNullOrEmpty()) desc else "(No description)"
        holder.tvTitle.text = displayText

        // --- Selection appearance ---
        updateSelectionBackground(holder, holder.adapterPosition)

        // --- onClick ---
        holder.itemView.setOnClickListener {
            // The old and new rows are both repainted through the payload. Clicking the selected
            // row again notifies the same position twice and leaves it selected. `item` is the
            // value captured when this row was last bound.
            val prev = selectedPosition
            selectedPosition = holder.adapterPosition
            if (prev != RecyclerView.NO_POSITION) {
                notifyItemChanged(prev, PAYLOAD_SELECTION_CHANGE)
            }
            notifyItemChanged(selectedPosition, PAYLOAD_SELECTION_CHANGE)

            onItemSelected?.invoke(item)
        }

        // --- Map location / dispatcher ---
        val lat = item.data.location.lat
        val lng = item.data.location.lng
        // This stores the coordinates even when the map has not loaded yet; the map's ready
        // callback draws them later.
        holder.updateMapLocation(lat, lng)
        holder.tvUser.text = item.data.dispatcher

        // --- Parse date string safely ---
        try {
            val rawDate = item.data.occurredAt
            // Text must begin with exactly "yyyy-MM-ddTHH:mm:ss.SSS". Anything that fails to parse
            // lands in the catch and shows "N/A". parse(String) ignores trailing text, so a "Z" or
            // a "-05:00" suffix is dropped and the time is read as UTC.
            if (!rawDate.isNullOrEmpty()) {
                // Drops a "+hh:mm" offset from the text and reads the rest in that offset's zone, so
                // "...T10:20:30.123+02:00" is read at GMT+02:00. Text without "+" is read as UTC.
                val cleanDate = rawDate.substringBefore("+") // remove timezone
                val parser =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("GMT+" + rawDate.substringAfter("+", "00:00"))
                    }

                val date = parser.parse(cleanDate)
                val formatter = SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.getDefault()).apply {
                    // The stored instant is shown in the device's current time zone, for example
                    // in the form "Mar 04, ... 01:05:09 PM".
                    timeZone = TimeZone.getDefault()
                }
                // If parse ever returned null, the current time would be shown instead.
                holder.tvDateTime.text = formatter.format(date ?: Date())
            } else {
                holder.tvDateTime.text = "N/A"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            holder.tvDateTime.text = "N/A"
        }
    }

    /**
     * Only the given position is compared with selectedPosition. Both the full bind and the
     * payload bind pass holder.adapterPosition.
     */
    private fun updateSelectionBackground(holder: ViewHolder, position: Int) {
        if (position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.bg_incident_selected)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_incident)
        }
    }

    /**
     * Renders the marker layout into a bitmap at its natural size, with the title hidden and the
     * background unselected. A new bitmap is made on each call. If the layout measures to zero
     * width or height, createBitmap throws, and updateMapLocation catches that.
     */
    private fun createMarkerBitmap(context: Context): Bitmap {
        val markerView = LayoutInflater.from(context)
            .inflate(R.layout.marker_incident, null)

        val tvTitle = markerView.findViewById<TextView>(R.id.tv_title)
        val layoutBg = markerView.findViewById<LinearLayout>(R.id.layout_incident)

        // ⚠️ Ocultar título y no seleccionar fondo
        tvTitle.visibility = View.GONE
        layoutBg.isSelected = false

        // Medir y layout del view
        markerView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        markerView.layout(0, 0, markerView.measuredWidth, markerView.measuredHeight)

        // Crear bitmap
        val bitmap = Bitmap.createBitmap(
            markerView.measuredWidth,
            markerView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        markerView.draw(canvas)

        return bitmap
    }



    override fun onViewAttachedToWindow(holder: ViewHolder) {
        // The map runs only while its row is on screen and pauses when the row scrolls off.
        holder.mapWidget.onResume()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        holder.mapWidget.onPause()
    }

    /**
     * Destroys every row's map; the flight screen calls this from its onDestroy.
     */
    fun onDestroy() {
        // Holders are never removed anywhere else, so this reaches maps of rows the RecyclerView
        // has already discarded. A holder created after this call is registered again.
        holders.forEach { it.mapWidget.onDestroy() }
        holders.clear()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Clear old markers when view is recycled
        holder.djiMap?.clear()
        holder.currentLat = null
        holder.currentLng = null
    }

    /**
     * Inner so that it can register itself in holders and call createMarkerBitmap.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_name)
        val tvUser: TextView  = itemView.findViewById(R.id.tv_user)
        val tvDateTime: TextView = itemView.findViewById(R.id.tv_date_time)
        val mapWidget: MapWidget = itemView.findViewById(R.id.map_incident)
        /**
         * Stays null until the MapLibre map finishes loading in the callback below.
         */
        var djiMap: DJIMap? = null

        // Store current location for retry
        var currentLat: Double? = null
        var currentLng: Double? = null

        init {
            // Once the map is loaded, zoom, scroll and click handling are removed so it acts as a
            // static preview. A location bound before loading finished is then replayed.
            mapWidget.initMapLibreMap(itemView.context) { map ->
                djiMap = map
                djiMap?.uiSettings?.setZoomGesturesEnabled(false)
                djiMap?.uiSettings?.setScrollGesturesEnabled(false)
                djiMap?.removeAllOnMapClickListener()
                // Update map location if we have it
                currentLat?.let { lat ->
                    currentLng?.let { lng ->
                        updateMapLocation(lat, lng)
                    }
                }
            }
            // Home, aircraft, auto-framing and home-direction overlays are turned off, so only the
            // incident marker is drawn.
            mapWidget.setHomeMarkerEnabled(false)
            mapWidget.setAircraftMarkerEnabled(false)
            mapWidget.setAutoFrameMapEnabled(false)
            mapWidget.setDirectionToHomeEnabled(false)
            // Started with no saved state. Resume and pause come later from attach and detach.
            mapWidget.onCreate(null)
            holders.add(this)
        }

        /**
         * Coordinates are stored before the readiness check, so a location given before the map
         * loads is not lost.
         */
        fun updateMapLocation(lat: Double, lng: Double) {
            // Store for later if map not ready
            currentLat = lat
            currentLng = lng

            val map = djiMap ?: run {
                // Map not ready yet, will be set when it becomes available
                return
            }

            // Each call clears the map first, so a row never shows more than one incident marker.
            map.clear()
            val aircraftPos = DJILatLng(lat, lng)

            try {
                // Draw the incident marker and center the camera on it
                val markerBitmap = createMarkerBitmap(itemView.context)
                // With an anchor of (0.5, 0.9), the point 90% down the bitmap, centred
                // horizontally, sits on the coordinate, which suits a pin whose tip is near its
                // bottom.
                val markerOptions = DJIMarkerOptions()
                    .position(aircraftPos)
                    .icon(
                        DJIBitmapDescriptorFactory.fromBitmap(
                            markerBitmap
                        )
                    )
                    .anchor(0.5f, 0.9f)
                    .visible(true)
                    .zIndex(4)
                    .draggable(false)

                map.addMarker(markerOptions)

                // The camera jumps without animation to the incident at a fixed zoom of 15.
                val cameraPosition = DJICameraPosition(aircraftPos, 15.0f)
                val cameraUpdate = DJICameraUpdateFactory.newCameraPosition(cameraPosition)
                map.moveCamera(cameraUpdate)
            } catch (e: Exception) {
                // On failure, the row keeps the map that was just cleared, with no marker.
                e.printStackTrace()
            }
        }
    }
}
