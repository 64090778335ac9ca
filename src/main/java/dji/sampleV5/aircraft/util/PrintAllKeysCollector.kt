/*
 * Adapts a downstream collector so each Preferences snapshot it receives is passed on as only its
 * key set, taken from asMap(); PrintAllKeysFlow wraps collectors with it.
 */
package dji.sampleV5.aircraft.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用Flow采集Preferences中的每个key值
 */
class PrintAllKeysCollector(
    private val unsafeFlow: FlowCollector<Set<Preferences.Key<*>>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        //将全部key的集合发射给下游
        unsafeFlow.emit((value.asMap().keys))
    }
}
