/*
 * Turns a map of ViewModel classes to providers into a ViewModelFactory.
 */
package app.favorites2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import javax.inject.Provider as Provider2

open class ViewModelFactoryBuilder {

    /**
     * JvmSuppressWildcards keeps the Java signature as Provider<ViewModel> rather than a wildcard
     * type.
     */
    fun build(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider2<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(creators)
    }

}
