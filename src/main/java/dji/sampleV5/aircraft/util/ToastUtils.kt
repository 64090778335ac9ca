/*
 * Shows toasts on the main thread. Each toast cancels the one still held through the weak
 * reference before it is shown, so a new message replaces the previous one instead of queueing
 * behind it.
 */
package dji.sampleV5.aircraft.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import dji.sampleV5.aircraft.DJIAircraftApplication
import dji.v5.utils.common.ContextUtil
import java.lang.ref.WeakReference

object ToastUtils {

    /**
     * Held weakly so a finished toast can be collected; it is read and replaced only inside
     * runnables posted to the main looper.
     */
    private var toastRef: WeakReference<Toast>? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Uses the long duration.
     */
    fun showToast(msg: String) {
        showLongToast(msg)
    }

    fun showLongToast(msg: String) = showToast(msg, Toast.LENGTH_LONG)

    fun showShortToast(msg: String) = showToast(msg, Toast.LENGTH_SHORT)

    /**
     * Skips the IS_CENTINUS check that showToast applies and always shows a long toast.
     */
    fun showToastForced(msg: String) {
        handler.post {
            toastRef?.get()?.cancel()
            toastRef?.clear()
            toastRef = null
            val toast = Toast.makeText(ContextUtil.getContext(), msg, Toast.LENGTH_LONG)
            toastRef = WeakReference(toast)
            toast.show()
        }
    }

    @Synchronized
    fun showToast(msg: String, duration: Int) {

        // While the application's IS_CENTINUS flag is set, the message is dropped.
        if (!DJIAircraftApplication.appInstance.IS_CENTINUS) {

            handler.post {
                toastRef?.get()?.cancel()
                toastRef?.clear()
                toastRef = null
                val toast = Toast.makeText(ContextUtil.getContext(), msg, duration)
                toastRef = WeakReference(toast)
                toast.show()
            }
        }
    }
}
