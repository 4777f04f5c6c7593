/*
 * Builds SearchAdvertsInteractor objects for Dagger, layered on AdvertsInteractor, which the other
 * factory in this package produces. get() resolves four providers (an AdvertsInteractor, Filters,
 * a SearchParamsBuilder and a ListingTracker) and passes them to newInstance in that order.
 * create() only stores the providers without resolving any, and each get() yields a new
 * interactor.
 */
package by.zalrezo.market.listing.data.interactor;

import by.zalrezo.filter.Filters;
import by.zalrezo.filter.SearchParamsBuilder;

import analytics.tracking.ListingTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchAdvertsInteractorFactory implements Factory<SearchAdvertsInteractor> {
    public final Provider<AdvertsInteractor> interactorProvider;

    public final Provider<Filters> filtersProvider;

    /**
     * Supplies the SearchParamsBuilder that newInstance receives as filterHelper.
     */
    public final Provider<SearchParamsBuilder> filterHelperProvider;

    /**
     * Supplies the ListingTracker that newInstance receives as searchConfig, the fourth
     * constructor argument.
     */
    public final Provider<ListingTracker> searchConfigProvider;

    public SearchAdvertsInteractorFactory(Provider<AdvertsInteractor> interactorProvider,
                                          Provider<Filters> filtersProvider,
                                          Provider<SearchParamsBuilder> filterHelperProvider,
                                          Provider<ListingTracker> searchConfigProvider
    ) {
        this.interactorProvider = interactorProvider;
        this.filtersProvider = filtersProvider;
        this.filterHelperProvider = filterHelperProvider;
        this.searchConfigProvider = searchConfigProvider;
    }

    public static SearchAdvertsInteractorFactory create(Provider<AdvertsInteractor> interactorProvider,
                                                        Provider<Filters> filtersProvider,
                                                        Provider<SearchParamsBuilder> filterHelperProvider,
                                                        Provider<ListingTracker> searchConfigProvider
    ) {
        return new SearchAdvertsInteractorFactory(interactorProvider, filtersProvider, filterHelperProvider, searchConfigProvider);
    }

    /**
     * Bypasses the providers for callers that already hold all four dependencies, keeping the
     * constructor's positional order.
     */
    public static SearchAdvertsInteractor newInstance(AdvertsInteractor interactor,
                                                      Filters filters,
                                                      SearchParamsBuilder filterHelper,
                                                      ListingTracker searchConfig) {
        return new SearchAdvertsInteractor(interactor,
                filters,
                filterHelper,
                searchConfig);
    }

    @Override
    public SearchAdvertsInteractor get() {
        // If interactorProvider is backed by AdvertsInteractorFactory, one call here asks the
        // Filters binding twice: once directly and once while building the wrapped
        // AdvertsInteractor. Whether that is one shared object depends on the binding's scope.
        return newInstance(interactorProvider.get(),
                filtersProvider.get(),
                filterHelperProvider.get(),
                searchConfigProvider.get());
    }
}
