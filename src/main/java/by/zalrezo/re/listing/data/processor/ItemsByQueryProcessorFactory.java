/*
 * Supplies ItemsByQueryProcessor instances to Dagger. It keeps providers for the VIP source and
 * the placement selector and resolves both only when get is called. The static newInstance method
 * performs the actual construction and can also be called directly with ready dependencies.
 */
package by.zalrezo.re.listing.data.processor;

import by.zalrezo.re.listing.vip.ListingVipProvider;

import banner.placement.PlacementSelector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ItemsByQueryProcessorFactory implements Factory<ItemsByQueryProcessor> {
  public final Provider<ListingVipProvider> vipProviderProvider;

  public final Provider<PlacementSelector> listingSourceProvider;

  public ItemsByQueryProcessorFactory(Provider<ListingVipProvider> vipProviderProvider,
      Provider<PlacementSelector> listingSourceProvider) {
    this.vipProviderProvider = vipProviderProvider;
    this.listingSourceProvider = listingSourceProvider;
  }

  @Override
  public ItemsByQueryProcessor get() {
    // Arguments go in constructor order, VIP provider first and then placement selector; each call
    // yields a fresh processor.
    return newInstance(vipProviderProvider.get(), listingSourceProvider.get());
  }

  public static ItemsByQueryProcessorFactory create(
      Provider<ListingVipProvider> vipProviderProvider,
      Provider<PlacementSelector> listingSourceProvider) {
    return new ItemsByQueryProcessorFactory(vipProviderProvider, listingSourceProvider);
  }

  public static ItemsByQueryProcessor newInstance(ListingVipProvider vipProvider,
      PlacementSelector listingSource) {
    return new ItemsByQueryProcessor(vipProvider, listingSource);
  }
}
