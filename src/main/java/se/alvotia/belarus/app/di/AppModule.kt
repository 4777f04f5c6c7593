/*
 * Supplies the app-wide objects: network access, news and deep-link APIs, HTTP services,
 * analytics, initializers, and coroutine and Rx helpers. Most network-facing providers take
 * NetworkApi, which is built from the app locale, the AppProvider wrapper around Application and
 * an auth interceptor. No provider here carries a scope, so Dagger calls it again for each
 * injection rather than sharing one result.
 */
package se.alvotia.belarus.app.di

import android.app.Application
import android.content.Context

import by.zalrezo.news.base.backend.DeeplinksApi
import by.zalrezo.news.base.backend.NewsApi
import by.zalrezo.news.base.backend.NewsApi as NewsCounterApi
import by.zalrezo.news.base.interactor.NewsCounterInteractor
import by.zalrezo.news.ui.NewsCounterVM
import by.zalrezo.re.auth.interceptors.LegacyCompatibleAuthInterceptor
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.backend.BackendParams
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.core.rx.binding.DispatchersProvider

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

import dagger.Module
import dagger.Provides

import javax.inject.Named

import se.alvotia.belarus.app.initializer.ProcessDependentInitializer
import se.alvotia.belarus.app.initializer.ProcessIndependentInitializer
import se.alvotia.belarus.http.SharedHttpService
import se.alvotia.belarus.mediator.di.AppProviderAndroid
import se.alvotia.belarus.mediator.di.graphs.DaggerComponentsFactoryImpl
import se.alvotia.belarus.prolong.ProlongHttpService
import se.alvotia.belarus.signup.util.VerificationHelperImpl

@Module
class AppModule {

    @Provides
    fun provideSchedulers(): SchedulersProvider = SchedulersProvider()

    @Provides
    fun provideAppProvdider(app: Application): AppProvider {
        return AppProviderAndroid(app)
    }

    /**
     * Unscoped, so NetworkApi.get runs for every dependent; it gets its own
     * LegacyCompatibleAuthInterceptor, separate from the one providesAuthInterceptor hands out.
     */
    @Provides
    fun providesNetworkApi(appProvider: AppProvider): NetworkApi {
        return NetworkApi.get(AppLocale.get(), appProvider, LegacyCompatibleAuthInterceptor())
    }

    /**
     * Source of the NewsCounterVM that AppBindingModule places into the ViewModel map.
     */
    @Provides
    fun providesNewsCounterVM(newsCounterInteractor: NewsCounterInteractor) = NewsCounterVM(newsCounterInteractor)

    /**
     * NewsCounterApi is only an import alias of NewsApi, so the qualifier keeps this binding apart
     * from providesNewsApi; without it Dagger would see two bindings for one type.
     */
    @Provides
    @Named("newsCounterApi")
    fun providesNewsCounterApi(networkApi: NetworkApi): NewsCounterApi = NewsCounterApi.create(networkApi.callFactory)

    @Provides
    fun providesNewsCounterInteractor(@Named("newsCounterApi") newsCounterApi: NewsCounterApi, dispatchers: DispatchersProvider): NewsCounterInteractor =
            NewsCounterInteractor.get(newsCounterApi, dispatchers)

    @Provides
    fun providesDeepLinksApi(networkApi: NetworkApi): DeeplinksApi = DeeplinksApi.createApi(networkApi)

    @Provides
    fun providesNewsApi(networkApi: NetworkApi): NewsApi = NewsApi.create(networkApi.callFactory)

    @Provides
    fun provideDispatchers(): DispatchersProvider = DispatchersProvider()

    @Provides
    fun providesAppContext(app: Application): Context = app.applicationContext

    @Provides
    fun providesSharedHTTPService(networkApi: NetworkApi): SharedHttpService = SharedHttpService.create(networkApi)

    @Provides
    fun providesProlongHTTPService(networkApi: NetworkApi): ProlongHttpService = ProlongHttpService.create(networkApi)

    @Provides
    fun providesDaggerComponentsFactoryImpl() = DaggerComponentsFactoryImpl()

    @Provides
    fun providesAuthInterceptor() = LegacyCompatibleAuthInterceptor()

    @Provides
    fun providesVerificationHelper(sharedHttpService: SharedHttpService): VerificationHelperImpl = VerificationHelperImpl(sharedHttpService)

    /**
     * Each call creates a new tracker from GoogleAnalytics; TrackerWrapper.init can keep one of
     * them for later get calls.
     */
    @Provides
    fun providesGoogleAnalyticsTracker(app: Application): Tracker {
        return GoogleAnalytics.getInstance(app).newTracker(BackendParams.GOODLE_ANALYTICS_ID).apply {
            // Turns on uncaught-exception reporting, advertising ID collection and automatic
            // screen views per activity.
            enableExceptionReporting(true)
            enableAdvertisingIdCollection(true)
            enableAutoActivityTracking(true)
            // The argument is a percentage of clients, so 0.5 keeps hits from about one client in
            // two hundred.
            setSampleRate(0.5)
        }
    }

    @Provides
    fun providesProcessDependentInitializer(app: Application) = ProcessDependentInitializer(app)

    @Provides
    fun providesProcessIndependentInitializer(app: Application) = ProcessIndependentInitializer(app)
}
