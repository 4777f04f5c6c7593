/*
 * Wraps a map from ViewModel class to Provider in a ViewModelFactory, returned as a
 * ViewModelProvider.Factory; each call builds a new factory.
 */
package app.partner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import javax.inject.Provider as Provider2

object ViewModelFactoryProvider {

    fun createFactory(
        creators: Map<Class<out ViewModel>, Provider2<ViewModel>>
    ): ViewModelProvider.Factory {
        return ViewModelFactory(creators)
    }
}
