package app.splash.di

import app.analytics.StatsdTrackerFactory
import app.analytics12.EventTracker
import app.core.ApplicationProvider
import app.mediator.FeatureProvider
import app.network2.CallFactoryProvider
import app.news4.AppNewsProvider
import auth4.LoginHandler
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository

/**
 * What the splash graph takes from the app graph (SplashComponent reads each of these).
 */
interface SplashDependencies {
    fun appNewsProvider(): AppNewsProvider
    fun appPreferences(): AppPreferences
    fun applicationProvider(): ApplicationProvider
    fun eventTracker(): EventTracker
    fun dispatcherProvider(): DispatcherProvider
    fun loggedUserInfoRepository(): LoggedUserInfoRepository
    fun loginHandler(): LoginHandler
    fun callFactoryProvider(): CallFactoryProvider
    fun statsdTrackerFactory(): StatsdTrackerFactory
    fun appUpdateManager(): ZalrezoAppUpdateManager

    /**
     * The feature provider, injected into the splash screen's mediator.
     */
    fun dependencies(): FeatureProvider
}
