/*
 * Supplies a SimilarAdvertsApi by passing a NetworkApi and an AdsMoshiProvider to the module's
 * provideSimilarAdvertsApi. get calls the static provideInstance, which resolves both providers,
 * then the proxy method, which calls the module and checks the result for null. No instance is
 * kept, so each get resolves the providers and calls the module again.
 */
package by.zalrezo.adview.di;

import by.zalrezo.adview.backend.advert.SimilarAdvertsApi;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvideSimilarAdvertsApiFactory implements Factory<SimilarAdvertsApi> {
  private final AVFeatureModule module;

  /**
   * Resolved first on every get.
   */
  private final Provider<NetworkApi> networkApiProvider;

  /**
   * Resolved second, after the network layer.
   */
  private final Provider<AdsMoshiProvider> moshiProvider;

  public AVFeatureModule_ProvideSimilarAdvertsApiFactory(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> moshiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SimilarAdvertsApi get() {
    return provideInstance(module, networkApiProvider, moshiProvider);
  }

  public static SimilarAdvertsApi provideInstance(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider) {
    // Left-to-right evaluation fixes the order network, then moshi; an exception from either means
    // the module method is never reached.
    return proxyProvideSimilarAdvertsApi(module, networkApiProvider.get(), moshiProvider.get());
  }

  public static AVFeatureModule_ProvideSimilarAdvertsApiFactory create(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> moshiProvider) {
    // Creating the factory resolves nothing; the work happens in get.
    return new AVFeatureModule_ProvideSimilarAdvertsApiFactory(module, networkApiProvider, moshiProvider);
  }

  public static SimilarAdvertsApi proxyProvideSimilarAdvertsApi(AVFeatureModule instance,
      NetworkApi networkApi, AdsMoshiProvider moshi) {
    // A null from provideSimilarAdvertsApi becomes a NullPointerException carrying this message.
    return Preconditions.<SimilarAdvertsApi>checkNotNull(instance.provideSimilarAdvertsApi(networkApi, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
