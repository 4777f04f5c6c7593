/*
 * Creates FavoritesSubscriptionsRepository objects for Dagger from six providers. The constructor
 * and create store them. get resolves each provider once per call and forwards the values to
 * newInstance, which calls the repository constructor in the same positional order. One of its
 * inputs is a FavoritesRepository, so that provider is also resolved during every get call.
 */
package by.zalrezo.favorites.subscriptions.data;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import preferences.AppPreferencesCheck;

import user.card.UserCardMapper;

public final class FavoritesSubscriptionsRepositoryFactory implements Factory<FavoritesSubscriptionsRepository> {
    public final Provider<DispatcherProvider> dispatchersProvider;

    public final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

    public final Provider<ListingAdvert.Converter> converterProvider;

    /**
     * Resolved on each get, so every subscriptions repository asks this provider for a
     * FavoritesRepository. Whether that instance is shared depends on the provider.
     */
    public final Provider<FavoritesRepository> favoritesRepositoryProvider;

    /**
     * Supplies AppPreferencesCheck values, passed as the fifth constructor argument, named
     * schedulers.
     */
    public final Provider<AppPreferencesCheck> schedulersProvider;

    /**
     * Supplies UserCardMapper values, passed last as the analytics argument.
     */
    public final Provider<UserCardMapper> analyticsProvider;

    public FavoritesSubscriptionsRepositoryFactory(Provider<DispatcherProvider> dispatchersProvider,
            Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
            Provider<ListingAdvert.Converter> converterProvider, Provider<FavoritesRepository> favoritesRepositoryProvider,
            Provider<AppPreferencesCheck> schedulersProvider,
            Provider<UserCardMapper> analyticsProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
        this.converterProvider = converterProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public FavoritesSubscriptionsRepository get() {
        // Providers are queried left to right in constructor order. An exception from any of them
        // aborts the call before the repository is created. A new repository object is constructed
        // on every call.
        return newInstance(dispatchersProvider.get(), subscriptionsRepositoryProvider.get(), converterProvider.get(), favoritesRepositoryProvider.get(), schedulersProvider.get(), analyticsProvider.get());
    }

    public static FavoritesSubscriptionsRepositoryFactory create(
            Provider<DispatcherProvider> dispatchersProvider,
            Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
            Provider<ListingAdvert.Converter> converterProvider,
            Provider<FavoritesRepository> favoritesRepositoryProvider,
            Provider<AppPreferencesCheck> schedulersProvider,
            Provider<UserCardMapper> analyticsProvider) {
        return new FavoritesSubscriptionsRepositoryFactory(dispatchersProvider, subscriptionsRepositoryProvider, converterProvider, favoritesRepositoryProvider, schedulersProvider, analyticsProvider);
    }

    /**
     * Static path for callers that already hold the six values. It forwards them unchanged and
     * adds no checks.
     */
    public static FavoritesSubscriptionsRepository newInstance(DispatcherProvider dispatchers,
            SubscriptionsRepository subscriptionsRepository, ListingAdvert.Converter converter,
            FavoritesRepository favoritesRepository, AppPreferencesCheck schedulers,
            UserCardMapper analytics) {
        return new FavoritesSubscriptionsRepository(dispatchers, subscriptionsRepository, converter, favoritesRepository, schedulers, analytics);
    }
}
