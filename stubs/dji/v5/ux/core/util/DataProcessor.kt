// Stand-in for the UX library's data processor: holds the latest value and streams its changes.
package dji.v5.ux.core.util

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class DataProcessor<T : Any> private constructor(defaultValue: T) {
    private val processor = BehaviorProcessor.createDefault(defaultValue)

    val value: T
        get() = processor.value!!

    fun onNext(value: T) = processor.onNext(value)

    fun toFlowable(): Flowable<T> = processor.onBackpressureLatest()

    companion object {
        @JvmStatic
        fun <T : Any> create(defaultValue: T) = DataProcessor(defaultValue)
    }
}
