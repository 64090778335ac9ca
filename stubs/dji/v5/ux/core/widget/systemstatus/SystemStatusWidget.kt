// Stand-in for the UX library's system status widget: shows the aircraft's overall status, taken
// as disconnected until the aircraft reports its product type.
package dji.v5.ux.core.widget.systemstatus

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.diagnostic.DJIDeviceStatus
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

open class SystemStatusWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    val widgetModel = SystemStatusWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    private var reaction: Disposable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        widgetModel.setup()
        reaction = widgetModel.systemStatus.observeOn(SchedulerProvider.ui()).subscribe { text = it.description() }
    }

    override fun onDetachedFromWindow() {
        reaction?.dispose()
        if (!isInEditMode) widgetModel.cleanup()
        super.onDetachedFromWindow()
    }
}

class SystemStatusWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, keyedStore) {
    private val productTypeProcessor = DataProcessor.create(ProductType.UNKNOWN)
    private val statusProcessor = DataProcessor.create(DJIDeviceStatus.UNKNOWN)

    val systemStatus: Flowable<DJIDeviceStatus>
        get() = statusProcessor.toFlowable()

    override fun inSetup() = bindDataProcessor(KeyTools.createKey(ProductKey.KeyProductType), productTypeProcessor)

    override fun inCleanup() {}

    /**
     * Status here comes only from whether a product type is known, giving NORMAL or
     * AIRCRAFT_DISCONNECT, unlike the UX library's model, which also reports the aircraft's
     * diagnostic warnings.
     */
    override fun updateStates() = statusProcessor.onNext(
        if (productTypeProcessor.value == ProductType.UNKNOWN) DJIDeviceStatus.AIRCRAFT_DISCONNECT else DJIDeviceStatus.NORMAL
    )
}
