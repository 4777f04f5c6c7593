/*
 * Dagger module that supplies one shared dispatchers object and one shared preferences object per
 * component, the latter obtained from the application that AppProvider returns.
 */
package se.alvotia.belarus.mediator.di

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.binding.DispatchersProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule {
    @Singleton
    @Provides
    fun provideDispatchers(): DispatchersProvider {
        return DispatchersProvider()
    }

    @Provides
    @Singleton
    fun provideAppPreferences(appProvider: AppProvider): AppPreferences =
        AppPreferences.getInstance(appProvider.app())
}
