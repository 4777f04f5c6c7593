/*
 * Supplies the profile feature's repositories, network APIs, view-model factory and helpers.
 * Inputs come from UserProfileDependencies, from other providers here, and from the application's
 * context dependencies. Most network APIs are built on the shared networkApi.callFactory. Every
 * provider but one is @PerFeature, so it runs at most once per component and its result is shared
 * by every injection there.
 */
package by.zalrezo.userpofile.di

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.account.http.AccountApi
import by.zalrezo.adverts.design.data.ListingAdvert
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
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.mediator.api.ListingFeatureApi
import by.zalrezo.search.SearchRepository
import by.zalrezo.search.moshi.AdsMoshiProvider
import by.zalrezo.subscriptions.backend.SubscriptionsApi
import by.zalrezo.subscriptions.repository.SubscriptionsRepository
import by.zalrezo.userinfo.backend.UserInfoRepository
import by.zalrezo.userinfo.backend.api.UserInfoApi
import by.zalrezo.userpofile.analytics.UserProfileTracker
import by.zalrezo.userpofile.data.FeedbackRepository
import by.zalrezo.feedbacks.FeedbacksApi
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.search.BookingSearchRepository
import by.zalrezo.search.backend.BookingSearchApi
import app.di4.contextDependencies
import app.resources.AndroidStringProvider
import userprofile.shop.di.UserProfileFeatureDependencies

import dagger.Module
import dagger.Provides

import javax.inject.Provider

import kotlin.random.Random

@Module
open class UserProfileModule {

    @PerFeature
    @Provides
    fun provideListingApi(mediator: Mediator): ListingFeatureApi {
        // The listing API is taken from the Mediator, not built here.
        return mediator.listing()
    }

    @PerFeature
    @Provides
    fun provideSchedulers(): SchedulersProvider {
        return SchedulersProvider()
    }

    @PerFeature
    @Provides
    fun provideUserProfileTracker(): UserProfileTracker {
        return UserProfileTracker()
    }

    @PerFeature
    @Provides
    fun provideResources(app: AppProvider): Resources {
        return app.app().resources
    }

    @PerFeature
    @Provides
    fun provideAppPreferences(app: AppProvider): AppPreferences {
        // AppPreferences comes from its own getInstance factory over the application, not from a
        // constructor here.
        return AppPreferences.getInstance(app.app())
    }

    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>): ViewModelProvider.Factory {
        // creators is the map filled by ViewModelsModule, keyed by view-model class with a
        // Provider for each.
        return ZalrezoViewModelProvider(creators)
    }

    @PerFeature
    @Provides
    fun provideFilterQueryComposer(): FilterQueryComposer {
        return FilterQueryComposer()
    }

    /**
     * Every injection in this component shares the Random returned by ZalrezoRandom.get.
     */
    @PerFeature
    @Provides
    fun provideZalrezoRandom(): Random {
        return ZalrezoRandom.get()
    }

    @PerFeature
    @Provides
    fun provideFavoritesRepository(
        networkApi: NetworkApi,
        dispatchersProvider: DispatchersProvider
    ): FavoritesRepository {
        // Receives the same per-feature DispatchersProvider that the feedback provider gets.
        return FavoritesRepository.get(networkApi, dispatchersProvider)
    }

    @PerFeature
    @Provides
    fun provideDispatchersProvider(): DispatchersProvider {
        // One DispatchersProvider per component, injected into the favorites, subscriptions and
        // feedback providers.
        return DispatchersProvider()
    }

    @PerFeature
    @Provides
    fun providePulseAnalytics(): PulseAnalytics {
        // PulseAnalyticsAndroid is a Kotlin object, so this returns the same app-wide instance
        // whatever the component scope.
        return PulseAnalyticsAndroid
    }

    /**
     * Pairs the default search repository from UserProfileFeatureDependencies with a new
     * BookingSearchRepository whose locale comes from that same object's localeSource rather than
     * from the injected AppLocale.
     */
    @PerFeature
    @Provides
    fun provideSearchRepository(
        networkApi: NetworkApi,
        moshi: AdsMoshiProvider,
        appLocale: AppLocale,
        accountInfoProvider: AccountInfoProvider,
        favoritesRepository: FavoritesRepository,
        dependencies: UserProfileFeatureDependencies
    ): SearchRepository {
        // The booking search API reuses the shared call factory and the ads Moshi, so it goes through the
        // same HTTP stack and JSON adapters as other network calls.
        return SearchRepository(
            dependencies.defaultSearchRepository(),
            BookingSearchRepository(BookingSearchApi.create(networkApi.callFactory, moshi.moshi()), dependencies.localeSource)
        )
    }

    @PerFeature
    @Provides
    fun provideListingConverter(app: AppProvider): ListingAdvert.Converter {
        // The converter gets its strings through an AndroidStringProvider over the application
        // context.
        return ListingAdvert.Converter(AndroidStringProvider(app.app()))
    }

    @PerFeature
    @Provides
    fun provideUserInfoApi(networkApi: NetworkApi): UserInfoApi {
        // UserInfoApi is built on the call factory alone, with no Moshi instance passed.
        return UserInfoApi.createApi(networkApi.callFactory)
    }

    @PerFeature
    @Provides
    fun provideSubscriptionsApi(networkApi: NetworkApi, adsMoshiProvider: AdsMoshiProvider): SubscriptionsApi {
        // The subscriptions API uses the ads Moshi for JSON, as the booking search API does.
        return SubscriptionsApi.create(networkApi.callFactory, adsMoshiProvider.moshi())
    }

    @PerFeature
    @Provides
    fun provideSubscriptionsInteractor(
        subscriptionsApi: SubscriptionsApi,
        dispatchersProvider: DispatchersProvider
    ): SubscriptionsRepository {
        return SubscriptionsRepository(subscriptionsApi, DispatcherProvider())
    }

    /**
     * Unscoped, so each request for AccountApi builds a new instance on the shared call factory.
     */
    @Provides
    fun provideAccountApi(networkApi: NetworkApi): AccountApi {
        return AccountApi.create(networkApi.callFactory)
    }

    @PerFeature
    @Provides
    fun provideUserInfoRepository(
        networkApi: NetworkApi,
        userInfoApi: UserInfoApi,
        subscriptionsInteractor: SubscriptionsRepository,
        app: AppProvider,
        appLocale: AppLocale
    ): UserInfoRepository {
        return UserInfoRepository(userInfoApi, DispatcherProvider())
    }

    @PerFeature
    @Provides
    fun provideFeedbackRepository(
        networkApi: NetworkApi,
        dispatchersProvider: DispatchersProvider
    ): FeedbackRepository {
        // The FeedbacksApi is created here rather than injected, so it exists only inside this
        // repository.
        return FeedbackRepository(FeedbacksApi.create(networkApi.callFactory), dispatchersProvider)
    }

    /** Today's profile dependencies, read from the application as the shop screens read them. */
    @PerFeature
    @Provides
    fun provideUserProfileFeatureDependencies(app: AppProvider): UserProfileFeatureDependencies =
        app.app().contextDependencies()[UserProfileFeatureDependencies::class.java] as UserProfileFeatureDependencies
}
