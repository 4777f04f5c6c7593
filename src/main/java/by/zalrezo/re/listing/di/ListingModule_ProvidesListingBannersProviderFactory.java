/*
 * Supplies a ListingBannersProvider from ListingModule.providesListingBannersProvider, which takes
 * no arguments, so this factory holds only the module. Each get goes through provideInstance and
 * proxyProvidesListingBannersProvider to the module method, with no caching, and a null result is
 * rejected.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.listing.banner.ListingBannersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListingModule_ProvidesListingBannersProviderFactory implements Factory<ListingBannersProvider> {
  private final ListingModule module;

  public ListingModule_ProvidesListingBannersProviderFactory(ListingModule module) {
    this.module = module;
  }

  @Override
  public ListingBannersProvider get() {
    return provideInstance(module);
  }

  public static ListingBannersProvider provideInstance(ListingModule module) {
    return proxyProvidesListingBannersProvider(module);
  }

  public static ListingModule_ProvidesListingBannersProviderFactory create(ListingModule module) {
    return new ListingModule_ProvidesListingBannersProviderFactory(module);
  }

  public static ListingBannersProvider proxyProvidesListingBannersProvider(ListingModule instance) {
    // A null ListingBannersProvider from the module causes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesListingBannersProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
