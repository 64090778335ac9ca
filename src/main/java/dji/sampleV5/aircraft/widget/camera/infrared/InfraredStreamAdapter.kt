/*
 * A RecyclerView adapter that lists thermal palette choices and reports taps through
 * onClickCallback. The caller fills models and sets currentPosition. Binding handles only
 * ThermalPaletteModel items and marks a row selected when its sourceType equals that of
 * currentPosition. Setting isIsothermEnable refreshes every row, because each label gains or loses
 * an "Iso" suffix.
 */
package dji.sampleV5.aircraft.widget.camera.infrared

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dji.sampleV5.aircraft.widget.camera.infrared.InfraredStreamPanelUtil.ThermalPaletteModel
import dji.v5.utils.common.JsonUtil
import dji.v5.utils.common.LogUtils
import dji.v5.ux.R

/**
 * T is any type, but only ThermalPaletteModel items get drawn or made clickable.
 */
class InfraredStreamAdapter<T : Any>(val onClickCallback: (item: T) -> Unit ) :
    RecyclerView.Adapter<InfraredStreamAdapter.ViewHolder>() {

    var tag: String? = LogUtils.getTag(this)

    /**
     * Has no custom setter, so assigning or editing the list does not refresh rows by itself.
     */
    var models: MutableList<T> = arrayListOf()
    /**
     * Holds the selected item, not an index; it is cast to ThermalPaletteModel while binding, so
     * any other type throws ClassCastException.
     */
    var currentPosition: T? = null
    var isIsothermEnable: Boolean = false
    set(value) {
        field = value
        // A full refresh, since the suffix changes every visible label.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.uxsdk_palette_selection_panel_list_item, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Logs each bound item as JSON on every bind, including rebinds after a refresh.
        LogUtils.i(tag, "onBindViewHolder", JsonUtil.toJson(models[position]))
        val itemOrigin = models[position]
        // Other item types leave a recycled holder showing its previous row.
        if (itemOrigin is ThermalPaletteModel){
            val item: ThermalPaletteModel = itemOrigin

            currentPosition?.let {

                val currentItem = it as ThermalPaletteModel

                holder.ivPreview.setImageResource(item.imageRes)
                // The suffix is appended directly, so a name X becomes XIso while isotherm is
                // enabled.
                holder.tvName.text = "${item.nameRes}${if (isIsothermEnable) "Iso" else ""}"
                // Matching is by sourceType alone, so two models that share a sourceType both
                // appear selected.
                val isSelected = item.sourceType == currentItem.sourceType
                holder.ivPreview.isSelected = isSelected
                holder.tvName.isSelected = isSelected
                holder.itemView.isClickable = true
                holder.itemView.setOnClickListener {
                    onClickCallback(itemOrigin)
                }
            } ?: run {
                holder.ivPreview.setImageResource(item.imageRes)
                holder.tvName.text = "${item.nameRes}${if (isIsothermEnable) "Iso" else ""}"
                holder.itemView.isClickable = true
                holder.ivPreview.isSelected = false
                holder.tvName.isSelected = false
                holder.itemView.setOnClickListener {
                    onClickCallback(itemOrigin)
                }
            }
        }
    }

    override fun getItemCount(): Int = models.size

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var ivPreview: ImageView = itemView.findViewById(R.id.iv_preview)
        var tvName: TextView = itemView.findViewById(R.id.tv_palette_name)
    }
}
