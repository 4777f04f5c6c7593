/*
 * Builds RecommendationsListingInteractor objects from a RecommendationListingItemsProcessor
 * provider. create() wraps the provider, get() resolves it each time and newInstance() calls the
 * interactor's constructor with the processor.
 */
package by.zalrezo.re.listing.data.interactor.listing;

import by.zalrezo.re.listing.data.processor.RecommendationListingItemsProcessor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecommendationsListingInteractor_Factory implements Factory<RecommendationsListingInteractor> {
    public final Provider<RecommendationListingItemsProcessor> processorProvider;

    public RecommendationsListingInteractor_Factory(
            Provider<RecommendationListingItemsProcessor> processorProvider) {
        this.processorProvider = processorProvider;
    }

    @Override
    public RecommendationsListingInteractor get() {
        // No instance is kept here, so each get() yields a new interactor; sharing the processor
        // depends on its binding.
        return newInstance(processorProvider.get());
    }

    public static RecommendationsListingInteractor_Factory create(
            Provider<RecommendationListingItemsProcessor> processorProvider) {
        return new RecommendationsListingInteractor_Factory(processorProvider);
    }

    public static RecommendationsListingInteractor newInstance(
            RecommendationListingItemsProcessor processor) {
        return new RecommendationsListingInteractor(processor);
    }
}
