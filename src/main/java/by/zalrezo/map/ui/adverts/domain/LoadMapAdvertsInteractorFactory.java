/*
 * Builds LoadMapAdvertsInteractor instances for Dagger from four providers. The constructor and
 * create() only store the providers, and nothing is resolved until get() runs. At that point get()
 * asks each provider for a value and passes the four results to newInstance, which calls the
 * constructor directly, so every get() yields a new interactor.
 */
package by.zalrezo.map.ui.adverts.domain;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.filter.Filters;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.map.data.AdvertsInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadMapAdvertsInteractorFactory implements Factory<LoadMapAdvertsInteractor> {
  public final Provider<AdvertsInteractor> interactor;

  /**
   * Holds the SearchParamsBuilder provider. The name filterStore does not match that type, so go
   * by the type when changing the wiring.
   */
  public final Provider<SearchParamsBuilder> filterStore;

  public final Provider<Filters> filters;

  public final Provider<DispatcherProvider> coroutineDispatchers;

  public LoadMapAdvertsInteractorFactory(Provider<AdvertsInteractor> interactor,
      Provider<SearchParamsBuilder> filterStore, Provider<Filters> filters,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.interactor = interactor;
    this.filterStore = filterStore;
    this.filters = filters;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public LoadMapAdvertsInteractor get() {
    // Arguments are evaluated left to right, so the providers are queried in field order. A null
    // provider field throws NullPointerException here, not at construction.
    return newInstance(interactor.get(), filterStore.get(), filters.get(), coroutineDispatchers.get());
  }

  public static LoadMapAdvertsInteractorFactory create(Provider<AdvertsInteractor> interactor,
      Provider<SearchParamsBuilder> filterStore, Provider<Filters> filters,
      Provider<DispatcherProvider> coroutineDispatchers) {
    return new LoadMapAdvertsInteractorFactory(interactor, filterStore, filters, coroutineDispatchers);
  }

  public static LoadMapAdvertsInteractor newInstance(AdvertsInteractor interactor,
      SearchParamsBuilder filterStore, Filters filters, DispatcherProvider coroutineDispatchers) {
    return new LoadMapAdvertsInteractor(interactor, filterStore, filters, coroutineDispatchers);
  }
}
