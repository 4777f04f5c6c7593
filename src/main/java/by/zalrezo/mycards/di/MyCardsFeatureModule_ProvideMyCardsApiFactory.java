/*
 * Turns MyCardsFeatureModule's provideMyCardsApi into a Factory that first resolves a NetworkApi
 * from its provider and then has the module build the cards API from it. Each get repeats both
 * steps, so caching is left to whoever wraps the factory.
 */
package by.zalrezo.mycards.di;

import by.zalrezo.mycards.backend.MyCardsApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCardsFeatureModule_ProvideMyCardsApiFactory implements Factory<MyCardsApi> {
  private final MyCardsFeatureModule module;

  private final Provider<NetworkApi> networkProvider;

  public MyCardsFeatureModule_ProvideMyCardsApiFactory(MyCardsFeatureModule module,
      Provider<NetworkApi> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public MyCardsApi get() {
    return provideInstance(module, networkProvider);
  }

  public static MyCardsApi provideInstance(MyCardsFeatureModule module,
      Provider<NetworkApi> networkProvider) {
    // The network provider is resolved before the module method runs, so if that provider throws,
    // provideMyCardsApi is never called.
    return proxyProvideMyCardsApi(module, networkProvider.get());
  }

  public static MyCardsFeatureModule_ProvideMyCardsApiFactory create(MyCardsFeatureModule module,
      Provider<NetworkApi> networkProvider) {
    return new MyCardsFeatureModule_ProvideMyCardsApiFactory(module, networkProvider);
  }

  public static MyCardsApi proxyProvideMyCardsApi(MyCardsFeatureModule instance,
      NetworkApi network) {
    return Preconditions.checkNotNull(instance.provideMyCardsApi(network), "Cannot return null from a non-@Nullable @Provides method");
  }
}
