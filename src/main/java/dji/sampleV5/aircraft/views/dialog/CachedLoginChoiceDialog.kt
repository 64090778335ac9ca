/*
 * Shows a two-button dialog that offers to continue with the email held in SessionManager or to
 * switch to another account. When created, it sizes the window to its content, clears the theme
 * background and formats the current email into both the message and the continue button label.
 * Each button dismisses the dialog first and then runs the callback it was given.
 */
package dji.sampleV5.aircraft.views.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.databinding.DialogCachedLoginChoiceBinding
import dji.sampleV5.aircraft.manager.SessionManager

class CachedLoginChoiceDialog(
    context: Context,
    private val onContinueClick: () -> Unit,
    private val onAnotherClick: () -> Unit
) : Dialog(context, android.R.style.Theme_Material_Light_Dialog_Alert) {

    /**
     * Assigned in onCreate, so any view access before the dialog is first shown would throw.
     */
    private lateinit var binding: DialogCachedLoginChoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogCachedLoginChoiceBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The email is read once, at creation, so a later change in SessionManager does not update
        // a dialog already built.
        val currentEmail = SessionManager.userEmail
        binding.tvContent.text = String.format(context.getString(R.string.msg_would_like_to_continue_login), currentEmail)
        binding.btnContinue.text = String.format(context.getString(R.string.continue_as_email), currentEmail)

        // The dialog is already dismissed when the callback runs, so the callback can safely show
        // another window.
        binding.btnContinue.setOnClickListener {
            dismiss()
            onContinueClick()
        }

        binding.btnAnotherAccount.setOnClickListener {
            dismiss()
            onAnotherClick()
        }
    }
}
