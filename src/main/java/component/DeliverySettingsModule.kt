/*
 * Turns the map of view model providers into the ViewModelFactory that the delivery settings
 * component hands out.
 */
package component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * Bindings of the delivery settings graph.
 */
@Module
class DeliverySettingsModule {

    /**
     * There is no scope, so each call wraps the given map in a new ViewModelFactory.
     */
    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(creators)
}
