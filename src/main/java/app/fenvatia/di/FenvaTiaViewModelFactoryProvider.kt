/*
 * Wraps a map of ViewModel classes to their Providers in ViewModelFactory, so ViewModels are
 * created through injected providers.
 */
package app.fenvatia.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory

class FenvaTiaViewModelFactoryProvider {

    fun createViewModelFactory(creators: Map<Class<out ViewModel>, javax.inject.Provider<ViewModel>>): ViewModelProvider.Factory =
        ViewModelFactory(creators)
}
