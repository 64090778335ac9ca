/*
 * Builds a typed flow of one key's value from a Preferences flow by collecting the source through
 * a ValueByKeyCollector. Every new snapshot emits again, even when that key's value has not
 * changed.
 */
package dji.sampleV5.aircraft.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 根据key提取value
 */
class ValueByKeyFlow<T>(
    private val source: Flow<Preferences>,
    private val key: Preferences.Key<T>,
) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        source.collect(
            ValueByKeyCollector(
                unsafeFlow = collector,
                key = key,
            )
        )
    }
}
