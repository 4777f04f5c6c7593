package app.deactivation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.CallFactoryProvider
import app.provider.Provider2
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.deactivation.backend.DeactivationApi
import by.zalrezo.deactivation.backend.DeactivationApiNew

class DeactivationModule {

    /**
     * The old API takes the whole provider; the new API takes only its default call factory.
     */
    fun provideDeactivationApi(networkApi: CallFactoryProvider): DeactivationApi =
        DeactivationApi.factory.create(networkApi)

    fun provideDeactivationApiNew(networkApi: CallFactoryProvider): DeactivationApiNew =
        DeactivationApiNew.factory.create(networkApi.defaultCallFactory)

    /**
     * Maps each ViewModel class to its provider, so screens can create ViewModels by class.
     */
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider2<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(
        creators = creators
    )
}
