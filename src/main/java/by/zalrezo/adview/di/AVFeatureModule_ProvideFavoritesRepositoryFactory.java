/*
 * Assembles a FavoritesRepository from a NetworkApi, a DispatchersProvider and the
 * AdViewDependencies, all passed to the module's provideFavoritesRepository. get hands the three
 * providers to the static provideInstance, which resolves them and calls the proxy method, and the
 * proxy rejects a null result. The factory keeps no repository between calls, so every get
 * resolves all three dependencies and calls the module again.
 */
package by.zalrezo.adview.di;

import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import adview.injection.AdViewDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvideFavoritesRepositoryFactory implements Factory<FavoritesRepository> {
  private final AVFeatureModule module;

  /**
   * Resolved first of the three on every get.
   */
  private final Provider<NetworkApi> networkApiProvider;

  /**
   * Second in resolution order; this is a provider of a DispatchersProvider, not the dispatchers
   * themselves.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Resolved last; it carries the app-level dependencies into the module.
   */
  private final Provider<AdViewDependencies> dependenciesProvider;

  public AVFeatureModule_ProvideFavoritesRepositoryFactory(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FavoritesRepository get() {
    return provideInstance(module, networkApiProvider, dispatchersProvider, dependenciesProvider);
  }

  public static FavoritesRepository provideInstance(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    // The order is network, dispatchers, dependencies, because Java evaluates arguments left to
    // right; an exception in any provider stops the later ones and skips the module call.
    return proxyProvideFavoritesRepository(module, networkApiProvider.get(), dispatchersProvider.get(), dependenciesProvider.get());
  }

  public static AVFeatureModule_ProvideFavoritesRepositoryFactory create(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    // Stores the providers only; none is resolved until get is called.
    return new AVFeatureModule_ProvideFavoritesRepositoryFactory(module, networkApiProvider, dispatchersProvider, dependenciesProvider);
  }

  public static FavoritesRepository proxyProvideFavoritesRepository(AVFeatureModule instance,
      NetworkApi networkApi, DispatchersProvider dispatchersProvider, AdViewDependencies dependencies) {
    // If the module returns null, this throws a NullPointerException with the message rather than
    // returning it.
    return Preconditions.<FavoritesRepository>checkNotNull(instance.provideFavoritesRepository(networkApi, dispatchersProvider, dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
