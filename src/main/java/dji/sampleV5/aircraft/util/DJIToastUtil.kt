/*
 * Holds one shared nullable LiveData slot for toast results, null until assigned.
 */
package dji.sampleV5.aircraft.util

import androidx.lifecycle.MutableLiveData
import dji.sampleV5.aircraft.data.DJIToastResult

object DJIToastUtil {
    var dJIToastLD: MutableLiveData<DJIToastResult>? = null
}
