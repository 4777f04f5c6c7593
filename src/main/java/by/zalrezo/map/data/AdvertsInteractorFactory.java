/*
 * Builds AdvertsInteractor objects from three providers: a search repository, an advert items
 * source and a dispatcher provider. The constructor and create only store the providers, and
 * nothing is resolved until get runs. newInstance is the direct path for callers that already hold
 * the three values, in the same order.
 */
package by.zalrezo.map.data;

import by.zalrezo.advertsapi.mappers.AdvertItemsSource;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.search.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdvertsInteractorFactory implements Factory<AdvertsInteractor> {
    /**
     * Holds the AdvertItemsSource, which AdvertsInteractor receives as its second argument even
     * though the field name says mapper.
     */
    public final Provider<AdvertItemsSource> advertsMapperProvider;

    public final Provider<DispatcherProvider> dispatchersProvider;

    public final Provider<SearchRepository> searchRepositoryProvider;

    public AdvertsInteractorFactory(Provider<SearchRepository> searchRepositoryProvider,
            Provider<AdvertItemsSource> advertsMapperProvider, Provider<DispatcherProvider> dispatchersProvider) {
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.advertsMapperProvider = advertsMapperProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    public static AdvertsInteractorFactory create(Provider<SearchRepository> searchRepositoryProvider,
            Provider<AdvertItemsSource> advertsMapperProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return new AdvertsInteractorFactory(searchRepositoryProvider, advertsMapperProvider, dispatchersProvider);
    }

    public static AdvertsInteractor newInstance(SearchRepository searchRepository,
            AdvertItemsSource advertsMapper, DispatcherProvider dispatchers) {
        return new AdvertsInteractor(searchRepository, advertsMapper, dispatchers);
    }

    /**
     * Resolves each provider on every call and builds a fresh AdvertsInteractor. Whether the parts
     * are shared between interactors depends on the providers, not on this factory.
     */
    @Override
    public AdvertsInteractor get() {
        return newInstance(searchRepositoryProvider.get(), advertsMapperProvider.get(), dispatchersProvider.get());
    }
}
