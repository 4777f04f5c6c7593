/*
 * Supplies a UserAdvertsApi by handing a NetworkApi and an AdsMoshiProvider to the module's
 * provideUserAdvertsApi. get calls the static provideInstance, which resolves both providers and
 * passes them to the proxy method, and the proxy calls the module and refuses a null. No result is
 * stored, so each get performs both lookups and the module call again.
 */
package by.zalrezo.adview.di;

import by.zalrezo.adview.backend.advert.UserAdvertsApi;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvideUserAdvertsApiFactory implements Factory<UserAdvertsApi> {
  private final AVFeatureModule module;

  /**
   * Resolved first on every get.
   */
  private final Provider<NetworkApi> networkApiProvider;

  /**
   * Resolved second, after the network layer.
   */
  private final Provider<AdsMoshiProvider> moshiProvider;

  public AVFeatureModule_ProvideUserAdvertsApiFactory(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> moshiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public UserAdvertsApi get() {
    return provideInstance(module, networkApiProvider, moshiProvider);
  }

  public static UserAdvertsApi provideInstance(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider) {
    // Arguments are evaluated left to right, so the network layer is resolved before moshi; a
    // failure in either stops the call before the module runs.
    return proxyProvideUserAdvertsApi(module, networkApiProvider.get(), moshiProvider.get());
  }

  public static AVFeatureModule_ProvideUserAdvertsApiFactory create(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> moshiProvider) {
    // Creating the factory queries neither provider.
    return new AVFeatureModule_ProvideUserAdvertsApiFactory(module, networkApiProvider, moshiProvider);
  }

  public static UserAdvertsApi proxyProvideUserAdvertsApi(AVFeatureModule instance,
      NetworkApi networkApi, AdsMoshiProvider moshi) {
    // Throws a NullPointerException with this message if provideUserAdvertsApi returns null.
    return Preconditions.<UserAdvertsApi>checkNotNull(instance.provideUserAdvertsApi(networkApi, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
