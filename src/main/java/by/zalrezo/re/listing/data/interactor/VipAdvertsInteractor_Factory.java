/*
 * Builds VipAdvertsInteractor objects from an AdvertsInteractor and the Filters object, each taken
 * from a stored Provider. get forwards the two fields to provideInstance, which resolves them in
 * that order and constructs a new interactor on every call. newVipAdvertsInteractor does the same
 * from values already in hand.
 */
package by.zalrezo.re.listing.data.interactor;

import by.zalrezo.re.filter.Filters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipAdvertsInteractor_Factory implements Factory<VipAdvertsInteractor> {
  /**
   * Has the same type as the matching field in SearchAdvertsInteractor_Factory. Each interactor
   * receives whatever its provider returns at the moment of that get.
   */
  private final Provider<AdvertsInteractor> advertsInteractorProvider;

  private final Provider<Filters> filtersProvider;

  public VipAdvertsInteractor_Factory(Provider<AdvertsInteractor> advertsInteractorProvider,
      Provider<Filters> filtersProvider) {
    this.advertsInteractorProvider = advertsInteractorProvider;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public VipAdvertsInteractor get() {
    return provideInstance(advertsInteractorProvider, filtersProvider);
  }

  public static VipAdvertsInteractor provideInstance(
      Provider<AdvertsInteractor> advertsInteractorProvider, Provider<Filters> filtersProvider) {
    return new VipAdvertsInteractor(advertsInteractorProvider.get(), filtersProvider.get());
  }

  public static VipAdvertsInteractor_Factory create(
      Provider<AdvertsInteractor> advertsInteractorProvider, Provider<Filters> filtersProvider) {
    return new VipAdvertsInteractor_Factory(advertsInteractorProvider, filtersProvider);
  }

  public static VipAdvertsInteractor newVipAdvertsInteractor(AdvertsInteractor advertsInteractor,
      Filters filters) {
    return new VipAdvertsInteractor(advertsInteractor, filters);
  }
}
