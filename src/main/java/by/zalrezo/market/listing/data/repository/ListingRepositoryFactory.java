/*
 * Builds ListingRepository objects for Dagger from a SearchAdvertsInteractor and an
 * AdvertsHistoryRepository. create() keeps the providers, and get() resolves the interactor first,
 * then the history repository. newInstance passes both to the constructor.
 */
package by.zalrezo.market.listing.data.repository;

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;
import by.zalrezo.market.listing.data.interactor.SearchAdvertsInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListingRepositoryFactory implements Factory<ListingRepository> {
    /**
     * When this provider is backed by SearchAdvertsInteractorFactory, resolving it also builds the
     * AdvertsInteractor beneath it.
     */
    public final Provider<SearchAdvertsInteractor> interactorProvider;

    public final Provider<AdvertsHistoryRepository> historyRepositoryProvider;

    public ListingRepositoryFactory(Provider<SearchAdvertsInteractor> interactorProvider,
                                    Provider<AdvertsHistoryRepository> historyRepositoryProvider) {
        this.interactorProvider = interactorProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
    }

    public static ListingRepositoryFactory create(Provider<SearchAdvertsInteractor> interactorProvider,
                                                  Provider<AdvertsHistoryRepository> historyRepositoryProvider) {
        return new ListingRepositoryFactory(interactorProvider, historyRepositoryProvider);
    }

    public static ListingRepository newInstance(SearchAdvertsInteractor interactor, AdvertsHistoryRepository historyRepository) {
        return new ListingRepository(interactor, historyRepository);
    }

    @Override
    public ListingRepository get() {
        // A new ListingRepository is constructed on each call.
        return newInstance(interactorProvider.get(), historyRepositoryProvider.get());
    }
}
