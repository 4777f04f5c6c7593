/*
 * Builds a StoriesApi from a NetworkApi through ListingModule.provideStoriesApi. get passes the
 * stored module and NetworkApi provider to provideInstance. That method resolves the NetworkApi
 * and calls proxyProvideStoriesApi, which invokes the module and rejects a null result. No
 * instance is kept, so each get goes through the module again.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.listing.backend.StoriesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingModule_ProvideStoriesApiFactory implements Factory<StoriesApi> {
  private final ListingModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public ListingModule_ProvideStoriesApiFactory(ListingModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    // Only the provider is stored, so constructing the factory does not resolve a NetworkApi.
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public StoriesApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static StoriesApi provideInstance(ListingModule module,
      Provider<NetworkApi> networkApiProvider) {
    // The NetworkApi is fetched here on each call rather than once in the constructor.
    return proxyProvideStoriesApi(module, networkApiProvider.get());
  }

  public static ListingModule_ProvideStoriesApiFactory create(ListingModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new ListingModule_ProvideStoriesApiFactory(module, networkApiProvider);
  }

  public static StoriesApi proxyProvideStoriesApi(ListingModule instance, NetworkApi networkApi) {
    // A null StoriesApi from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStoriesApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
