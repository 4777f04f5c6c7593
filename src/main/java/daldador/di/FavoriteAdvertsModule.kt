/*
 * Provides feature-scoped objects: an API client created from the shared default call factory, and
 * a ViewModelProvider.Factory over the multibound map of ViewModel providers.
 */
package daldador.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.CallFactoryProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.daldador.backend.FavoriteAdvertsApi
import dagger.Module
import dagger.Provides
import javax.inject.Provider as Provider2

/*
Holds dependency objects within the scope of the feature
 */
@Module
open class FavoriteAdvertsModule {

    @FavoriteAdvertsScope
    @Provides
    fun provideFavoriteAdvertsApi(networkApi: CallFactoryProvider): FavoriteAdvertsApi =
            FavoriteAdvertsApi.create(networkApi.defaultCallFactory)

    /**
     * JvmSuppressWildcards stops Kotlin from emitting Provider<? extends ViewModel>, so the
     * parameter type matches the multibound map Dagger holds.
     */
    @FavoriteAdvertsScope
    @Provides
    fun provideViewModelFactory(
            creators: Map<Class<out ViewModel>,
            @JvmSuppressWildcards Provider2<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(creators)
}
