/*
 * Builds the dependency graph for the saved searches screen and injects its fragment and API
 * object. ComponentFactory.create checks the SavedSearchDependencies argument and constructs
 * SavedSearchComponentImpl. Its constructor runs initialize, which chains the providers: small
 * adapter classes read single values from the dependencies on each get, and factory-made providers
 * combine them into the interactor and then the SavedSearchesVM provider. The inject methods draw
 * on that graph, so injection needs a fully constructed component; this always holds because
 * initialize runs inside the constructor.
 */
package app.savedsearch.wiring;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.preferences.SharedPreferencesProvider;
import app.resources.StringProvider;
import auth4.LoginHandler;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.saved.search.SavedSearchApi;
import by.zalrezo.saved.search.SavedSearchApiImpl;
import by.zalrezo.saved.search.SavedSearchApiInjector;
import by.zalrezo.saved.search.interactor.SavedSearchInteractor;
import by.zalrezo.saved.search.interactor.SavedSearchInteractorFactory;
import by.zalrezo.saved.search.ui.SavedSearchesFragment;
import by.zalrezo.saved.search.ui.SavedSearchesFragmentInjector;
import by.zalrezo.saved.search.ui.SavedSearchesVM;
import by.zalrezo.saved.search.ui.SavedSearchesVMFactory;
import favorite.search.storage.FavoriteSearchStorage;
import favorite.search.storage.FavoriteSearchStorageFactory;
import listing.count.NewCountFormatter;
import listing.count.NewCountFormatterFactory;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.saved.search.di.SavedSearchModule;
import by.zalrezo.saved.search.di.SavedSearchModule_ProvideAppLocaleFactory;
import by.zalrezo.saved.search.ui.data.SavedSearchItem;
import by.zalrezo.saved.search.ui.data.SavedSearchItem_Converter_Factory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

public final class DaggerSavedSearchComponent {

    /**
     * Entry point for callers. Each call returns a new stateless factory, and components are then
     * created through its create method.
     */
    public static SavedSearchComponent.ComponentFactory createBuilder() {
        return new ComponentFactory();
    }

    /**
     * Holds one provider per graph node, each assigned once by initialize. The dependencies object
     * is kept so the inject methods can read values from it later.
     */
    public static final class SavedSearchComponentImpl implements SavedSearchComponent {

        /**
         * Source of every externally supplied value. The adapter providers hold the same reference
         * and query it on every get instead of caching the result.
         */
        public final SavedSearchDependencies dependencies;
        public final SavedSearchComponentImpl self = this;

        /**
         * Assigns dependencies before calling initialize, so injectApi and injectFragment see a
         * non-null field and every provider field is set before any inject method can run.
         */
        public SavedSearchComponentImpl(SavedSearchDependencies dependencies) {
            this.dependencies = dependencies;
            initialize(dependencies);
        }

        /**
         * These fields are non-final because initialize assigns them, not the constructor body.
         */
        public Provider<LoginHandler> configProvider;
        public Provider<SavedSearchApi> savedSearchApiProvider;
        public Provider<AppLocale> appLocaleProvider;
        public Provider<StringProvider> stringProviderProvider;
        public Provider<Context> contextProvider;
        public Provider<NewCountFormatter> newCountFormatterProvider;
        public Provider<SavedSearchItem.Converter> savedSearchItemConverterProvider;
        public Provider<DispatcherProvider> coroutineProvider;
        public Provider<SavedSearchInteractor> savedSearchInteractorProvider;
        public Provider<AnalyticsTracker> analyticsTrackerProvider;
        public Provider<AuthEvents> authEventsProvider;
        public Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider;
        public Provider<FavoriteSearchStorage> favoriteSearchStorageProvider;
        public Provider<SavedSearchesVM> savedSearchesVMProvider;

        @SuppressWarnings("unchecked")
        public final void initialize(final SavedSearchDependencies dependencies) {
            // Assignment order matters below: each factory-made provider receives earlier fields
            // as arguments, so moving a line above a provider it uses would pass null.
            this.configProvider = new ClientProvider(dependencies);
            this.savedSearchApiProvider = new SavedSearchApiProvider(dependencies);
            // The locale provider comes from a new SavedSearchModule instance, not from the
            // dependencies, so it needs no external value.
            this.appLocaleProvider = SavedSearchModule_ProvideAppLocaleFactory.create(new SavedSearchModule());
            this.stringProviderProvider = new StringProviderProvider(dependencies);
            this.contextProvider = new ContextProvider(dependencies);
            // Uses contextProvider, which is assigned on the line above.
            this.newCountFormatterProvider = NewCountFormatterFactory.create(contextProvider);
            // The item converter combines locale and context; both providers are already assigned
            // earlier in this method.
            this.savedSearchItemConverterProvider = SavedSearchItem_Converter_Factory.create(appLocaleProvider, contextProvider);
            this.coroutineProvider = new CoroutineProvider(dependencies);
            // The interactor is built from the API, the item converter and the coroutine
            // dispatchers, so all three fields must be set first.
            this.savedSearchInteractorProvider = SavedSearchInteractorFactory.create(savedSearchApiProvider, savedSearchItemConverterProvider, coroutineProvider);
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(dependencies);
            this.authEventsProvider = new AuthEventsProvider(dependencies);
            this.sharedPreferencesProviderProvider = new SharedPreferencesProviderProvider(dependencies);
            // Favorite storage reads shared preferences through the adapter assigned just above.
            // This provider is the one the view model receives, while injectApi builds its own
            // storage instance.
            this.favoriteSearchStorageProvider = FavoriteSearchStorageFactory.create(sharedPreferencesProviderProvider);
            // Last step: the view model provider gathers the login handler, interactor, count
            // formatter, analytics tracker, auth events and favorite storage. getViewModelMap
            // exposes it.
            this.savedSearchesVMProvider = SavedSearchesVMFactory.create(configProvider, savedSearchInteractorProvider, newCountFormatterProvider, analyticsTrackerProvider, authEventsProvider, favoriteSearchStorageProvider);
        }

        @Override
        public void injectSavedSearchesFragment(SavedSearchesFragment savedSearchesFragment) {
            // Delegates to injectFragment and ignores the instance it returns.
            injectFragment(savedSearchesFragment);
        }

        @Override
        public void injectSavedSearchApi(SavedSearchApiImpl savedSearchApi) {
            // Delegates to injectApi and ignores the instance it returns.
            injectApi(savedSearchApi);
        }

        /**
         * Constructs a new FavoriteSearchStorage on every call, straight from the shared
         * preferences dependency and not through favoriteSearchStorageProvider. It throws a
         * NullPointerException if the dependency returns null.
         */
        public final FavoriteSearchStorage createFavoriteSearchStorage() {
            return new FavoriteSearchStorage(Preconditions.checkNotNullFromComponent(dependencies.getSharedPreferencesProvider()));
        }

        /**
         * Sets the favorite storage first, then the SavedSearchApi taken from the dependencies,
         * and returns the same instance it was given.
         */
        public final SavedSearchApiImpl injectApi(SavedSearchApiImpl instance) {
            SavedSearchApiInjector.injectFavoriteSearchStorage(instance, createFavoriteSearchStorage());
            SavedSearchApiInjector.injectSavedSearchApi(instance, Preconditions.checkNotNullFromComponent(dependencies.getSavedSearchApi()));
            return instance;
        }

        /**
         * Gives the fragment a view model factory built from the view model map, plus the object
         * returned by dependencies.getDependencies() as its feature provider.
         */
        public final SavedSearchesFragment injectFragment(SavedSearchesFragment instance) {
            SavedSearchesFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
            SavedSearchesFragmentInjector.injectFeatureProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
            return instance;
        }

        /**
         * Collections.singletonMap returns an immutable one-entry map, and a new map is built on
         * each call.
         */
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> getViewModelMap() {
            // The raw cast stores the view model provider under the javax.inject.Provider<ViewModel> type.
            // Only SavedSearchesVM.class is mapped, so no other ViewModel class has an entry.
            return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(SavedSearchesVM.class, (javax.inject.Provider) savedSearchesVMProvider);
        }

        /**
         * Builds a new factory on every call; each factory is backed by the same
         * savedSearchesVMProvider field.
         */
        public final ViewModelProvider.Factory getViewModelFactory() {
            return ViewModelFactoryProvider.createFactory(getViewModelMap());
        }

        /**
         * Adapter that supplies a LoginHandler by calling getAuthorizationApi on the dependencies
         * each time get runs. A null result throws inside checkNotNullFromComponent.
         */
        public static final class ClientProvider implements Provider<LoginHandler> {
            public final SavedSearchDependencies dependencies;

            public ClientProvider(SavedSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LoginHandler get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAuthorizationApi());
            }
        }

        /**
         * Same adapter pattern, calling getSavedSearchApi on every get.
         */
        public static final class SavedSearchApiProvider implements Provider<SavedSearchApi> {
            public final SavedSearchDependencies dependencies;

            public SavedSearchApiProvider(SavedSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SavedSearchApi get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSavedSearchApi());
            }
        }

        /**
         * Adapter over getLocaleSource with the same null check on every get.
         */
        public static final class LocaleSourceProvider implements Provider<app.device.LocaleSource> {
            public final SavedSearchDependencies dependencies;

            public LocaleSourceProvider(SavedSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public app.device.LocaleSource get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getLocaleSource());
            }
        }

        /**
         * Adapter over getStringProvider with the same null check on every get.
         */
        public static final class StringProviderProvider implements Provider<StringProvider> {
            public final SavedSearchDependencies dependencies;

            public StringProviderProvider(SavedSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getStringProvider());
            }
        }

        /**
         * Adapter over getContext. The count formatter and the item converter both draw their
         * Context from it.
         */
        public static final class ContextProvider implements Provider<Context> {
            public final SavedSearchDependencies dependencies;

            public ContextProvider(SavedSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getContext());
            }
        }

        /**
         * Adapter over getCoroutineDispatchers; the interactor receives it as its dispatcher
         * source.
         */
        public static final class CoroutineProvider implements Provider<DispatcherProvider> {
            public final SavedSearchDependencies dependencies;

            public CoroutineProvider(SavedSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DispatcherProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCoroutineDispatchers());
            }
        }

        /**
         * Adapter over getTracker, passed to the view model provider.
         */
        public static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
            public final SavedSearchDependencies dependencies;

            public AnalyticsTrackerProvider(SavedSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getTracker());
            }
        }

        /**
         * Adapter over getAuthEvents, passed to the view model provider.
         */
        public static final class AuthEventsProvider implements Provider<AuthEvents> {
            public final SavedSearchDependencies dependencies;

            public AuthEventsProvider(SavedSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AuthEvents get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAuthEvents());
            }
        }

        /**
         * Adapter over getSharedPreferencesProvider, which feeds the favorite storage factory.
         */
        public static final class SharedPreferencesProviderProvider implements Provider<SharedPreferencesProvider> {
            public final SavedSearchDependencies dependencies;

            public SharedPreferencesProviderProvider(SavedSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SharedPreferencesProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSharedPreferencesProvider());
            }
        }
    }

    /**
     * Public factory with a no-argument constructor and no fields. One instance can create any
     * number of independent components.
     */
    public static final class ComponentFactory implements SavedSearchComponent.ComponentFactory {
        public ComponentFactory() {
        }

        @Override
        public SavedSearchComponent create(SavedSearchDependencies dependencies) {
            // Rejects a null dependencies object up front. Otherwise the failure would surface
            // only later, when a provider's get or an inject method dereferences it.
            Preconditions.checkNotNull(dependencies);
            return new SavedSearchComponentImpl(dependencies);
        }
    }
}
