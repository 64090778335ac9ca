// Stand-in for the UX library's spot temperature view: shows the thermal camera's spot reading.
package dji.v5.ux.cameracore.widget.fpvinteraction

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale

open class TemperatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    val widgetModel = TemperatureViewModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    private var reaction: Disposable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        widgetModel.setup()
        reaction = widgetModel.temperatureProcessor.toFlowable().observeOn(SchedulerProvider.ui())
            .subscribe { text = String.format(Locale.US, "%.1f°C", it) }
    }

    override fun onDetachedFromWindow() {
        reaction?.dispose()
        if (!isInEditMode) widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) =
        widgetModel.updateCameraSource(cameraIndex, lensType)
}
