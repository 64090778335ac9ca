/*
 * Shows a titleless dialog with three buttons. Restart and download-only each run their own
 * callback and then close the dialog, while cancel only closes it.
 */
package dji.sampleV5.aircraft.views.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import dji.sampleV5.aircraft.databinding.DialogNotifyUploadPhotoBinding

class NotifyUploadPhotoDialog(
    context: Context,
    private val onRestartClick: () -> Unit,
    private val onDownloadOnlyClick: () -> Unit
) : Dialog(context, android.R.style.Theme_Material_Light_Dialog_Alert) {

    private lateinit var binding: DialogNotifyUploadPhotoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogNotifyUploadPhotoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The window is sized to its content, and its background is made transparent so the
        // theme's default alert background is not drawn behind the layout.
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.btnRestart.setOnClickListener {
            // The caller's callback runs before dismissal, so it still sees the dialog as showing.
            onRestartClick()
            dismiss()
        }

        binding.btnDownloadOnly.setOnClickListener {
            onDownloadOnlyClick()
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
