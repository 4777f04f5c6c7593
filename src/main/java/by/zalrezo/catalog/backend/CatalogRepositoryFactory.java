/*
 * Supplies CatalogRepository objects through Dagger's Factory interface. get() resolves a
 * CatalogApi and a DispatcherProvider from the two held providers and passes them to newInstance,
 * which calls the repository constructor with them in that order.
 */
package by.zalrezo.catalog.backend;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CatalogRepositoryFactory implements Factory<CatalogRepository> {
  public final Provider<CatalogApi> apiProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public CatalogRepositoryFactory(Provider<CatalogApi> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static CatalogRepositoryFactory create(Provider<CatalogApi> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new CatalogRepositoryFactory(apiProvider, dispatcherProvider);
  }

  public static CatalogRepository newInstance(CatalogApi api, DispatcherProvider dispatcherProvider) {
    return new CatalogRepository(api, dispatcherProvider);
  }

  @Override
  public CatalogRepository get() {
    // Java evaluates arguments left to right, so the API provider is queried before the dispatcher
    // provider. Every call yields a new repository.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }
}
