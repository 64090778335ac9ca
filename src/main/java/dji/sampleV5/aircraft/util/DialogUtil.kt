/*
 * Each helper builds a dialog, shows it straight away and returns control to the caller only
 * through button clicks. The text-input dialog ignores outside taps and Back, and reports the
 * typed text on confirm or null on cancel. The two-button dialog closes itself before running the
 * chosen lambda, and it is returned so the caller can keep a handle on it. The notice dialog has a
 * single button that only closes it and gives the caller no signal.
 */
package dji.sampleV5.aircraft.util

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import dji.sampleV5.aircraft.R
import dji.v5.common.callback.CommonCallbacks

object DialogUtil {

    fun showInputDialog(context: Activity, title: String?, msg: String?, hint: String?, singleLine: Boolean, callback: CommonCallbacks.CompletionCallbackWithParam<String?>) {
        val root: View = context.layoutInflater.inflate(R.layout.dialog_param_input, null)
        root.setBackgroundColor(context.resources.getColor(R.color.gray))
        val dialog: AlertDialog = AlertDialog.Builder(context).setView(root).create()
        // With outside taps and Back both disabled, the confirm and cancel buttons are the only
        // ways to close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val tvTitle = root.findViewById<TextView>(R.id.title)
        tvTitle.text = title
        val input = root.findViewById<EditText>(R.id.input)
        input.setSingleLine(singleLine)
        if (Util.isNotBlank(msg)) {
            input.setText(msg)
        }
        if (Util.isNotBlank(hint)) {
            input.hint = hint
        }
        // Lets text longer than the field scroll inside it, which matters when singleLine is
        // false.
        input.movementMethod = ScrollingMovementMethod.getInstance()
        // Confirm always passes a String, possibly empty, while cancel passes null, so the caller
        // can tell a cancel apart from empty input.
        root.findViewById<View>(R.id.confirm).setOnClickListener { view: View? ->
                callback.onSuccess(input.text.toString())
            dialog?.dismiss()
        }
        root.findViewById<View>(R.id.cancel).setOnClickListener { view: View? ->
                callback?.onSuccess(null)
            dialog?.dismiss()
        }

        dialog.show()
    }


    fun showTwoButtonDialog(context: Context, content: String, left: String, leftClick: () -> (Unit), right: String, rightClick: () -> (Unit)): Dialog {
        val dialog = AppCompatDialog(context, R.style.MSDKDialog)
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_two_button, FrameLayout(context), false)
        contentView.findViewById<TextView>(R.id.tv_left).let {
            it.text = left
            // The dialog is dismissed before the lambda runs, so it is already closed even if the
            // lambda throws.
            it.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                leftClick.invoke()
            }
        }
        contentView.findViewById<TextView>(R.id.tv_right).let {
            it.text = right
            it.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                rightClick.invoke()
            }
        }
        contentView.findViewById<TextView>(R.id.tv_comment).let {
            it.text = content
        }
        dialog.setContentView(contentView)
        dialog.show()
        // Returned so callers can dismiss the dialog in code, for example when the screen goes
        // away.
        return dialog
    }

    fun showDialogNotify(context: Context, title: String, msg: String, buttonTitle: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(msg)
        // The button only dismisses the dialog, so no result reaches the caller.
        builder.setPositiveButton(buttonTitle) { dialog, i -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

}
