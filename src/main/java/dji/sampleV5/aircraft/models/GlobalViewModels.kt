package dji.sampleV5.aircraft.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The process-wide ViewModel store, so the application and every activity share one instance of
 * a global ViewModel.
 */
object GlobalViewModelStore : ViewModelStoreOwner {
    private val store = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = store
}

inline fun <reified VM : ViewModel> globalViewModels(): Lazy<VM> = lazy {
    ViewModelProvider(GlobalViewModelStore, ViewModelProvider.NewInstanceFactory()).get(VM::class.java)
}
