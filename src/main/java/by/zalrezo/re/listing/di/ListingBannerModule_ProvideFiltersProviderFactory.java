/*
 * Builds a FiltersInfoProvider by handing the current Filters, fetched from its Provider, to
 * ListingBannerModule.provideFiltersProvider. Each get() fetches Filters again and calls the
 * module again, because no result is kept.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.banner.provider.FiltersInfoProvider;
import by.zalrezo.re.filter.Filters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingBannerModule_ProvideFiltersProviderFactory implements Factory<FiltersInfoProvider> {
  private final ListingBannerModule module;

  private final Provider<Filters> filtersProvider;

  public ListingBannerModule_ProvideFiltersProviderFactory(ListingBannerModule module,
      Provider<Filters> filtersProvider) {
    this.module = module;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public FiltersInfoProvider get() {
    return provideInstance(module, filtersProvider);
  }

  public static FiltersInfoProvider provideInstance(ListingBannerModule module,
      Provider<Filters> filtersProvider) {
    // Fetching Filters here rather than in the constructor means the value is read on each get().
    return proxyProvideFiltersProvider(module, filtersProvider.get());
  }

  public static ListingBannerModule_ProvideFiltersProviderFactory create(ListingBannerModule module,
      Provider<Filters> filtersProvider) {
    return new ListingBannerModule_ProvideFiltersProviderFactory(module, filtersProvider);
  }

  public static FiltersInfoProvider proxyProvideFiltersProvider(ListingBannerModule instance,
      Filters filters) {
    // A null from the module ends in a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideFiltersProvider(filters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
