/*
 * Builds SplitTabsInteractor objects from a SearchRepository provider and a SearchParamsBuilder
 * provider. create() stores both, get() resolves them in constructor order and passes them to
 * newInstance(), which calls the constructor; newInstance() also serves callers that already hold
 * both values.
 */
package by.zalrezo.re.listing.data.interactor.content;

import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.search.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplitTabsInteractor_Factory implements Factory<SplitTabsInteractor> {
    public final Provider<SearchRepository> searchRepositoryProvider;

    /**
     * Holds the SearchParamsBuilder provider; it is passed on as the second constructor argument.
     */
    public final Provider<SearchParamsBuilder> filterQueryComposerProvider;

    public SplitTabsInteractor_Factory(
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<SearchParamsBuilder> filterQueryComposerProvider) {
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.filterQueryComposerProvider = filterQueryComposerProvider;
    }

    @Override
    public SplitTabsInteractor get() {
        // Both providers are asked on every call and nothing is cached, so each get() yields a
        // separate interactor.
        return newInstance(searchRepositoryProvider.get(), filterQueryComposerProvider.get());
    }

    public static SplitTabsInteractor_Factory create(
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<SearchParamsBuilder> filterQueryComposerProvider) {
        return new SplitTabsInteractor_Factory(searchRepositoryProvider, filterQueryComposerProvider);
    }

    public static SplitTabsInteractor newInstance(
            SearchRepository searchRepository,
            SearchParamsBuilder filterQueryComposer) {
        return new SplitTabsInteractor(searchRepository, filterQueryComposer);
    }
}
