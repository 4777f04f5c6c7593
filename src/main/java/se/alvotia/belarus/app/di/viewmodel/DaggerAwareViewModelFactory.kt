/*
 * ViewModelProvider.Factory that creates ViewModels from a Dagger-built map from ViewModel class
 * to provider, looked up by the class the caller requests.
 */
package se.alvotia.belarus.app.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class DaggerAwareViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // An exact key match wins. Otherwise the first entry in map order whose key is a subclass
        // of modelClass is used, so a base-type request can return a subclass. When nothing
        // matches, it throws IllegalArgumentException.
        val creator: Provider<ViewModel> = creators[modelClass] ?: creators
            .filterKeys { modelClass.isAssignableFrom(it) }
            .toList()
            .firstOrNull()
            ?.second
            ?: throw IllegalArgumentException("unknown model class $modelClass")

        // Any exception from the provider reaches the caller wrapped in a RuntimeException.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
