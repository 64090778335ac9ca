/*
 * Maps a Preferences flow to a flow of the value under one key, typed Any? because the key's type
 * is unknown. PrintAllAction calls first() on one instance per key to read each value.
 */
package dji.sampleV5.aircraft.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 遍历每个key，提取出对应的value
 */
class PrintAllValueFlow(
    private val source: Flow<Preferences>,
    private val eachKey: Preferences.Key<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {

        source.collect(
            PrintAllValueCollector(
                unsafeFlow = collector,
                eachKey = eachKey
            )
        )
    }
}
