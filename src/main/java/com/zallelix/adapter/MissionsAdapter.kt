/*
 * Shows missions as numbered rows, each with a go button that reports the row's position to a
 * registered listener. The list is swapped by setList, which does not notify the adapter, so the
 * visible rows change only after a separate notify call or a fresh layout pass.
 */
package com.zallelix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallelix.data.NEMission
import dji.sampleV5.aircraft.R
import java.util.ArrayList

class MissionsAdapter(private val context: Context): RecyclerView.Adapter<MissionsAdapter.ViewHolder>() {

    private var mMissions:List<NEMission> = ArrayList()
    private var missionClickListener: MissionClickListener? = null

    fun setList(missionList: List<NEMission>) {
        mMissions = missionList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Inflate the custom layout
        val contactView = inflater.inflate(R.layout.mission_item, parent, false)
        // Return a new holder instance
        return ViewHolder(contactView)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var mission = mMissions[position]
        // The numbering is one-based, so position 0 is shown as 1.
        holder.tvNumber.text = (position + 1).toString()
        holder.tvMissionName.text = mission.name
        holder.btnGo.setOnClickListener{
            // Without a listener, a tap does nothing; the position sent is the one captured when
            // the row was bound.
            if (missionClickListener != null){
                missionClickListener!!.onClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return mMissions.size
    }

    fun setMissionSelectListener(listener: MissionClickListener) {
        missionClickListener = listener
    }

    interface MissionClickListener {
        fun onClick(position: Int)
    }




    /**
     * Holds the number, name and go button views, looked up once when the holder is created.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val tvNumber: TextView = itemView.findViewById(R.id.tv_number)
        val tvMissionName: TextView = itemView.findViewById(R.id.tv_mission_name)
        val btnGo: TextView = itemView.findViewById(R.id.btn_go)
    }
}
