/*
 * For each Preferences snapshot, forwards the value stored under one fixed key to the wrapped
 * collector, or null when that key is absent; PrintAllValueFlow builds one per key.
 */
package dji.sampleV5.aircraft.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * 根据给定key提取Preferences中的value
 */
class PrintAllValueCollector(
    private val unsafeFlow: FlowCollector<Any?>,
    private val eachKey: Preferences.Key<*>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        //取出该key对应的value
        val ansValue = value[eachKey]
        unsafeFlow.emit(ansValue)
    }
}
