/*
 * Supplies the deactivation network APIs and the ViewModel factory. Both APIs come from the same
 * CallFactoryProvider, but the older one receives the provider itself and the newer one only its
 * defaultCallFactory.
 */
package app.deactivation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.CallFactoryProvider
import javax.inject.Provider as Provider2
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.deactivation.backend.DeactivationApi
import by.zalrezo.deactivation.backend.DeactivationApiNew

internal class DeactivationModule {

    fun provideDeactivationApi(networkApi: CallFactoryProvider): DeactivationApi =
        DeactivationApi.createApi(networkApi)

    fun provideDeactivationApiNew(networkApi: CallFactoryProvider): DeactivationApiNew =
        DeactivationApiNew.createApi(networkApi.defaultCallFactory)

    /**
     * JvmSuppressWildcards keeps the map values typed as Provider<ViewModel> rather than a
     * wildcard type on the JVM side.
     */
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider2<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(
        creators = creators
    )
}
