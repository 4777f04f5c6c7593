/*
 * Builds a DeactivationRepository from a dispatcher source and two deactivation apis,
 * DeactivationApi and DeactivationApiNew. All three are kept as providers and resolved only inside
 * get(), in the order dispatcher, api, then new api. The results are handed to newInstance, which
 * callers that already hold the three objects can call directly.
 */
package by.zalrezo.deactivation.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.deactivation.backend.DeactivationApi;
import by.zalrezo.deactivation.backend.DeactivationApiNew;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeactivationRepositoryFactory implements Factory<DeactivationRepository> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<DeactivationApi> apiProvider;

  public final Provider<DeactivationApiNew> apiNewProvider;

  public DeactivationRepositoryFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeactivationApi> apiProvider, Provider<DeactivationApiNew> apiNewProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.apiNewProvider = apiNewProvider;
  }

  public static DeactivationRepositoryFactory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<DeactivationApi> apiProvider,
      Provider<DeactivationApiNew> apiNewProvider) {
    return new DeactivationRepositoryFactory(dispatcherProvider, apiProvider, apiNewProvider);
  }

  /**
   * The three parameter types all differ, so swapping arguments fails to compile instead of mixing
   * up the two apis; no argument is checked here.
   */
  public static DeactivationRepository newInstance(DispatcherProvider dispatcherProvider,
      DeactivationApi api, DeactivationApiNew apiNew) {
    return new DeactivationRepository(dispatcherProvider, api, apiNew);
  }

  @Override
  public DeactivationRepository get() {
    return newInstance(dispatcherProvider.get(), apiProvider.get(), apiNewProvider.get());
  }
}
