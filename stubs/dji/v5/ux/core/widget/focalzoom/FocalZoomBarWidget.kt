// Stand-in for the UX library's focal zoom bar: shows the zoom ratio it is handed while the zoom
// lens is in use.
package dji.v5.ux.core.widget.focalzoom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.product.ProductType

open class FocalZoomBarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    fun setFocusDistance(value: Float?) {
        text = value?.let { "${it}x" } ?: ""
    }

    @Suppress("UNUSED_PARAMETER")
    fun updateViewFocalZoomBarWidget(lensType: CameraLensType, productType: ProductType?) {
        visibility = if (lensType == CameraLensType.CAMERA_LENS_ZOOM) VISIBLE else GONE
    }
}
