/*
 * Supplies the aircraft variant of the info fragment: it inflates the aircraft title layout and
 * passes the inflated root to the inherited initView for setup.
 */
package dji.sampleV5.aircraft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dji.sampleV5.aircraft.views.MSDKInfoFragment

class AircraftMSDKInfoFragment : MSDKInfoFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_aircraft_main_title, container, false).apply {
            initView(this)
        }
    }
}
