/*
 * Produces a BlocketAdvertViewApi from a NetworkApi and an AdsMoshiProvider through the module's
 * provideBlockedAdvertViewApi. get delegates to the static provideInstance, which resolves both
 * providers in argument order, and then to the proxy method, which calls the module and refuses a
 * null. The factory stores no result, so each get builds a fresh request to the module.
 */
package by.zalrezo.adview.di;

import by.zalrezo.adview.backend.advert.BlocketAdvertViewApi;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvideBlockedAdvertViewApiFactory implements Factory<BlocketAdvertViewApi> {
  private final AVFeatureModule module;

  /**
   * Resolved first on every get, ahead of the moshi provider.
   */
  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<AdsMoshiProvider> moshiProvider;

  public AVFeatureModule_ProvideBlockedAdvertViewApiFactory(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> moshiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public BlocketAdvertViewApi get() {
    return provideInstance(module, networkApiProvider, moshiProvider);
  }

  public static BlocketAdvertViewApi provideInstance(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider) {
    // Left-to-right evaluation resolves the network layer, then the moshi provider; if either
    // throws, provideBlockedAdvertViewApi is never called.
    return proxyProvideBlockedAdvertViewApi(module, networkApiProvider.get(), moshiProvider.get());
  }

  public static AVFeatureModule_ProvideBlockedAdvertViewApiFactory create(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> moshiProvider) {
    // Only wraps the arguments; neither provider is queried until get runs.
    return new AVFeatureModule_ProvideBlockedAdvertViewApiFactory(module, networkApiProvider, moshiProvider);
  }

  public static BlocketAdvertViewApi proxyProvideBlockedAdvertViewApi(AVFeatureModule instance,
      NetworkApi networkApi, AdsMoshiProvider moshi) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.<BlocketAdvertViewApi>checkNotNull(instance.provideBlockedAdvertViewApi(networkApi, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
