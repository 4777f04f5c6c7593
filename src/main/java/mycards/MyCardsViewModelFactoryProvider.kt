/*
 * Singleton object that wraps a map from ViewModel classes to providers into a ViewModelFactory,
 * so no instance is needed.
 */
package mycards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import javax.inject.Provider as Provider2

object MyCardsViewModelFactoryProvider {
    fun createViewModelFactory(creators: MutableMap<Class<out ViewModel>, Provider2<ViewModel>>):
              ViewModelProvider.Factory =
        ViewModelFactory(creators)
}
