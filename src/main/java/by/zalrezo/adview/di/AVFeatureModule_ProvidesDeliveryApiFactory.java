/*
 * Supplies a DeliveryApi for injection by handing a resolved NetworkApi to
 * AVFeatureModule.providesDeliveryApi; get(), provideInstance and proxyProvidesDeliveryApi form
 * one chain that ends in a null check.
 */
package by.zalrezo.adview.di;

import by.zalrezo.delivery.backend.DeliveryApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvidesDeliveryApiFactory
    implements Factory<DeliveryApi>
{
  private final AVFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public AVFeatureModule_ProvidesDeliveryApiFactory(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public DeliveryApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static DeliveryApi provideInstance(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    // The NetworkApi is fetched fresh for this call; the factory itself keeps neither it nor the
    // built DeliveryApi.
    return proxyProvidesDeliveryApi(module, networkApiProvider.get());
  }

  public static AVFeatureModule_ProvidesDeliveryApiFactory create(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new AVFeatureModule_ProvidesDeliveryApiFactory(module, networkApiProvider);
  }

  public static DeliveryApi proxyProvidesDeliveryApi(AVFeatureModule instance,
      NetworkApi networkApi) {
    // A null DeliveryApi makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesDeliveryApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
