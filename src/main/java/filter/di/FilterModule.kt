package filter.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import javax.inject.Provider

/**
 * The filter graph's own module: turns the ViewModel map DaggerFilterComponent builds into the
 * factory the filter screens are injected with.
 */
class FilterModule {

    fun createViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory = ViewModelFactory(creators)
}
