/*
 * Supplies a SubscriptionsApi that the module builds from a NetworkApi and an AdsMoshiProvider.
 * get() passes both Providers to provideInstance, which resolves them at call time. It then hands
 * the values to proxyProvideSubscriptionsApi, which calls the module and rejects null. Its output
 * is what the subscriptions repository factory in this package consumes through its own Provider.
 */
package by.zalrezo.favorites.subscriptions.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.search.moshi.AdsMoshiProvider;
import by.zalrezo.subscriptions.backend.SubscriptionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesSubscriptionsModule_ProvideSubscriptionsApiFactory implements Factory<SubscriptionsApi> {
  private final FavoritesSubscriptionsModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<AdsMoshiProvider> adsMoshiProvider;

  public FavoritesSubscriptionsModule_ProvideSubscriptionsApiFactory(
      FavoritesSubscriptionsModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> adsMoshiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.adsMoshiProvider = adsMoshiProvider;
  }

  @Override
  public SubscriptionsApi get() {
    return provideInstance(module, networkApiProvider, adsMoshiProvider);
  }

  /**
   * The NetworkApi is resolved before the AdsMoshiProvider, following Java's left-to-right
   * argument order. An exception from the first Provider stops the second from being asked.
   */
  public static SubscriptionsApi provideInstance(FavoritesSubscriptionsModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> adsMoshiProvider) {
    return proxyProvideSubscriptionsApi(module, networkApiProvider.get(), adsMoshiProvider.get());
  }

  public static FavoritesSubscriptionsModule_ProvideSubscriptionsApiFactory create(
      FavoritesSubscriptionsModule module, Provider<NetworkApi> networkApiProvider,
      Provider<AdsMoshiProvider> adsMoshiProvider) {
    return new FavoritesSubscriptionsModule_ProvideSubscriptionsApiFactory(module, networkApiProvider, adsMoshiProvider);
  }

  /**
   * Also usable directly with resolved values. The result is still checked, so a null
   * SubscriptionsApi becomes a NullPointerException with the given message.
   */
  public static SubscriptionsApi proxyProvideSubscriptionsApi(FavoritesSubscriptionsModule instance,
      NetworkApi networkApi, AdsMoshiProvider adsMoshiProvider) {
    return Preconditions.checkNotNull(instance.provideSubscriptionsApi(networkApi, adsMoshiProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
