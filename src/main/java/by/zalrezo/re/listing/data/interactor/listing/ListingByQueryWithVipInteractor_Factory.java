/*
 * Builds ListingByQueryWithVipInteractor objects from an ItemsByQueryProcessor provider. create()
 * wraps the provider, get() resolves it and newInstance() constructs the interactor around the
 * resolved processor.
 */
package by.zalrezo.re.listing.data.interactor.listing;

import by.zalrezo.re.listing.data.processor.ItemsByQueryProcessor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListingByQueryWithVipInteractor_Factory implements Factory<ListingByQueryWithVipInteractor> {
    public final Provider<ItemsByQueryProcessor> itemsByQueryProcessorProvider;

    public ListingByQueryWithVipInteractor_Factory(
            Provider<ItemsByQueryProcessor> itemsByQueryProcessorProvider) {
        this.itemsByQueryProcessorProvider = itemsByQueryProcessorProvider;
    }

    @Override
    public ListingByQueryWithVipInteractor get() {
        // The processor is requested on every get(), so any sharing of it between interactors is
        // decided by its own binding.
        return newInstance(itemsByQueryProcessorProvider.get());
    }

    public static ListingByQueryWithVipInteractor_Factory create(
            Provider<ItemsByQueryProcessor> itemsByQueryProcessorProvider) {
        return new ListingByQueryWithVipInteractor_Factory(itemsByQueryProcessorProvider);
    }

    public static ListingByQueryWithVipInteractor newInstance(
            ItemsByQueryProcessor itemsByQueryProcessor) {
        return new ListingByQueryWithVipInteractor(itemsByQueryProcessor);
    }
}
