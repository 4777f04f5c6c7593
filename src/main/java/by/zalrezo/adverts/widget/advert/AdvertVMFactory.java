/*
 * Creates AdvertVM instances for Dagger from seven providers, covering favorites, login, basket,
 * history, preferences, image loading and auth events. The constructor stores the providers. get()
 * pulls one value from each in a fixed order and passes them through newAdvertVM to the AdvertVM
 * constructor. Nothing is cached here, so each get() call builds a new view model. Whether the
 * dependencies themselves are shared depends on how each provider was bound.
 */
package by.zalrezo.adverts.widget.advert;

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;
import by.zalrezo.basket.BasketRepository;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.favorites.backend.FavoritesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import preferences.AppPreferencesCheck;

import auth4.LoginHandler;

import booking.url.ImageLoader;

public final class AdvertVMFactory implements Factory<AdvertVM> {
    public final Provider<FavoritesRepository> favoritesRepositoryProvider;

    /**
     * Supplies the LoginHandler given to AdvertVM as its second argument.
     */
    public final Provider<LoginHandler> schedulersProvider;

    public final Provider<BasketRepository> basketRepositoryProvider;

    public final Provider<AdvertsHistoryRepository> historyRepositoryProvider;

    /**
     * Supplies the AppPreferencesCheck given to AdvertVM as its fifth argument.
     */
    public final Provider<AppPreferencesCheck> advertSettingsProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AuthEvents> authEventsProvider;

    public AdvertVMFactory(Provider<FavoritesRepository> favoritesRepositoryProvider,
            Provider<LoginHandler> schedulersProvider, Provider<BasketRepository> basketRepositoryProvider,
            Provider<AdvertsHistoryRepository> historyRepositoryProvider,
            Provider<AppPreferencesCheck> advertSettingsProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<AuthEvents> authEventsProvider) {
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.basketRepositoryProvider = basketRepositoryProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
        this.advertSettingsProvider = advertSettingsProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.authEventsProvider = authEventsProvider;
    }

    /**
     * Static entry point equivalent to the constructor; the seven providers keep the same order as
     * the fields.
     */
    public static AdvertVMFactory create(Provider<FavoritesRepository> favoritesRepositoryProvider,
            Provider<LoginHandler> schedulersProvider, Provider<BasketRepository> basketRepositoryProvider,
            Provider<AdvertsHistoryRepository> historyRepositoryProvider,
            Provider<AppPreferencesCheck> advertSettingsProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<AuthEvents> authEventsProvider) {
        return new AdvertVMFactory(favoritesRepositoryProvider, schedulersProvider, basketRepositoryProvider, historyRepositoryProvider, advertSettingsProvider, imageLoaderProvider, authEventsProvider);
    }

    /**
     * Builds a view model from dependencies that are already resolved, with parameters in the same
     * order as AdvertVM's constructor. All seven parameter types differ, so passing two arguments
     * in swapped positions fails to compile.
     */
    public static AdvertVM newAdvertVM(FavoritesRepository favoritesRepository,
            LoginHandler loginHandler, BasketRepository basketRepository,
            AdvertsHistoryRepository historyRepository, AppPreferencesCheck advertSettings,
            ImageLoader imageLoader, AuthEvents authEvents) {
        return new AdvertVM(favoritesRepository, loginHandler, basketRepository, historyRepository, advertSettings, imageLoader, authEvents);
    }

    @Override
    public AdvertVM get() {
        // Each provider is queried once per call, in parameter order.
        return newAdvertVM(favoritesRepositoryProvider.get(), schedulersProvider.get(), basketRepositoryProvider.get(), historyRepositoryProvider.get(), advertSettingsProvider.get(), imageLoaderProvider.get(), authEventsProvider.get());
    }
}
