/*
 * Supplies the advert-insertion feature's bindings: backend API clients, analytics objects,
 * preferences, resources, dispatchers and the ViewModel factory. Every provider except
 * provideAccountApi is scoped @PerFeature, so each value is made once per
 * AdvertInsertionComponent. Some clients are built from the component's NetworkApi. Others, along
 * with the suggestions interactor, default values and limits, come from AdInsertionDependencies,
 * which is looked up in the application's dependency map. That lookup must succeed before those
 * bindings resolve.
 */
package by.zalrezo.solranor.di

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.account.http.AccountApi
import by.zalrezo.solranor.backend.AdvertInsertionApi
import by.zalrezo.solranor.backend.BlocketImageUploaderApi
import by.zalrezo.solranor.backend.DefaultValuesRepository
import by.zalrezo.solranor.backend.ImageUploaderApi
import by.zalrezo.solranor.backend.SuggestionsApi
import by.zalrezo.solranor.interactor.SuggestionsInteractor
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalyticsAndroid
import by.zalrezo.analytics.pulse.PulseAnalytics
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.delivery.backend.DeliveryApi
import by.zalrezo.delivery.integrations.DeliveryAIIntegrations
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ImageCompressor
import by.zalrezo.remoteconfig.ZalrezoRemoteConfig
import by.zalrezo.remoteconfig.ZalrezoRemoteConfigDefault
import by.zalrezo.vas.limits.analytics.LimitsTracker
import by.zalrezo.vas.limits.integrations.LimitsIntegrations

import app.di4.contextDependencies
import solranor.di.AdInsertionDependencies

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
class AdvertInsertionModule {

    /**
     * Today's posting screens and repositories take what the app gives them through the
     * AdInsertionDependencies of the app's dependency map, found from the application as the
     * posting screens find it (findDependencies(this)[AdInsertionDependencies::class.java]).
     */
    @PerFeature
    @Provides
    fun provideAdInsertionDependencies(appProvider: AppProvider): AdInsertionDependencies =
        appProvider.app().contextDependencies()[AdInsertionDependencies::class.java] as AdInsertionDependencies

    @PerFeature
    @Provides
    fun provideDispatchersProvider(): DispatchersProvider {
        // Created once per component through the scope, so every injection shares these
        // dispatchers.
        return DispatchersProvider()
    }

    /**
     * Unscoped: each injection point gets its own AccountApi, built on the NetworkApi call
     * factory.
     */
    @Provides
    fun provideAccountApi(networkApi: NetworkApi) = AccountApi.create(networkApi.callFactory)

    /**
     * Uses the NetworkApi held by AdInsertionDependencies, while provideBlocketUploaderApi below
     * uses the component's own NetworkApi binding.
     */
    @PerFeature
    @Provides
    fun provideUploaderApi(dependencies: AdInsertionDependencies) = ImageUploaderApi.create(dependencies.networkApi())

    @PerFeature
    @Provides
    fun provideBlocketUploaderApi(networkApi: NetworkApi) = BlocketImageUploaderApi.get(networkApi)

    @PerFeature
    @Provides
    fun provideAdvertInsertionApi(dependencies: AdInsertionDependencies) = AdvertInsertionApi.create(dependencies.networkApi())

    @PerFeature
    @Provides
    fun provideSuggestionsApi(networkApi: NetworkApi) = SuggestionsApi.get(networkApi)

    /**
     * The interactor's suggestions API, coroutine dispatchers and session config all come from
     * AdInsertionDependencies.
     */
    @PerFeature
    @Provides
    fun providesSuggestionsInteractor(suggestionsApi: SuggestionsApi, dependencies: AdInsertionDependencies) =
        SuggestionsInteractor(dependencies.suggestionsIncubatorApi, dependencies.coroutineDispatchers, dependencies.getSessionConfig())

    @PerFeature
    @Provides
    fun provideSchedulers(): SchedulersProvider = SchedulersProvider()

    /**
     * Application-level resources, not those of any activity.
     */
    @PerFeature
    @Provides
    fun provideResources(appProvider: AppProvider): Resources = appProvider.app().resources

    /**
     * The tracker reports through PulseAnalyticsAndroid, the same object that
     * providePulseAnalytics binds.
     */
    @PerFeature
    @Provides
    fun providesLimtisTracker(): LimitsTracker = LimitsTracker(PulseAnalyticsAndroid)

    @PerFeature
    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>,
            @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory {
        return ZalrezoViewModelProvider(creators)
    }

    /**
     * ImageCompressor is a Kotlin object, so this binds that single instance.
     */
    @PerFeature
    @Provides
    fun provideImageCompressor(): ImageCompressor = ImageCompressor

    @PerFeature
    @Provides
    fun provideAppPreferences(appProvider: AppProvider) =
        AppPreferences.getInstance(appProvider.app())

    @PerFeature
    @Provides
    fun providerAppsflyer(): AppsFlyerAnalytics = AppsFlyerAnalyticsAndroid

    /**
     * DeliveryAIIntegrations below is built on this scoped client, so both share one DeliveryApi
     * per component.
     */
    @PerFeature
    @Provides
    fun provideDeliveryApi(networkApi: NetworkApi) = DeliveryApi.createApi(networkApi)

    @PerFeature
    @Provides
    fun provideDeliveryAIIntegrations(deliveryApi: DeliveryApi) =
        DeliveryAIIntegrations(deliveryApi)

    @PerFeature
    @Provides
    fun providePulseAnalytics(): PulseAnalytics = PulseAnalyticsAndroid

    /**
     * Binds the application object itself, as read from AppProvider.
     */
    @PerFeature
    @Provides
    fun provideApp(appProvider: AppProvider) = appProvider.app()

    /**
     * The default values run on the app's coroutine dispatchers.
     */
    @PerFeature
    @Provides
    fun provideDefaultValuesRepository(dependencies: AdInsertionDependencies): DefaultValuesRepository =
        DefaultValuesRepository(dependencies.coroutineDispatchers)

    /**
     * Binds the interface to the ZalrezoRemoteConfigDefault object.
     */
    @PerFeature
    @Provides
    fun provideZalrezoRemoteConfig(): ZalrezoRemoteConfig = ZalrezoRemoteConfigDefault

    /**
     * Hands back the LimitsIntegrations held by AdInsertionDependencies instead of building one.
     */
    @PerFeature
    @Provides
    fun provideLimitsIntegration(networkApi: NetworkApi, dependencies: AdInsertionDependencies): LimitsIntegrations =
        dependencies.limitsIntegrations
}
