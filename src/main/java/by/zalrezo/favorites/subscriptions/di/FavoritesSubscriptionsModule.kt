/*
 * Provides the saved-subscriptions graph's bindings, each scoped to one instance per graph: app
 * resources and preferences, the tracker, and a view-model factory over the multibound creator
 * map. It also wires a data path from NetworkApi through SubscriptionsApi into
 * SubscriptionsRepository, and a FavoritesRepository. Two dispatcher types coexist here: the
 * scoped DispatchersProvider feeds FavoritesRepository, while SubscriptionsRepository receives a
 * DispatcherProvider created inline.
 */
package by.zalrezo.favorites.subscriptions.di

import android.content.res.Resources
import app.resources.AndroidStringProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.favorites.subscriptions.analytics.FavoritesSubscriptionsTracker
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.search.moshi.AdsMoshiProvider
import by.zalrezo.subscriptions.backend.SubscriptionsApi
import by.zalrezo.subscriptions.repository.SubscriptionsRepository

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
open class FavoritesSubscriptionsModule {

    @PerFeature
    @Provides
    fun provideDispatchers() = DispatchersProvider()

    @PerFeature
    @Provides
    @JvmSuppressWildcards
    fun provideResources(appProvider: AppProvider): Resources {
        // The force-unwrap throws NullPointerException during graph resolution if the app yields
        // null resources.
        return appProvider.app().resources!!
    }

    @PerFeature
    @Provides
    @JvmSuppressWildcards
    fun provideAppPreferences(appProvider: AppProvider): AppPreferences {
        return AppPreferences.getInstance(appProvider.app())
    }

    @PerFeature
    @Provides
    fun provideFavoritesSubscriptionsTracker(): FavoritesSubscriptionsTracker {
        // The tracker keeps no state; the scope hands one shared instance to every injection in
        // this graph.
        return FavoritesSubscriptionsTracker()
    }

    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>): ViewModelProvider.Factory {
        // The creator map is filled by ViewModelsModule's @Binds entries, such as
        // FavoritesSubscriptionsVM.
        return ZalrezoViewModelProvider(creators)
    }

    @PerFeature
    @Provides
    fun provideFavoritesRepository(networkApi: NetworkApi, dispatchersProvider: DispatchersProvider): FavoritesRepository {
        // Obtained through the static get, given the network client and this graph's scoped
        // DispatchersProvider.
        return FavoritesRepository.get(networkApi, dispatchersProvider)
    }

    @PerFeature
    @Provides
    @JvmSuppressWildcards
    fun provideListingAdvertConverter(appProvider: AppProvider): ListingAdvert.Converter {
        // The converter reads its texts through a StringProvider now, as AVFeatureModule builds it.
        return ListingAdvert.Converter(AndroidStringProvider(appProvider.app()))
    }

    @PerFeature
    @Provides
    @JvmSuppressWildcards
    fun provideSubscriptionsApi(networkApi: NetworkApi, adsMoshiProvider: AdsMoshiProvider): SubscriptionsApi {
        // The client is built on the call factory NetworkApi exposes and on the Moshi instance
        // from AdsMoshiProvider, so responses are parsed with that instance's adapters.
        return SubscriptionsApi.create(networkApi.callFactory, adsMoshiProvider.moshi())
    }

    @PerFeature
    @Provides
    fun provideSchedulers(): SchedulersProvider {
        return SchedulersProvider()
    }

    @PerFeature
    @Provides
    @JvmSuppressWildcards
    fun provideSubscriptionsRepository(subscriptionsApi: SubscriptionsApi): SubscriptionsRepository {
        // The repository runs on the coroutine dispatchers now, not the Rx-era DispatchersProvider.
        return SubscriptionsRepository(subscriptionsApi, DispatcherProvider())
    }
}
