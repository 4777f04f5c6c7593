/*
 * Produces FavoritesSubscriptionsVM instances for Dagger. The constructor or create stores five
 * providers. get resolves each of them and passes the results to newInstance, which invokes the
 * view model constructor positionally. The repository it receives is the type that
 * FavoritesSubscriptionsRepositoryFactory builds, and an AuthEvents value is passed alongside it.
 */
package by.zalrezo.favorites.subscriptions.ui;

import auth4.LoginHandler;

import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.favorites.subscriptions.data.FavoritesSubscriptionsRepository;
import by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics9.FavoritesSubscriptionsTracker;

public final class FavoritesSubscriptionsVMFactory implements Factory<FavoritesSubscriptionsVM> {
    public final Provider<FavoritesSubscriptionsRepository> repositoryProvider;

    /**
     * Supplies FavoritesSubscriptionsTracker values, passed as the second constructor argument,
     * named filter.
     */
    public final Provider<FavoritesSubscriptionsTracker> filterProvider;

    /**
     * Supplies LoginHandler values, passed third as navigator.
     */
    public final Provider<LoginHandler> navigatorProvider;

    public final Provider<NewFavoritesEnabledCounterRepository> counterRepositoryProvider;

    public final Provider<AuthEvents> authEventsProvider;

    public FavoritesSubscriptionsVMFactory(
            Provider<FavoritesSubscriptionsRepository> repositoryProvider,
            Provider<FavoritesSubscriptionsTracker> filterProvider,
            Provider<LoginHandler> navigatorProvider,
            Provider<NewFavoritesEnabledCounterRepository> counterRepositoryProvider,
            Provider<AuthEvents> authEventsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.filterProvider = filterProvider;
        this.navigatorProvider = navigatorProvider;
        this.counterRepositoryProvider = counterRepositoryProvider;
        this.authEventsProvider = authEventsProvider;
    }

    @Override
    public FavoritesSubscriptionsVM get() {
        // Evaluated left to right, so a failure in any provider stops construction. Each call
        // yields a new view model, so any sharing has to come from how the factory itself is used.
        return newInstance(repositoryProvider.get(), filterProvider.get(), navigatorProvider.get(), counterRepositoryProvider.get(), authEventsProvider.get());
    }

    public static FavoritesSubscriptionsVMFactory create(
            Provider<FavoritesSubscriptionsRepository> repositoryProvider,
            Provider<FavoritesSubscriptionsTracker> filterProvider,
            Provider<LoginHandler> navigatorProvider,
            Provider<NewFavoritesEnabledCounterRepository> counterRepositoryProvider,
            Provider<AuthEvents> authEventsProvider) {
        return new FavoritesSubscriptionsVMFactory(repositoryProvider, filterProvider, navigatorProvider, counterRepositoryProvider, authEventsProvider);
    }

    /**
     * Forwards its five arguments unchanged and unchecked, letting callers build the view model
     * without providers.
     */
    public static FavoritesSubscriptionsVM newInstance(
            FavoritesSubscriptionsRepository repository, FavoritesSubscriptionsTracker filter,
            LoginHandler navigator, NewFavoritesEnabledCounterRepository counterRepository,
            AuthEvents authEvents) {
        return new FavoritesSubscriptionsVM(repository, filter, navigator, counterRepository, authEvents);
    }
}
