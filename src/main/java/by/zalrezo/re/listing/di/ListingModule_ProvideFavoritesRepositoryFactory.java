/*
 * Supplies a FavoritesRepository built by ListingModule.provideFavoritesRepository from a
 * NetworkApi and a DispatchersProvider. get() delegates to provideInstance, which resolves both
 * Providers on each call and passes the values to the proxy. The proxy rejects a null result.
 * Nothing is cached, so each get() asks the module for a repository again.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingModule_ProvideFavoritesRepositoryFactory implements Factory<FavoritesRepository> {
  private final ListingModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ListingModule_ProvideFavoritesRepositoryFactory(ListingModule module,
      Provider<NetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoritesRepository get() {
    return provideInstance(module, networkApiProvider, dispatchersProvider);
  }

  public static FavoritesRepository provideInstance(ListingModule module,
      Provider<NetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProvider) {
    // Left-to-right evaluation resolves the NetworkApi before the DispatchersProvider.
    return proxyProvideFavoritesRepository(module, networkApiProvider.get(), dispatchersProvider.get());
  }

  /**
   * Holds the Providers unresolved; they are only called when get() runs.
   */
  public static ListingModule_ProvideFavoritesRepositoryFactory create(ListingModule module,
      Provider<NetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return new ListingModule_ProvideFavoritesRepositoryFactory(module, networkApiProvider, dispatchersProvider);
  }

  public static FavoritesRepository proxyProvideFavoritesRepository(ListingModule instance,
      NetworkApi networkApi, DispatchersProvider dispatchersProvider) {
    // A null repository from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideFavoritesRepository(networkApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
