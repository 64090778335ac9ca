/*
 * Lists available app versions. Each row shows its version, description and location, a download
 * or install button, and a label saying whether the version lies in the range the environment
 * accepts. The button state depends on whether an APK for that version is already on disk and on
 * the items' isDownloading flags. The click handler sets the flag before handing the item to the
 * caller. Because one item's flag affects every row's button, the adapter rebinds all rows when a
 * download starts.
 */
package dji.sampleV5.aircraft.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallelix.data.AppVersionInfo
import com.zallelix.data.Environment
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.databinding.ItemVersionBinding
import dji.sampleV5.aircraft.util.DownloadUtils

class ListVersionAdapter(
    private val environment: Environment,
    private val onDownloadClick: (AppVersionInfo, String) -> Unit
) : RecyclerView.Adapter<ListVersionAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemVersionBinding) : RecyclerView.ViewHolder(binding.root)

    var listVersions: List<AppVersionInfo> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVersionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listVersions[position]
        val apkFile = DownloadUtils.getFilePathByVersion(item.version)
        // This is recomputed over the whole list on each bind, so every row's enabled state
        // depends on whether any version is downloading.
        val isDownloadingExists = listVersions.any { it.isDownloading }
        holder.binding.apply {
            imvDownload.visibility = View.GONE

            // Status priority: a file on disk shows install, even if the item is still flagged as
            // downloading. Otherwise the row shows downloading, and failing that, download with
            // its icon.
            if (apkFile.exists()) {
                tvDownloadStatus.text = holder.itemView.context.getString(R.string.install)
            } else if (item.isDownloading) {
                tvDownloadStatus.text = holder.itemView.context.getString(R.string.downloading)
            } else {
                tvDownloadStatus.text = holder.itemView.context.getString(R.string.download)
                imvDownload.visibility = View.VISIBLE
            }
            // While any download runs, only rows whose APK already exists and that are not
            // downloading stay clickable. The downloading row and all other rows are disabled and
            // get different colors.
            if (isDownloadingExists) {
                if (apkFile.exists() && !item.isDownloading) {
                    holder.binding.btnDownload.isEnabled = true
                    btnDownload.setCardBackgroundColor(Color.parseColor("#665DE9"))
                } else {
                    holder.binding.btnDownload.isEnabled = false
                    if (item.isDownloading) {
                        btnDownload.setCardBackgroundColor(Color.parseColor("#ffcf9e0a"))
                    } else {
                        btnDownload.setCardBackgroundColor(Color.GRAY)
                    }
                }
            } else {
                holder.binding.btnDownload.isEnabled = true
                btnDownload.setCardBackgroundColor(Color.parseColor("#665DE9"))
            }
            tvVersion.text = item.version
            // Both bounds are inclusive. With minimum 10 and maximum 12, version "12" is
            // recommended and "13" is incompatible. A version string that is not an integer makes
            // toInt throw NumberFormatException.
            if (item.version.toInt() <= environment.maximum &&
                item.version.toInt() >= environment.minimum
            ) {
                tvVersionType.text = holder.itemView.context.getString(R.string.recommended)
                tvVersionType.setTextColor(Color.parseColor("#34C759"))
                tvVersionType.setBackgroundResource(R.drawable.bg_green_radius)
                root.setBackgroundColor(Color.TRANSPARENT)
            } else {
                tvVersionType.text = holder.itemView.context.getString(R.string.incompatible)
                tvVersionType.setTextColor(Color.parseColor("#999999"))
                tvVersionType.setBackgroundResource(R.drawable.bg_gray_radius)
                root.setBackgroundColor(Color.parseColor("#33767680"))
            }
            tvDescription.text = item.description
            tvTitle.text = item.location
            btnDownload.setOnClickListener {
                // An empty path tells the callback that a download must start. For an existing
                // file, its path is passed instead for installing.
                var path = ""
                if (!apkFile.exists()) {
                    item.isDownloading = true
                    notifyDataSetChanged()
                } else {
                    path = apkFile.path
                }
                onDownloadClick(item, path)
            }
        }
    }

    override fun getItemCount(): Int = listVersions.size
}
