/*
 * Wraps a map from ViewModel classes to their providers into a ViewModelFactory that
 * ViewModelProvider can use.
 */
package app.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import javax.inject.Provider as Provider2

class MenuViewModelFactoryProvider {
    fun createViewModelFactory(creators: MutableMap<Class<out ViewModel>, Provider2<ViewModel>>):
            ViewModelProvider.Factory = ViewModelFactory(creators)
}
