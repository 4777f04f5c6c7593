/*
 * Wraps a map from ViewModel classes to providers of their instances in a ViewModelFactory, and
 * returns it as a ViewModelProvider.Factory.
 */
package ratings.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import javax.inject.Provider as InstanceProvider

object ViewModelFactories {

    fun createViewModelFactory(creators: Map<Class<out ViewModel>, InstanceProvider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(creators)
    }
}
