/*
 * Supplies a PromoApi built by MainFeatureModule.providePromoApi() from a NetworkApi. get()
 * resolves the NetworkApi from its provider and passes it to the module on each call, with no
 * caching, so every call yields whatever the module returns for that NetworkApi.
 */
package by.zalrezo.main.di;

import by.zalrezo.promo.backend.PromoApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFeatureModule_ProvidePromoApiFactory implements Factory<PromoApi> {
  private final MainFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public MainFeatureModule_ProvidePromoApiFactory(MainFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public PromoApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static PromoApi provideInstance(MainFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    // The NetworkApi is fetched before the module runs, so a failure in that provider stops the
    // call before providePromoApi is reached.
    return proxyProvidePromoApi(module, networkApiProvider.get());
  }

  public static MainFeatureModule_ProvidePromoApiFactory create(MainFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new MainFeatureModule_ProvidePromoApiFactory(module, networkApiProvider);
  }

  public static PromoApi proxyProvidePromoApi(MainFeatureModule instance, NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.providePromoApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
