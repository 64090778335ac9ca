/*
 * Feeds a fixed list of ImageItem entries into a paged RecyclerView, one page per item, each
 * showing the drawable and its title. The list is set once in the constructor and the adapter
 * never changes it or notifies changes, so there is a single view type and the count is always the
 * list size.
 */
package dji.sampleV5.aircraft.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.data.ImageItem

class ImagePagerAdapter(
    private val items: List<ImageItem>
) : RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_view_pager, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The position is used directly as an index into the list.
        val item = items[position]
        holder.imageView.setImageResource(item.imageRes)
        holder.tvTitle.text = item.title
    }

    override fun getItemCount(): Int = items.size

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    }
}
