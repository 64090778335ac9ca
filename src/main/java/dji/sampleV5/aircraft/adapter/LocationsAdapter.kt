/*
 * Supplies LocationInfo items to a spinner, showing each location's name both in the closed
 * spinner and in its drop-down list, and reuses any recycled view it is given.
 */
package dji.sampleV5.aircraft.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zallelix.data.LocationInfo
import dji.sampleV5.aircraft.R

class LocationsAdapter(
    context: Context,
    private val locations: List<LocationInfo>
) : ArrayAdapter<LocationInfo>(context, 0, locations) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.action_spinner_item, parent, false)
        val location = getItem(position)
        // Each layout must have a TextView as its root, or this cast throws ClassCastException. A
        // null item leaves the text empty.
        val textView = view as TextView
        textView.text = location?.name
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.action_spinner_dropdown_item, parent, false)
        val location = getItem(position)
        val textView = view as TextView
        textView.text = location?.name
        return view
    }
}
