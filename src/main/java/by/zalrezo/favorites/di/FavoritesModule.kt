package by.zalrezo.favorites.di

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.binding.DispatchersProvider

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
open class FavoritesModule {

    /**
     * PerFeature scope means one instance per component, which lives as long as the stored
     * component.
     */
    @PerFeature
    @Provides
    fun provideDispatchers() = DispatchersProvider()

    @PerFeature
    @Provides
    @JvmSuppressWildcards
    fun provideResources(appProvider: AppProvider): Resources {
        // Throws if the application returns no resources.
        return appProvider.app().resources!!
    }

    @PerFeature
    @Provides
    @JvmSuppressWildcards
    fun provideAppPreferences(appProvider: AppProvider): AppPreferences {
        return AppPreferences.getInstance(appProvider.app())
    }

    /**
     * Builds view models from the map of bound creators; a view model without a binding in that
     * map cannot be created.
     */
    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: @JvmSuppressWildcards Map<Class<out ViewModel>,
            Provider<ViewModel>>): ViewModelProvider.Factory {

        return ZalrezoViewModelProvider(creators)
    }
}
