/*
 * Builds the splash graph's objects from their arguments alone: a settings repository over two
 * settings API clients, a screen-load tracker named after this screen, and a view-model factory
 * over a class-keyed provider map. The methods share no state and can be called in any order.
 */
package app.splash.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.ScreenLoadTracker
import app.analytics.StatsdTrackerFactory
import app.core.ApplicationProvider
import app.network2.CallFactoryProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.splash.backend.AppSettingsApi
import by.zalrezo.splash.backend.BlocketAppSettingsApi
import by.zalrezo.splash.data.AppSettingsRepository
import javax.inject.Provider

/**
 * Providers of the splash graph (SplashComponent's factories call these).
 */
class SplashModuleParams {

    /**
     * Both settings endpoints use the default call factory.
     */
    fun provideAppSettingsRepository(
        preferences: AppPreferences,
        callFactory: CallFactoryProvider,
        application: ApplicationProvider,
    ): AppSettingsRepository {
        return AppSettingsRepository(
            preferences,
            BlocketAppSettingsApi.create(callFactory.defaultCallFactory),
            AppSettingsApi.create(callFactory.defaultCallFactory),
            application,
        )
    }

    fun provideUpdateRepository(statsdTrackerFactory: StatsdTrackerFactory): ScreenLoadTracker {
        // The name comes from the companion constant, so every tracker this returns reports under
        // the same screen name.
        return ScreenLoadTracker(SCREEN_NAME, statsdTrackerFactory)
    }

    fun provideViewModelFactory(
        viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    ): ViewModelProvider.Factory {
        return ZalrezoViewModelProvider(viewModels)
    }

    private companion object {
        const val SCREEN_NAME = "splash"
    }
}
