/*
 * Builds GeneralListingItemsProcessor objects for Dagger's Factory contract from four Provider
 * fields that the constructor stores without resolving. The static create method wraps providers
 * into a factory. The get method resolves every provider and hands the results to newInstance. The
 * newInstance method calls the processor constructor directly, so code that already holds the four
 * dependencies can skip providers entirely.
 */
package by.zalrezo.re.listing.data.processor;

import by.zalrezo.re.listing.data.repository.MultiRegionRepository;
import by.zalrezo.re.listing.data.usecases.ZeroResultsPlaceholderUseCase;
import by.zalrezo.re.listing.vip.ListingVipProvider;

import banner.placement.PlacementSelector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeneralListingItemsProcessorFactory implements Factory<GeneralListingItemsProcessor> {
  /**
   * The provider fields are read only in get, so building the factory never resolves a dependency,
   * and a null provider shows up as a NullPointerException only when get runs.
   */
  public final Provider<MultiRegionRepository> repositoryProvider;

  public final Provider<ListingVipProvider> vipProviderProvider;

  /**
   * This field supplies the PlacementSelector, and searchParamsProvider supplies the
   * ZeroResultsPlaceholderUseCase; the field names do not match these types, so go by the generic
   * type when rewiring.
   */
  public final Provider<PlacementSelector> listingSourceProvider;

  public final Provider<ZeroResultsPlaceholderUseCase> searchParamsProvider;

  public GeneralListingItemsProcessorFactory(Provider<MultiRegionRepository> repositoryProvider,
      Provider<ListingVipProvider> vipProviderProvider,
      Provider<PlacementSelector> listingSourceProvider,
      Provider<ZeroResultsPlaceholderUseCase> searchParamsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.vipProviderProvider = vipProviderProvider;
    this.listingSourceProvider = listingSourceProvider;
    this.searchParamsProvider = searchParamsProvider;
  }

  @Override
  public GeneralListingItemsProcessor get() {
    // Every call asks all four providers again and constructs a new processor, so any sharing of
    // dependencies between processors comes from the providers, not from this factory.
    return newInstance(repositoryProvider.get(), vipProviderProvider.get(), listingSourceProvider.get(), searchParamsProvider.get());
  }

  public static GeneralListingItemsProcessorFactory create(
      Provider<MultiRegionRepository> repositoryProvider,
      Provider<ListingVipProvider> vipProviderProvider,
      Provider<PlacementSelector> listingSourceProvider,
      Provider<ZeroResultsPlaceholderUseCase> searchParamsProvider) {
    return new GeneralListingItemsProcessorFactory(repositoryProvider, vipProviderProvider, listingSourceProvider, searchParamsProvider);
  }

  public static GeneralListingItemsProcessor newInstance(MultiRegionRepository repository,
      ListingVipProvider vipProvider, PlacementSelector listingSource,
      ZeroResultsPlaceholderUseCase searchParams) {
    return new GeneralListingItemsProcessor(repository, vipProvider, listingSource, searchParams);
  }
}
