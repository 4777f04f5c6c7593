/*
 * Provides the listing feature's ViewModelProvider.Factory, which builds view models from a map of
 * providers keyed by ViewModel class.
 */
package app.listing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import javax.inject.Provider as Provider2

class ListingModule {

    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider2<ViewModel>>
    ): ViewModelProvider.Factory {
        return ViewModelFactory(creators)
    }
}
