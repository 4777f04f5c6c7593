/*
 * Builds DeliveryAIIntegrations from a DeliveryApi by calling the module's
 * provideDeliveryAIIntegrations. The DeliveryApi it needs is the type that
 * AdvertInsertionModule_ProvideDeliveryApiFactory produces from a NetworkApi, so this factory sits
 * one step further along that chain. Every get() resolves the DeliveryApi provider, calls the
 * module and checks the result for null, and keeps nothing between calls.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.delivery.backend.DeliveryApi;
import by.zalrezo.delivery.integrations.DeliveryAIIntegrations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AdvertInsertionModule_ProvideDeliveryAIIntegrationsFactory implements Factory<DeliveryAIIntegrations> {
  private final AdvertInsertionModule module;

  // Unwrapped only inside provideInstance, so building a DeliveryApi is deferred until the
  // integrations are requested.
  private final Provider<DeliveryApi> deliveryApiProvider;

  public AdvertInsertionModule_ProvideDeliveryAIIntegrationsFactory(AdvertInsertionModule module,
      Provider<DeliveryApi> deliveryApiProvider) {
    this.module = module;
    this.deliveryApiProvider = deliveryApiProvider;
  }

  @Override
  public DeliveryAIIntegrations get() {
    return provideInstance(module, deliveryApiProvider);
  }

  public static DeliveryAIIntegrations provideInstance(AdvertInsertionModule module,
      Provider<DeliveryApi> deliveryApiProvider) {
    // The DeliveryApi is obtained before the module call, and any exception it throws propagates
    // to the caller of get().
    return proxyProvideDeliveryAIIntegrations(module, deliveryApiProvider.get());
  }

  public static AdvertInsertionModule_ProvideDeliveryAIIntegrationsFactory create(
      AdvertInsertionModule module, Provider<DeliveryApi> deliveryApiProvider) {
    return new AdvertInsertionModule_ProvideDeliveryAIIntegrationsFactory(module, deliveryApiProvider);
  }

  public static DeliveryAIIntegrations proxyProvideDeliveryAIIntegrations(
      AdvertInsertionModule instance, DeliveryApi deliveryApi) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDeliveryAIIntegrations(deliveryApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
