/*
 * Dagger module providing the listing feature's services: resources, preferences, schedulers and
 * dispatchers, a random source, repositories, the stories API, analytics and the view model
 * factory. Most bindings carry @PerFeature, so one instance lives per ListingFeatureComponent,
 * while the banner provider is unscoped. Some instances come from elsewhere: the feature API from
 * Mediator, the Application from AppProvider and search from the app-level component.
 */
package by.zalrezo.re.listing.di

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalyticsAndroid
import by.zalrezo.analytics.firebase.FirebaseAnalytics
import by.zalrezo.analytics.firebase.FirebaseAnalyticsAndroid
import by.zalrezo.analytics.pulse.PulseAnalytics
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.ZalrezoRandom
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.filter.FilterQueryComposer
import by.zalrezo.re.listing.backend.StoriesApi
import by.zalrezo.re.listing.banner.ListingBannersProvider
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.mediator.api.ListingFeatureApi
import by.zalrezo.search.SearchRepository
import by.zalrezo.search.backend.SearchApi
import by.zalrezo.search.moshi.AdsMoshiProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlin.random.Random

@Module
open class ListingModule {

    @PerFeature
    @Provides
    fun provideListingApi(mediator: Mediator): ListingFeatureApi {
        // The feature API is taken from Mediator rather than built here.
        return mediator.listing()
    }

    @PerFeature
    @Provides
    fun provideSchedulers() = SchedulersProvider()

    /**
     * Unscoped, so each injection gets a fresh ListingBannersProvider with its own counters and
     * fixed-banner map, and no two consumers share insertion state.
     */
    @Provides
    fun providesListingBannersProvider(): ListingBannersProvider {
        return ListingBannersProvider()
    }

    @PerFeature
    @Provides
    fun provideResources(appProvider: AppProvider): Resources = appProvider.app().resources

    @PerFeature
    @Provides
    fun provideAppPreferences(appProvider: AppProvider): AppPreferences = AppPreferences.getInstance(appProvider.app())

    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
        ZalrezoViewModelProvider(creators)

    @PerFeature
    @Provides
    fun provideFilterQueryComposer() = FilterQueryComposer()

    @PerFeature
    @Provides
    fun provideZalrezoRandom(): Random = ZalrezoRandom.get()

    @PerFeature
    @Provides
    fun provideFavoritesRepository(networkApi: NetworkApi, dispatchersProvider: DispatchersProvider) =
        FavoritesRepository.get(networkApi, dispatchersProvider)

    @PerFeature
    @Provides
    fun provideDispatchersProvider() = DispatchersProvider()

    @PerFeature
    @Provides
    fun provideStoriesApi(networkApi: NetworkApi): StoriesApi {
        // Stories requests go through the call factory of the shared NetworkApi.
        return StoriesApi.create(networkApi.callFactory)
    }

    @PerFeature
    @Provides
    fun providePulseAnalytics(): PulseAnalytics {
        // This and the other analytics bindings return Kotlin objects, so the same instance comes
        // back whatever the scope.
        return PulseAnalyticsAndroid
    }

    @PerFeature
    @Provides
    fun provideAppsFlyer(): AppsFlyerAnalytics {
        return AppsFlyerAnalyticsAndroid
    }

    @PerFeature
    @Provides
    fun provideFirebaseAnalytics(): FirebaseAnalytics {
        return FirebaseAnalyticsAndroid
    }

    /**
     * The repository comes from the application-level component reached through the Application,
     * not from this graph.
     */
    @PerFeature
    @Provides
    fun provideSearchRepository(appProvider: AppProvider): SearchRepository =
        // SearchRepository now routes between the app graph's default and booking repositories.
        app.di2.AppComponent.get(appProvider.app()).routedSearchRepository()
}
