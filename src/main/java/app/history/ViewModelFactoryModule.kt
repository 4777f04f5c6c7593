package app.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import javax.inject.Provider as Provider2

class ViewModelFactoryModule {
    /**
     * Creates a [ViewModelProvider.Factory] that builds view models from the injected creators.
     */
    fun createViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider2<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(creators)
    }
}
