/*
 * Implements FavoritesComponent over one FavoritesSubscriptionsDependencies object. The
 * constructor wires four small providers, each reading one value from that object, into the
 * FavoritesViewModel provider from FavoritesViewModelFactory. inject then fills a
 * FavoritesFragment with the event bus from the dependencies and with a view model factory that
 * knows only FavoritesViewModel. The four dependency providers keep no value, so each of their
 * get() calls asks the dependencies object again.
 */
package by.zalrezo.favorites.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.favorites2.FavoritesSubscriptionsDependencies;
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.favorites.ui.FavoritesFragment;
import by.zalrezo.favorites.ui.FavoritesFragmentMembersInjector;
import by.zalrezo.favorites.ui.FavoritesViewModel;
import by.zalrezo.favorites.ui.FavoritesViewModelFactory;
import by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import uuid.UuidCache;

/**
 * Dagger component entry point for the favourites screen; callers obtain a factory here and pass
 * the external dependencies to build one component instance.
 */
public final class DaggerFavoritesComponent {
    private DaggerFavoritesComponent() {
    }

    public static FavoritesComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements FavoritesComponent.Factory {
        @Override
        public FavoritesComponent create(FavoritesSubscriptionsDependencies favoritesDependencies) {
            Preconditions.checkNotNull(favoritesDependencies);
            return new FavoritesComponentImpl(favoritesDependencies);
        }
    }

    private static final class FavoritesComponentImpl extends FavoritesComponent {
        /**
         * Held for inject, which reads the event bus straight from it; the providers below keep
         * their own reference to the same object.
         */
        private final FavoritesSubscriptionsDependencies favoritesDependencies;

        private Provider<AnalyticsTracker> analyticsTrackerProvider;

        private Provider<UuidCache> uuidCacheProvider;

        private Provider<AppPreferences> appPreferencesProvider;

        private Provider<NewFavoritesEnabledCounterRepository> newFavoritesCounterRepositoryProvider;

        /**
         * Read by viewModelMap; initialize assigns it during construction, so it is never null
         * when inject runs.
         */
        private Provider<FavoritesViewModel> favoritesViewModelProvider;

        private FavoritesComponentImpl(FavoritesSubscriptionsDependencies favoritesDependencies) {
            this.favoritesDependencies = favoritesDependencies;
            // Because initialize runs inside the constructor, every provider field is assigned
            // before the factory returns the component.
            initialize(favoritesDependencies);
        }

        private void initialize(final FavoritesSubscriptionsDependencies favoritesDependencies) {
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(favoritesDependencies);
            this.uuidCacheProvider = new UuidCacheProvider(favoritesDependencies);
            this.appPreferencesProvider = new AppPreferencesProvider(favoritesDependencies);
            this.newFavoritesCounterRepositoryProvider = new NewFavoritesCounterRepositoryProvider(favoritesDependencies);
            // The four providers must be assigned before this line because their current field
            // values are passed in; moving this line earlier would pass nulls.
            this.favoritesViewModelProvider = FavoritesViewModelFactory.create(analyticsTrackerProvider,
                    uuidCacheProvider, appPreferencesProvider, newFavoritesCounterRepositoryProvider);
        }

        @Override
        public void inject(FavoritesFragment favoritesFragment) {
            injectFavoritesFragment(favoritesFragment);
        }

        private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
            // getDependencies() supplies the event bus; a null result throws before the view model
            // factory is injected.
            FavoritesFragmentMembersInjector.injectEventBus(instance,
                    Preconditions.checkNotNullFromComponent(favoritesDependencies.getDependencies()));
            // Each injection builds a fresh ZalrezoViewModelProvider over a fresh map.
            FavoritesFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
            // Collections.singletonMap gives an immutable one-entry map, so FavoritesViewModel is
            // the only class the factory can serve; the raw cast lets its provider sit under the
            // Provider<ViewModel> value type.
            return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(
                    FavoritesViewModel.class, (javax.inject.Provider) favoritesViewModelProvider);
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Created per call, with no factory instance shared between fragments.
            return new ZalrezoViewModelProvider(viewModelMap());
        }

        private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
            private final FavoritesSubscriptionsDependencies favoritesDependencies;

            AnalyticsTrackerProvider(FavoritesSubscriptionsDependencies favoritesDependencies) {
                this.favoritesDependencies = favoritesDependencies;
            }

            @Override
            public AnalyticsTracker get() {
                // getTracker() backs the AnalyticsTracker binding; a null result throws from
                // checkNotNullFromComponent instead of reaching the view model.
                return Preconditions.checkNotNullFromComponent(favoritesDependencies.getTracker());
            }
        }

        private static final class UuidCacheProvider implements Provider<UuidCache> {
            private final FavoritesSubscriptionsDependencies favoritesDependencies;

            UuidCacheProvider(FavoritesSubscriptionsDependencies favoritesDependencies) {
                this.favoritesDependencies = favoritesDependencies;
            }

            @Override
            public UuidCache get() {
                // The UuidCache is read from getStatistics() on every call, and a null result
                // throws.
                return Preconditions.checkNotNullFromComponent(favoritesDependencies.getStatistics());
            }
        }

        private static final class AppPreferencesProvider implements Provider<AppPreferences> {
            private final FavoritesSubscriptionsDependencies favoritesDependencies;

            AppPreferencesProvider(FavoritesSubscriptionsDependencies favoritesDependencies) {
                this.favoritesDependencies = favoritesDependencies;
            }

            @Override
            public AppPreferences get() {
                // Re-reads getAppPreferences() on each request; a null result throws rather than
                // being passed on.
                return Preconditions.checkNotNullFromComponent(favoritesDependencies.getAppPreferences());
            }
        }

        private static final class NewFavoritesCounterRepositoryProvider
                implements Provider<NewFavoritesEnabledCounterRepository> {
            private final FavoritesSubscriptionsDependencies favoritesDependencies;

            NewFavoritesCounterRepositoryProvider(FavoritesSubscriptionsDependencies favoritesDependencies) {
                this.favoritesDependencies = favoritesDependencies;
            }

            @Override
            public NewFavoritesEnabledCounterRepository get() {
                // Re-reads getNewFavoritesCounterRepository() on each request; a null result
                // throws.
                return Preconditions.checkNotNullFromComponent(favoritesDependencies.getNewFavoritesCounterRepository());
            }
        }
    }
}
