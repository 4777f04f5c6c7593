/*
 * Builds a GetConfigRepository from a DispatcherProvider and a LocalizedConfigsApi. The two
 * providers are kept from construction and are only resolved when get() runs. Each get() call
 * resolves both again and passes them to newInstance, which returns a new repository.
 */
package by.zalrezo.vas.remoteconfig;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.myadsapi.backend.LocalizedConfigsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetConfigRepositoryFactory implements Factory<GetConfigRepository> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<LocalizedConfigsApi> apiProvider;

  public GetConfigRepositoryFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<LocalizedConfigsApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  public static GetConfigRepositoryFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<LocalizedConfigsApi> apiProvider) {
    return new GetConfigRepositoryFactory(dispatcherProvider, apiProvider);
  }

  public static GetConfigRepository newInstance(DispatcherProvider dispatcherProvider,
      LocalizedConfigsApi api) {
    // Static so code that already holds both dependencies can build the repository without going
    // through the providers.
    return new GetConfigRepository(dispatcherProvider, api);
  }

  @Override
  public GetConfigRepository get() {
    // The dispatcher is resolved before the API, matching the constructor's parameter order.
    return newInstance(dispatcherProvider.get(), apiProvider.get());
  }
}
