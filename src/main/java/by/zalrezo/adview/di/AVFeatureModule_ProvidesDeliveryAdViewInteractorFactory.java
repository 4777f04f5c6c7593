/*
 * Supplies a DeliveryAdViewInteractor for injection from a single DeliveryApi dependency via
 * AVFeatureModule.providesDeliveryAdViewInteractor. get() routes through provideInstance, which
 * resolves the DeliveryApi, and then through proxyProvidesDeliveryAdViewInteractor, which invokes
 * the module and null-checks the result.
 */
package by.zalrezo.adview.di;

import by.zalrezo.delivery.backend.DeliveryApi;
import by.zalrezo.delivery.integrations.DeliveryAdViewInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvidesDeliveryAdViewInteractorFactory
    implements Factory<DeliveryAdViewInteractor>
{
  private final AVFeatureModule module;

  /**
   * Queried again on each get(); no DeliveryApi or interactor is held between calls.
   */
  private final Provider<DeliveryApi> deliveryApiProvider;

  public AVFeatureModule_ProvidesDeliveryAdViewInteractorFactory(AVFeatureModule module,
      Provider<DeliveryApi> deliveryApiProvider) {
    this.module = module;
    this.deliveryApiProvider = deliveryApiProvider;
  }

  @Override
  public DeliveryAdViewInteractor get() {
    return provideInstance(module, deliveryApiProvider);
  }

  public static DeliveryAdViewInteractor provideInstance(AVFeatureModule module,
      Provider<DeliveryApi> deliveryApiProvider) {
    return proxyProvidesDeliveryAdViewInteractor(module, deliveryApiProvider.get());
  }

  public static AVFeatureModule_ProvidesDeliveryAdViewInteractorFactory create(
      AVFeatureModule module, Provider<DeliveryApi> deliveryApiProvider) {
    return new AVFeatureModule_ProvidesDeliveryAdViewInteractorFactory(module, deliveryApiProvider);
  }

  public static DeliveryAdViewInteractor proxyProvidesDeliveryAdViewInteractor(
      AVFeatureModule instance, DeliveryApi deliveryApi) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesDeliveryAdViewInteractor(deliveryApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
