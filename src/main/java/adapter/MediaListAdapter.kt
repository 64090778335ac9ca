/*
 * Binds a mutable list of MediaFile items into RecyclerView rows, showing a thumbnail, progress
 * text, cloud-download and tag indicators, and a selection icon for each. Selection lives in
 * mSelectedItems, which setList and the performSelect methods rebuild by matching each file's
 * fileIndex, as a string, against indexSet. While selectionMode is on, image taps toggle entries;
 * otherwise they go to the onClick lambda. Callers drive the upload display through
 * setShowLoading, setUpload and setCurrentUploadId, and onBindViewHolder reads all three, together
 * with the file's duration as a percentage, to choose between the spinner and the circular
 * progress view.
 */
package adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.recyclerview.widget.RecyclerView

import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.util.AnimationUtils
import dji.sampleV5.aircraft.views.CircularProgressView
import dji.sdk.keyvalue.value.media.MediaFileStarTag
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.media.MediaFile
import dji.v5.utils.common.ContextUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MediaListAdapter(
    var mediaFileList: MutableList<MediaFile>,
    private var indexSet: Set<String>,
    val context: Context?,
    private val onClick: (MediaFile, View) -> Unit
) : RecyclerView.Adapter<MediaListAdapter.ViewHolder>() {
    /**
     * Every change redraws all rows, because the spinner and progress views of every selected row
     * depend on this flag.
     */
    private var isShowLoading = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var isUpload =false
    val mSelectedItems = ArrayList<MediaFile>()
    var selectionMode = true
    /**
     * -1 matches no row unless a file has that index, until a caller sets the index of the file
     * being uploaded.
     */
    private var currentUploadId = -1
    /**
     * Java sees this method as showLoading, so its JVM name differs from the setter generated for
     * the private property.
     */
    @JvmName("showLoading") fun setShowLoading(showLoading: Boolean) { isShowLoading = showLoading }
    fun setUpload(upload: Boolean) { isUpload = upload }
    fun setCurrentUploadId(id: Int) { currentUploadId = id }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_mediafile_list, parent, false)
        return ViewHolder(view, onClick)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.imageView.tag = position
        holder.setItemData(mediaFileList[position])
        // The placeholder also clears any bitmap left from the file this recycled holder showed
        // before.
        holder.imageView.setImageDrawable(
            ContextCompat.getDrawable(
                ContextUtil.getContext().applicationContext,
                R.drawable.ic_media_play
            )
        )
        val mediaFile = mediaFileList[position]
        holder.imageView.setPadding(0, 0, 0, 0)
        if (mediaFile.thumbNail != null) {
            holder.imageView.setImageBitmap(mediaFile.thumbNail)
        } else {
            // The thumbnail is fetched asynchronously, and both results are posted to the main
            // thread, since views may only be changed there.
            mediaFile.pullThumbnailFromCamera(object : CommonCallbacks.CompletionCallbackWithParam<Bitmap> {
                override fun onSuccess(t: Bitmap?) {
                    val handler = AndroidSchedulers.mainThread()
                    handler.scheduleDirect(Runnable {
                        // Assign the position to image view's tag, so that the code below won't go wrong when user scrolls the list when pulling thumbnail from camera,
                        if (holder.imageView.tag == position) {
                            holder.imageView.setImageBitmap(t)
                        }
                    })
                }

                // On failure the aircraft drawable replaces the placeholder, again only if the row
                // still shows the same position.
                override fun onFailure(error: IDJIError) {
                    val handler = AndroidSchedulers.mainThread()
                    handler.scheduleDirect(Runnable {
                        if (holder.imageView.tag == position) {
                            holder.imageView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    ContextUtil.getContext().applicationContext,
                                    R.drawable.aircraft
                                )
                            )
                        }
                    })
                }
            })
        }
        // duration is read as a percentage: 0 gives "Progress: Started..", 100 gives "Progress:
        // Finished!", 45 gives "Progress: 45%", and a negative value leaves the text empty.
        var status = ""
        if (mediaFile.duration!! >= 0) {
            status = if (mediaFile.duration == 0L) {
                "Progress: Started.."
            } else if (mediaFile.duration == 100L) {
                "Progress: Finished!"
            } else {
                "Progress: " + mediaFile.duration + "%"
            }
        }
        holder.textViewDownload.text = status
        holder.textView.text = mediaFile.fileName.toString()
        // Rows for files already downloaded to the cloud show the download indicator.
        if (mediaFile.isCloudDownload)
            holder.downloadIndicator.visibility = View.VISIBLE
        else
            holder.downloadIndicator.visibility = View.GONE


        // A TAGGED star tag shows the upload indicator.
        if (mediaFile.starTag == MediaFileStarTag.TAGGED){
            holder.uploadIndicator.visibility = View.VISIBLE
        }
        else{
            holder.uploadIndicator.visibility = View.GONE
        }


        val showLoading = isShowLoading

        // Spinner and progress views appear only for selected, untagged files while loading is on;
        // every other row has both hidden and its progress reset to 0.
        if (mSelectedItems.contains(mediaFile) && showLoading && mediaFile.starTag != MediaFileStarTag.TAGGED) {
            // The file whose fileIndex equals currentUploadId shows the circular progress, fed by
            // its duration, so 60 draws 60f.
            if (currentUploadId == mediaFile.fileIndex) {
                holder.loadingIndicator.visibility = View.GONE // Hide the loading indicator
                holder.circularProgress.visibility = View.VISIBLE // Show the circular progress view
                holder.circularProgress.setProgress(mediaFile.duration!!.toFloat()) // Update the progress
            } else {
                // The spinner shows when the upload flag equals the file's cloud state: with
                // isUpload true, a cloud-downloaded file shows it and a local one does not.
                holder.loadingIndicator.visibility = if (isUpload==mediaFile.isCloudDownload) View.VISIBLE else View.GONE //current upload indicator
                holder.circularProgress.visibility = View.GONE // Hide the circular progress view
                holder.circularProgress.setProgress(0f) // Reset the progress
            }
        } else {
            holder.loadingIndicator.visibility = View.GONE // Hide the loading indicator
            holder.circularProgress.visibility = View.GONE // Hide the circular progress view
            holder.circularProgress.setProgress(0f) // Reset the progress
        }



        // Runs last so the icon reflects the current selection even when the holder is recycled.
        holder.updateSelection(selectionMode, mSelectedItems.contains(mediaFile))
    }

    override fun getItemCount(): Int {
        return mediaFileList.size
    }

    /**
     * Represents a View holder class for media file item in the list.
     * @param view The view of the media file item.
     * @property onItemClick A lambda function that takes a media file and a view as parameters, this is a click listener for the item.
     */
    inner class ViewHolder(view: View, private val onItemClick: (MediaFile, View) -> Unit) :
        RecyclerView.ViewHolder(view) {
            var mediaFile: MediaFile? = null
            var imageView: ImageView = view.findViewById(R.id.iv_thumbnail)
            var textView: TextView = view.findViewById(R.id.tv_media_info)
            var textViewDownload: TextView = view.findViewById(R.id.tv_download_status)
            var downloadIndicator: ImageView = view.findViewById(R.id.image_download_indicator)
            var uploadIndicator:ImageView = view.findViewById(R.id.image_upload_indicator)
            var loadingIndicator: ProgressBar = view.findViewById(R.id.loading_indicator)
            var circularProgress: CircularProgressView = view.findViewById(R.id.circular_progress)
            var rightTopIcon: ImageView = view.findViewById(R.id.right_top_icon)
        init {
            // Set once per holder, it reads mediaFile at click time, so it follows whatever file
            // the holder was last bound to.
            imageView.setOnClickListener {
                mediaFile?.let {
                    if (selectionMode) {
                        holderClickAction(this, it) // Pass mediaFile as argument
                    } else
                        onItemClick.invoke(it, view)
                }
            }
        }
            fun setItemData(data: MediaFile) {
                mediaFile = data
            }
            /**
             * The icon is visible only in selection mode and while the bound file is still in the
             * list. The spring animation runs on every call, including plain rebinds.
             */
            fun updateSelection(selectionMode: Boolean, selected: Boolean) {
                rightTopIcon.visibility =
                    if (selectionMode && mediaFileList.contains(mediaFile)) View.VISIBLE else View.GONE
                rightTopIcon.isSelected = selected
                AnimationUtils.springView(rightTopIcon, DynamicAnimation.SCALE_X, 1.1f)
                AnimationUtils.springView(rightTopIcon, DynamicAnimation.SCALE_Y, 1.1f)
            }

    }

    /**
     * Called from the holder's click listener with the holder's own file, so both arguments name
     * the same item. It updates only that row instead of notifying the adapter.
     */
    fun holderClickAction(holder: ViewHolder, media: MediaFile) {
        if (selectionMode) {
            holder.mediaFile?.let {
                if (mSelectedItems.contains(it)) {
                    mSelectedItems.remove(it)
                } else {
                    mSelectedItems.add(it)
                }
            }
            holder.updateSelection(selectionMode, mSelectedItems.contains(media))
        }
    }

    /**
     * Copies the new data, then rebuilds the selection from the new indexSet, which drops manual
     * toggles, and finally redraws every row.
     */
    fun setList(data: List<MediaFile>, indexSet:Set<String>) {
        mediaFileList = data.toMutableList()
        this.indexSet = indexSet
        performSelectAll()

        notifyDataSetChanged()
    }


    /**
     * Selects each listed file whose fileIndex appears in indexSet, so fileIndex 7 matches "7",
     * and returns how many were chosen. It does not notify the adapter.
     */
    fun performSelectAll(): Int {
        selectionMode = true
        mSelectedItems.clear()
        var count = 0
        mediaFileList.forEach { eachMediaFile ->
            if (indexSet.contains(eachMediaFile.fileIndex.toString())) {
                mSelectedItems.add(eachMediaFile)
                count++
            }
        }
        return count
    }


    /**
     * Same as performSelectAll, limited to files not yet downloaded to the cloud.
     */
    fun performSelectToDownload(): Int {
        selectionMode = true
        mSelectedItems.clear()
        var count = 0
        mediaFileList.forEach { eachMediaFile ->
            if (indexSet.contains(eachMediaFile.fileIndex.toString()) && !eachMediaFile.isCloudDownload) {
                mSelectedItems.add(eachMediaFile)
                count++
            }
        }
        return count
    }

    /**
     * Limited to cloud-downloaded, untagged files, the same files for which onBindViewHolder can
     * show upload progress.
     */
    fun performSelectToUpload(): Int {
        selectionMode = true
        mSelectedItems.clear()
        var count = 0
        mediaFileList.forEach { eachMediaFile ->
            if (indexSet.contains(eachMediaFile.fileIndex.toString()) && eachMediaFile.isCloudDownload && eachMediaFile.starTag != MediaFileStarTag.TAGGED) {
                mSelectedItems.add(eachMediaFile)
                count++
            }
        }
        return count
    }

    /**
     * Returns the live list, so changes made through it change the adapter's selection.
     */
    val selectedItems: ArrayList<MediaFile> get() {
        return mSelectedItems
    }

    /**
     * Finds the row by comparing fileIndex values rather than object identity, then refreshes it
     * with notifyItemChanged instead of redrawing the whole list.
     */
    fun notifyDataSetChanged(mediaFile: MediaFile) {
        var index = 0
        for (eachMediaFile in mediaFileList) {
            if (eachMediaFile.fileIndex == mediaFile.fileIndex) {
                notifyItemChanged(index)
                continue
            }
            index += 1
        }
    }

}
