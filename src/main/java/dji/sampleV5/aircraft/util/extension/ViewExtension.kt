/*
 * Extension helpers that set the same text on every TextView in an array, or enable or disable
 * every View in one.
 */
package dji.sampleV5.aircraft.util.extension

import android.view.View
import android.widget.TextView

fun Array<TextView>.setAllTextTo(text: String) {
    forEach {
        it.text = text
    }
}

fun Array<View>.enableAllViews() {
    forEach {
        it.isEnabled = true
    }
}

fun Array<View>.disableAllViews() {
    forEach {
        it.isEnabled = false
    }
}
