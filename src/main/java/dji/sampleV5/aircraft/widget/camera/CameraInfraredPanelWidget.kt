/*
 * Adds the zoom-link button as a child and records the camera and lens it serves; updating the
 * source changes no view.
 */
package dji.sampleV5.aircraft.widget.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import dji.sampleV5.aircraft.widget.camera.infrared.InfraredZoomLinkButtonWidget
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType

/**
 * The infrared camera's controls on the flight screen, for the camera and lens it is given.
 */
class CameraInfraredPanelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val widgetZoomLink = InfraredZoomLinkButtonWidget(context)
    /**
     * Starts at the main camera's default lens. The private setters leave updateCameraSource as
     * the only writer from outside.
     */
    var cameraIndex = ComponentIndexType.LEFT_OR_MAIN
        private set
    var lensType = CameraLensType.CAMERA_LENS_DEFAULT
        private set

    init {
        addView(widgetZoomLink)
    }

    fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
    }
}
