/*
 * Provides a reusable confirmation dialog whose title, message and two button labels are fixed
 * when it is constructed. onCreate copies these strings into the inflated layout and sizes the
 * window to its content. Next calls the optional listener and then dismisses, while Cancel only
 * dismisses. Every text defaults to an empty string, so an omitted label leaves that view blank
 * rather than falling back to layout text.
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
import dji.sampleV5.aircraft.databinding.DialogCommonActionBinding

/**
 * Declared open so that subclasses can reuse the layout and button behaviour.
 */
open class CommonActionDialog(
    context: Context,
    private val title: String = "",
    private val message: String = "",
    private val titleBtnNext: String = "",
    private val titleBtnCancel : String = "",
    private val onDoneClick: DialogActionListener? = null,
) : Dialog(context, android.R.style.Theme_Material_Light_Dialog_Alert){
    private lateinit var binding: DialogCommonActionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogCommonActionBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTitle.text = title
        binding.tvContent.text = message
        binding.btnNext.text = titleBtnNext
        binding.btnCancel.text = titleBtnCancel

        binding.btnNext.setOnClickListener{
            // Unlike CachedLoginChoiceDialog, the listener runs while the dialog is still showing;
            // with a null listener, Next acts exactly like Cancel.
            onDoneClick?.onDoneClick()
            dismiss()
        }
        // Cancel never notifies the listener, so callers cannot tell a cancel from any other
        // dismissal.
        binding.btnCancel.setOnClickListener{
            dismiss()
        }
    }

    /**
     * Declared as a plain interface rather than a fun interface, so Kotlin callers must pass an
     * object expression, not a lambda.
     */
    interface DialogActionListener {
        fun onDoneClick()
    }
}
