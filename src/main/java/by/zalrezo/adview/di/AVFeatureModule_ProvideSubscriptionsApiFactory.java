/*
 * Produces a SubscriptionsApi by giving a NetworkApi and an AdsMoshiProvider to the module's
 * provideSubscriptionsApi. get passes its providers to the static provideInstance, which resolves
 * them and calls the proxy method, which invokes the module and refuses a null. The factory caches
 * nothing, so each get repeats the lookups and the module call.
 */
package by.zalrezo.adview.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.search.moshi.AdsMoshiProvider;
import by.zalrezo.subscriptions.backend.SubscriptionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvideSubscriptionsApiFactory implements Factory<SubscriptionsApi> {
  private final AVFeatureModule module;

  /**
   * Resolved first on each get.
   */
  private final Provider<NetworkApi> networkApiProvider;

  /**
   * Resolved after the network layer; held here under the name adsMoshiProvider.
   */
  private final Provider<AdsMoshiProvider> adsMoshiProvider;

  public AVFeatureModule_ProvideSubscriptionsApiFactory(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> adsMoshiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.adsMoshiProvider = adsMoshiProvider;
  }

  @Override
  public SubscriptionsApi get() {
    return provideInstance(module, networkApiProvider, adsMoshiProvider);
  }

  public static SubscriptionsApi provideInstance(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> adsMoshiProvider) {
    // The NetworkApi is resolved before the AdsMoshiProvider because arguments are evaluated left
    // to right; if either provider fails, provideSubscriptionsApi is skipped.
    return proxyProvideSubscriptionsApi(module, networkApiProvider.get(), adsMoshiProvider.get());
  }

  public static AVFeatureModule_ProvideSubscriptionsApiFactory create(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> adsMoshiProvider) {
    // Wraps the providers without resolving them.
    return new AVFeatureModule_ProvideSubscriptionsApiFactory(module, networkApiProvider, adsMoshiProvider);
  }

  public static SubscriptionsApi proxyProvideSubscriptionsApi(AVFeatureModule instance,
      NetworkApi networkApi, AdsMoshiProvider adsMoshiProvider) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.<SubscriptionsApi>checkNotNull(instance.provideSubscriptionsApi(networkApi, adsMoshiProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
