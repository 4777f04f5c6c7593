/*
 * Builds a ViewModelProvider.Factory by passing a map from ViewModel class to provider straight to
 * ViewModelFactory; @JvmSuppressWildcards keeps the provider type as Provider<ViewModel> in the
 * Java signature rather than a wildcard.
 */
package app.newsfeed.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import javax.inject.Provider as Provider2

class ViewModelFactoryProvider {
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider2<ViewModel>>): ViewModelProvider.Factory =
        ViewModelFactory(creators)
}
