// Stand-in for the UX library's list-item widgets: plain rows with a title icon and title text,
// followed by a label, an editable value, a switch or a group of options.
package dji.v5.ux.core.base.panel.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget

abstract class ListItemTitleWidget<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayoutWidget<T>(context, attrs, defStyleAttr) {
    val listItemTitleImageView = ImageView(context)
    val listItemTitleTextView = TextView(context)
    protected val row = LinearLayout(context)

    init {
        row.addView(listItemTitleImageView)
        row.addView(listItemTitleTextView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // The row is built by the property initializers above, which run after this.
    }
}

/** A row that shows a read-only value. */
abstract class ListItemLabelWidget<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListItemTitleWidget<T>(context, attrs, defStyleAttr) {
    val listItemLabelTextView = TextView(context)

    init {
        row.addView(listItemLabelTextView)
    }
}

/** A row whose value is typed in; done on the keyboard hands the text to [onKeyboardDone]. */
abstract class ListItemEditTextButtonWidget<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListItemTitleWidget<T>(context, attrs, defStyleAttr) {
    val listItemHintTextView = TextView(context)
    val listItemEditTextView = EditText(context)
    val listItemButton = Button(context)

    init {
        listItemEditTextView.setSingleLine()
        listItemEditTextView.imeOptions = EditorInfo.IME_ACTION_DONE
        listItemEditTextView.setOnEditorActionListener { view, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) onKeyboardDone(view.text.toString()) }
        }
        row.addView(listItemHintTextView)
        row.addView(listItemEditTextView)
        row.addView(listItemButton)
    }

    fun setEditTextNormalColor(color: Int) = listItemEditTextView.setTextColor(color)

    fun setListItemButtonTextColor(color: Int) = listItemButton.setTextColor(color)

    protected abstract fun onKeyboardDone(text: String)
}

/** A row with an on/off switch; a tap hands the new state to [onSwitchToggle]. */
abstract class ListItemSwitchWidget<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListItemTitleWidget<T>(context, attrs, defStyleAttr) {
    val listItemSwitch = Switch(context)

    init {
        listItemSwitch.setOnClickListener { onSwitchToggle(listItemSwitch.isChecked) }
        row.addView(listItemSwitch)
    }

    protected abstract fun onSwitchToggle(isChecked: Boolean)
}

/** A row with a group of options; a tap hands the option to [onOptionTapped]. */
abstract class ListItemRadioButtonWidget<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @Suppress("UNUSED_PARAMETER") configurationStyle: Int = 0
) : ListItemTitleWidget<T>(context, attrs, defStyleAttr) {
    val radioGroup = RadioGroup(context)

    init {
        radioGroup.orientation = RadioGroup.HORIZONTAL
        row.addView(radioGroup)
    }

    /** Adds an option and returns its index. */
    fun addOptionToGroup(label: String): Int {
        val index = radioGroup.childCount
        val button = RadioButton(context)
        button.id = generateViewId()
        button.text = label
        button.setOnClickListener { onOptionTapped(index, label) }
        radioGroup.addView(button)
        return index
    }

    fun setOptionTextSize(textSize: Float) {
        for (i in 0 until radioGroup.childCount) (radioGroup.getChildAt(i) as RadioButton).textSize = textSize
    }

    fun setSelected(index: Int) = radioGroup.check(radioGroup.getChildAt(index).id)

    protected abstract fun onOptionTapped(optionIndex: Int, optionLabel: String)
}
