// Stand-in for the ExpandableHintText library view (not served by Maven Central): a plain text field with a hint.
package com.tomlonghurst.expandablehinttext

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class ExpandableHintText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs)
