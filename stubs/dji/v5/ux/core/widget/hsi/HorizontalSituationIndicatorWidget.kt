// Stand-in for the UX library's horizontal situation indicator: draws nothing, but follows the
// aircraft's wind direction for the app to read.
package dji.v5.ux.core.widget.hsi

import android.content.Context
import android.util.AttributeSet
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.flightcontroller.WindDirection
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

open class HorizontalSituationIndicatorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutWidget<Any>(context, attrs, defStyleAttr) {
    private val widgetModel = HorizontalSituationIndicatorWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())

    /**
     * No views are added, unlike the UX library's widget, which draws the aircraft's heading and
     * attitude.
     */
    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {}

    override fun reactToModelChanges() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    /** Null until the aircraft reports a wind direction. */
    fun getCurrentWindDirection(): WindDirection? = widgetModel.windDirection

    fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) =
        widgetModel.updateCameraSource(cameraIndex, lensType)

    /** The indicator draws nothing, in either mode. */
    @Suppress("UNUSED_PARAMETER")
    fun setSimpleModeEnable(enabled: Boolean) {}
}

class HorizontalSituationIndicatorWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    CameraWidgetModel(djiSdkModel, keyedStore) {
    @Volatile
    var windDirection: WindDirection? = null
        private set

    private val windDirectionProcessor = DataProcessor.create(WindDirection.UNKNOWN)

    override fun inSetup() =
        bindDataProcessor(KeyTools.createKey(FlightControllerKey.KeyWindDirection), windDirectionProcessor) { windDirection = it }

    override fun inCleanup() {}
}
