/*
 * Shows a full-screen dialog that lists the remote controller's button bindings next to a
 * swipeable gallery of controller pictures. onCreateView inflates the view binding, and
 * onViewCreated fills the list from RcButtonBindingManager and the pager from getListImage.
 * onStart then stretches the window. The binding field holds a value only between onCreateView and
 * onDestroyView, so every use goes through safe calls.
 */
package dji.sampleV5.aircraft.pages

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.adapter.ImagePagerAdapter
import dji.sampleV5.aircraft.adapter.RcButtonBindingAdapter
import dji.sampleV5.aircraft.data.ImageItem
import dji.sampleV5.aircraft.databinding.DialogRcBindingButtonBinding
import dji.sampleV5.aircraft.manager.RcButtonBindingManager

class RcButtonBindingFragment : DialogFragment() {

    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view hierarchy.
     */
    private var binding: DialogRcBindingButtonBinding? = null
    private lateinit var adapter: RcButtonBindingAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogRcBindingButtonBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RcButtonBindingAdapter(requireContext())
        binding?.listRCBindingButton?.adapter = adapter
        // toMutableMap gives the adapter its own copy, so changes to the adapter's map do not
        // reach the manager's map.
        adapter.listBindingButton = RcButtonBindingManager.getBindingMap().toMutableMap()

        var listImage = getListImage()
        val adapterImage = ImagePagerAdapter(listImage)
        binding?.viewPager?.adapter = adapterImage
        // The indicator is attached only after the pager has its adapter.
        binding?.viewPager?.let { binding?.dotsIndicator?.attachTo(it) }

        binding?.btnBack?.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Checks controller types in a fixed order: RC Pro gives front and back, RC Plus gives front,
     * top and back, and RC-N1 gives one image. Any other controller gets a single generic image,
     * so the list is never empty.
     */
    private fun getListImage(): List<ImageItem> {
        val listImage: List<ImageItem>
        if (RcButtonBindingManager.isDjiRcPro()) {
            listImage = listOf(
                ImageItem(R.mipmap.ic_dji_rc_pro_front, "DJI RC Pro - Front"),
                ImageItem(R.mipmap.ic_dji_rc_pro_back, "DJI RC Pro - Back")
            )
        } else if (RcButtonBindingManager.isDjiRcPlus()) {
            listImage = listOf(
                ImageItem(R.mipmap.ic_dji_rc_plus_front, "DJI RC Plus - Front"),
                ImageItem(R.mipmap.ic_dji_rc_plus_top, "DJI RC Plus - Top"),
                ImageItem(R.mipmap.ic_dji_rc_plus_back, "DJI RC Plus - Back")
            )
        } else if (RcButtonBindingManager.isDjiRcN1()) {
            listImage = listOf(
                ImageItem(R.mipmap.ic_dji_rc_n1, "DJI RC-N1")
            )
        } else {
            listImage = listOf(
                ImageItem(R.mipmap.ic_dji_rc, "DJI RC"),
            )
        }
        return listImage
    }

    /**
     * Sizing happens here because the dialog's window exists by onStart. The window fills the
     * screen and gets a black background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
