/*
 * Builds AdvertsVM objects from six providers: login handling, advert analytics, map advert
 * loading, advert event observation, favorite analytics and favorite updates. The constructor and
 * create only store the providers. get resolves all six and forwards them through newInstance in
 * one fixed order, which must match AdvertsVM's constructor.
 */
package by.zalrezo.map.ui.adverts;

import by.zalrezo.favorites.usecase.FavoriteAnalyticsUseCase;
import by.zalrezo.map.ui.adverts.domain.AdvertFavoritesUpdater;
import by.zalrezo.map.ui.adverts.domain.LoadMapAdvertsInteractor;
import by.zalrezo.map.ui.adverts.domain.BrameVexAnalytics;
import by.zalrezo.map.ui.adverts.domain.ObserveAdvertEventsUseCase;

import auth4.LoginHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds an AdvertsVM. The provider field names do not match their types: advertsSourceProvider
 * holds a LoginHandler, advertsRepositoryProvider a BrameVexAnalytics, toggleFavoriteProvider a
 * FavoriteAnalyticsUseCase, and advertsCounterProvider an AdvertFavoritesUpdater.
 */
public final class AdvertsVMFactory implements Factory<AdvertsVM> {
    public final Provider<AdvertFavoritesUpdater> advertsCounterProvider;

    public final Provider<BrameVexAnalytics> advertsRepositoryProvider;

    public final Provider<LoginHandler> advertsSourceProvider;

    /**
     * Supplies the LoadMapAdvertsInteractor, which AdvertsVM receives third as
     * loadMapAdvertsUseCase.
     */
    public final Provider<LoadMapAdvertsInteractor> loadAdvertsProvider;

    public final Provider<ObserveAdvertEventsUseCase> observeAdvertEventsProvider;

    public final Provider<FavoriteAnalyticsUseCase> toggleFavoriteProvider;

    /**
     * Parameter order here matches the order in which the values reach AdvertsVM, not the field
     * declaration order above; only the references are stored.
     */
    public AdvertsVMFactory(Provider<LoginHandler> advertsSourceProvider,
            Provider<BrameVexAnalytics> advertsRepositoryProvider,
            Provider<LoadMapAdvertsInteractor> loadAdvertsProvider,
            Provider<ObserveAdvertEventsUseCase> observeAdvertEventsProvider,
            Provider<FavoriteAnalyticsUseCase> toggleFavoriteProvider,
            Provider<AdvertFavoritesUpdater> advertsCounterProvider) {
        this.advertsSourceProvider = advertsSourceProvider;
        this.advertsRepositoryProvider = advertsRepositoryProvider;
        this.loadAdvertsProvider = loadAdvertsProvider;
        this.observeAdvertEventsProvider = observeAdvertEventsProvider;
        this.toggleFavoriteProvider = toggleFavoriteProvider;
        this.advertsCounterProvider = advertsCounterProvider;
    }

    public static AdvertsVMFactory create(Provider<LoginHandler> advertsSourceProvider,
            Provider<BrameVexAnalytics> advertsRepositoryProvider,
            Provider<LoadMapAdvertsInteractor> loadAdvertsProvider,
            Provider<ObserveAdvertEventsUseCase> observeAdvertEventsProvider,
            Provider<FavoriteAnalyticsUseCase> toggleFavoriteProvider,
            Provider<AdvertFavoritesUpdater> advertsCounterProvider) {
        return new AdvertsVMFactory(advertsSourceProvider, advertsRepositoryProvider, loadAdvertsProvider, observeAdvertEventsProvider, toggleFavoriteProvider, advertsCounterProvider);
    }

    /**
     * Parameter names here follow AdvertsVM's roles rather than the provider names: the
     * LoginHandler arrives as authorizationApi and the FavoriteAnalyticsUseCase as
     * favoritesInteractor.
     */
    public static AdvertsVM newInstance(
            LoginHandler authorizationApi, BrameVexAnalytics advertsAnalytics,
            LoadMapAdvertsInteractor loadMapAdvertsUseCase,
            ObserveAdvertEventsUseCase observeAdvertEvents,
            FavoriteAnalyticsUseCase favoritesInteractor,
            AdvertFavoritesUpdater advertFavoritesUpdater) {
        return new AdvertsVM(authorizationApi, advertsAnalytics, loadMapAdvertsUseCase, observeAdvertEvents, favoritesInteractor, advertFavoritesUpdater);
    }

    /**
     * Resolves all six providers left to right on every call and returns a new AdvertsVM. An
     * exception from any provider stops construction and reaches the caller unchanged.
     */
    @Override
    public AdvertsVM get() {
        return newInstance(advertsSourceProvider.get(), advertsRepositoryProvider.get(), loadAdvertsProvider.get(), observeAdvertEventsProvider.get(), toggleFavoriteProvider.get(), advertsCounterProvider.get());
    }
}
