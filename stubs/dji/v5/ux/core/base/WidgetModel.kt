// Stand-in for the UX library's widget model base: a model binds aircraft keys to its data
// processors while it is set up.
package dji.v5.ux.core.base

import dji.sdk.keyvalue.key.DJIKey
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.functions.Consumer

abstract class WidgetModel(
    private val djiSdkModel: DJISDKModel,
    @Suppress("UNUSED_PARAMETER") keyedStore: ObservableInMemoryKeyedStore
) {
    private var isStarted = false

    fun setup() {
        if (isStarted) return
        isStarted = true
        inSetup()
    }

    fun cleanup() {
        if (!isStarted) return
        isStarted = false
        djiSdkModel.cancelListen(this)
        inCleanup()
    }

    protected fun restart() {
        if (isStarted) {
            cleanup()
            setup()
        }
    }

    protected abstract fun inSetup()

    protected abstract fun inCleanup()

    /** Called after each value a bound key delivers. */
    protected open fun updateStates() {}

    @JvmOverloads
    protected fun <T : Any> bindDataProcessor(
        key: DJIKey<T>,
        dataProcessor: DataProcessor<T>,
        sideEffectConsumer: Consumer<T> = Consumer {}
    ) {
        djiSdkModel.listen(key, this) {
            dataProcessor.onNext(it)
            sideEffectConsumer.accept(it)
            updateStates()
        }
    }
}
