/*
 * Shows the same binding list and controller gallery as the dialog version, but as an ordinary
 * embedded fragment, so it has no back button and does no window sizing. onCreateView inflates the
 * view binding, and onViewCreated fills the binding list and the image pager. The binding field is
 * non-null only between onCreateView and onDestroyView, and every use goes through safe calls.
 */
package dji.sampleV5.aircraft.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.adapter.ImagePagerAdapter
import dji.sampleV5.aircraft.adapter.RcButtonBindingAdapter
import dji.sampleV5.aircraft.data.ImageItem
import dji.sampleV5.aircraft.databinding.DialogRcBingingButtonV2Binding
import dji.sampleV5.aircraft.manager.RcButtonBindingManager

class RcButtonBindingV2Fragment : Fragment() {
    private var binding: DialogRcBingingButtonV2Binding? = null
    /**
     * Nullable rather than lateinit, so it stays null until onViewCreated creates it.
     */
    private var buttonBindingAdapter: RcButtonBindingAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogRcBingingButtonV2Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        buttonBindingAdapter = RcButtonBindingAdapter(requireContext())
        binding?.listRCBindingButton?.adapter = buttonBindingAdapter
        // The adapter gets a copy of the manager's map, so changing it leaves the manager's map as
        // it was.
        buttonBindingAdapter?.listBindingButton = RcButtonBindingManager.getBindingMap().toMutableMap()

        val listImage = getListImage()
        val imagesAdapter = ImagePagerAdapter(listImage)
        binding?.viewPager?.adapter = imagesAdapter
        binding?.viewPager?.let { binding?.dotsIndicator?.attachTo(it) }
    }

    /**
     * Same selection order as the dialog: RC Pro, then RC Plus, then RC-N1. Unknown controllers
     * fall back to one generic image, so the pager always has at least one page.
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment, which can outlive its view, does not keep the destroyed
        // view alive.
        binding = null
    }
}
