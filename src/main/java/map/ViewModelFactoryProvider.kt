package map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import javax.inject.Provider as Provider2

/**
 * Builds the view model factory from the injected view model creators.
 * */
class ViewModelFactoryProvider {
    /**
     * Each map entry is keyed by the view model class and resolved through its creator when
     * requested.
     */
    fun createViewModelFactory(creators: Map<Class<out ViewModel>, Provider2<ViewModel>>): ViewModelProvider.Factory =
        ViewModelFactory(creators)
}
