/*
 * Supplies the feature graph's bindings, and every provider is scoped to PerFeature, so each
 * object is created once per component instance. Most providers build their objects from the
 * upstream NetworkApi or AppProvider. The ribbon decorator and search repository are taken from
 * the application's own component instead. The view-model factory receives the class-to-provider
 * map filled by ViewModelsModule.
 */
package by.zalrezo.daldador.di

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.daldador.analytics.FavoriteAdvertsTracker
import by.zalrezo.daldador.backend.FavoriteAdvertsApi
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.ribbons.backend.RibbonsApi
import by.zalrezo.ribbons.interactor.AndroidColorParser
import by.zalrezo.ribbons.interactor.RibbonsInteractor
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.search.SearchRepository
import by.zalrezo.search.backend.SearchApi
import by.zalrezo.search.moshi.AdsMoshiProvider

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
open class FavoriteAdvertsModule {
    @PerFeature
    @Provides
    fun provideSchedulers(): SchedulersProvider = SchedulersProvider()

    @PerFeature
    @Provides
    fun provideDispatchers(): DispatchersProvider = DispatchersProvider()

    /**
     * Resources come from the application instance, so the graph holds no activity reference.
     */
    @PerFeature
    @Provides
    fun provideResources(appProvider: AppProvider): Resources = appProvider.app().resources

    @PerFeature
    @Provides
    fun provideAppPreferences(appProvider: AppProvider): AppPreferences =
        AppPreferences.getInstance(appProvider.app())

    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: @JvmSuppressWildcards MutableMap<Class<out ViewModel>,
            Provider<ViewModel>>) : ViewModelProvider.Factory =
        ZalrezoViewModelProvider(creators)

    /**
     * Gets the repository from FavoritesRepository.get, passing the feature-scoped
     * DispatchersProvider.
     */
    @PerFeature
    @Provides
    fun provideFavoritesRepository(networkApi: NetworkApi, dispatchers: DispatchersProvider): FavoritesRepository =
        FavoritesRepository.get(networkApi, dispatchers)

    /**
     * This API and the ribbons API below reuse the network layer's call factory, so their requests
     * share its configuration.
     */
    @PerFeature
    @Provides
    fun provideFavoriteAdvertsApi(networkApi: NetworkApi): FavoriteAdvertsApi = FavoriteAdvertsApi.create(networkApi.callFactory)

    @PerFeature
    @Provides
    fun providesRibbonsApi(networkApi: NetworkApi): RibbonsApi = RibbonsApi.createApi(networkApi.callFactory)

    /**
     * Pairs a fresh DispatcherProvider with an AndroidColorParser. That provider is separate from
     * the DispatchersProvider bound above.
     */
    @PerFeature
    @Provides
    fun providesRibbonsInteractor(ribbonsApi: RibbonsApi): RibbonsInteractor =
        RibbonsInteractor(ribbonsApi, AndroidColorParser(), DispatcherProvider())

    /**
     * The application's component is looked up from the app instance when first needed, and the
     * PerFeature scope then reuses the result.
     */
    @PerFeature
    @Provides
    fun providesRibbonsDecorator(appProvider: AppProvider): RibbonDecorator =
        // RibbonDecorator is an interface now; its one implementation lives in the app graph.
        app.di2.AppComponent.get(appProvider.app()).ribbonDecorator()

    @PerFeature
    @Provides
    fun provideTracker(): FavoriteAdvertsTracker = FavoriteAdvertsTracker()

    @PerFeature
    @Provides
    fun provideSearchRepository(appProvider: AppProvider): SearchRepository =
        // SearchRepository now routes between the app graph's default and booking repositories.
        app.di2.AppComponent.get(appProvider.app()).routedSearchRepository()
}
