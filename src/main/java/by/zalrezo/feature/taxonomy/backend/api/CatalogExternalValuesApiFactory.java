/*
 * Builds CatalogExternalValuesApi instances for Dagger from a CallFactoryProvider and a
 * DispatcherProvider. create stores the two providers. get resolves both and passes them to
 * newInstance, which calls the constructor with the call factory first and the dispatchers second.
 * newInstance can also be used directly when both values are already at hand.
 */
package by.zalrezo.feature.taxonomy.backend.api;

import app.network2.CallFactoryProvider;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CatalogExternalValuesApiFactory implements Factory<CatalogExternalValuesApi> {
  public final Provider<CallFactoryProvider> apiServiceProvider;

  public final Provider<DispatcherProvider> coroutineDispatcherProvider;

  public CatalogExternalValuesApiFactory(Provider<CallFactoryProvider> apiServiceProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static CatalogExternalValuesApiFactory create(
      Provider<CallFactoryProvider> apiServiceProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    return new CatalogExternalValuesApiFactory(apiServiceProvider, coroutineDispatcherProvider);
  }

  public static CatalogExternalValuesApi newInstance(CallFactoryProvider apiService,
      DispatcherProvider dispatchers) {
    return new CatalogExternalValuesApi(apiService, dispatchers);
  }

  @Override
  public CatalogExternalValuesApi get() {
    // Each call queries both providers and returns a new API object.
    return newInstance(apiServiceProvider.get(), coroutineDispatcherProvider.get());
  }
}
