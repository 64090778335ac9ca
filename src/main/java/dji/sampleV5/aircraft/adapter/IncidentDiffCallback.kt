/*
 * Tells DiffUtil how two incident lists line up for FlightIncidentsAdapter.updateData. incidentId
 * decides whether two rows are the same incident, and the fields the row displays decide whether
 * it needs rebinding.
 */
package dji.sampleV5.aircraft.adapter

import androidx.recyclerview.widget.DiffUtil
import dji.sampleV5.aircraft.models.IncidentItem

class IncidentDiffCallback(
    private val oldList: List<IncidentItem>,
    private val newList: List<IncidentItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity rests only on incidentId. A changed ID counts as a removal and an insertion, so
        // a selected row with a changed ID loses its selection.
        return oldList[oldItemPosition].incidentId == newList[newItemPosition].incidentId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Covers every field the row displays. Any difference triggers a full rebind, which also
        // redraws the map marker and camera.
        return oldItem.incidentId == newItem.incidentId &&
                oldItem.data.description == newItem.data.description &&
                oldItem.data.dispatcher == newItem.data.dispatcher &&
                oldItem.data.occurredAt == newItem.data.occurredAt &&
                // Compare location coordinates
                oldItem.data.location.lat == newItem.data.location.lat &&
                oldItem.data.location.lng == newItem.data.location.lng
    }
}
