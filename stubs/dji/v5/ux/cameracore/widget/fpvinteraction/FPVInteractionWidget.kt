// Stand-in for the UX library's FPV interaction layer: holds the laser range finder readout and
// the spot temperature view, and turns the app's metering points into spot temperature requests.
package dji.v5.ux.cameracore.widget.fpvinteraction

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType

open class FPVInteractionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val temperatureView = TemperatureView(context)

    init {
        addView(LaserRangeFinderView(context))
        temperatureView.visibility = GONE
        addView(temperatureView)
    }

    /** Asks for the temperature at a point given as fractions of the view's width and height. */
    fun updateTemperaturePoint(x: Double, y: Double, show: Boolean) {
        post { temperatureView.visibility = if (show) VISIBLE else GONE }
        temperatureView.widgetModel.requestSpotTemperature(x.toFloat(), y.toFloat())
    }

    fun resetPointTemperature() {
        temperatureView.visibility = GONE
        temperatureView.widgetModel.resetSpotPoint()
    }

    /** Side-by-side display changes nothing here: points are fractions of the thermal image. */
    @Suppress("UNUSED_PARAMETER")
    fun updateSbSValue(isSbsOn: Boolean) {}

    fun setInteractionEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) =
        temperatureView.updateCameraSource(cameraIndex, lensType)
}
