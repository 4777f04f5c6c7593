/*
 * Turns an injected map of ViewModel classes to providers into a ViewModelProvider.Factory.
 */
package app.savedsearch.wiring

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import javax.inject.Provider

interface ViewModelFactoryModule {

    companion object {

        /**
         * JvmSuppressWildcards keeps the parameter's Java type as Provider<ViewModel>, without a
         * wildcard, so it matches the map as it is declared for injection.
         */
        fun createFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
            return ViewModelFactory(creators)
        }

    }
}
