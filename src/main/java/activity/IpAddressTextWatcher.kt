package activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import dji.sampleV5.aircraft.DJIAircraftApplication

/**
 * Keeps the local server's IP as typed: a valid IPv4 address becomes the app's LAST_IP (and with
 * it the local REST and socket URLs); anything else is marked as an error and not kept.
 */
class IpAddressTextWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val ip = s?.toString()?.trim() ?: ""
        if (isIpAddress(ip)) {
            editText.error = null
            if (ip != DJIAircraftApplication.appInstance.LAST_IP) DJIAircraftApplication.appInstance.LAST_IP = ip
        } else {
            editText.error = "Invalid IP address"
        }
    }

    private fun isIpAddress(text: String): Boolean {
        val parts = text.split(".")
        return parts.size == 4 && parts.all { part ->
            part.isNotEmpty() && part.length <= 3 && part.all { it.isDigit() } && part.toInt() <= 255
        }
    }
}
