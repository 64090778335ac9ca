/*
 * Shows a title and a value as a pair inside a FrameLayout, and lets callers change the text and
 * colors later. The constructor reads the title, value and layout from XML attributes, inflates
 * that layout into this view and binds its two TextViews. After that, the setters and getters work
 * only on those bound views.
 */
package dji.v5.ux.accessory.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import dji.v5.ux.R

class TitleValueCell : FrameLayout {


    //region fields
    private lateinit var tvTitle: TextView

    private lateinit var tvValue: TextView
    //endregion

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The layout attribute falls back to the popover title/value cell layout, so layoutId is
        // zero only when the attribute is set but resolves to no resource.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FpvTitleValueCell, defStyleAttr, 0)
        val title = ta.getString(R.styleable.FpvTitleValueCell_uxsdk_title)
        val value = ta.getString(R.styleable.FpvTitleValueCell_uxsdk_value)
        val layoutId =
            ta.getResourceId(R.styleable.FpvTitleValueCell_uxsdk_layout, R.layout.uxsdk_fpv_top_bar_popover_title_value_cell)

        if (layoutId != 0){
            inflate(context, layoutId, this)
        } else {
            // The constructor fails before any view is bound, so a cell is never left without its
            // TextViews.
            throw IllegalArgumentException("layout can not be null.")
        }

        // Recycling is safe here because title and value were already copied into locals.
        ta.recycle()
        //title
        tvTitle = findViewById(R.id.tv_title)
        tvValue = findViewById(R.id.tv_value)
        tvTitle.text = title
        tvValue.text = value

    }

    //region Customizations

    /**
     * Set the title of the [TextView]
     */
    fun setTitle(title: CharSequence?) {
        // Uses equals on the CharSequence, so setting equal text is a no-op.
        if (title != tvTitle.text) {
            tvTitle.text = title
        }
    }

    /**
     * get the title of the [TextView]
     */
    fun getTitle(): CharSequence? {
        return tvTitle.text
    }


    fun setValueTextColor(color:Int){
        tvValue.setTextColor(color)
    }

    fun setTitleTextColor(color:Int){
        tvTitle.setTextColor(color)
    }
    //endregion

    fun getValue(): CharSequence? {
        return tvValue.text
    }

    fun setValue(value: CharSequence?) {
        if (value != tvValue.text) {
            tvValue.text = value
        }
    }
}
