/*
 * Dagger bindings for the main feature graph. Some objects are built here, while others come from
 * the application graph. provideAppMainDependencies fetches that graph's main-screen dependencies
 * once per component because it is PerFeature, and the unscoped providers below read single
 * services off it. Providers without PerFeature run again for every injection point.
 */
package by.zalrezo.main.di

import android.content.res.Resources
import analytics.AnalyticsTracker
import app.account.AccountInfo
import app.main.MainFeatureDependencies as AppMainDependencies
import app.mediator.FeatureProvider
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.main.ui.MainVM
import se.alvotia.belarus.app.MApplication
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.analytics.pulse.PulseAnalytics
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.promo.backend.PromoApi
import by.zalrezo.promo.data.PromoCache
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class MainFeatureModule {

    /**
     * Unscoped, so each request calls PromoCache.get() again.
     */
    @Provides
    fun providePromoCache(): PromoCache {
        return PromoCache.get()
    }

    /**
     * The map is filled by IntoMap bindings such as ViewModelsModule's. JvmSuppressWildcards stops
     * Kotlin from putting a wildcard on the Provider value type in the Java signature, which would
     * not match the map type Dagger generates.
     */
    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ZalrezoViewModelProvider(creators)
    }

    @Provides
    fun provideDispatcherProvider() = DispatchersProvider()

    /**
     * Unscoped: each injection creates a new PromoApi from the network call factory.
     */
    @Provides
    fun providePromoApi(networkApi: NetworkApi) = PromoApi.create(networkApi.callFactory)

    @PerFeature
    @Provides
    fun provideSchedulers(): SchedulersProvider {
        return SchedulersProvider()
    }

    /**
     * Returns the PulseAnalyticsAndroid object itself, so every graph gets that same instance.
     */
    @PerFeature
    @Provides
    fun providePulseAnalytics(): PulseAnalytics {
        return PulseAnalyticsAndroid
    }

    @PerFeature
    @Provides
    fun provideResources(appProvider: AppProvider): Resources {
        return appProvider.app().resources
    }

    /**
     * The program's main-screen dependencies, as the application graph gives them (the same that
     * app.main.ComponentFactory injects MainActivity from); the application is the running one.
     */
    @PerFeature
    @Provides
    fun provideAppMainDependencies(): AppMainDependencies = app.di2.AppComponent.get(MApplication.getInstance())

    /**
     * These four are unscoped, but they all read from the one PerFeature AppMainDependencies
     * instance.
     */
    @Provides
    fun provideFeatureProvider(dependencies: AppMainDependencies): FeatureProvider = dependencies.dependencies

    @Provides
    fun provideAnalyticsTracker(dependencies: AppMainDependencies): AnalyticsTracker = dependencies.tracker

    @Provides
    fun provideAppPreferences(dependencies: AppMainDependencies): AppPreferences = dependencies.appPreferences

    @Provides
    fun provideAccountInfo(dependencies: AppMainDependencies): AccountInfo = dependencies.getSessionConfig()

    /** MainVM as today's screen has it: news, the unread-messages counter and the favorites counter of the app graph. */
    @Provides
    fun provideMainVM(dependencies: AppMainDependencies): MainVM = MainVM(
        dependencies.newsRepository,
        dependencies.getMessagesCounter(),
        dependencies.getFavoritesCounterRepository()
    )
}
