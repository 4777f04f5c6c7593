/*
 * Builds the dependency graph for the favorite adverts screen and injects its fragments.
 * factory().create takes a FavoriteAdvertsDependencies object and pairs it with a new
 * FavoriteAdvertsModule, and the component constructor wires every provider once in initialize.
 * Most providers are thin adapters that ask the dependencies object again on each get() and fail
 * if it returns null. Three factories combine other providers into the API, the repository and the
 * view model, in that order. Fragment injection then draws on these providers and on the
 * dependencies object, and hands the fragment a ViewModelProvider.Factory backed by a one-entry
 * map for FavoriteAdvertsVM.
 */
package daldador.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.daldador.backend.FavoriteAdvertsApi;
import by.zalrezo.daldador.data.repository.FavoriteAdvertsRepository;
import by.zalrezo.daldador.data.repository.FavoriteAdvertsRepositoryFactory;
import by.zalrezo.daldador.ui.ErrorDialogFragment;
import by.zalrezo.daldador.ui.FavoriteAdvertsActivityInjector;
import by.zalrezo.daldador.ui.FavoriteAdvertsFragment;
import by.zalrezo.daldador.ui.FavoriteAdvertsFragmentInjector;
import by.zalrezo.daldador.ui.FavoriteAdvertsVM;
import by.zalrezo.daldador.ui.FavoriteAdvertsVMFactory;
import by.zalrezo.favorites.backend.FavoritesApiNew;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.search.DefaultSearchRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import analytics.AnalyticsTracker;
import app.network2.CallFactoryProvider;
import preferences.AppPreferencesCheck;
import app.device.LocaleSource;
import auth4.LoginHandler;
import app.resources.StringProvider;
import uuid.UuidCache;

public final class DaggerFavoriteAdvertsComponent {
    /**
     * Each call returns a new factory object and nothing is cached, so two create calls give two
     * independent components, each with its own provider chain.
     */
    public static FavoriteAdvertsComponent.FavoriteAdvertsComponentFactory factory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements FavoriteAdvertsComponent.FavoriteAdvertsComponentFactory {
        @Override
        public FavoriteAdvertsComponent create(FavoriteAdvertsDependencies dependenciesProvider) {
            // Rejects a null dependencies object here with a NullPointerException, before any
            // adapter captures it; otherwise the failure would only surface on the first get() and
            // farther from the cause.
            Preconditions.checkNotNull(dependenciesProvider);
            // A fresh FavoriteAdvertsModule per component; the same instance later builds both the
            // API provider and the ViewModel factory.
            return new FavoriteAdvertsComponentImpl(new FavoriteAdvertsModule(), dependenciesProvider);
        }
    }

    /**
     * Keeps the providers as fields so the injection methods can reach them after construction;
     * the adapters among them store nothing and resolve through the dependencies object on every
     * get().
     */
    private static final class FavoriteAdvertsComponentImpl extends FavoriteAdvertsComponent {
        private final FavoriteAdvertsModule module;

        private final FavoriteAdvertsDependencies dependenciesProvider;

        private final FavoriteAdvertsComponentImpl component = this;

        /**
         * These provider fields are assigned only in initialize, so they stay null until the
         * constructor has run it.
         */
        private Provider<DefaultSearchRepository> searchRepositoryProvider;

        private Provider<CallFactoryProvider> retrofitServiceProvider;

        /**
         * Built from the module and retrofitServiceProvider; it is the only provider here that
         * needs the module.
         */
        private Provider<FavoriteAdvertsApi> favoriteAdvertsApiProvider;

        private Provider<FavoritesApiNew> favoritesApiNewProvider;

        private Provider<AppPreferencesCheck> apiServiceProvider;

        private Provider<FavoritesRepository> favoritesRepositoryProvider;

        private Provider<ListingAdvert.Converter> converterProvider;

        private Provider<DispatcherProvider> dispatchersProvider;

        private Provider<LocaleSource> localeSourceProvider;

        private Provider<StringProvider> stringProviderProvider;

        /**
         * Combines nine providers, so every one of them has to be assigned before this field in
         * initialize.
         */
        private Provider<FavoriteAdvertsRepository> favoriteAdvertsRepositoryProvider;

        private Provider<LoginHandler> loginHandlerProvider;

        private Provider<AnalyticsTracker> analyticsTrackerProvider;

        private Provider<UuidCache> uuidCacheProvider;

        private Provider<AppPreferences> appPreferencesProvider;

        private Provider<AuthEvents> authEventsProvider;

        /**
         * The provider placed in the ViewModel map; it draws on the repository provider and seven
         * dependency adapters.
         */
        private Provider<FavoriteAdvertsVM> favoriteAdvertsVMProvider;

        @Override
        public void injectFragment(FavoriteAdvertsFragment fragment) {
            injectFavoriteAdvertsFragment(fragment);
        }

        @Override
        public void injectErrorBottomSheet(ErrorDialogFragment fragment) {
            injectBaseFragmentFields(fragment);
        }

        private FavoriteAdvertsComponentImpl(FavoriteAdvertsModule layoutModule, FavoriteAdvertsDependencies dependenciesProvider) {

            // Both fields are set here because the injection methods read them later, so they see
            // the same module and dependencies the providers were built with.
            this.module = layoutModule;
            this.dependenciesProvider = dependenciesProvider;

            initialize(layoutModule, dependenciesProvider);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final FavoriteAdvertsModule layoutModule,
                final FavoriteAdvertsDependencies dependenciesProvider) {
            this.searchRepositoryProvider = new SearchRepositoryProvider(dependenciesProvider);
            this.retrofitServiceProvider = new RetrofitServiceProvider(dependenciesProvider);
            // retrofitServiceProvider must already be assigned: create receives the field's
            // current value, so assigning it afterwards would hand null to the factory, and the
            // failure would only show once the API is first requested.
            this.favoriteAdvertsApiProvider =
                    FavoriteAdvertsApiFactory.create(layoutModule, retrofitServiceProvider);
            this.favoritesApiNewProvider = new FavoritesApiNewProvider(dependenciesProvider);
            this.apiServiceProvider = new ApiServiceProvider(dependenciesProvider);
            this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(dependenciesProvider);
            this.converterProvider = new ConverterProvider(dependenciesProvider);
            this.dispatchersProvider = new DispatchersProvider(dependenciesProvider);
            this.localeSourceProvider = new LocaleSourceProvider(dependenciesProvider);
            this.stringProviderProvider = new StringProviderProvider(dependenciesProvider);
            // All nine inputs are assigned above. favoritesRepositoryProvider and
            // apiServiceProvider are also passed to the view model factory below, so the
            // repository and the view model share the same adapter objects.
            this.favoriteAdvertsRepositoryProvider =
                    FavoriteAdvertsRepositoryFactory.create(searchRepositoryProvider, favoriteAdvertsApiProvider,
                            favoritesApiNewProvider, apiServiceProvider, favoritesRepositoryProvider, converterProvider,
                            dispatchersProvider, localeSourceProvider, stringProviderProvider);
            // These five adapters feed only the view model factory, so they just need to be set
            // before favoriteAdvertsVMProvider.
            this.loginHandlerProvider = new LoginHandlerProvider(dependenciesProvider);
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(dependenciesProvider);
            this.uuidCacheProvider = new UuidCacheProvider(dependenciesProvider);
            this.appPreferencesProvider = new AppPreferencesProvider(dependenciesProvider);
            this.authEventsProvider = new AuthEventsProvider(dependenciesProvider);
            // Assigned last because it takes favoriteAdvertsRepositoryProvider, which in turn
            // needs the API provider; the chain runs from the call factory to the API, then to the
            // repository and then to the view model.
            this.favoriteAdvertsVMProvider =
                    FavoriteAdvertsVMFactory.create(favoriteAdvertsRepositoryProvider, favoritesRepositoryProvider,
                            apiServiceProvider, loginHandlerProvider, analyticsTrackerProvider, uuidCacheProvider,
                            appPreferencesProvider, authEventsProvider);
        }

        /**
         * Uses FavoriteAdvertsActivityInjector rather than the fragment injector; if
         * getDependencies() returns null, checkNotNullFromComponent throws a NullPointerException.
         */
        private ErrorDialogFragment injectBaseFragmentFields(ErrorDialogFragment instance) {
            FavoriteAdvertsActivityInjector.injectViewEvents(instance, Preconditions.checkNotNullFromComponent(
                    dependenciesProvider.getDependencies()));
            return instance;
        }

        /**
         * Performs five injections in a fixed order. The first builds a new
         * ViewModelProvider.Factory on each call, and the others read straight from the
         * dependencies object and throw if any getter returns null.
         */
        private FavoriteAdvertsFragment injectFavoriteAdvertsFragment(FavoriteAdvertsFragment instance) {
            FavoriteAdvertsFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
            FavoriteAdvertsFragmentInjector.injectViewEvents(instance, Preconditions.checkNotNullFromComponent(
                    dependenciesProvider.getDependencies()));
            FavoriteAdvertsFragmentInjector.injectFragmentAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(dependenciesProvider.getAnalyticsTracker()));
            // injectGlobalAnalytics receives whatever getBasket() returns and injectNavigation
            // receives getUuidCache(), so a change to either getter changes what the fragment
            // gets.
            FavoriteAdvertsFragmentInjector.injectGlobalAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(dependenciesProvider.getBasket()));
            FavoriteAdvertsFragmentInjector.injectNavigation(instance,
                    Preconditions.checkNotNullFromComponent(dependenciesProvider.getUuidCache()));
            return instance;
        }

        /**
         * Holds one entry keyed by FavoriteAdvertsVM.class, so no other ViewModel class has an
         * entry here. The raw cast lets the provider typed for FavoriteAdvertsVM sit in a map
         * whose values are Provider<ViewModel>.
         */
        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> getFavoriteAdvertsViewModelMap() {
            return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(
                    FavoriteAdvertsVM.class, (javax.inject.Provider) favoriteAdvertsVMProvider);
        }

        private ViewModelProvider.Factory getViewModelFactory() {
            // Each call builds a new map, but its single value is always the same
            // favoriteAdvertsVMProvider field.
            return ViewModelFactoryModule.provideViewModelFactory(module, getFavoriteAdvertsViewModelMap());
        }

        /**
         * Each adapter below keeps the dependencies object and forwards get() to one getter,
         * throwing a NullPointerException if that getter returns null. It stores no result, so
         * every call asks the getter again.
         */
        private static final class SearchRepositoryProvider implements Provider<DefaultSearchRepository> {
            private final FavoriteAdvertsDependencies dependenciesProvider;

            SearchRepositoryProvider(FavoriteAdvertsDependencies dependenciesProvider) {
                this.dependenciesProvider = dependenciesProvider;
            }

            @Override
            public DefaultSearchRepository get() {
                return Preconditions.checkNotNullFromComponent(dependenciesProvider.getDefaultSearchRepository());
            }
        }

        private static final class RetrofitServiceProvider implements Provider<CallFactoryProvider> {
            private final FavoriteAdvertsDependencies dependenciesProvider;

            RetrofitServiceProvider(FavoriteAdvertsDependencies dependenciesProvider) {
                this.dependenciesProvider = dependenciesProvider;
            }

            @Override
            public CallFactoryProvider get() {
                return Preconditions.checkNotNullFromComponent(dependenciesProvider.getCallFactoryProvider());
            }
        }

        private static final class FavoritesApiNewProvider implements Provider<FavoritesApiNew> {
            private final FavoriteAdvertsDependencies dependenciesProvider;

            FavoritesApiNewProvider(FavoriteAdvertsDependencies dependenciesProvider) {
                this.dependenciesProvider = dependenciesProvider;
            }

            @Override
            public FavoritesApiNew get() {
                return Preconditions.checkNotNullFromComponent(dependenciesProvider.getFavoritesApiNew());
            }
        }

        /**
         * Supplies AppPreferencesCheck, which feeds both the repository factory and the view model
         * factory.
         */
        private static final class ApiServiceProvider implements Provider<AppPreferencesCheck> {
            private final FavoriteAdvertsDependencies dependenciesProvider;

            ApiServiceProvider(FavoriteAdvertsDependencies dependenciesProvider) {
                this.dependenciesProvider = dependenciesProvider;
            }

            @Override
            public AppPreferencesCheck get() {
                return Preconditions.checkNotNullFromComponent(dependenciesProvider.getAppPreferencesCheck());
            }
        }

        /**
         * Shared by the repository factory and the view model factory, so both get the
         * FavoritesRepository from the same getter.
         */
        private static final class FavoritesRepositoryProvider implements Provider<FavoritesRepository> {
            private final FavoriteAdvertsDependencies dependenciesProvider;

            FavoritesRepositoryProvider(FavoriteAdvertsDependencies dependenciesProvider) {
                this.dependenciesProvider = dependenciesProvider;
            }

            @Override
            public FavoritesRepository get() {
                return Preconditions.checkNotNullFromComponent(dependenciesProvider.getFavoritesRepository());
            }
        }

        private static final class ConverterProvider implements Provider<ListingAdvert.Converter> {
            private final FavoriteAdvertsDependencies dependenciesProvider;

            ConverterProvider(FavoriteAdvertsDependencies dependenciesProvider) {
                this.dependenciesProvider = dependenciesProvider;
            }

            @Override
            public ListingAdvert.Converter get() {
                return Preconditions.checkNotNullFromComponent(dependenciesProvider.getConverter());
            }
        }

        private static final class DispatchersProvider implements Provider<DispatcherProvider> {
            private final FavoriteAdvertsDependencies dependenciesProvider;

            DispatchersProvider(FavoriteAdvertsDependencies dependenciesProvider) {
                this.dependenciesProvider = dependenciesProvider;
            }

            @Override
            public DispatcherProvider get() {
                return Preconditions.checkNotNullFromComponent(dependenciesProvider.getDispatcherProvider());
            }
        }

        private static final class LocaleSourceProvider implements Provider<LocaleSource> {
            private final FavoriteAdvertsDependencies dependenciesProvider;

            LocaleSourceProvider(FavoriteAdvertsDependencies dependenciesProvider) {
                this.dependenciesProvider = dependenciesProvider;
            }

            @Override
            public LocaleSource get() {
                return Preconditions.checkNotNullFromComponent(dependenciesProvider.getLocaleSource());
            }
        }

        private static final class StringProviderProvider implements Provider<StringProvider> {
            private final FavoriteAdvertsDependencies dependenciesProvider;

            StringProviderProvider(FavoriteAdvertsDependencies dependenciesProvider) {
                this.dependenciesProvider = dependenciesProvider;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(dependenciesProvider.getStringProvider());
            }
        }

        /**
         * Supplies the LoginHandler from getAuthorizationApi().
         */
        private static final class LoginHandlerProvider implements Provider<LoginHandler> {
            private final FavoriteAdvertsDependencies dependenciesProvider;

            LoginHandlerProvider(FavoriteAdvertsDependencies dependenciesProvider) {
                this.dependenciesProvider = dependenciesProvider;
            }

            @Override
            public LoginHandler get() {
                return Preconditions.checkNotNullFromComponent(dependenciesProvider.getAuthorizationApi());
            }
        }

        /**
         * getAnalyticsTracker() is also read directly for the fragment's analytics injection, so
         * the fragment and the view model get the tracker from the same getter.
         */
        private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
            private final FavoriteAdvertsDependencies dependenciesProvider;

            AnalyticsTrackerProvider(FavoriteAdvertsDependencies dependenciesProvider) {
                this.dependenciesProvider = dependenciesProvider;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(dependenciesProvider.getAnalyticsTracker());
            }
        }

        /**
         * getUuidCache() is likewise read both here and for the fragment's navigation injection.
         */
        private static final class UuidCacheProvider implements Provider<UuidCache> {
            private final FavoriteAdvertsDependencies dependenciesProvider;

            UuidCacheProvider(FavoriteAdvertsDependencies dependenciesProvider) {
                this.dependenciesProvider = dependenciesProvider;
            }

            @Override
            public UuidCache get() {
                return Preconditions.checkNotNullFromComponent(dependenciesProvider.getUuidCache());
            }
        }

        private static final class AppPreferencesProvider implements Provider<AppPreferences> {
            private final FavoriteAdvertsDependencies dependenciesProvider;

            AppPreferencesProvider(FavoriteAdvertsDependencies dependenciesProvider) {
                this.dependenciesProvider = dependenciesProvider;
            }

            @Override
            public AppPreferences get() {
                return Preconditions.checkNotNullFromComponent(dependenciesProvider.getAppPreferences());
            }
        }

        private static final class AuthEventsProvider implements Provider<AuthEvents> {
            private final FavoriteAdvertsDependencies dependenciesProvider;

            AuthEventsProvider(FavoriteAdvertsDependencies dependenciesProvider) {
                this.dependenciesProvider = dependenciesProvider;
            }

            @Override
            public AuthEvents get() {
                return Preconditions.checkNotNullFromComponent(dependenciesProvider.getAuthEvents());
            }
        }
    }
}
