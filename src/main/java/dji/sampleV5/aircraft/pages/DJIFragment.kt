package dji.sampleV5.aircraft.pages

import androidx.fragment.app.Fragment

/**
 * Base of the app's pages.
 */
open class DJIFragment : Fragment()
