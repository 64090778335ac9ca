/*
 * Shows a titleless alert with a status icon, a title, the supplied message, and next and cancel
 * buttons. The icon colour comes from isAlertRedColor, and the title comes from the
 * application-wide IS_CENTINUS flag. Next runs onNextClick and then closes the dialog, while
 * cancel only closes it without calling anything.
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
import dji.sampleV5.aircraft.DJIAircraftApplication
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.databinding.DialogVersionNotifyBinding

class VersionNotifyDialog(
    context: Context,
    private val message: String = "",
    private val isAlertRedColor: Boolean,
    private val onNextClick: () -> Unit
) : Dialog(context, android.R.style.Theme_Material_Light_Dialog_Alert) {

    private lateinit var binding: DialogVersionNotifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogVersionNotifyBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // True selects the red drawable and false selects the yellow one; the icon is set once per
        // creation and is not changed later.
        if (isAlertRedColor) {
            binding.imvStatus.setImageResource(R.drawable.ic_version_notify_red)
        } else {
            binding.imvStatus.setImageResource(R.drawable.ic_version_notify_yellow)
        }

        // The flag is read when the dialog is created, so a later change only affects dialogs
        // built afterwards.
        binding.tvTitle.text =
            if (DJIAircraftApplication.appInstance.IS_CENTINUS) "Alderwing Pilot" else "Brightfield Pilot"
        // With the default empty message, the content text is left blank.
        binding.tvContent.text = message
        binding.btnNext.setOnClickListener {
            // The callback runs before dismiss, and no callback is run when the user cancels.
            onNextClick()
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
