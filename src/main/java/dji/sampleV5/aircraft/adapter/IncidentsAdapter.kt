/*
 * Keeps a list of incidents and a separate list of locations, and binds each incident to a row
 * showing its description, location name and local time, with at most one row highlighted as
 * selected. The two lists are filled independently, so a row can be bound before locations arrive
 * and show a placeholder until the next refresh. Selection is held as an index into the incident
 * list, which clicks, lookups by id and removals keep in step before rebinding the rows.
 */
package dji.sampleV5.aircraft.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallelix.data.LocationInfo
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.models.IncidentItem
import java.text.SimpleDateFormat
import java.util.TimeZone

class IncidentsAdapter(
    private val onItemSelected: ((IncidentItem) -> Unit)? = null
) : RecyclerView.Adapter<IncidentsAdapter.ViewHolder>() {

    /**
     * Searched by locationId on every bind; while it is empty, every row shows "Loading...".
     */
    private var locationsData = ArrayList<LocationInfo>()
    private var incidentsData = ArrayList<IncidentItem>()
    /**
     * Index into incidentsData of the highlighted row, or NO_POSITION when no row is selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun updateData(data: List<IncidentItem>) {
        incidentsData.clear()
        incidentsData.addAll(data)
        notifyDataSetChanged()
    }

    fun updateLocationData(data: List<LocationInfo>) {
        locationsData.clear()
        locationsData.addAll(data)
        notifyDataSetChanged()
    }

    fun updatePositionSelected(id: String) {
        // An id with no match leaves the current selection and the rows untouched.
        val positionSelected = incidentsData.find { it.incidentId == id }?.let { incidentsData.indexOf(it) } ?: RecyclerView.NO_POSITION
        if (positionSelected != RecyclerView.NO_POSITION) {
            selectedPosition = positionSelected
            notifyDataSetChanged()
        }
    }

    fun removeIncident(id: String) {
        val index = incidentsData.indexOfFirst { it.incidentId == id }
        if (index != -1) {
            incidentsData.removeAt(index)
            // Keeps the highlight on the same incident. With row 5 selected, removing row 2 moves
            // the selection to 4. Removing the selected row clears the selection.
            if (index == selectedPosition) {
                selectedPosition = RecyclerView.NO_POSITION
            } else if (index < selectedPosition) {
                selectedPosition--
            }
            notifyItemRemoved(index)
        }
        notifyDataSetChanged()
    }

    fun resetPosition() {
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    fun getIncidentData(id: String): IncidentItem? {
        return incidentsData.find { it.incidentId == id }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_name)
        val tvLocation: TextView = itemView.findViewById(R.id.tv_location)
        val tvDateTime: TextView = itemView.findViewById(R.id.tv_date_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_incident, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return incidentsData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val incident = incidentsData[holder.adapterPosition]
        holder.tvTitle.text = if (incident.data.description.isNullOrEmpty()) "(No description)"  else incident.data.description

        if (locationsData.isNotEmpty()) {
            // If locations are loaded but none matches this incident's locationId, the row shows
            // "Unknown".
            val locationInfo = locationsData.find { it.locationId == incident.locationId }
            if (locationInfo != null) {
                holder.tvLocation.text = locationInfo.name
            } else {
                holder.tvLocation.text = "Unknown"
            }
        } else {
            holder.tvLocation.text = "Loading..."
        }

        try {
            val timeDate = incident.data.occurredAt
            val timeZoneString = timeDate.substring(0, timeDate.indexOf("+"))

            val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            sourceFormat.timeZone = TimeZone.getTimeZone("GMT+0")
            // Only the text before the first "+" is parsed, and it is read as UTC, so any offset
            // after it is dropped. A value with no "+" makes substring throw, and the catch below
            // leaves the date text unchanged.
            val date = sourceFormat.parse(
                timeDate.substring(
                    0,
                    timeDate.indexOf("+")
                )
            )

            val destinationFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            destinationFormat.timeZone = TimeZone.getDefault()
            val dateStr = destinationFormat.format(date!!)
            // For a time part "T08:15:00.000+..." and a device zone of GMT+2, this gives the date,
            // two spaces and "10:15". When the seconds are not zero, substringBefore finds no
            // ":00.000" and the full text with seconds is shown.
            dateStr.substringBefore(":00.000").replace("T", "  ").also {
                holder.tvDateTime.text = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.bg_incident_selected)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_incident)
        }
        holder.itemView.setOnClickListener {
            // A full rebind removes the highlight from the old row and adds it to the new one. The
            // callback gets the incident captured when this row was bound.
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            onItemSelected?.invoke(incident)
        }
    }
}
