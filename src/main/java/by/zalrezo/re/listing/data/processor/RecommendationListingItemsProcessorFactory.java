/*
 * Creates RecommendationListingItemsProcessor instances for Dagger from a MultiRegionRepository
 * provider and a PlacementSelector provider. The create method and the constructor only store the
 * providers. The get method resolves them and delegates to newInstance, which is the single place
 * that calls the processor constructor.
 */
package by.zalrezo.re.listing.data.processor;

import by.zalrezo.re.listing.data.repository.MultiRegionRepository;

import banner.placement.PlacementSelector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecommendationListingItemsProcessorFactory implements Factory<RecommendationListingItemsProcessor> {
  public final Provider<MultiRegionRepository> repositoryProvider;

  public final Provider<PlacementSelector> listingSourceProvider;

  public RecommendationListingItemsProcessorFactory(Provider<MultiRegionRepository> repositoryProvider,
      Provider<PlacementSelector> listingSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.listingSourceProvider = listingSourceProvider;
  }

  @Override
  public RecommendationListingItemsProcessor get() {
    // Both providers are queried on every call, so two get calls build two processors that may or
    // may not share a repository, depending on how the providers are scoped.
    return newInstance(repositoryProvider.get(), listingSourceProvider.get());
  }

  public static RecommendationListingItemsProcessorFactory create(
      Provider<MultiRegionRepository> repositoryProvider,
      Provider<PlacementSelector> listingSourceProvider) {
    return new RecommendationListingItemsProcessorFactory(repositoryProvider, listingSourceProvider);
  }

  public static RecommendationListingItemsProcessor newInstance(MultiRegionRepository repository,
      PlacementSelector listingSource) {
    return new RecommendationListingItemsProcessor(repository, listingSource);
  }
}
