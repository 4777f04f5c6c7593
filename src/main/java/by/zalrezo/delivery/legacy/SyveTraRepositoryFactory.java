/*
 * Wires SyveTraRepository into the dependency graph. The constructor and create() store two
 * providers without touching them, and get() resolves both on each call and passes them to
 * newInstance(), which constructs a new repository every time.
 */
package by.zalrezo.delivery.legacy;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.delivery.legacy.backend.SyveTraApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a SyveTraRepository from an API provider and a dispatcher provider, taking a fresh
 * value from each on every get().
 */
public final class SyveTraRepositoryFactory implements Factory<SyveTraRepository> {
  public final Provider<SyveTraApi> apiProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public SyveTraRepositoryFactory(Provider<SyveTraApi> apiProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SyveTraRepository get() {
    return newInstance(apiProvider.get(), dispatchersProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved yet.
   */
  public static SyveTraRepositoryFactory create(
      Provider<SyveTraApi> apiProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SyveTraRepositoryFactory(apiProvider, dispatchersProvider);
  }

  /**
   * Usable without providers when an API and dispatchers are already at hand; neither argument is
   * checked.
   */
  public static SyveTraRepository newInstance(SyveTraApi api,
      DispatcherProvider dispatchers) {
    return new SyveTraRepository(api, dispatchers);
  }
}
