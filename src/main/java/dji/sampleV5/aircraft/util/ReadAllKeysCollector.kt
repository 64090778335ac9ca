/*
 * Emits the key set of every Preferences snapshot it receives to the wrapped collector, doing the
 * same work as PrintAllKeysCollector's emit.
 */
package dji.sampleV5.aircraft.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用Flow采集Preferences中的每个key值
 */
class ReadAllKeysCollector(
    private val collector: FlowCollector<Set<Preferences.Key<*>>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        //将全部key的集合发射给下游
        collector.emit((value.asMap().keys))
    }
}
