/*
 * Turns a Preferences flow into a flow of key sets by collecting the source through a
 * PrintAllKeysCollector. A downstream first() stops the source after the first snapshot.
 */
package dji.sampleV5.aircraft.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 使用键类型的Flow获取Preference的全部key
 */
class PrintAllKeysFlow(
    private val source: Flow<Preferences>,
) : Flow<Set<Preferences.Key<*>>> {
    override suspend fun collect(collector: FlowCollector<Set<Preferences.Key<*>>>) {
        //将下游collector包装后收集源Flow
        source.collect(PrintAllKeysCollector(collector))
    }
}
