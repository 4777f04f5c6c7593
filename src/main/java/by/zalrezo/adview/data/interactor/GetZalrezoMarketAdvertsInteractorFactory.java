/*
 * Supplies GetZalrezoMarketAdvertsInteractor objects built from a default search repository, an
 * advert mapper and a filters object. The three providers are stored at construction and resolved
 * only inside get(), which forwards their values through newInstance.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.filter.Filters;
import by.zalrezo.search.DefaultSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for GetZalrezoMarketAdvertsInteractor. Each get() call creates a new instance.
 */
public final class GetZalrezoMarketAdvertsInteractorFactory implements Factory<GetZalrezoMarketAdvertsInteractor> {
    public final Provider<DefaultSearchRepository> defaultSearchRepositoryProvider;

    /**
     * Provides the AdvertAV.AdvertMapper, passed as the interactor's second argument under the
     * name advertViewConverter. The GetAdvertUseCase and SimilarAdvertsRepository factories also
     * take this mapper type.
     */
    public final Provider<AdvertAV.AdvertMapper> advertViewConverterProvider;

    /**
     * Provider of Filters, resolved last and passed as the third argument.
     */
    public final Provider<Filters> filtersProvider;

    public GetZalrezoMarketAdvertsInteractorFactory(
        Provider<DefaultSearchRepository> defaultSearchRepositoryProvider,
        Provider<AdvertAV.AdvertMapper> advertViewConverterProvider, Provider<Filters> filtersProvider) {
        this.defaultSearchRepositoryProvider = defaultSearchRepositoryProvider;
        this.advertViewConverterProvider = advertViewConverterProvider;
        this.filtersProvider = filtersProvider;
    }

    public static GetZalrezoMarketAdvertsInteractorFactory create(
        Provider<DefaultSearchRepository> defaultSearchRepositoryProvider,
        Provider<AdvertAV.AdvertMapper> advertViewConverterProvider, Provider<Filters> filtersProvider) {
        return new GetZalrezoMarketAdvertsInteractorFactory(defaultSearchRepositoryProvider, advertViewConverterProvider, filtersProvider);
    }

    public static GetZalrezoMarketAdvertsInteractor newInstance(
        DefaultSearchRepository defaultSearchRepository, AdvertAV.AdvertMapper advertViewConverter,
        Filters filters) {
        return new GetZalrezoMarketAdvertsInteractor(defaultSearchRepository, advertViewConverter, filters);
    }

    @Override
    public GetZalrezoMarketAdvertsInteractor get() {
        // Lookups run in this order: search repository, mapper, filters. If any provider throws,
        // the rest are skipped and no interactor results.
        return newInstance(defaultSearchRepositoryProvider.get(), advertViewConverterProvider.get(), filtersProvider.get());
    }
}
