package dji.sampleV5.aircraft.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import dji.sampleV5.aircraft.databinding.FragmentSystemStatusListPanelBinding

/**
 * The flight screen's settings dialog: the aircraft's system status list and its settings, and the
 * remote controller's button bindings (RcButtonBindingV2Fragment, embedded by the layout).
 */
class SystemSettingsFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSystemStatusListPanelBinding.inflate(inflater, container, false).root
}
