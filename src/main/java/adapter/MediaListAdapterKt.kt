/*
 * Extension that converts a dp number to whole pixels using the system display density.
 */
@file:JvmName("MediaListAdapterKt")

package adapter

import android.content.res.Resources
import android.util.TypedValue

val Number.toPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
