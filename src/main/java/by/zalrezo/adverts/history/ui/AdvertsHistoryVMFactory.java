/*
 * Creates AdvertsHistoryVM instances for Dagger. The constructor stores three providers. get()
 * pulls a repository, a LoginHandler and an AuthEvents from them and passes them through
 * newAdvertsHistoryVM into the view model's constructor. No instance is cached, so each get() call
 * builds a new view model.
 */
package by.zalrezo.adverts.history.ui;

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;
import by.zalrezo.core.common.AuthEvents;

import dagger.internal.Factory;
import dagger.internal.Provider;

import auth4.LoginHandler;

public final class AdvertsHistoryVMFactory implements Factory<AdvertsHistoryVM> {
    public final Provider<AdvertsHistoryRepository> repositoryProvider;

    /**
     * Supplies the LoginHandler that get() passes as the view model's second constructor argument.
     */
    public final Provider<LoginHandler> schedulersProvider;

    public final Provider<AuthEvents> authEventsProvider;

    public AdvertsHistoryVMFactory(Provider<AdvertsHistoryRepository> repositoryProvider,
            Provider<LoginHandler> schedulersProvider, Provider<AuthEvents> authEventsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.authEventsProvider = authEventsProvider;
    }

    public static AdvertsHistoryVMFactory create(Provider<AdvertsHistoryRepository> repositoryProvider,
            Provider<LoginHandler> schedulersProvider, Provider<AuthEvents> authEventsProvider) {
        return new AdvertsHistoryVMFactory(repositoryProvider, schedulersProvider, authEventsProvider);
    }

    /**
     * Builds the view model directly from dependencies that are already resolved, with no
     * providers involved.
     */
    public static AdvertsHistoryVM newAdvertsHistoryVM(AdvertsHistoryRepository repository,
            LoginHandler loginHandler, AuthEvents authEvents) {
        return new AdvertsHistoryVM(repository, loginHandler, authEvents);
    }

    @Override
    public AdvertsHistoryVM get() {
        return newAdvertsHistoryVM(repositoryProvider.get(), schedulersProvider.get(), authEventsProvider.get());
    }
}
