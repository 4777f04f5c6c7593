/*
 * Supplies AdvertsInteractor instances through Dagger's Factory interface from a SearchRepository
 * provider and a ListingAdvert.Converter provider. The constructor and create only keep the
 * providers. get delegates to provideInstance, which resolves both and calls the AdvertsInteractor
 * constructor, so each call gives a new object.
 */
package by.zalrezo.re.listing.data.interactor;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.search.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertsInteractor_Factory implements Factory<AdvertsInteractor> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ListingAdvert.Converter> advertConverterProvider;

  public AdvertsInteractor_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<ListingAdvert.Converter> advertConverterProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.advertConverterProvider = advertConverterProvider;
  }

  @Override
  public AdvertsInteractor get() {
    return provideInstance(searchRepositoryProvider, advertConverterProvider);
  }

  public static AdvertsInteractor provideInstance(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ListingAdvert.Converter> advertConverterProvider) {
    // The repository is resolved before the converter. If either provider throws, no interactor is
    // built and the exception reaches the caller of get.
    return new AdvertsInteractor(searchRepositoryProvider.get(), advertConverterProvider.get());
  }

  public static AdvertsInteractor_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ListingAdvert.Converter> advertConverterProvider) {
    return new AdvertsInteractor_Factory(searchRepositoryProvider, advertConverterProvider);
  }

  /**
   * Takes dependencies that are already resolved, for callers that hold values rather than
   * providers.
   */
  public static AdvertsInteractor newAdvertsInteractor(SearchRepository searchRepository,
      ListingAdvert.Converter advertConverter) {
    return new AdvertsInteractor(searchRepository, advertConverter);
  }
}
