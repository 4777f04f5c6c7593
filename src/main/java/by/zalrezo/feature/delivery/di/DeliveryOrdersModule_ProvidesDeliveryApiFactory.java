/*
 * Supplies a DeliveryApi by combining a NetworkApi and an AdsMoshiProvider through
 * DeliveryOrdersModule.providesDeliveryApi. Calls flow from get() to provideInstance, which
 * fetches from both providers. They then reach proxyProvidesDeliveryApi, which invokes the module
 * and null-checks its result. The class keeps only the module and the two providers, so every
 * get() runs the module method again.
 */
package by.zalrezo.feature.delivery.di;

import by.zalrezo.feature.delivery.backend.DeliveryApi;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryOrdersModule_ProvidesDeliveryApiFactory implements Factory<DeliveryApi> {
  private final DeliveryOrdersModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<AdsMoshiProvider> adsMoshiProvider;

  public DeliveryOrdersModule_ProvidesDeliveryApiFactory(DeliveryOrdersModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> adsMoshiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.adsMoshiProvider = adsMoshiProvider;
  }

  @Override
  public DeliveryApi get() {
    return provideInstance(module, networkApiProvider, adsMoshiProvider);
  }

  public static DeliveryApi provideInstance(DeliveryOrdersModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> adsMoshiProvider) {
    // The NetworkApi is fetched before the AdsMoshiProvider, because Java evaluates arguments left
    // to right. An exception from the first provider means the second is never called.
    return proxyProvidesDeliveryApi(module, networkApiProvider.get(), adsMoshiProvider.get());
  }

  public static DeliveryOrdersModule_ProvidesDeliveryApiFactory create(DeliveryOrdersModule module,
      Provider<NetworkApi> networkApiProvider, Provider<AdsMoshiProvider> adsMoshiProvider) {
    return new DeliveryOrdersModule_ProvidesDeliveryApiFactory(module, networkApiProvider, adsMoshiProvider);
  }

  public static DeliveryApi proxyProvidesDeliveryApi(DeliveryOrdersModule instance,
      NetworkApi networkApi, AdsMoshiProvider adsMoshiProvider) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesDeliveryApi(networkApi, adsMoshiProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
