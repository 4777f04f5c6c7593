/*
 * Supplies the favourites graph's bindings: feature-scoped dispatchers, plus resources and
 * preferences taken from the app. It also builds a view-model factory over Dagger's multibound
 * creator map and the FavoritesViewModel entry for that map. That view model's four inputs are
 * read from the FavoritesSubscriptionsDependencies that the app-wide graph serves. FeatureProvider
 * is read from the same object and has no scope.
 */
package by.zalrezo.favorites.di

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.binding.DispatchersProvider

import app.favorites2.FavoritesSubscriptionsDependencies
import app.mediator.FeatureProvider
import by.zalrezo.favorites.ui.FavoritesViewModel
import by.zalrezo.re.core.di.ViewModelKey
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.Provides

import javax.inject.Provider

@Module
open class FavoritesModule {

    @PerFeature
    @Provides
    fun provideDispatchers() = DispatchersProvider()

    @PerFeature
    @Provides
    @JvmSuppressWildcards
    fun provideResources(appProvider: AppProvider): Resources {
        // The force-unwrap throws NullPointerException during graph resolution if the app yields
        // null resources.
        return appProvider.app().resources!!
    }

    @PerFeature
    @Provides
    @JvmSuppressWildcards
    fun provideAppPreferences(appProvider: AppProvider): AppPreferences {
        // Preferences come from AppPreferences.getInstance on the application; the scope keeps a
        // single reference per graph.
        return AppPreferences.getInstance(appProvider.app())
    }

    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: @JvmSuppressWildcards Map<Class<out ViewModel>,
            Provider<ViewModel>>): ViewModelProvider.Factory {

        return ZalrezoViewModelProvider(creators)
    }

    /**
     * The screen and its view model now take what the app graph serves (the favourites
     * dependencies app.di2.AppComponent implements): it is reached through the running Application.
     */
    @PerFeature
    @Provides
    fun provideFavoritesDependencies(appProvider: AppProvider): FavoritesSubscriptionsDependencies =
        app.di2.AppComponent.get(appProvider.app())

    /**
     * Unscoped, so each injection reads dependencies.dependencies again instead of caching the
     * first value.
     */
    @Provides
    fun provideFeatureProvider(dependencies: FavoritesSubscriptionsDependencies): FeatureProvider = dependencies.dependencies

    /**
     * The view model FavoritesFragment asks its factory for, built as DaggerFavoritesComponent builds it.
     */
    @Provides
    @IntoMap
    @ViewModelKey(FavoritesViewModel::class)
    fun provideFavoritesViewModel(dependencies: FavoritesSubscriptionsDependencies): ViewModel = FavoritesViewModel(
        dependencies.tracker,
        dependencies.getStatistics(),
        dependencies.appPreferences,
        dependencies.newFavoritesCounterRepository
    )
}
