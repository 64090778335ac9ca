/*
 * A non-cancelable confirmation dialog at the right edge of the screen that shows a zone name. The
 * confirm button stays disabled until the agreement checkbox is checked. A confirm click then
 * notifies the listener and dismisses the dialog. Back and cancel are blocked, so confirming is
 * the only way the dialog closes itself. Touches outside its window still reach the screen behind.
 */
package dji.v5.ux.map

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import dji.v5.ux.R

class EnhancedWarningZoneDialog(
    context: Context,
    private val zoneName: String,
    private val listener: EnhancedWarningZoneListener
) : Dialog(context) {

    interface EnhancedWarningZoneListener {
        fun onConfirmed()
    }

    private lateinit var cbAgreement: CheckBox
    private lateinit var btnConfirm: Button
    private lateinit var tvZoneInfo: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.uxsdk_dialog_enhanced_warning_zone)
        window?.apply {
            // Touches outside the dialog window pass to the windows behind it instead of being
            // consumed.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            setBackgroundDrawable(ColorDrawable(0))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            val displayMetrics = context.resources.displayMetrics
            // Size is a fraction of the screen: a 2400x1080 display gives a 960x540 pixel dialog.
            val width = (displayMetrics.widthPixels * 0.4).toInt()
            val height = (displayMetrics.heightPixels * 0.5).toInt()
            setLayout(width, height)
            val layoutParams: WindowManager.LayoutParams = attributes
            // Keeps a gap of 2 percent of the screen width from the right edge.
            layoutParams.horizontalMargin = 0.02f
            attributes = layoutParams
        }

        // Order matters, because the lateinit views must be bound before the listeners and the
        // zone text use them.
        initViews()
        setupListeners()
        setZoneInfo(zoneName)
    }

    private fun initViews() {
        cbAgreement = findViewById(R.id.cb_agreement)
        btnConfirm = findViewById(R.id.btn_confirm)
        tvZoneInfo = findViewById(R.id.tv_zone_info)

        // Starts disabled, and only the checkbox listener enables it.
        updateConfirmButtonState(false)
    }

    private fun setupListeners() {
        cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            updateConfirmButtonState(isChecked)
        }

        btnConfirm.setOnClickListener {
            // Checked again, so a click counts only when the agreement is ticked.
            if (cbAgreement.isChecked) {
                // The listener runs before dismiss, so the manager's state is reset while the
                // dialog is still open.
                listener.onConfirmed()
                dismiss()
            }
        }

        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnCancelListener {
        }
        // Returning true consumes every Back key event, while other keys pass through.
        setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    private fun updateConfirmButtonState(isEnabled: Boolean) {
        btnConfirm.isEnabled = isEnabled
    }

    /**
     * Uses tvZoneInfo, which is bound in onCreate, so calling this before the dialog is first
     * shown throws UninitializedPropertyAccessException.
     */
    fun setZoneInfo(zoneInfo: String) {
        tvZoneInfo.text = zoneInfo
    }

    /**
     * The empty override keeps Back from dismissing the dialog.
     */
    override fun onBackPressed() {}
}
