// Stand-in for the UX library's View and TextView extensions.
package dji.v5.ux.core.extension

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

fun View.getDimension(@DimenRes id: Int): Float = resources.getDimension(id)

fun View.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun View.getString(@StringRes id: Int): String = context.getString(id)

var ImageView.imageDrawable: Drawable?
    get() = drawable
    set(value) = setImageDrawable(value)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/** Shows an alert with one dismissing button and returns it. */
fun View.showAlertDialog(
    @StyleRes dialogTheme: Int,
    title: String?,
    icon: Drawable?,
    message: String?,
    positiveButtonText: String?
): Dialog = AlertDialog.Builder(ContextThemeWrapper(context, dialogTheme))
    .setTitle(title)
    .setIcon(icon)
    .setMessage(message)
    .setPositiveButton(positiveButtonText) { dialog, _ -> dialog.dismiss() }
    .show()

object ViewExtensions {
    @JvmStatic
    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun toggleVisibility(view: View) {
        view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** Slides the view back up into place and shows it. */
    @JvmStatic
    fun showViewY(view: View) {
        view.visibility = View.VISIBLE
        view.animate().translationY(0f).start()
    }

    /** Slides the view down by its height, then hides it. */
    @JvmStatic
    fun hideViewY(view: View) {
        view.animate().translationY(view.height.toFloat()).withEndAction { view.visibility = View.GONE }.start()
    }

    @JvmStatic
    fun setBackgroundID(view: View, @DrawableRes backgroundId: Int) = view.setBackgroundResource(backgroundId)
}
