/*
 * Builds AdvertsInteractor objects for Dagger. get() pulls a DefaultSearchRepository, a
 * ListingAdvert.Converter and a Filters from the three stored providers and hands them to
 * newInstance, which calls the constructor in that order. create() only wraps the providers, so
 * nothing is resolved until get() runs.
 */
package by.zalrezo.market.listing.data.interactor;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.filter.Filters;
import by.zalrezo.search.DefaultSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdvertsInteractorFactory implements Factory<AdvertsInteractor> {
    public final Provider<DefaultSearchRepository> repositoryProvider;

    public final Provider<ListingAdvert.Converter> converterProvider;

    public final Provider<Filters> filtersProvider;

    public AdvertsInteractorFactory(Provider<DefaultSearchRepository> repositoryProvider,
                                    Provider<ListingAdvert.Converter> converterProvider,
                                    Provider<Filters> filtersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.converterProvider = converterProvider;
        this.filtersProvider = filtersProvider;
    }

    public static AdvertsInteractorFactory create(Provider<DefaultSearchRepository> repositoryProvider,
                                                  Provider<ListingAdvert.Converter> converterProvider,
                                                  Provider<Filters> filtersProvider
    ) {
        return new AdvertsInteractorFactory(repositoryProvider, converterProvider, filtersProvider);
    }

    /**
     * Callers that already hold the three dependencies can use this directly. The argument order
     * must match the AdvertsInteractor constructor: repository, converter, filters.
     */
    public static AdvertsInteractor newInstance(DefaultSearchRepository repository,
                                                ListingAdvert.Converter converter,
                                                Filters filters) {
        return new AdvertsInteractor(repository, converter, filters);
    }

    @Override
    public AdvertsInteractor get() {
        // Each call constructs a new AdvertsInteractor. The providers are asked in constructor
        // order, so if one throws, the later ones are never asked.
        return newInstance(repositoryProvider.get(),
                converterProvider.get(),
                filtersProvider.get());
    }
}
