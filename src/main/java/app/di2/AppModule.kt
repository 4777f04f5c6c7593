/*
 * Supplies the application-wide Android and infrastructure bindings for the root graph. Most of
 * them derive from the Application instance the component builder binds, reached either directly
 * or through the ApplicationProvider wrapper provided first in the class. Several providers return
 * the Application cast to an interface, so the app class must implement those interfaces.
 * Providers without @Singleton run again on every injection, so each injection point gets a fresh
 * object. The nested classes adapt the feature provider and the analytics tracker to the
 * interfaces other modules expect.
 */
package app.di2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import java.time.Clock
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.core.ApplicationProvider
import by.zalrezo.core.android.app.ZalrezoApp
import app.features.ApplicationContextProvider
import app.features.FeatureApiProvider
import app.vas3.VasFeatureApiImpl
import by.zalrezo.mediator.api.VasFeatureApi
import app.info.AppInfoImpl
import app.device.LocaleSource
import app.device.DeviceInfo
import app.core.DeviceInfoProvider
import app.device.RandomSource
import app.locale.AppLanguage
import multilang.MultiLang
import by.zalrezo.core.android.prefs.AppPreferences
import app.auth.AuthEventBus
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.core.common.AppInfo
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.NetworkState
import by.zalrezo.core.network.interceptor.HeadersInterceptor
import app.network3.NetworkStateProvider
import app.network3.OkHttpLogger as ConnectivityProvider
import app.foreground.ForegroundObserver as ForegroundInfoProvider
import by.zalrezo.app.taxonomy.TaxonomyVersionProviderImpl
import app.network2.NetworkLogger
import app.markers.Sized
import app.preferences.SharedPreferencesProvider
import app.preferences.ContextSharedPreferencesProvider
import app.resources.StringProvider
import app.resources.AndroidStringProvider
import app.preferences2.PreferencesStore
import prefs.keys.AuthKeys
import analytics.rudder.AnalyticsTracker
import clock.Clock2
import clock.SystemClock2
import app.mediator.FeatureProvider
import verification2.VerificationLauncher
import by.zalrezo.re.auth.login.AuthorizationChecker

@Module
open class AppModule {

    @Provides
    fun provideAppProvider(app: Application): ApplicationProvider {
        return ApplicationContextProvider(app)
    }

    @Provides
    fun provideAppInfo(app: Application): AppInfo {
        return AppInfoImpl(app)
    }

    @Provides
    fun provideEventTracker(): LocaleSource {
        return AppLanguage(MultiLang.requireInstance)
    }

    @Provides
    fun provideAppPreferences(app: Application): AppPreferences {
        return AppPreferences.create(context = app)
    }

    @Provides
    fun provideAuthEvents(authEvents: AuthEventBus): AuthEvents {
        return authEvents
    }

    /**
     * Unscoped: each injection gets a new clock in the device's default time zone as it is at that
     * moment.
     */
    @Provides
    fun provideClock(): Clock {
        return Clock.systemDefaultZone()
    }

    @Provides
    fun provideContext(app: Application): Context {
        return app
    }

    /**
     * One scope per graph; SupervisorJob keeps one failing child from cancelling its siblings or
     * the scope, and work runs on the default dispatcher unless a launch overrides it. Nothing in
     * this module cancels the scope.
     */
    @Singleton
    @Provides
    fun provideCoroutineScope(dispatchers: DispatcherProvider): CoroutineScope {
        return CoroutineScope(SupervisorJob() + dispatchers.default)
    }

    @Provides
    fun provideAuthStorage(@AuthKeys authPreferencesStorage: PreferencesStore): DeviceInfo {
        return DeviceInfoProvider(authPreferencesStorage)
    }

    @Provides
    fun provideDispatchers(): DispatcherProvider {
        return DispatcherProvider()
    }

    /**
     * The cast throws ClassCastException at injection time unless the Application class implements
     * ForegroundInfoProvider, imported here as an alias for ForegroundObserver.
     */
    @Provides
    @Singleton
    fun provideForegroundInfoProvider(appProvider: ApplicationProvider): ForegroundInfoProvider {
        return appProvider.getApplication() as ForegroundInfoProvider
    }

    /**
     * Same cast requirement: the application class must implement ZalrezoApp.
     */
    @Provides
    @Singleton
    fun provideZalrezoApp(appProvider: ApplicationProvider): ZalrezoApp {
        return appProvider.getApplication() as ZalrezoApp
    }

    @Provides
    @Singleton
    fun provideRandom(): Random = RandomSource.getRandom()

    @Provides
    fun provideStatsTracker(): Clock2 {
        return SystemClock2()
    }

    /**
     * Singleton navigator that resolves the login screen intent through the feature provider at
     * each createIntent call.
     */
    @Provides
    @Singleton
    open fun provideLoginFlow(mediator: FeatureProvider): AuthorizationChecker.LoginScreenNavigator {
        return LoginIntentFactory(mediator)
    }

    @Provides
    @Singleton
    open fun provideMediator(): FeatureProvider {
        return FeatureApiProvider
    }

    /**
     * The paid services' feature API: the implementation the feature provider hands out as its VAS
     * navigator.
     */
    @Provides
    fun provideVasFeatureApi(): VasFeatureApi {
        return VasFeatureApiImpl()
    }

    @Provides
    @Singleton
    fun provideConnectivity(): NetworkLogger {
        return ConnectivityProvider()
    }

    @Provides
    @Singleton
    fun provideNetworkState(): NetworkState {
        return NetworkStateProvider
    }

    /**
     * Unscoped: reads the Application's resources on each injection rather than keeping one copy.
     */
    @Provides
    fun provideResources(appProvider: ApplicationProvider): Resources {
        return appProvider.getApplication().resources
    }

    @Provides
    @Singleton
    fun provideEventReporter(appProvider: ApplicationProvider): StringProvider {
        return AndroidStringProvider(appProvider.getApplication())
    }

    /**
     * Wraps the analytics tracker so the headers interceptor gets an anonymous id from it.
     */
    @Provides
    @Singleton
    fun provideRudderInterceptor(rudderClient: AnalyticsTracker): HeadersInterceptor.AnonymousIdProvider {
        return RudderAnonymousIdProvider(rudderClient)
    }

    @Provides
    @Singleton
    fun provideSessionTracker(app: Application): SharedPreferencesProvider {
        return ContextSharedPreferencesProvider(app)
    }

    @Provides
    open fun provideIntentFactory(mediator: FeatureProvider): VerificationLauncher.IntentFactory {
        return PhoneVerificationIntentFactory(mediator)
    }

    @Provides
    fun provideTaxonomyVersionProvider(appPreferences: AppPreferences): Sized {
        return TaxonomyVersionProviderImpl(appPreferences = appPreferences)
    }

    /**
     * Builds the phone verification intent by asking the feature provider for its phone
     * verification API at call time, not when the factory is made.
     */
    class PhoneVerificationIntentFactory(private val mediator: FeatureProvider) :
        VerificationLauncher.IntentFactory {

        override fun createIntent(context: Context): Intent {
            return mediator.phoneVerificationFeatureApi.createIntent(context)
        }
    }

    /**
     * Same delegation for login: the intent comes from the feature provider's activation
     * navigator.
     */
    class LoginIntentFactory(private val mediator: FeatureProvider) :
        AuthorizationChecker.LoginScreenNavigator {

        override fun createIntent(context: Context): Intent {
            return mediator.activationNavigator.createIntent(context)
        }
    }

    class RudderAnonymousIdProvider(private val rudderClient: AnalyticsTracker) :
        HeadersInterceptor.AnonymousIdProvider {
        /**
         * Falls back to a fixed text when the tracker has no anonymous id yet, so callers always
         * get a non-null string.
         */
        override fun getAnonymousId() =
            rudderClient.anonymousId ?: "anonymous id is not set on device"
    }
}
