/*
 * Dagger module that derives Android and app-wide objects from AppProvider and builds
 * SavedSearchesVM by hand. Bindings marked @PerFeature are created once per component, while
 * provideFeatureProvider and provideSavedSearchesVM are unscoped and run on every request. The
 * view-model factory gets the map filled by ViewModelsModule, whose SavedSearchesVM entry resolves
 * through provideSavedSearchesVM; @JvmName gives that internal function a fixed JVM name instead
 * of a module-mangled one.
 */
package by.zalrezo.saved.search.di

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.rx.SchedulersProvider
import app.mediator.FeatureProvider
import app.savedsearch.wiring.SavedSearchDependencies
import by.zalrezo.saved.search.SavedSearchApi
import by.zalrezo.saved.search.interactor.SavedSearchInteractor
import by.zalrezo.saved.search.ui.SavedSearchesVM
import by.zalrezo.saved.search.ui.data.SavedSearchItem
import dagger.Module
import favorite.search.storage.FavoriteSearchStorage
import listing.count.NewCountFormatter
import dagger.Provides
import javax.inject.Provider

@Module
class SavedSearchModule {

    @PerFeature
    @Provides
    fun provideSchedulers(): SchedulersProvider {
        // A fresh SchedulersProvider per component, shared by everything in this graph.
        return SchedulersProvider()
    }

    @PerFeature
    @Provides
    fun provideResources(appProvider: AppProvider): Resources {
        return appProvider.app().resources
    }

    /**
     * The Context bound here is the same object Resources comes from, appProvider.app(), so
     * NewCountFormatter in provideSavedSearchesVM never holds the fragment's context.
     */
    @PerFeature
    @Provides
    fun provideContext(appProvider: AppProvider): Context {
        return appProvider.app()
    }

    @PerFeature
    @Provides
    fun provideAppPreferences(appProvider: AppProvider): AppPreferences {
        return AppPreferences.getInstance(appProvider.app())
    }

    @PerFeature
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ZalrezoViewModelProvider(creators)
    }

    /**
     * Read once per component, so a locale change after the component is built is not seen here.
     */
    @PerFeature
    @Provides
    fun provideAppLocale(): AppLocale {
        return AppLocale.get()
    }


    /**
     * The screen and its view model now take what the app graph serves (SavedSearchDependencies,
     * which app.di2.AppComponent implements): it is reached through the running Application.
     */
    @PerFeature
    @Provides
    fun provideSavedSearchDependencies(appProvider: AppProvider): SavedSearchDependencies =
        app.di2.AppComponent.get(appProvider.app())

    /**
     * Unscoped, so each injection reads dependencies.dependencies again.
     */
    @Provides
    fun provideFeatureProvider(dependencies: SavedSearchDependencies): FeatureProvider = dependencies.dependencies

    /**
     * Built as app.savedsearch.wiring.DaggerSavedSearchComponent builds it, from this graph's
     * SavedSearchApi, converter and application context.
     */
    @Provides
    @JvmName("provideSavedSearchesVM")
    internal fun provideSavedSearchesVM(
        dependencies: SavedSearchDependencies,
        savedSearchApi: SavedSearchApi,
        converter: SavedSearchItem.Converter,
        context: Context
    ): SavedSearchesVM = SavedSearchesVM(
        dependencies.authorizationApi,
        SavedSearchInteractor(savedSearchApi, converter, dependencies.coroutineDispatchers),
        NewCountFormatter(context),
        dependencies.tracker,
        dependencies.authEvents,
        FavoriteSearchStorage(dependencies.sharedPreferencesProvider)
    )
}
