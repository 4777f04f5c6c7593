/*
 * Builds FavoritesViewModel objects for Dagger from four providers. The stored providers are each
 * resolved inside get, and newInstance passes the results to the view model constructor in the
 * same order. The NewFavoritesEnabledCounterRepository type also feeds
 * FavoritesSubscriptionsVMFactory, so both view models receive a counter repository, each from its
 * own provider.
 */
package by.zalrezo.favorites.ui;

import analytics.AnalyticsTracker;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import uuid.UuidCache;

public final class FavoritesViewModelFactory implements Factory<FavoritesViewModel> {
    /**
     * Supplies AnalyticsTracker values, passed first as navigator.
     */
    public final Provider<AnalyticsTracker> navigatorProvider;

    /**
     * Supplies UuidCache values, passed second as filter.
     */
    public final Provider<UuidCache> filterProvider;

    public final Provider<AppPreferences> preferencesProvider;

    public final Provider<NewFavoritesEnabledCounterRepository> counterRepositoryProvider;

    public FavoritesViewModelFactory(Provider<AnalyticsTracker> navigatorProvider,
            Provider<UuidCache> filterProvider, Provider<AppPreferences> preferencesProvider,
            Provider<NewFavoritesEnabledCounterRepository> counterRepositoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.filterProvider = filterProvider;
        this.preferencesProvider = preferencesProvider;
        this.counterRepositoryProvider = counterRepositoryProvider;
    }

    @Override
    public FavoritesViewModel get() {
        // Providers are resolved left to right, and a new view model is constructed on every call.
        return newInstance(navigatorProvider.get(), filterProvider.get(), preferencesProvider.get(), counterRepositoryProvider.get());
    }

    public static FavoritesViewModelFactory create(Provider<AnalyticsTracker> navigatorProvider,
            Provider<UuidCache> filterProvider, Provider<AppPreferences> preferencesProvider,
            Provider<NewFavoritesEnabledCounterRepository> counterRepositoryProvider) {
        return new FavoritesViewModelFactory(navigatorProvider, filterProvider, preferencesProvider, counterRepositoryProvider);
    }

    public static FavoritesViewModel newInstance(AnalyticsTracker navigator, UuidCache filter,
            AppPreferences preferences,
            NewFavoritesEnabledCounterRepository counterRepository) {
        return new FavoritesViewModel(navigator, filter, preferences, counterRepository);
    }
}
