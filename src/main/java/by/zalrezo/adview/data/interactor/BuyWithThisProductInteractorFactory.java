/*
 * Supplies BuyWithThisProductInteractor objects to a Dagger graph. The four providers are stored
 * at construction, and each get() pulls one value from every provider and hands them to
 * newInstance, which calls the interactor constructor. create and the public constructor do the
 * same job. newInstance can be called directly when the four dependencies are already in hand,
 * which skips the providers. Only the providers are kept between get() calls, so whether
 * dependencies are reused across interactors depends on how each provider is bound.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.search.DefaultSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuyWithThisProductInteractorFactory implements Factory<BuyWithThisProductInteractor> {
    /**
     * Fields hold providers rather than resolved values, so no dependency is looked up until get()
     * runs.
     */
    public final Provider<SimilarAdvertsRepository> similarAdvertsRepositoryProvider;

    public final Provider<DefaultSearchRepository> defaultSearchRepositoryProvider;

    public final Provider<FavoritesRepository> favoritesRepositoryProvider;

    public final Provider<ListingAdvert.Converter> converterProvider;

    public BuyWithThisProductInteractorFactory(Provider<SimilarAdvertsRepository> similarAdvertsRepositoryProvider,
        Provider<DefaultSearchRepository> defaultSearchRepositoryProvider,
        Provider<FavoritesRepository> favoritesRepositoryProvider,
        Provider<ListingAdvert.Converter> converterProvider) {
        this.similarAdvertsRepositoryProvider = similarAdvertsRepositoryProvider;
        this.defaultSearchRepositoryProvider = defaultSearchRepositoryProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.converterProvider = converterProvider;
    }

    public static BuyWithThisProductInteractorFactory create(Provider<SimilarAdvertsRepository> similarAdvertsRepositoryProvider,
        Provider<DefaultSearchRepository> defaultSearchRepositoryProvider,
        Provider<FavoritesRepository> favoritesRepositoryProvider,
        Provider<ListingAdvert.Converter> converterProvider) {
        return new BuyWithThisProductInteractorFactory(similarAdvertsRepositoryProvider, defaultSearchRepositoryProvider, favoritesRepositoryProvider, converterProvider);
    }

    public static BuyWithThisProductInteractor newInstance(SimilarAdvertsRepository similarAdvertsRepository,
        DefaultSearchRepository defaultSearchRepository, FavoritesRepository favoritesRepository,
        ListingAdvert.Converter converter) {
        return new BuyWithThisProductInteractor(similarAdvertsRepository, defaultSearchRepository, favoritesRepository, converter);
    }

    @Override
    public BuyWithThisProductInteractor get() {
        // Java evaluates arguments left to right, so the providers are asked in this order:
        // similar adverts, default search, favorites, converter. If one throws, the later ones are
        // not asked and no interactor is built.
        return newInstance(similarAdvertsRepositoryProvider.get(), defaultSearchRepositoryProvider.get(), favoritesRepositoryProvider.get(), converterProvider.get());
    }
}
