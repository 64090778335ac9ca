package dji.sampleV5.aircraft.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted Preferences snapshot to the set of its keys
class ReadAllKeysFlow(
    private val upstream: Flow<Preferences>
) : Flow<Set<Preferences.Key<*>>> {

    override suspend fun collect(collector: FlowCollector<Set<Preferences.Key<*>>>) {
        // Every upstream snapshot yields one emission, even when its key set is unchanged.
        upstream.collect(ReadAllKeysCollector(collector))
    }
}
