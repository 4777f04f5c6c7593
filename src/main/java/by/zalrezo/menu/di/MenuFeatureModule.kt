/*
 * Supplies the menu feature's bindings: the Android context and resources from the running app,
 * network-backed counter and news APIs, caches, analytics, the session and the view-model factory.
 * The menu view model and its login, account and feature helpers are built from the app graph's
 * menu dependencies, which are fetched once per component. Bindings marked PerFeature are created
 * once per component, while the unmarked ones run again on every request.
 */
package by.zalrezo.menu.di

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.account.AccountInfo
import app.di.factory.MenuBarTracker
import app.mediator.FeatureProvider
import app.menu.MenuFeatureDependencies as MenuAppDependencies
import auth4.LoginHandler
import by.zalrezo.analytics.pulse.PulseAnalytics
import by.zalrezo.menu.data.MenuItemProvider
import by.zalrezo.menu.data.MenuProfileResolver
import by.zalrezo.menu.ui.MenuViewModel
import by.zalrezo.menu.usecase.IsBookingOnlineEnabledUseCase
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.menu.backend.CountersApi
import by.zalrezo.menu.data.CounterCache
import by.zalrezo.news.base.backend.NewsApi as NewsCounterApi
import by.zalrezo.news.base.interactor.NewsCounterInteractor
import by.zalrezo.promo.data.PromoCache
import by.zalrezo.re.auth.session.DefaultSessionImpl
import by.zalrezo.re.auth.session.Session
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.resources.ResourcesProvider
import by.zalrezo.re.core.resources.ResourcesProviderAndroid
import by.zalrezo.re.core.rx.binding.DispatchersProvider

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal class MenuFeatureModule {

    /**
     * Without JvmSuppressWildcards, Kotlin would declare Provider<? extends ViewModel> in
     * bytecode, and Dagger would not match it to the map that the ViewModelKey bindings fill.
     */
    @PerFeature
    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>,
            @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = ZalrezoViewModelProvider(creators)

    @PerFeature
    @Provides
    fun provideResources(appProvider: AppProvider): ResourcesProvider {
        return ResourcesProviderAndroid(appProvider.app())
    }

    @PerFeature
    @Provides
    fun provideContext(appProvider: AppProvider): Context {
        return appProvider.app()
    }

    @PerFeature
    @Provides
    fun providePromoCache(): PromoCache = PromoCache.get()

    /**
     * The return type is inferred from createCountersApi. This API shares the network call factory
     * with the news API below.
     */
    @PerFeature
    @Provides
    fun provideCountersApi(networkApi: NetworkApi) = CountersApi.createCountersApi(
        networkApi.callFactory
    )

    @PerFeature
    @Provides
    fun provideDispatchersProvider(): DispatchersProvider = DispatchersProvider()

    /**
     * Binds the DefaultSessionImpl instance itself rather than creating a new one, so every
     * consumer gets that same session.
     */
    @PerFeature
    @Provides
    fun provideSession(): Session = DefaultSessionImpl

    @PerFeature
    @Provides
    fun counterCache(appProvider: AppProvider): CounterCache = CounterCache(
        appProvider.app()
    )

    @PerFeature
    @Provides
    fun pulseAnalytics(): PulseAnalytics = PulseAnalyticsAndroid

    /**
     * The interactor comes from NewsCounterInteractor.get over a news API built on the same call
     * factory, using this component's scoped DispatchersProvider.
     */
    @PerFeature
    @Provides
    fun provideNewsCounterInteractor(
        networkApi: NetworkApi,
        dispatchersProvider: DispatchersProvider
    ) = NewsCounterInteractor.get(
        NewsCounterApi.create(networkApi.callFactory),
        dispatchersProvider
    )

    /**
     * MenuFragment and its MenuViewModel now take what the app graph serves
     * (app.menu.MenuFeatureDependencies, which app.di2.AppComponent implements): it is reached
     * through the running Application, once per feature scope.
     */
    @PerFeature
    @Provides
    fun provideMenuAppDependencies(appProvider: AppProvider): MenuAppDependencies =
        app.di2.AppComponent.get(appProvider.app())

    /**
     * Unscoped, like the next two bindings, so each request reads the field again from the scoped
     * app dependencies.
     */
    @Provides
    fun provideFeatureProvider(dependencies: MenuAppDependencies): FeatureProvider = dependencies.dependencies

    @Provides
    fun provideLoginHandler(dependencies: MenuAppDependencies): LoginHandler = dependencies.authorizationApi

    @Provides
    fun provideAccountInfo(dependencies: MenuAppDependencies): AccountInfo = dependencies.getSessionConfig()

    /**
     * The menu's view model, wired as the app graph's menu component wires it: the items from the
     * account, the update manager and the app info, the counters, the booking-online check and the
     * promo blocks, with the menu bar tracker over the analytics tracker.
     */
    @Provides
    fun provideMenuViewModel(dependencies: MenuAppDependencies): MenuViewModel {
        // Read once so that the item provider, the booking check and the view model itself all
        // receive the same account info object from this call.
        val accountInfo = dependencies.getSessionConfig()
        // Likewise shared by the item provider and the profile resolver.
        val appInfo = dependencies.appInfo()
        // Unscoped, so each request through the view-model map builds a new MenuViewModel with a
        // new item provider and booking check. The tracker is passed in both raw and wrapped in
        // MenuBarTracker.
        return MenuViewModel(
            dependencies.coroutineDispatchers,
            dependencies.authSubscription,
            MenuItemProvider(
                accountInfo,
                dependencies.getAppUpdateManager(),
                dependencies.stringProvider,
                appInfo,
                MenuProfileResolver(dependencies.localeSource, appInfo)
            ),
            dependencies.countersRepository(),
            IsBookingOnlineEnabledUseCase(accountInfo, dependencies.bookingApi()),
            dependencies.menuPromoRepository,
            MenuBarTracker(dependencies.tracker),
            dependencies.tracker,
            dependencies.appPreferences,
            accountInfo,
            dependencies.authorizationApi,
            dependencies.getUserInfoRepository()
        )
    }
}
