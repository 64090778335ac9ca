/*
 * Lists the camera's media files whose index appears in unUploadedIndexSet, caches their originals
 * in the app's external cache folder and uploads cached copies through NERepository under a date
 * and flight-based object key. onViewCreated runs initView (buttons and flight spinner), then
 * initData, which enables the media manager, builds the adapter and observes the file list; a 200
 * ms timer then keeps the download and upload buttons in step with the selection. Downloads and
 * uploads each run as a queue whose head is the file in progress, retried up to five times before
 * the matching checkAndContinue method drops it and starts the next. onDestroy sets shouldStop,
 * which every step in both chains checks before doing any more work.
 */
package activity

import adapter.MediaListAdapter
import android.os.Bundle
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import dji.sampleV5.aircraft.DJIAircraftApplication
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.databinding.FragMediaPageBinding
import dji.sampleV5.aircraft.manager.SessionManager
import dji.sampleV5.aircraft.models.MediaVM
import dji.sampleV5.aircraft.pages.DJIFragment
import dji.sampleV5.aircraft.util.PhotoIndexUtil
import dji.sampleV5.aircraft.util.ToastUtils
import dji.sdk.keyvalue.value.media.MediaFileStarTag
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFile
import dji.v5.manager.datacenter.media.MediaFileDownloadListener
import dji.v5.manager.datacenter.media.MediaFileListState
import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.DiskUtil
import dji.v5.utils.common.LogUtils
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * unUploadedIndexSet holds file indexes as strings; it filters every list shown and is replaced
 * whenever the flight spinner changes.
 */
class MediaFragment(var unUploadedIndexSet: Set<String>) : DJIFragment()  {
    private val TAG: String = LogUtils.getTag(this)
    private val mediaVM: MediaVM by activityViewModels()
    /**
     * Guards mediaVM.init so it runs at most once per fragment instance, even if the media manager
     * is enabled again.
     */
    private var isload = false
    private var sessionId: String? = null
    var adapter: MediaListAdapter? = null
    private lateinit var binding : FragMediaPageBinding
    var mediaFileDir = "/mediafile"
    /**
     * The Timer runs its task on its own background thread, so the task below posts every button
     * change to the main thread through btnDownload.
     */
    private val buttonTimer = Timer()
    /**
     * Timer.schedule throws IllegalStateException when the same TimerTask is scheduled twice, so
     * this flag stops a second schedule when the view is created again.
     */
    private var isTimerScheduled = false
    /**
     * Runs every 200 ms. With a selection, upload is enabled if any selected item is cached and
     * download if any is not; this branch only enables. With an empty selection both buttons are
     * disabled.
     */
    var buttonTimerTask: TimerTask = object : TimerTask() {
        override fun run() {
            if (adapter != null) {
                val selectedItems = adapter!!.selectedItems
                if (selectedItems != null && selectedItems.size != 0) {
                    if (binding.btnDownload != null && binding.btnUpload != null) {
                        binding.btnDownload.post {
                            // only the first two already downloaded items enable the upload button
                            var doneCount = 0
                            // return@forEach only skips the current item and acts like continue,
                            // so later uncached items can still enable download.
                            selectedItems.forEach { item ->
                                if (doneCount >= 2 && item.isCloudDownload) {
                                    return@forEach
                                }
                                if (item.isCloudDownload) {
                                    doneCount++
                                    if (binding.btnUpload != null) {
                                        binding.btnUpload.isEnabled = true
                                    }
                                } else {
                                    if (binding.btnDownload != null) {
                                        binding.btnDownload.isEnabled = true
                                    }
                                }
                            }
                        }
                    }
                } else {
                    binding.btnDownload.post {
                        if (binding.btnUpload != null) {
                            binding.btnUpload.isEnabled = false
                        }
                        if (binding.btnDownload != null) {
                            binding.btnDownload.isEnabled = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Index 0 is the file being downloaded; checkAndContinueDownloadIfNeeded removes it and starts
     * the next one.
     */
    var toBeDownloadedList = ArrayList<MediaFile>()
    /**
     * Counts attempts on the current queue head; it is reset whenever a new head starts, and at 5
     * the head is dropped.
     */
    var downloadRetryCount: Int = 0
    var uploadRetryCount: Int = 0
    /**
     * Set in onDestroy and cleared in onCreateView; download callbacks and upload coroutines that
     * arrive while it is set stop without continuing.
     */
    var shouldStop: Boolean = false
    var toBeUploadedList = ArrayList<MediaFile>()
    /**
     * Only one upload may be in progress: uploadFileUntilDone returns at once while this is true,
     * so queued files wait until the current one ends.
     */
    var isUploading = false
    /**
     * Flight IDs in the spinner's order, starting at spinner position 1, because position 0 is the
     * "All" entry.
     */
    var originalFlightList = ArrayList<String>()
    /**
     * Last file handed to pullOriginalMediaFileFromCamera, kept so onDestroy can stop that
     * transfer.
     */
    var currentlyDownloadingMediaFile: MediaFile? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        shouldStop = false
        this.binding = FragMediaPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the size of the index set before filtering; "Drone Found" shows how many of those
        // indexes are actually on the camera.
        binding.tvListCount.text = "Server Expected:" + unUploadedIndexSet.size
        initView()
        initData()

        if (!isTimerScheduled) {
            buttonTimer.schedule(buttonTimerTask, 0, 200)
            isTimerScheduled = true
        }
        sessionId = SessionManager.sessionId
        // Uses the same arguments as the refresh button; the result arrives through
        // mediaFileListData and its observer.
        mediaVM.pullMediaFileListFromCamera(-1, -1)
    }

    /**
     * Each emission of the full list is filtered down to files whose index is in
     * unUploadedIndexSet. The cached file's length is then compared with fileSize: for a 1000-byte
     * file, 1000 cached marks it downloaded, 400 cached leaves it undownloaded so the next
     * download resumes at 400, and 1200 cached deletes the file.
     */
    private fun updateAdapterList() {
        if (adapter == null) return
        // "media file list" callback
        mediaVM.mediaFileListData.observe(
            viewLifecycleOwner
        ) {
                // checkNotNull throws IllegalStateException if the list or its data is null.
                val postList = checkNotNull(mediaVM.mediaFileListData.value?.data)
                    .filter {
                        // The set holds strings, so the numeric index is converted before the
                        // lookup.
                        unUploadedIndexSet.contains(it.fileIndex.toString())
                    }
                postList.forEach {  media ->
                    val filepath = DiskUtil.getExternalCacheDirPath(
                        ContextUtil.getContext().applicationContext,
                        "$mediaFileDir/" + media.fileName.lowercase(Locale.ROOT)
                    )
                    val file = File(filepath)
                    var offset: Long = 0
                    if (file.exists()) {
                        offset = file.length()
                    }
                    if (offset == media.fileSize) {
                        media.isCloudDownload = true
                    } else {
                        if (offset > media.fileSize) {
                            file.delete()
                        }
                        media.isCloudDownload = false
                        Log.d(TAG, "Offset:$offset Size:" + media.fileSize)
                    }
                    // duration is reused as a transfer percentage (see onProgress) and starTag as
                    // the uploaded marker; resetting both makes every listed file start as not
                    // uploaded, so uploadFileUntilDone will not skip it.
                    media.duration = -1
                    // override
                    media.starTag = MediaFileStarTag.NONE
                }
                binding.tvListFoundCount.text = "Drone Found:" + postList.size
                // Passes the filtered list together with the current index set.
                adapter!!.setList(postList, unUploadedIndexSet)
        }
    }

    // init Data
    private fun initData() {
        // The adapter is built only after the media manager is enabled. Until then it stays null,
        // so the timer does nothing and the selection buttons return early.
        MediaDataCenter.getInstance().getMediaManager().enable(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                if (!isload) {
                    mediaVM.init()
                    isload = true
                }
                // Built from whatever list is already loaded; checkNotNull throws if no data has
                // arrived yet.
                adapter = MediaListAdapter(
                    checkNotNull(mediaVM.mediaFileListData.value?.data),
                    unUploadedIndexSet,
                    this@MediaFragment.context,
                    { item, view ->
                        // Handle click event here based on item and view
                        when (view.id) {
                            R.id.iv_download -> {
                                // A file is queued only if it is not cached yet and not queued
                                // already.
                                if (!item.isCloudDownload && !toBeDownloadedList.contains(item)) {
                                    toBeDownloadedList.add(item)
                                    // The queue head is started only when the queue was idle;
                                    // items are processed in order.
                                    if (toBeDownloadedList.size == 1) {
                                        downloadRetryCount = 0
                                        downloadFileUntilDone(toBeDownloadedList[0])
                                    }
                                }
                            }
                            // Each tap asks to upload the queue head. While an upload is in
                            // progress, isUploading makes the call return, and the new item waits
                            // until checkAndContinueUploadIfNeeded reaches it.
                            R.id.iv_upload -> {
                                if (item.isCloudDownload && !toBeUploadedList.contains(item)) {
                                    toBeUploadedList.add(item)
                                    uploadFileUntilDone(toBeUploadedList[0])
                                }
                            }
                            else -> {
                                // Any other tapped view in the item goes to onItemClick.
                                onItemClick(item, view)
                            }
                        }
                    }
                )
                binding.mediaRecycleList.adapter = adapter
                binding.mediaRecycleList.itemAnimator = DefaultItemAnimator().apply {
                    // A change duration of zero lets the frequent per-item progress updates redraw
                    // without a change animation.
                    changeDuration = 0
                }
                // Must run after the adapter is assigned, because updateAdapterList returns early
                // while the adapter is null.
                updateAdapterList()
            }

            // On failure the adapter is never created, so no list is shown and the item actions
            // stay inactive.
            override fun onFailure(djiError: IDJIError) {
                LogUtils.e(
                    TAG,
                    "enter failed" + djiError.description()
                )
            }
        })
        // "media list state" callback
        mediaVM.fileListState.observe(
            viewLifecycleOwner
        ) { mediaFileListState: MediaFileListState ->
            if (mediaFileListState == MediaFileListState.UPDATING) {
                binding.fetchProgress.visibility = View.VISIBLE
            } else {
                binding.fetchProgress.visibility = View.GONE
            }
            // Shows the raw MediaFileListState name, such as UPDATING.
            binding.tvGetListState.text = "State:\n " + mediaFileListState.name
        }
        // download path
        val cacheFolder = File(
            DiskUtil.getExternalCacheDirPath(
                    ContextUtil.getContext().applicationContext, mediaFileDir
            )
        )
        // FileOutputStream cannot create missing parent folders, so the cache folder must exist
        // before the first download opens its file.
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs()
        }
    }

    private fun initView() {
        // check if download only
        // hide the upload buttons
        val isDownloadOnly = arguments?.getBoolean(NEMainActivity.IS_DOWNLOAD_ONLY_KEY, false) ?: false;
        // In download-only mode both upload entry points are hidden; per-item upload icons belong
        // to the adapter.
        if (isDownloadOnly) {
            binding.btnUpload.visibility = View.GONE
            binding.btnSelectToUpload.visibility = View.GONE
        }


        binding.mediaRecycleList.layoutManager = GridLayoutManager(
            this@MediaFragment.context,
            3
        )

        // Replaces the download queue with the current selection and starts its head with a fresh
        // retry count.
        binding.btnDownload.setOnClickListener {
            toBeDownloadedList.clear()
            if (adapter?.selectedItems?.size == 0) {
                ToastUtils.showToast("please select files ")
            } else {
                adapter?.setUpload(false)
                adapter?.setShowLoading(true)
                toBeDownloadedList.addAll(adapter?.selectedItems!!)
                Log.d("HaiDebug", "toBeDownloadedList:" + toBeDownloadedList.size)
                downloadRetryCount = 0
                downloadFileUntilDone(toBeDownloadedList[0])
            }
        }

        // Rebuilds the upload queue from selected files that are already cached.
        binding.btnUpload.setOnClickListener {
            // An upload in flight keeps its place at the head of the queue.
            val inFlight = if (isUploading) toBeUploadedList.firstOrNull() else null
            toBeUploadedList.clear()
            inFlight?.let { toBeUploadedList.add(it) }
            val uploadSelectedItems = adapter?.selectedItems?.filter { it.isCloudDownload }
            if (uploadSelectedItems?.size == 0) {
                ToastUtils.showToast("please select files ")
            } else {
                adapter?.setUpload(true)
                adapter?.setShowLoading(true)
                // Leaving out the in-flight file stops it being queued twice. For example, with A
                // uploading and A, B, C selected, the queue becomes A, B, C; the call below
                // returns because isUploading is set, and B starts when A finishes.
                toBeUploadedList.addAll(uploadSelectedItems!!.filter { it != inFlight })
                Log.d("HaiDebug", "toBeUploadedList:" + toBeUploadedList.size)
                uploadRetryCount = 0
                uploadFileUntilDone(toBeUploadedList[0])
            }
        }
        // refetch data
        binding.btnRefreshFileList.setOnClickListener {
            // get media list
            mediaVM.pullMediaFileListFromCamera(-1, -1)
        }
        // toggle selection mode
        binding.btnSelect.setOnClickListener {
            if (adapter == null) {
                return@setOnClickListener
            }
            // Toggling the mode also drops the current selection so no hidden selection carries
            // over.
            adapter?.selectionMode = !adapter?.selectionMode!!
            clearSelectFiles();
            binding.btnSelect.setText(
                if (adapter?.selectionMode == true) R.string.unselect_files else R.string.select_files
            )
        }

        // select all files in the list
        binding.btnSelectAll.setOnClickListener {
            if (adapter == null) {
                return@setOnClickListener
            }
            // performSelectAll returns the number of selected files, which is shown in the toast.
            val count = adapter?.performSelectAll()
            ToastUtils.showToast("File selected: " + count)
            adapter?.notifyDataSetChanged()
            binding.btnSelect.setText(R.string.unselect_files)
        }

        binding.btnSelectToDownload.setOnClickListener {
            if (adapter == null) {
                return@setOnClickListener
            }
            val count = adapter?.performSelectToDownload()
            ToastUtils.showToast("File selected: " + count)
            adapter?.notifyDataSetChanged()
            binding.btnSelect.setText(R.string.unselect_files)
            // These set the buttons directly. The 200 ms timer may enable them again, but it does
            // so only when the selection contains files of the matching kind.
            if (binding.btnUpload != null) {
                binding.btnUpload.setEnabled(false)
            }
            if (binding.btnDownload != null) {
                binding.btnDownload.setEnabled(true)
            }
        }

        binding.btnSelectToUpload.setOnClickListener {
            if (adapter == null) {
                return@setOnClickListener
            }
            val count = adapter?.performSelectToUpload()
            ToastUtils.showToast("File selected: " + count)
            adapter?.notifyDataSetChanged()
            binding.btnSelect.setText(R.string.unselect_files)
            if (binding.btnUpload != null) {
                binding.btnUpload.setEnabled(true)
            }
            if (binding.btnDownload != null) {
                binding.btnDownload.setEnabled(false)
            }
        }

        // Produces spinner labels with counts. Flights A and B with 3 and 5 indexes and 8 in total
        // give "All (8)", "A (3)", "B (5)".
        val flightList = PhotoIndexUtil.getFlightsForCurrentServer().toMutableList()
        originalFlightList.addAll(flightList)
        val allCount = PhotoIndexUtil.getIndexCountForCurrentServer()
        // Inserting at 0 shifts the raw IDs to positions 1..n, which the loop below then
        // overwrites with labelled names.
        flightList.add(0, "All (" + allCount.toString() + ")")

        var index = 1
        for (eachFlightID in originalFlightList) {
            val count = PhotoIndexUtil.getIndexCountByFlight(eachFlightID)
            flightList[index] = "$eachFlightID (" + count.toString() + ")"
            index ++
        }

        // flight list
        val arrayAdapter: ArrayAdapter<String> = ArrayAdapter(
            DJIAircraftApplication.appInstance.applicationContext,
            R.layout.flight_spinner_item,
            flightList
        )

        // set simple layout resource file
        // for each item of spinner
        arrayAdapter.setDropDownViewResource(
            R.layout.action_spinner_dropdown_item
        )
        // A Spinner also reports its initial selection, so onItemSelected can fire before the
        // adapter exists, when updateAdapterList returns early.
        binding.spChooseComponent.setAdapter(arrayAdapter)
        binding.spChooseComponent.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                index: Int,
                id: Long
            ) {
                if (index == 0) {
                    unUploadedIndexSet = PhotoIndexUtil.getIndexesForCurrentServer()
                } else {
                    // index - 1 skips the "All" entry at position 0.
                    val newPubId: String = originalFlightList[index - 1]
                    unUploadedIndexSet = PhotoIndexUtil.getIndexesByFlight(newPubId)
                }
                binding.tvListCount.text = "Server Expected:" + unUploadedIndexSet.size
                // Reapplies the new index set to the current list and refreshes the count labels.
                updateAdapterList()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Clears the adapter's selection set directly and redraws every item.
     */
    private fun clearSelectFiles() {
        adapter?.mSelectedItems?.clear();
        adapter?.notifyDataSetChanged();
    }

    /**
     * Gives the tapped view a shared-element transition name equal to the lowercased file name and
     * pairs it with the "tansitionImage" target name.
     */
    fun onItemClick(mediaFile: MediaFile, view: View) {
        val imageView = view.findViewById<View>(R.id.iv_thumbnail) as ImageView
        ViewCompat.setTransitionName(view, mediaFile.fileName.lowercase(Locale.ROOT))
        val extras = FragmentNavigatorExtras(
            view to "tansitionImage"
        )
    }

    /**
     * Pops the finished or skipped head and starts the next file with a fresh retry count. When
     * nothing is left, it hides loading, clears the selection and announces completion.
     */
    private fun checkAndContinueDownloadIfNeeded() {
        if (shouldStop) {
            return
        }
        if (toBeDownloadedList.size > 0) {
            toBeDownloadedList.removeAt(0)
            if (toBeDownloadedList.size > 0) {
                downloadRetryCount = 0
                downloadFileUntilDone(toBeDownloadedList[0])
                return
            }
        }
        adapter?.setShowLoading(false)
        clearSelectFiles();
        ToastUtils.showToast("Done downloading files from Drone")
    }

    fun checkAndContinueUploadIfNeeded() {
        if (shouldStop) {
            return
        }
        // An empty queue returns silently, without the completion toast.
        if (toBeUploadedList.size == 0) {
            return
        }
        // The head leaves the PhotoIndexUtil index however it left the queue: uploaded, already
        // tagged, out of retries, missing from the cache, or without a flight ID.
        val uploadedFile: MediaFile = toBeUploadedList.removeAt(0)
        // removeIndex drops the file from PhotoIndexUtil's index, so it is no longer expected on
        // the server after the list is rebuilt.
        PhotoIndexUtil.removeIndex(uploadedFile.fileIndex)
        if (toBeUploadedList.size > 0) {
            uploadRetryCount = 0
            uploadFileUntilDone(toBeUploadedList[0])
        } else {
            adapter?.setShowLoading(false)
            clearSelectFiles();
            Log.e(TAG, "Finished uploading photos")
            ToastUtils.showToast("Done uploading files to Cloud")
        }
    }

    /**
     * Each call is one attempt and every retry calls this method again. After five failed attempts
     * the sixth call sees downloadRetryCount at 5 and hands over to
     * checkAndContinueDownloadIfNeeded; a file already marked downloaded is skipped the same way.
     */
    private fun downloadFileUntilDone(mediaFile: MediaFile) {
        if (shouldStop) {
            return
        }
        if (downloadRetryCount >= 5 || mediaFile.isCloudDownload) {
            checkAndContinueDownloadIfNeeded()
            return
        }
        downloadRetryCount ++
        // check file download
        var offset: Long = 0
        // download cache file path
        val filepath = DiskUtil.getExternalCacheDirPath(
            ContextUtil.getContext().applicationContext,
            "$mediaFileDir/" + mediaFile.fileName.lowercase(Locale.ROOT)
        )
        val file = File(filepath)
        if (file.exists()) {
            // A partial cached file's length becomes the resume offset, so each attempt continues
            // where the last one stopped.
            offset = file.length()
            if (offset > mediaFile.fileSize) {
                // can't trust if the size is different
                file.delete()
                offset = 0
            }
        }
        Log.d(TAG, "Offset:$offset Total:" + mediaFile.fileSize)
        // Append mode keeps the bytes already on disk and adds the new data after them at the
        // offset.
        val os = FileOutputStream(file, true)
        val bos = BufferedOutputStream(os)
        var writeFailed = false
        val startTime = System.currentTimeMillis()
        currentlyDownloadingMediaFile = mediaFile
        // The camera sends data starting at offset, and results come back through the listener
        // below.
        mediaFile.pullOriginalMediaFileFromCamera(
            offset,
            object : MediaFileDownloadListener {
                override fun onStart() {
                    showProgress()
                }

                override fun onRealtimeDataUpdate(
                    data: ByteArray, position: Long
                ) {
                    try {
                        bos.write(data)
                        // Flushing each chunk keeps the file length equal to the bytes received,
                        // which is what the next attempt uses as its offset.
                        bos.flush()
                    } catch (e: IOException) {
                        // A write error does not stop the transfer; it is handled when onFinish or
                        // onFailure is called.
                        writeFailed = true
                        LogUtils.e(
                            TAG, "write error" + e.message
                        )
                    }
                }

                override fun onProgress(total: Long, current: Long) {
                    updateProgress(current, total)
                    // The download highlight uses the same current-item id as uploads, and -1
                    // clears it.
                    adapter?.setCurrentUploadId(mediaFile.fileIndex)
                    // Stores a percentage in duration: current 500 of total 2000 gives 25.
                    mediaFile.duration = 100 * (current) / total
                    adapter?.notifyDataSetChanged(mediaFile)
                }

                override fun onFinish() {
                    if (writeFailed) {
                        try {
                            bos.close()
                        } catch (error: IOException) {
                            LogUtils.e(TAG, "close error$error")
                        }
                        // The cached copy is incomplete, so it is discarded and fetched again.
                        file.delete()
                        // The retry below counts toward the five-attempt limit.
                        adapter?.setCurrentUploadId(-1)
                        downloadFileUntilDone(mediaFile)
                        return
                    }
                    // Marking the file cached and removing it from the selection lets the 200 ms
                    // timer update the buttons without it.
                    mediaFile.isCloudDownload = true
                    adapter!!.mSelectedItems.remove(mediaFile)
                    adapter!!.notifyDataSetChanged(mediaFile)
                    adapter?.setCurrentUploadId(-1)
                    hideProgress()
                    try {
                        os.close()
                        bos.close()
                    } catch (error: IOException) {
                        LogUtils.e(TAG, "close error$error")
                    }
                    // Advancing only after the streams are closed means the next file never starts
                    // while this file's stream is still open.
                    checkAndContinueDownloadIfNeeded()
                }

                // The partial file is kept unless a write failed, so the immediate retry resumes
                // from its length; there is no delay between attempts.
                override fun onFailure(error: IDJIError) {
                    mediaFile.isCloudDownload = false
                    adapter?.setCurrentUploadId(-1)
                    try {
                        bos.close()
                    } catch (e: IOException) {
                        LogUtils.e(TAG, "close error$e")
                    }
                    if (writeFailed) {
                        file.delete()
                    }
                    downloadFileUntilDone(mediaFile)
                    LogUtils.e(
                        TAG, "download error" + error
                    )
                }
            })
    }

    /**
     * Reads the whole file into memory as Base64. Android's Base64.DEFAULT inserts line breaks,
     * and the inner use block must close the Base64 stream before toString so the final padding is
     * written.
     */
    @Throws(IOException::class)
    fun convertImageFileToBase64(imageFile: File): String {
        return ByteArrayOutputStream().use { outputStream ->
            Base64OutputStream(outputStream, Base64.DEFAULT).use { base64FilterStream ->
                imageFile.inputStream().use { inputStream ->
                    inputStream.copyTo(base64FilterStream)
                }
            }
            return@use outputStream.toString()
        }
    }

    /**
     * Each call is one attempt. It returns at once while another upload is in progress, and skips
     * files that already carry the TAGGED marker or that have failed five times.
     */
    fun uploadFileUntilDone(mediaFile: MediaFile) {
        if (shouldStop || isUploading) {
            return
        }
        isUploading = true;

        if (uploadRetryCount >= 5 || mediaFile.starTag == MediaFileStarTag.TAGGED) {
            // Reset the uploadRetryCount
            uploadRetryCount = 0
            isUploading = false
            // If the maximum number of upload retries have been reached or the file has been tagged
            // Proceed to the next file
            checkAndContinueUploadIfNeeded()
            return
        }

        // Counted before the attempt, so five failed attempts reach the limit on the sixth call.
        uploadRetryCount++

        val filepath = DiskUtil.getExternalCacheDirPath(
            ContextUtil.getContext().applicationContext,
            "$mediaFileDir/${mediaFile.fileName?.lowercase(Locale.ROOT)}"
        )
        val imageFile = File(filepath)

        // A missing cached file still goes through checkAndContinueUploadIfNeeded, which removes
        // the head and its index.
        if (!imageFile.exists()) {
            ToastUtils.showToastForced(getString(R.string.msg_upload_fail_file_not_found))
            isUploading = false
            // If file cannot be found, handle accordingly
            checkAndContinueUploadIfNeeded()
            return
        }
        // Resets the percentage and highlights this file while it uploads.
        mediaFile.duration = 0;
        adapter?.setCurrentUploadId(mediaFile.fileIndex);
        adapter?.notifyDataSetChanged(mediaFile);

        // The network call runs on the IO dispatcher; its result is handled on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val flightId = PhotoIndexUtil.getFlightIDByIndex(mediaFile.fileIndex)
            val splittedName = mediaFile.fileName.split(".")
            // "DJI_0001.JPG" with flight F1 becomes "F1_DJI_0001_output.JPG"; only the parts
            // before and after the first dot are used.
            val fileName = "${flightId}_${splittedName[0]}_output.${splittedName[1]}"
            if (flightId != null) {
                val objectKey = generateS3ObjectKey(fileName, flightId, mediaFile)
                val response = NERepository.uploadFileToS3SuspendFile(imageFile, objectKey)
                // On success the TAGGED marker prevents a second upload, and the queue moves on,
                // removing the file's index.
                if (response.isSuccess()) {
                    // Mark file as tagged
                    mediaFile.starTag = MediaFileStarTag.TAGGED
                    isUploading = false
                    adapter?.setCurrentUploadId(-1);
                    adapter?.notifyDataSetChanged(mediaFile)
                    checkAndContinueUploadIfNeeded()
                } else {
                    // Toasting needs a live view; after onDestroyView the retry still runs but
                    // without UI feedback.
                    if (view != null) onUploadUnexpectedFailure()
                    // delay suspends the coroutine without blocking the main thread; each retry
                    // counts toward the limit of five.
                    delay(3000)
                        // Retry upload after 3 seconds
                        isUploading = false
                        uploadFileUntilDone(mediaFile)
                }
            } else {
                // Without a flight ID no object key can be built, so the file is dropped from the
                // queue and the index.
                isUploading = false
                if (view != null) {
                    ToastUtils.showToastForced(getString(R.string.msg_upload_fail_file_not_found))
                }
                checkAndContinueUploadIfNeeded()
            }
        }
    }

    /**
     * Builds "<yyyy/MM/dd>/<flight>/<flight>-<seconds>-<suffix>-drone" from the capture time. For
     * "F1_DJI_0001_output.JPG" the suffix is the text between the last underscore and the first
     * dot, "output". The timestamp is the capture time read in the device's default time zone, in
     * whole seconds since the epoch.
     */
    fun generateS3ObjectKey(fileName: String, flightId: String, mediaFile: MediaFile): String {
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val capturedTime = mediaFile.date
        val c = Calendar.getInstance()
        c[Calendar.YEAR] = capturedTime.year.toInt()
        // Calendar months are zero-based, so the camera's month is shifted down by one.
        c[Calendar.MONTH] = capturedTime.month.toInt() - 1
        c[Calendar.DAY_OF_MONTH] = capturedTime.day.toInt()
        c[Calendar.HOUR_OF_DAY] = capturedTime.hour.toInt()
        c[Calendar.MINUTE] = capturedTime.minute.toInt()
        c[Calendar.SECOND] = capturedTime.second.toInt()
        // Clearing milliseconds keeps the timestamp and date from carrying over values from
        // Calendar.getInstance().
        c[Calendar.MILLISECOND] = 0
        val datePath = sdf.format(c.time)
        val suffix = fileName.subSequence(fileName.lastIndexOf('_') + 1, fileName.indexOf("."))
        val timestamp = c.timeInMillis / 1000
        return "$datePath/$flightId/$flightId-$timestamp-$suffix-drone"
    }

    /**
     * Progress, start and stop are only logged; no progress view is updated here.
     */
    private fun updateProgress(current: Long, total: Long) {
        Log.d(TAG, "Progress| Current: $current Total: $total")
    }

    private fun showProgress() {
        Log.d(TAG, "Download started")
    }

    private fun hideProgress() {
        Log.d(TAG, "Download stopped")
    }

    /**
     * Only list pulling stops with the view; downloads and uploads continue until onDestroy sets
     * shouldStop.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Stop pulling MediaList data
        MediaDataCenter.getInstance().getMediaManager()
            .stopPullMediaFileListFromCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set first so callbacks that arrive after this point do not start new attempts.
        shouldStop = true
        if (currentlyDownloadingMediaFile != null) {
            // Stops only the most recent transfer; passing null means no completion callback.
            currentlyDownloadingMediaFile!!.stopPullOriginalMediaFileFromCamera(null)
        }
        toBeUploadedList.clear()
        toBeDownloadedList.clear()
        // release
        MediaDataCenter.getInstance().getMediaManager().disable(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                LogUtils.i(
                    TAG, "exit success"
                )
            }

            override fun onFailure(djiError: IDJIError) {
                LogUtils.e(
                    TAG, "exit failed " + djiError.description()
                )
            }
        })
        // The view model is destroyed after the media manager is asked to disable.
        mediaVM.destroy()
        // A cancelled Timer cannot be scheduled again, which is fine because this is the end of
        // the fragment instance.
        buttonTimer.cancel()
    }
}
