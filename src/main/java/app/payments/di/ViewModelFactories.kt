/*
 * Wraps a map from ViewModel classes to their providers in a ViewModelProvider.Factory.
 * @JvmSuppressWildcards keeps Provider<ViewModel> free of a wildcard in the JVM signature.
 */
package app.payments.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import javax.inject.Provider

object ViewModelFactories {

    fun createViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    ): ViewModelProvider.Factory = ViewModelFactory(creators)
}
