/*
 * Produces a DeliveryApi from a NetworkApi via the module's provideDeliveryApi. get() and
 * provideInstance resolve the NetworkApi provider, and proxyProvideDeliveryApi calls the module
 * and rejects a null result. The factory stores only the module and the provider, so a new call to
 * the module happens on every request.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.delivery.backend.DeliveryApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AdvertInsertionModule_ProvideDeliveryApiFactory implements Factory<DeliveryApi> {
  private final AdvertInsertionModule module;

  // Asked for a NetworkApi on each get() rather than once when the factory is built.
  private final Provider<NetworkApi> networkApiProvider;

  public AdvertInsertionModule_ProvideDeliveryApiFactory(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public DeliveryApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static DeliveryApi provideInstance(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvideDeliveryApi(module, networkApiProvider.get());
  }

  // Static factory with the same effect as the public constructor.
  public static AdvertInsertionModule_ProvideDeliveryApiFactory create(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new AdvertInsertionModule_ProvideDeliveryApiFactory(module, networkApiProvider);
  }

  public static DeliveryApi proxyProvideDeliveryApi(AdvertInsertionModule instance,
      NetworkApi networkApi) {
    // A null DeliveryApi is reported as a NullPointerException with the shown message.
    return Preconditions.checkNotNull(instance.provideDeliveryApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
