/*
 * Shows payload widget entries as rows with an icon and a caption, loading each icon with Glide
 * from the item's image path. ListAdapter diffs each submitted list with DiffCallback and binds
 * every visible row through ViewHolder.bind.
 */
package dji.sampleV5.aircraft.data

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dji.sampleV5.aircraft.R

class PayloadWidgetIconAdapter : ListAdapter<PayloadWidgetItem, PayloadWidgetIconAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_payload_wdiget_item, parent, false
            ),
            parent.context
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Keeps the parent's context for Glide, and looks up the two views once per holder rather than
     * on every bind.
     */
    class ViewHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {

        private val iconImage: ImageView = itemView.findViewById(R.id.iv_widget_icon)
        private val iconDesc: TextView = itemView.findViewById(R.id.tv_widget_desc)

        fun bind(item: PayloadWidgetItem) {
            item.apply {
                Glide.with(context)
                    .load(imgPath)
                    .into(iconImage)
                iconDesc.text = this.des
            }
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<PayloadWidgetItem>() {

        /**
         * Data-class equality compares both des and imgPath, so an entry whose text or image
         * changes counts as a different item (a removal plus an insertion) rather than as the same
         * item with changed contents.
         */
        override fun areItemsTheSame(
            oldItem: PayloadWidgetItem,
            newItem: PayloadWidgetItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PayloadWidgetItem,
            newItem: PayloadWidgetItem
        ): Boolean {
            return oldItem.des == newItem.des && oldItem.imgPath == newItem.imgPath
        }
    }
}
