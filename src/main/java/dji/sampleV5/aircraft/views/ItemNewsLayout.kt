/*
 * Compound view for one news item. It inflates its binding layout into itself on construction, and
 * its setters write the title, date and description text and show or hide an alert view.
 */
package dji.sampleV5.aircraft.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import dji.sampleV5.aircraft.databinding.ItemNewsBinding

class ItemNewsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemNewsBinding

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflating with this view as the attached root makes the layout its child. Setters depend
        // on the binding, which init creates before any of them can be called.
        binding = ItemNewsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTitle(title: String) {
        binding.itemTitle.text = title
    }

    fun setDate(date: String) {
        binding.itemDate.text = date
    }

    fun setDescription(description: String) {
        binding.itemDescription.text = description
    }

    fun showAlert(isShow: Boolean) {
        if (isShow)
            binding.viewAlert.visibility = View.VISIBLE
        else
            binding.viewAlert.visibility = View.GONE
    }
}
