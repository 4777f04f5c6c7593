/*
 * Builds a ViewModelProvider.Factory from a map of ViewModel classes to their providers.
 */
package userprofile.shop.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import javax.inject.Provider

open class ViewModelFactoryProvider {
    fun createViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory = ViewModelFactory(creators)
}
