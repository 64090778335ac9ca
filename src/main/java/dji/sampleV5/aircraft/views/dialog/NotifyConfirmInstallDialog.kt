/*
 * Shows a downloaded-version notice as a non-cancelable dialog inside an otherwise empty activity,
 * offering to install the APK at the path passed in the intent. Both buttons close the dialog and
 * finish the activity, so nothing stays on screen.
 */
package dji.sampleV5.aircraft.views.dialog

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.databinding.DialogNotifyConfirmInstallBinding
import dji.sampleV5.aircraft.util.DownloadUtils

class NotifyConfirmInstallDialog : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "version" or "path_apk" extra becomes an empty string, so neither the message
        // nor the install call ever gets null.
        val version = intent.getStringExtra("version").orEmpty()
        val pathApk = intent.getStringExtra("path_apk").orEmpty()

        val binding = DialogNotifyConfirmInstallBinding.inflate(layoutInflater)
        binding.tvMessage.text =
            String.format(getString(R.string.version_has_been_downloaded), version)

        // Because the dialog is not cancelable, back presses and outside touches do nothing, and
        // only the two buttons can end the activity.
        val dialog = AlertDialog.Builder(this).setView(binding.root).setCancelable(false)
            .create()

        binding.btnDismiss.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        binding.btnInstall.setOnClickListener {
            // This call passes no completion callback, so the dialog and activity close right
            // after the install starts.
            DownloadUtils.installApk(this, pathApk)
            dialog.dismiss()
            finish()
        }

        dialog.show()
    }
}
