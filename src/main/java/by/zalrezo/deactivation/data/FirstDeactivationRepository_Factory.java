/*
 * Supplies FirstDeactivationRepository objects, constructing a new one on each get() from a
 * DispatchersProvider and a DeactivationApi taken from their providers.
 */
package by.zalrezo.deactivation.data;

import by.zalrezo.deactivation.backend.DeactivationApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstDeactivationRepository_Factory implements Factory<FirstDeactivationRepository> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<DeactivationApi> apiProvider;

  /**
   * Keeps the providers unresolved, so creating the factory builds nothing.
   */
  public FirstDeactivationRepository_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<DeactivationApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FirstDeactivationRepository get() {
    return provideInstance(dispatchersProvider, apiProvider);
  }

  /**
   * Arguments are evaluated left to right, so the dispatchers provider is asked before the API
   * provider.
   */
  public static FirstDeactivationRepository provideInstance(
      Provider<DispatchersProvider> dispatchersProvider, Provider<DeactivationApi> apiProvider) {
    return new FirstDeactivationRepository(dispatchersProvider.get(), apiProvider.get());
  }

  public static FirstDeactivationRepository_Factory create(
      Provider<DispatchersProvider> dispatchersProvider, Provider<DeactivationApi> apiProvider) {
    return new FirstDeactivationRepository_Factory(dispatchersProvider, apiProvider);
  }

  /**
   * Builds the repository straight from values already in hand, skipping the providers; the
   * argument order matches provideInstance.
   */
  public static FirstDeactivationRepository newFirstDeactivationRepository(
      DispatchersProvider dispatchersProvider, DeactivationApi api) {
    return new FirstDeactivationRepository(dispatchersProvider, api);
  }
}
