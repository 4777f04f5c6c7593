package delivery.addresspicker.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * Bindings of the delivery address picker graph.
 */
@Module
object DeliveryAddressPickerModule {

    /**
     * Builds the picker's view models from the graph's view model map.
     */
    @Provides
    fun provideViewModelFactory(
        viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(viewModels)
}
