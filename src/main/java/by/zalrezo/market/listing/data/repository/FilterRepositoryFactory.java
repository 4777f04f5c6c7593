/*
 * Builds FilterRepository2 objects for Dagger from a Filters and a DispatcherProvider. create()
 * keeps the two providers, get() resolves them, and newInstance calls the constructor with them in
 * that order, producing a new repository on each call.
 */
package by.zalrezo.market.listing.data.repository;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.filter.Filters;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilterRepositoryFactory implements Factory<FilterRepository2> {
    public final Provider<Filters> filtersProvider;

    public final Provider<DispatcherProvider> dispatchersProvider;

    public FilterRepositoryFactory(Provider<Filters> filtersProvider,
                                   Provider<DispatcherProvider> dispatchersProvider) {
        this.filtersProvider = filtersProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    public static FilterRepositoryFactory create(Provider<Filters> filtersProvider,
                                                 Provider<DispatcherProvider> dispatchersProvider
    ) {
        return new FilterRepositoryFactory(filtersProvider, dispatchersProvider);
    }

    /**
     * Usable without Dagger when both dependencies are at hand. Nothing is checked for null here.
     */
    public static FilterRepository2 newInstance(Filters filters, DispatcherProvider dispatchers) {
        return new FilterRepository2(filters, dispatchers);
    }

    @Override
    public FilterRepository2 get() {
        return newInstance(filtersProvider.get(), dispatchersProvider.get());
    }
}
