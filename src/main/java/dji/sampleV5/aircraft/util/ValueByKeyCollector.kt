/*
 * Reduces each Preferences snapshot to the value under a typed key, which keeps the type T, and
 * emits it downstream, or null when the key is absent.
 */
package dji.sampleV5.aircraft.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * 根据key取出Preferences中的value并发射给下游
 */
class ValueByKeyCollector<T>(
    private val unsafeFlow: FlowCollector<T?>,
    private val key: Preferences.Key<T>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        unsafeFlow.emit((value[key]))
    }
}
