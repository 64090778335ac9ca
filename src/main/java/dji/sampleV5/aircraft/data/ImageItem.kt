package dji.sampleV5.aircraft.data

import androidx.annotation.DrawableRes

/**
 * One picture of the image pager, with its caption.
 */
data class ImageItem(
    @DrawableRes val imageRes: Int,
    val title: String
)
