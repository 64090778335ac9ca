// Stand-in for the UX library's in-memory keyed store that widget models are built with.
package dji.v5.ux.core.communication

class ObservableInMemoryKeyedStore private constructor() {
    companion object {
        private val instance = ObservableInMemoryKeyedStore()

        @JvmStatic
        fun getInstance() = instance
    }
}
