/*
 * Writes SDK registration and aircraft connection as one line of text, redrawn whenever either
 * state changes.
 */
package dji.sampleV5.aircraft.views

import android.view.View
import android.widget.TextView
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.models.MSDKManagerVM
import dji.sampleV5.aircraft.models.globalViewModels
import dji.sampleV5.aircraft.pages.DJIFragment

/**
 * A title page showing whether the mobile SDK is registered and an aircraft is connected.
 */
open class MSDKInfoFragment : DJIFragment() {
    /**
     * Comes from the process-wide store, so this page shares the instance other callers get.
     */
    private val msdkManagerVM: MSDKManagerVM by globalViewModels()

    fun initView(view: View) {
        val info = view.findViewById<TextView>(R.id.msdk_info_text_main)
        // The emitted value is ignored and both states are reread, so either change redraws the
        // whole line. A state never set counts as false.
        val show = { _: Boolean ->
            val registered = msdkManagerVM.lvRegisterState.value == true
            val connected = msdkManagerVM.lvProductConnectionState.value == true
            info.text = "SDK ${if (registered) "registered" else "not registered"}, " +
                "aircraft ${if (connected) "connected" else "not connected"}"
        }
        msdkManagerVM.lvRegisterState.observe(this, show)
        msdkManagerVM.lvProductConnectionState.observe(this, show)
    }
}
