/*
 * Supplies the cards feature's shared objects, all PerFeature so each exists once per component.
 * The API is built from the network's call factory, and the repository combines it with a fresh
 * DispatchersProvider. The factory turns the ViewModel map from ViewModelsModule into a
 * ViewModelProvider.Factory for the fragment.
 */
package by.zalrezo.mycards.di

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.mycards.backend.MyCardsApi
import by.zalrezo.mycards.data.MyCardsRepository
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.binding.DispatchersProvider

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal class MyCardsFeatureModule {

    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>)
            : ViewModelProvider.Factory {
        // Creators are keyed by ViewModel class, so a view model is created only if
        // ViewModelsModule binds it.
        return ZalrezoViewModelProvider(creators)
    }

    @PerFeature
    @Provides
    fun provideResources(appProvider: AppProvider): Resources {
        // Resources come from the application object, not from an activity.
        return appProvider.app().resources
    }

    @PerFeature
    @Provides
    fun provideDispatchers(): DispatchersProvider {
        return DispatchersProvider()
    }

    @PerFeature
    @Provides
    fun provideMyCardsApi(networkApi: NetworkApi): MyCardsApi {
        // MyCardsApi reuses the shared network call factory instead of creating its own client.
        return MyCardsApi.create(networkApi.callFactory)
    }

    @PerFeature
    @Provides
    fun provideMyCardsRepository(
        dispatchersProvider: DispatchersProvider, myCardsApi: MyCardsApi
    ): MyCardsRepository {
        // Both arguments are the scoped instances above, so the repository shares one API and one
        // dispatcher set.
        return MyCardsRepository(dispatchersProvider, myCardsApi)
    }

}
