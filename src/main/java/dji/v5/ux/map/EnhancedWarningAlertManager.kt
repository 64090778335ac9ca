/*
 * Shows at most one blocking warning dialog at a time and tracks whether the user counts as inside
 * the zone. showEnhancedWarningAlert sets the flag and opens the dialog. The flag and dialog
 * reference are cleared on confirmation, on hideEnhancedWarningAlert while the dialog is visible,
 * or on forceDismiss. Only confirmation reaches the listener.
 */
package dji.v5.ux.map

import android.content.Context
import android.util.Log

class EnhancedWarningAlertManager(
    private val context: Context,
    private val listener: EnhancedWarningAlertListener
) {

    private var currentDialog: EnhancedWarningZoneDialog? = null
    private var isInEnhancedWarningZone = false

    interface EnhancedWarningAlertListener {
        fun onConfirmed()
    }

    fun showEnhancedWarningAlert(zoneName: String = "Enhanced Warning Zone") {
        // A second call while the dialog is visible is ignored, even with a different zoneName.
        if (currentDialog?.isShowing == true) {
            return
        }

        isInEnhancedWarningZone = true

        val dialog: EnhancedWarningZoneDialog = EnhancedWarningZoneDialog(
            context,
            zoneName,
            object : EnhancedWarningZoneDialog.EnhancedWarningZoneListener {
                // The dialog calls this before dismissing itself, and the reset lets the next call
                // open a fresh dialog.
                override fun onConfirmed() {
                    listener.onConfirmed()
                    isInEnhancedWarningZone = false
                    currentDialog = null
                }
            })

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        currentDialog = dialog
        dialog.show()
    }

    fun hideEnhancedWarningAlert() {
        if (!isInEnhancedWarningZone) {
            return
        }
        // If the flag is set but the dialog is not showing, state is left unchanged.
        if (currentDialog?.isShowing == true) {
            Log.d("WarningAlert", "dismiss alert")
            currentDialog?.dismiss()
            currentDialog = null
            isInEnhancedWarningZone = false
        }
    }

    fun isInEnhancedWarningZone(): Boolean {
        return isInEnhancedWarningZone
    }

    /**
     * Clears state regardless of the flag and without notifying the listener.
     */
    fun forceDismiss() {
        currentDialog?.dismiss()
        currentDialog = null
        isInEnhancedWarningZone = false
    }
}
