/*
 * Creates SearchAdvertsInteractor objects by wiring three dependencies: an AdvertsInteractor, the
 * Filters object and a FilterQueryComposer. Each comes from its own Provider kept in a field, and
 * nothing is resolved until get passes the fields to provideInstance. That method asks each
 * provider once, in argument order, and returns a new interactor on every call.
 */
package by.zalrezo.re.listing.data.interactor;

import by.zalrezo.re.filter.FilterQueryComposer;
import by.zalrezo.re.filter.Filters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAdvertsInteractor_Factory implements Factory<SearchAdvertsInteractor> {
  /**
   * No instance is kept here, so whether this interactor shares its AdvertsInteractor with others,
   * such as the one VipAdvertsInteractor_Factory builds, depends only on what this provider
   * returns.
   */
  private final Provider<AdvertsInteractor> advertsInteractorProvider;

  private final Provider<Filters> filtersProvider;

  private final Provider<FilterQueryComposer> filterQueryComposerProvider;

  public SearchAdvertsInteractor_Factory(Provider<AdvertsInteractor> advertsInteractorProvider,
      Provider<Filters> filtersProvider, Provider<FilterQueryComposer> filterQueryComposerProvider) {
    this.advertsInteractorProvider = advertsInteractorProvider;
    this.filtersProvider = filtersProvider;
    this.filterQueryComposerProvider = filterQueryComposerProvider;
  }

  @Override
  public SearchAdvertsInteractor get() {
    return provideInstance(advertsInteractorProvider, filtersProvider, filterQueryComposerProvider);
  }

  public static SearchAdvertsInteractor provideInstance(
      Provider<AdvertsInteractor> advertsInteractorProvider, Provider<Filters> filtersProvider,
      Provider<FilterQueryComposer> filterQueryComposerProvider) {
    return new SearchAdvertsInteractor(advertsInteractorProvider.get(), filtersProvider.get(), filterQueryComposerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It does no validation, so a null provider only fails
   * later, when get calls it.
   */
  public static SearchAdvertsInteractor_Factory create(
      Provider<AdvertsInteractor> advertsInteractorProvider, Provider<Filters> filtersProvider,
      Provider<FilterQueryComposer> filterQueryComposerProvider) {
    return new SearchAdvertsInteractor_Factory(advertsInteractorProvider, filtersProvider, filterQueryComposerProvider);
  }

  public static SearchAdvertsInteractor newSearchAdvertsInteractor(
      AdvertsInteractor advertsInteractor, Filters filters,
      FilterQueryComposer filterQueryComposer) {
    return new SearchAdvertsInteractor(advertsInteractor, filters, filterQueryComposer);
  }
}
