/*
 * Builds GeneralListingInteractor objects from three providers: a MoreAdvertsInteractor, an
 * AdvertsDeduplicator and a GeneralListingItemsProcessor. create() only stores the providers;
 * get() resolves them and delegates to newInstance(), the single place the interactor's
 * constructor is called. Because this factory holds providers rather than values, every get()
 * resolves fresh dependencies and constructs a new interactor.
 */
package by.zalrezo.re.listing.data.interactor.listing;

import by.zalrezo.re.listing.data.interactor.MoreAdvertsInteractor;
import by.zalrezo.re.listing.data.processor.GeneralListingItemsProcessor;
import listing.stories.AdvertsDeduplicator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeneralListingInteractor_Factory implements Factory<GeneralListingInteractor> {
    public final Provider<MoreAdvertsInteractor> moreAdvertsInteractorProvider;

    /**
     * Provider of the AdvertsDeduplicator, passed on as the interactor's second argument.
     */
    public final Provider<AdvertsDeduplicator> advertsDuplicateMapperProvider;

    public final Provider<GeneralListingItemsProcessor> generalListingItemsProcessorProvider;

    public GeneralListingInteractor_Factory(
            Provider<MoreAdvertsInteractor> moreAdvertsInteractorProvider,
            Provider<AdvertsDeduplicator> advertsDuplicateMapperProvider,
            Provider<GeneralListingItemsProcessor> generalListingItemsProcessorProvider) {
        this.moreAdvertsInteractorProvider = moreAdvertsInteractorProvider;
        this.advertsDuplicateMapperProvider = advertsDuplicateMapperProvider;
        this.generalListingItemsProcessorProvider = generalListingItemsProcessorProvider;
    }

    @Override
    public GeneralListingInteractor get() {
        // Arguments are resolved in the constructor's order, more-adverts interactor,
        // deduplicator, items processor; the types differ, so reordering them would not compile.
        return newInstance(moreAdvertsInteractorProvider.get(), advertsDuplicateMapperProvider.get(), generalListingItemsProcessorProvider.get());
    }

    public static GeneralListingInteractor_Factory create(
            Provider<MoreAdvertsInteractor> moreAdvertsInteractorProvider,
            Provider<AdvertsDeduplicator> advertsDuplicateMapperProvider,
            Provider<GeneralListingItemsProcessor> generalListingItemsProcessorProvider) {
        return new GeneralListingInteractor_Factory(moreAdvertsInteractorProvider, advertsDuplicateMapperProvider, generalListingItemsProcessorProvider);
    }

    /**
     * Takes already-resolved dependencies, letting callers build the interactor without going
     * through providers.
     */
    public static GeneralListingInteractor newInstance(
            MoreAdvertsInteractor moreAdvertsInteractor,
            AdvertsDeduplicator advertsDuplicateMapper,
            GeneralListingItemsProcessor generalListingItemsProcessor) {
        return new GeneralListingInteractor(moreAdvertsInteractor, advertsDuplicateMapper, generalListingItemsProcessor);
    }
}
