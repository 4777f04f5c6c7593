/*
 * Builds an AdvertViewApi by handing a NetworkApi and an AdsMoshiProvider to the module's
 * provideAdViewApi. get delegates to the static provideInstance, which resolves both dependencies
 * and passes them to the proxy method that calls the module. The static methods can also be called
 * without a factory instance. No result is stored, so every get resolves both providers again and
 * calls the module again.
 */
package by.zalrezo.adview.di;

import by.zalrezo.adview.backend.advert.AdvertViewApi;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvideAdViewApiFactory implements Factory<AdvertViewApi> {
  private final AVFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  /**
   * Supplies the JSON adapter source that goes to the module together with the network layer.
   */
  private final Provider<AdsMoshiProvider> moshiProvider;

  public AVFeatureModule_ProvideAdViewApiFactory(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> moshiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AdvertViewApi get() {
    return provideInstance(module, networkApiProvider, moshiProvider);
  }

  public static AdvertViewApi provideInstance(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> moshiProvider) {
    // Java evaluates arguments left to right, so the NetworkApi is resolved before the
    // AdsMoshiProvider; a failure in either one ends the call before the module method runs.
    return proxyProvideAdViewApi(module, networkApiProvider.get(), moshiProvider.get());
  }

  public static AVFeatureModule_ProvideAdViewApiFactory create(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> moshiProvider) {
    return new AVFeatureModule_ProvideAdViewApiFactory(module, networkApiProvider, moshiProvider);
  }

  public static AdvertViewApi proxyProvideAdViewApi(AVFeatureModule instance, NetworkApi networkApi,
      AdsMoshiProvider moshi) {
    // A null from provideAdViewApi turns into a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.<AdvertViewApi>checkNotNull(instance.provideAdViewApi(networkApi, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
