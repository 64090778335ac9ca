package dji.sampleV5.aircraft.views.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zallelix.data.AppVersionInfo
import com.zallelix.data.Environment
import dji.sampleV5.aircraft.adapter.ListVersionAdapter
import dji.sampleV5.aircraft.databinding.BottomSheetListVersionBinding
import dji.sampleV5.aircraft.util.DownloadUtils

/**
 * Bottom sheet listing app versions. A row with a local APK path installs that file; a row without
 * one hands the version to onDownloadClick. The defaults give the no-argument constructor that the
 * fragment manager uses to recreate the sheet after a rotation or a process restore; the sheet it
 * recreates is empty until the version list is opened again.
 */
class ListVersionSheetDialog(
    private val environment: Environment = Environment(),
    private val listVersion: List<AppVersionInfo> = emptyList(),
    private val onDownloadClick: (AppVersionInfo) -> Unit = {}
) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetListVersionBinding
    private var adapter: ListVersionAdapter? = null

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return

        val bottomSheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        // This runs in onStart, once the dialog holds its sheet container. MATCH_PARENT on both
        // axes makes the sheet fill the window.
        bottomSheet?.layoutParams?.width = FrameLayout.LayoutParams.MATCH_PARENT
        bottomSheet?.layoutParams?.height = FrameLayout.LayoutParams.MATCH_PARENT

        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // The sheet opens fully expanded with dragging off, so it cannot be collapsed or swiped
        // away.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetListVersionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ListVersionAdapter(environment) { version, path ->
            if (path.isNotEmpty()) {
                DownloadUtils.installApk(context, path) {
                    dismiss()
                }
            } else {
                onDownloadClick(version)
            }
        }
        binding.listVersion.adapter = adapter
        adapter?.listVersions = listVersion

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Rebinds every row, for example after a download status changes. It does nothing before
     * onViewCreated has set the adapter.
     */
    fun updateStatus() {
        adapter?.notifyDataSetChanged()
    }
}
