/*
 * Builds ListingInteractorsFactory objects from four providers: a SearchAdvertsInteractor, a set
 * of ListingDataInteractor, a list of ContentInteractor and a DispatcherProvider. create() stores
 * the providers; get() resolves each one and hands the values to newInstance(), the single call
 * site of the constructor. The collections go through exactly as the providers return them, with
 * no copying or filtering in this factory, so their contents and, for the list, their order come
 * from the bindings that produce them.
 */
package by.zalrezo.re.listing.data.interactor.listing;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.listing.data.interactor.SearchAdvertsInteractor;
import by.zalrezo.re.listing.data.interactor.content.ContentInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.List;
import java.util.Set;

public final class ListingInteractorsFactory_Factory implements Factory<ListingInteractorsFactory> {
    public final Provider<SearchAdvertsInteractor> searchAdvertsInteractorProvider;

    /**
     * A Set, so the constructor receives ListingDataInteractor values with no duplicates and no
     * order it can rely on; this factory neither adds nor removes entries.
     */
    public final Provider<Set<ListingDataInteractor>> listingAdvertsInteractorsProvider;

    /**
     * A List, unlike the set above, so the order and any repeats the provider yields reach the
     * constructor unchanged.
     */
    public final Provider<List<ContentInteractor>> contentInteractorsProvider;

    public final Provider<DispatcherProvider> dispatchersProviderProvider;

    public ListingInteractorsFactory_Factory(
            Provider<SearchAdvertsInteractor> searchAdvertsInteractorProvider,
            Provider<Set<ListingDataInteractor>> listingAdvertsInteractorsProvider,
            Provider<List<ContentInteractor>> contentInteractorsProvider,
            Provider<DispatcherProvider> dispatchersProviderProvider) {
        this.searchAdvertsInteractorProvider = searchAdvertsInteractorProvider;
        this.listingAdvertsInteractorsProvider = listingAdvertsInteractorsProvider;
        this.contentInteractorsProvider = contentInteractorsProvider;
        this.dispatchersProviderProvider = dispatchersProviderProvider;
    }

    @Override
    public ListingInteractorsFactory get() {
        // All four providers are queried anew on each call in constructor order; nothing is
        // cached, so two get() calls produce two separate factories that may or may not share the
        // same collections.
        return newInstance(searchAdvertsInteractorProvider.get(), listingAdvertsInteractorsProvider.get(), contentInteractorsProvider.get(), dispatchersProviderProvider.get());
    }

    public static ListingInteractorsFactory_Factory create(
            Provider<SearchAdvertsInteractor> searchAdvertsInteractorProvider,
            Provider<Set<ListingDataInteractor>> listingAdvertsInteractorsProvider,
            Provider<List<ContentInteractor>> contentInteractorsProvider,
            Provider<DispatcherProvider> dispatchersProviderProvider) {
        return new ListingInteractorsFactory_Factory(searchAdvertsInteractorProvider, listingAdvertsInteractorsProvider, contentInteractorsProvider, dispatchersProviderProvider);
    }

    /**
     * Accepts resolved values directly for callers that already hold them.
     */
    public static ListingInteractorsFactory newInstance(
            SearchAdvertsInteractor searchAdvertsInteractor,
            Set<ListingDataInteractor> listingAdvertsInteractors,
            List<ContentInteractor> contentInteractors,
            DispatcherProvider dispatchersProvider) {
        return new ListingInteractorsFactory(searchAdvertsInteractor, listingAdvertsInteractors, contentInteractors, dispatchersProvider);
    }
}
